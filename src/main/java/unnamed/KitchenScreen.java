/*
 * Kitchen screen: the constructor loads the oven, dial, spoon and back images with a random bread
 * and stuffing, builds a Fridge, and places the dish at the cat's hold point. Each frame steps the
 * fridge, the two hints and the keypad cursor. Drawing paints the fridge, then the ready food or
 * the three raw layers centred on the dish, then the hints, the back button and the cursor. Drags
 * go to the fridge and then act on the dish, and a release checks the dish against the fridge.
 * Leaving drops the kitchen images and turns gestures off again.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.RandomUtil;

import javax.microedition.lcdui.Graphics;

/**
 * The kitchen: one dish, held at the hold point of the cat at its start place, to be dragged into
 * the oven. The dial then turns until a tap on the oven stops it; stopped outside the blocked
 * window, the dish is cooked.
 */
public final class KitchenScreen extends ScreenBase {
    static boolean kitchenTutorial;
    private Fridge fridge;
    private Toy dish;
    private HideButton backButton;

    public KitchenScreen() {
        GameResources.ovenImage = new Bitmap("images/kitchen/oven.png");
        GameResources.dialImage = new Bitmap("images/kitchen/dial.png");
        GameResources.dialWindowImage = new Bitmap("images/kitchen/dialWindow.png");
        GameResources.spoonImage = new Bitmap("images/kitchen/spoon.png");
        GameResources.backButtonImage = new Bitmap("images/finalButtons/back.png");
        // The bread and the stuffing are picked anew each time the kitchen is built.
        GameResources.loadBreadImages(RandomUtil.nextInt(10) + 1);
        GameResources.loadStuffingImage(RandomUtil.nextInt(6) + 1);
        GameResources.loadRandomStuffing();
        Fridge.reset();
        this.fridge = new Fridge();
        // The oven's drag zone is made for a cat at its start place, wherever the bedroom cat was.
        GameState.instance.reset();
        // This is read after the reset, so the dish starts at the start-place hold point and not
        // where the bedroom cat last held things.
        this.dish = new Toy(new Bitmap[]{GameResources.breadImage}, GameState.instance.holdPoint.x, GameState.instance.holdPoint.y);
        this.dish.isActive = true;
        // Both button coordinates are half the image width, so a 64-pixel-wide image gives 32 and
        // 32.
        int unit = GameResources.backButtonImage.getWidth();
        this.backButton = new HideButton(unit / 2, unit / 2, GameResources.backButtonImage);
        // Gestures stay on only while this screen is up; releaseResources turns them off.
        GameMIDlet.instance.enableGestures();
    }

    /**
     * The base update is not called, so the cursor must be stepped here or it would stop moving.
     */
    @Override
    public final void update() {
        this.fridge.update();
        GameWorld.tutorialOverlay.update();
        GameWorld.ovenTutorial.update();
        VirtualCursor.update();
    }

    @Override
    public final void render(Graphics g, float gameTime) {
        Bitmap.fillRect(g, 0, 0, Screen.width, Screen.height, "F5E6C8");
        this.fridge.paintBackground(g);
        // When the fridge is open only the finished food shows; otherwise bread, stuffing and
        // random stuffing are drawn in that order, each over the last.
        if (FridgeState.fridgeOpen) {
            drawCentred(g, GameResources.readyFoodImage);
        } else {
            drawCentred(g, GameResources.breadImage);
            drawCentred(g, GameResources.stuffingImage);
            drawCentred(g, GameResources.randomStuffingImage);
        }
        GameWorld.tutorialOverlay.paint(g);
        GameWorld.ovenTutorial.paint(g);
        this.backButton.paint(g);
        VirtualCursor.paint(g);
    }

    /**
     * This centres the image on the dish, so a 100-pixel-wide image on a dish at x 240 is drawn
     * from x 190.
     */
    private void drawCentred(Graphics g, Bitmap image) {
        Bitmap.drawImage(g, image, this.dish.position.x - image.getWidth() / 2, this.dish.position.y - image.getHeight() / 2);
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        // The return keeps a tap on the back button from also reaching the fridge.
        if (this.backButton.contains(x, y)) {
            onBackPressed();
            return;
        }
        this.fridge.onPointerPressed(x, y);
    }

    @Override
    public final void onPointerDragged(int id, int x, int y) {
        this.fridge.onPointerDragged(x, y);
        // The dish is updated after the fridge has taken the drag, so it sees this drag's touch.
        Fridge.applyTouch(this.dish);
    }

    @Override
    public final void onPointerReleased(int x, int y) {
        // A release only tests the dish against the fridge; the fridge itself is not told of the
        // release.
        Fridge.checkFridgeHit(this.dish);
    }

    @Override
    public final void onBackPressed() {
        // View 201 is the same view the main menu's PLAY item opens.
        GameBootstrap.changeView(201);
    }

    @Override
    public final void releaseResources() {
        GameResources.ovenImage = null;
        GameResources.dialImage = null;
        GameResources.dialWindowImage = null;
        GameResources.spoonImage = null;
        GameResources.breadImage = null;
        GameResources.stuffingImage = null;
        GameResources.randomStuffingImage = null;
        GameResources.readyFoodImage = null;
        // This undoes the enableGestures call made in the constructor.
        GameMIDlet.instance.disableGestures();
    }
}
