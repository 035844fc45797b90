package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world of the game screens: the cat, the objects in root, and the hints. Each slot holds the
 * object of one toy or game while it is out.
 */
public final class GameWorld {
    static Vector root;
    static GameObject box, spider, book, panelItem, toyFish, bed, ratToy, woolBall, bucket, duck, stool, soapFoam, shower, hurdlePlayer, mouseHolePlayer;
    static RingPlayer ringPlayer;
    static TapTutorial tapTutorial;
    static TapTutorial cursorHint;
    static TapTutorial tutorialOverlay;
    static DragTutorial ovenTutorial;
    static StatusLayout layout;

    /**
     * Builds the world list, the hints and the cat.
     */
    public GameWorld() {
        root = new Vector();
        tapTutorial = new TapTutorial();
        cursorHint = new TapTutorial();
        tutorialOverlay = new TapTutorial();
        ovenTutorial = new DragTutorial();
        layout = new StatusLayout();
        new GameState();
    }

    /**
     * Puts out the object of an event code. Screen ids (1 to 6) do nothing here.
     */
    public final void handleEvent(int id) {
        int left = (int) (Screen.width * 0.3);
        int right = (int) (Screen.width * 0.7);
        int floor = (int) (Screen.height * 0.7);
        switch (id) {
            case 601:
                root.add(box = new Toy());
                break;
            case 602:
                root.add(spider = new Toy(GameResources.spiderImages, right, floor));
                break;
            case 603:
                root.add(book = new Toy(GameResources.bookImages, left, floor));
                break;
            case 604:
                GameState.showDish = false;
                root.add(panelItem = new DraggableItem(GameScreenManager.firstPanelOption ? 701 : 702));
                break;
            case 605:
                root.add(bed = new WoolBall());
                break;
            case 606:
                root.add(shower = new CatSprite());
                break;
            case 607:
                root.add(bucket = new Toy(GameResources.bucketImages, left, floor));
                break;
            case 608:
                root.add(ratToy = new Bubble((int) (Screen.width * 0.8)));
                break;
            case 609:
                root.add(duck = new Toy(GameResources.duckImages, right, floor));
                break;
            case 610:
                root.add(toyFish = new ToyFish(Screen.width / 2));
                break;
            case 611:
                root.add(stool = new Stool());
                break;
            case 403:
                // The soap goes on the cat and the bath moves on to the shower step.
                root.add(soapFoam = new Toy(GameResources.soapImages, GameState.instance.position.x, GameState.instance.position.y));
                GameScreenManager.subState = 1004;
                break;
            default:
                break;
        }
    }

    /**
     * Steps the cat, then every object, then tells each object that touches the cat. Objects may
     * replace themselves while they update, so a copy of root is walked.
     */
    public final void update() {
        GameState cat = GameState.instance;
        cat.update();
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).update();
        }
        for (int i = 0; i < objects.length; i++) {
            GameObject o = (GameObject) objects[i];
            if (o.bounds != null && overlaps(o.bounds, cat.bounds) && o.collidesWith(cat)) {
                cat.collidesWith(o);
            }
        }
        tapTutorial.update();
        tutorialOverlay.update();
        cursorHint.update();
        ovenTutorial.update();
    }

    static boolean overlaps(Bounds a, Bounds b) {
        return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom;
    }

    public final void paint(Graphics g) {
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).paintBackground(g);
        }
        GameState.instance.paint(g);
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).paint(g);
        }
        tapTutorial.paint(g);
        tutorialOverlay.paint(g);
        ovenTutorial.paint(g);
    }

    /**
     * The top layer, over the screen's own drawing: every object's overlay, then the cursor hint.
     */
    public static void paintOverlay(Graphics g) {
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).paintOverlay(g);
        }
        cursorHint.paint(g);
    }

    public final void pointerPressed(int x, int y) {
        GameState.instance.onPointerPressed(x, y);
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).onPointerPressed(x, y);
        }
    }

    public final void pointerReleased(int x, int y) {
        GameState.instance.onPointerReleased(x, y);
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).onPointerReleased(x, y);
        }
    }

    public final void pointerDragged(int x, int y) {
        GameState.instance.onPointerDragged(x, y);
        Object[] objects = root.toArray();
        for (int i = 0; i < objects.length; i++) {
            ((GameObject) objects[i]).onPointerDragged(x, y);
        }
    }
}
