/*
 * Runs the screens of a cat-care game: it loads each screen's bitmaps and player animations,
 * paints the background, the GameWorld scene and the buttons, and turns taps and keys into toy,
 * panel and mini-game actions. A screen switch goes through loadScreen, which clears the scene,
 * unloads the old screen, stores the new screenId and raises the loading flag. The next update
 * sees screenLoaded false, loads resources and buttons for that id and passes nextScreenId to
 * world.handleEvent, while render shows a loading bar until it fills. Screens are numbered 1
 * (menu), 2 (living room), 3 (bathroom), 4 (stage), 5 (playground with three mini-games) and 6 (a
 * result panel over the playground). Most state is static and shared with GameWorld, GameState and
 * the game objects, and key presses are mapped onto the pointer handlers through VirtualCursor, so
 * key and touch input follow the same paths.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Preferences;
import com.renderedideas.platform.RandomUtil;
import com.renderedideas.platform.ResourceDictionary;

import javax.microedition.lcdui.Graphics;

/**
 * Overrides the ScreenBase update, render, input and lifecycle hooks, and handles screens 1 to 6
 * by switching on the static screenId rather than by swapping screen objects.
 */
public final class GameScreenManager extends ScreenBase {

    /**
     * Raised by loadScreen and lowered only by render once the bar fills. While it is true, render
     * draws just the loading bar and the cursor and the pointer handlers return at once, but
     * update still performs the load and steps the world.
     */
    static boolean loading;
    /**
     * Loaded once in the constructor and drawn centred at 70 percent of the screen height while
     * loading.
     */
    private Bitmap loadingBarImage;

    // blinking hints on the menu buttons
    static boolean playgroundAlert;
    /**
     * When any of the five alerts is true, the blink timer in update runs, and render then leaves
     * an alerted menu button out on the frames where blinkOn is true. In this class only
     * playgroundAlert and toysAlert are cleared, each by a tap on its own button, and none of the
     * five is set.
     */
    static boolean bathroomAlert;
    static boolean panelAlert;
    static boolean livingRoomAlert;
    static boolean toysAlert;

    /**
     * Width in pixels of the mikebutton bitmap, read once in the constructor. Every button
     * position is laid out in multiples of it, for example 0.6 of it in from a screen edge.
     */
    private static int buttonSize;
    /**
     * Current screen: 1 menu, 2 living room, 3 bathroom, 4 stage, 5 playground, 6 result panel.
     * Update, render and onPointerPressed switch on it, so the buttons and bitmaps used in a case
     * must have been built by the load for that same id.
     */
    public static int screenId;
    static boolean spareFlag;
    /**
     * Step of the bathroom sequence, 1001 to 1005, read by render and by the soap and shower taps.
     * The only value this class assigns is 1003, when the bathroom is entered from the menu.
     */
    public static int subState;
    /**
     * Scene logic that receives every update, paint and pointer event after this class has handled
     * its own buttons, plus numbered events through handleEvent.
     */
    private GameWorld world;

    /**
     * Left edge of the current background when it is centred at screenCenterX, set by each load.
     * For example, a 240 pixel wide screen and a 360 pixel background give screenCenterX 120,
     * imageLeftX -60 and imageRightX 300.
     */
    static int imageLeftX;
    static int imageRightX;
    static int screenCenterX;
    public static double scrollSpeed;

    private static int frameDelayMs = 1000;
    private static int lastTimeMs;
    /**
     * Frames since the last idle behaviour on screen 1. Together with idleCounter for screen 2 and
     * bathroomCounter for screen 3, it gates the random behaviours in update, which need a count
     * above 500.
     */
    private static int idleFrames;
    /**
     * Countdown for screen 1, decremented on every frame in which no toy is out, and set to 500 by
     * toy and panel taps and by returnToMenu. A random behaviour may start only once it is below
     * zero. sleepTimer and toyTimer play the same role for screens 2 and 3.
     */
    private int hideTimer;
    private int sleepTimer;
    private static int idleCounter;
    private int toyTimer;
    private static int bathroomCounter;

    /**
     * Set, together with toyLeftX, when a screen 1 tap lands while a spider is out. toyRightX
     * holds the x of a tap made while a toy fish is out, paired with ToyFish.resetRequested. This
     * class never clears them.
     */
    static boolean hasPendingHit;
    static int toyLeftX;
    static int toyRightX;
    /**
     * The toy tray panel on screens 1 to 3 and the menu panel on screen 1. The tray and panel
     * buttons close one panel when they open the other, so those taps never leave both open.
     * Unloading screens 1, 2 or 3 closes the toy panel.
     */
    private static boolean toyPanelOpen;
    private static boolean menuPanelOpen;
    /**
     * Records which of the two menu panel items is out. The first panel button sets
     * firstPanelOption, the second sets secondPanelOption, and each clears the other flag, so a
     * repeat tap on the same button removes the item instead of requesting it again.
     */
    public static boolean firstPanelOption;
    public static boolean secondPanelOption;

    private HideButton soundButton;
    private HideButton soundOffIcon;
    private HideButton moreButton;
    private HideButton livingRoomButton;
    private HideButton bathroomButton;
    private HideButton playgroundButton;
    private HideButton spiderButton;
    private HideButton exitButton;
    private HideButton boxButton;
    private HideButton bookButton;
    private HideButton toyFishButton;
    private HideButton panelButton;
    private HideButton firstPanelButton;
    private HideButton secondPanelButton;
    private HideButton toyTrayButton;
    private HideButton sleepButton;
    private HideButton woolButton;

    private Point sleepPosition;
    private Point woolPosition;
    private Point soundButtonPosition;
    private Point moreButtonPosition;
    private Point livingRoomButtonPosition;
    private Point bathroomButtonPosition;
    private Point topRightPosition;
    private Point bottomRightPosition;
    private Point rightToyPosition;
    private Point leftToyPosition;
    private Point centerToyPosition;
    private Point panelButtonPosition;
    private Point firstPanelPosition;
    private Point secondPanelPosition;
    private Point toyTrayPosition;
    private Point farRightToyPosition;

    private HideButton bucketButton;
    private Point bucketPosition;
    private HideButton ratToyButton;
    private Point ratPosition;
    private HideButton stoolButton;
    private Point stoolPosition;
    private HideButton duckButton;
    private Point duckPosition;
    private Point handShowerPosition;
    private HideButton introStepButton;
    private Point introStepPosition;
    private Point backPosition;
    private Point preparationStepPosition;
    private HideButton backArrowButton;
    private HideButton preparationStepButton;
    private Point showerPosition;
    private HideButton showerButton;
    private Point soapPosition;
    private HideButton soapButton;
    /**
     * Lets the bathroom tray button open its panel. Render sets it at step 1005 and the bathroom
     * unload clears it. The screen 3 tap handler checks this flag, not toyTrayButton.disabled.
     */
    private boolean toyTrayEnabled;
    private Point stagePlayPosition;
    private HideButton stagePlayButton;
    private HideButton stageIntroButton;
    private Point stageIntroPosition;
    /**
     * True once the stage intro button is tapped. Until then render paints that button and skips
     * the stage overlay. returnToMenu clears it, so each stage visit starts with the intro again.
     */
    static boolean stageIntroDismissed;
    static boolean startPressed;
    private Point lowerRightPosition;
    /**
     * Text of the stored preference, read on the menu; see the screen 1 case in update.
     */
    private String catListenTimeText;
    /**
     * Flipped every 12 menu frames while any alert is set. Render leaves alerted buttons unpainted
     * while it is true.
     */
    private boolean blinkOn;
    private int blinkTimer;
    private Point exitButtonPosition;
    /**
     * Set by back on the menu. Update asks for confirmation and clears it either way, so after a
     * No the dialog does not come back on the next frame.
     */
    private boolean exitRequested;
    /**
     * Flipped by each press of key 101 or 103. It decides in onKeyReleased whether the release
     * becomes a drag or a pointer release. Unloading screen 1 or 2 resets it to false.
     */
    private boolean keyPressToggle;

    /**
     * The bar fills towards this target. loadScreen sets it to 15, the load in update raises it to
     * 100, and render moves loadPercent towards it a little on each frame.
     */
    private int loadTargetPercent;
    private int loadPercent;
    /**
     * loadBarWidth is loadPercent taken as a share of the screen width. loadBarOffset holds the
     * width from the previous frame, and render starts covering the unloaded part of the bar from
     * there.
     */
    private int loadBarWidth;
    private int loadBarOffset;
    /**
     * Cleared by loadScreen. While it is false, the next update loads resources and buttons for
     * screenId and then sets it again.
     */
    private boolean screenLoaded;
    /**
     * Handed to world.handleEvent when a load completes. Every caller sets it before loadScreen,
     * and here it always equals the screen being loaded.
     */
    private int nextScreenId;
    /**
     * Set once the preference has been read and parsed without error, and never cleared, so the
     * read is not repeated after a successful parse.
     */
    private boolean catTimeRead;

    private HideButton huddleButton;
    private HideButton mouseHoleButton;
    private HideButton ringButton;
    private Point ringButtonPosition;
    public static Point sideMenuPoint;
    public static Point sideMenuPoint2;
    public static Point sideMenuPoint3;
    /**
     * Loaded under the preference keys given in the constructor and saved under the same keys when
     * another playground game is chosen. resetScores zeroes their score and missed counts but
     * leaves best.
     */
    public static HighScore ringHighScore;
    public static HighScore huddleHighScore;
    public static HighScore mouseHoleHighScore;
    /**
     * Selects the running playground game: huddleActive for the hurdles, mouseHoleActive for the
     * mouse hole, and neither for the ring game. The playground taps set at most one of them,
     * render clears the other when one is set, and leavePlayground clears both.
     */
    public static boolean huddleActive;
    public static boolean mouseHoleActive;
    /**
     * Built by the playground load and nulled by the playground unload.
     */
    private GameConfig hurdleScroll;
    /**
     * Target point for the mouse hole game, starting at the screen centre. Screen 5 taps and key
     * releases during that game write it.
     */
    static int pointerX = Screen.width / 2;
    static int pointerY = Screen.height / 2;
    /**
     * Passed to hurdleScroll.update on every stepped frame of the hurdle game.
     */
    public static int keyCode = -3;
    /**
     * Frames counted while the hurdle game is active; see update.
     */
    public static int huddleTick;
    /**
     * Frames counted while a mouse hole player exists on a device without touch. During the first
     * 49 of them, the mouse hole missed count is held at 0.
     */
    private static int mouseHoleTick;
    /**
     * Frames counted while a ring player exists on a device without touch. Once the count passes
     * 100, ringReady is set, and from then on the fire keys send taps to the cat's position.
     * ringReady is not cleared in this class.
     */
    private static int ringTick;
    private static boolean ringReady;

    /**
     * Measures the button size, lays out all fixed positions from the screen size, and starts the
     * menu load through returnToMenu, so the first update performs that load. The high scores and
     * the sound dictionary are created after that call.
     */
    public GameScreenManager() {
        // The bitmap is loaded only to read its width, and the next line releases it.
        GameResources.buttonSize = (GameResources.soundOnButton = new Bitmap("images/finalButtons/mikebutton.png")).getWidth();
        GameResources.soundOnButton = null;
        buttonSize = GameResources.buttonSize;
        // Stored before returnToMenu, so the unload inside loadScreen takes the screen 1 case.
        screenId = 1;
        // A new manager has no playground game running: the game buttons are its own.
        huddleActive = false;
        mouseHoleActive = false;
        // The world must exist before returnToMenu below, which reads GameWorld.tapTutorial and
        // GameState.instance.
        world = new GameWorld();
        loadingBarImage = new Bitmap("loadingBar.png");
        // Undone by disableGestures in releaseResources.
        GameMIDlet.instance.enableGestures();

        // Right-column buttons sit 0.6 button widths in from the right edge, at 20, 43, 66 and 89
        // percent of the height. With a 240 by 320 screen and 40 pixel buttons, x is 216 and the
        // four y values are 64, 137, 211 and 284, with the fractions cut off by the int casts.
        topRightPosition = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.2F));
        bathroomButtonPosition = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.43F));
        livingRoomButtonPosition = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.2F));
        bottomRightPosition = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.66F));
        new Point((int) (buttonSize * 0.6F), bottomRightPosition.y);
        moreButtonPosition = new Point((int) (buttonSize * 0.6F), bottomRightPosition.y);
        soundButtonPosition = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.43F));
        exitButtonPosition = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.2F));
        panelButtonPosition = new Point((int) (Screen.width - buttonSize * 0.6F), (int) (Screen.height * 0.89));
        // The menu panel options step left from the panel button by one button width each. With 40
        // pixel buttons on a 240 pixel screen, they sit at x 176 and 136, beside the panel button
        // at 216.
        firstPanelPosition = new Point((int) (Screen.width - buttonSize * 1.6), (int) (Screen.height * 0.89));
        secondPanelPosition = new Point((int) (Screen.width - buttonSize * 2.6F), (int) (Screen.height * 0.89));
        sleepPosition = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.4F));
        toyTrayPosition = new Point((int) (buttonSize * 0.6F), (int) (Screen.height * 0.89F));
        // The bottom-row toy slots lie at 89 percent of the height. The centre slot is 0.4 button
        // widths left of the middle, the left slot 1.3 widths left of it, the right slot at 58
        // percent and the far right slot at 73 percent of the width. With 240 pixels and 40 pixel
        // buttons, that gives x 104, 68, 139 and 175. Screens 2 and 3 put their own toys on the
        // same spots.
        centerToyPosition = new Point((int) (Screen.width / 2 - buttonSize * 0.4F), (int) (Screen.height * 0.89));
        rightToyPosition = new Point((int) (Screen.width * 0.58), (int) (Screen.height * 0.89));
        farRightToyPosition = new Point((int) (Screen.width * 0.73), (int) (Screen.height * 0.89));
        leftToyPosition = new Point((int) (Screen.width / 2 - buttonSize * 1.3F), (int) (Screen.height * 0.89));
        ratPosition = new Point((int) (Screen.width / 2 - buttonSize * 0.4F), (int) (Screen.height * 0.89));
        woolPosition = new Point((int) (Screen.width * 0.58), (int) (Screen.height * 0.89));
        bucketPosition = new Point((int) (Screen.width / 2 - buttonSize * 1.3F), (int) (Screen.height * 0.89));
        duckPosition = new Point((int) (Screen.width * 0.58), (int) (Screen.height * 0.89));
        stoolPosition = new Point((int) (Screen.width * 0.73), (int) (Screen.height * 0.89));
        // x is 112 percent of the width, past the right edge. Render centres the hand shower image
        // on this point, so the image shows at all only if it is wider than 0.24 screen widths.
        handShowerPosition = new Point((int) (Screen.width * 1.12F), (int) (Screen.height * 0.24F));
        secondPanelPosition = new Point((int) (Screen.width - buttonSize * 2.6F), (int) (Screen.height * 0.89));
        firstPanelPosition = new Point((int) (Screen.width - buttonSize * 1.6), (int) (Screen.height * 0.89));
        new Point((int) (Screen.width * 0.27F), (int) (Screen.height * 0.25F));
        // The bathroom step buttons share the same Point objects as the menu's right-column
        // buttons, so changing one of those points would move both.
        introStepPosition = topRightPosition;
        // Half a button in from the top-left corner, for example (20, 20) with 40 pixel buttons.
        backPosition = new Point(buttonSize / 2, buttonSize / 2);
        preparationStepPosition = bathroomButtonPosition;
        soapPosition = livingRoomButtonPosition;
        showerPosition = bottomRightPosition;
        stagePlayPosition = new Point(buttonSize / 2, Screen.height - buttonSize / 2);
        stageIntroPosition = new Point(0, (int) (Screen.height * 0.97F));
        new Point(Screen.width / 2, Screen.height - buttonSize);
        new Point(bathroomButtonPosition.x, bathroomButtonPosition.y);
        new Point(bathroomButtonPosition.x, moreButtonPosition.y);
        // The ring game button takes the right-column x and the bottom-row y.
        ringButtonPosition = new Point(bathroomButtonPosition.x, (int) (Screen.height * 0.89));
        // Three public points stacked down the right side at 87 percent of the width and 5, 15 and
        // 25 percent of the height; a 240 by 320 screen gives (208, 16), (208, 48) and (208, 80).
        sideMenuPoint = new Point((int) (Screen.width * 0.87F), (int) (Screen.height * 0.05F));
        sideMenuPoint2 = new Point((int) (Screen.width * 0.87F), (int) (Screen.height * 0.15F));
        sideMenuPoint3 = new Point((int) (Screen.width * 0.87F), (int) (Screen.height * 0.25F));
        new Point(topRightPosition.x, (int) (Screen.height * 0.5F));
        new Point(bathroomButtonPosition.x, (int) (Screen.height * 0.28F));
        lowerRightPosition = new Point(livingRoomButtonPosition.x, (int) (Screen.height * 0.73F));
        new Point(buttonSize / 2, (int) (Screen.height * 0.5F));
        new Point((int) (Screen.width * 0.2F), Screen.height - buttonSize);
        new Point((int) (Screen.width * 0.4F), Screen.height - buttonSize);
        new Point((int) (Screen.width * 0.6F), Screen.height - buttonSize);
        new Point((int) (Screen.width * 0.8F), Screen.height - buttonSize);
        // Starts the menu load. It sets loading, so the first render shows the bar, and
        // nextScreenId, so the world later receives screen 1.
        returnToMenu();
        nextScreenId = 1;
        // These three preference keys must match the strings in the save calls of the playground
        // tap handler, or saved records would not be read back.
        ringHighScore = new HighScore("ringJumpHighScore");
        huddleHighScore = new HighScore("huddleGameHighScore");
        mouseHoleHighScore = new HighScore("mouseHoleHighScore");

        // If building the sound dictionary throws, the exception is only printed,
        // SoundManager.sounds keeps its previous value, and construction still completes.
        try {
            SoundManager.sounds = new ResourceDictionary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one frame of logic in this order: random idle behaviours for screens 1 to 3, the
     * cursor, any pending screen load, the hurdle scroll, the world, the exit prompt, the
     * non-touch tick counters and the menu alert blink. Because the load runs before world.update,
     * the world sees a freshly loaded screen in the same frame.
     */
    @Override
    public final void update() {

        if (GameWorld.shower != null) {
            System.out.println("shower is on");
        }

        // bedroom: random idle behaviour while no toy is out
        if (GameScreenManager.screenId == 1 && GameWorld.box == null && GameWorld.book == null && GameWorld.spider == null && GameWorld.toyFish == null && GameWorld.panelItem == null) {
            // Both counters move only while no toy is out. A behaviour starts once hideTimer is
            // below zero and idleFrames is above 500. The pick does not reset hideTimer, so later
            // picks depend only on idleFrames. Sit, walk or run set it to 200, so the next pick
            // comes 301 frames later; play or jump set it to 0, giving 501 frames; stand leaves it
            // above 500, so another pick follows on the next frame.
            hideTimer--;
            idleFrames++;

            // Repeats the toy checks and adds the bed, so on screen 1 a bed blocks the picks while
            // the counters keep running.
            if (hideTimer < 0 && GameWorld.box == null && GameWorld.spider == null && GameWorld.book == null && GameWorld.panelItem == null && GameWorld.bed == null && GameWorld.toyFish == null && idleFrames > 500) {
                // Cases 0 to 5 each map to one behaviour; any other value falls to default and
                // does nothing.
                int value = RandomUtil.nextInt(6);
                lastTimeMs = (int) System.currentTimeMillis();
                switch (value) {
                    case 0:
                        GameState.instance.stand();
                        break;
                    case 1:
                        GameState.instance.sit();
                        idleFrames = 200;
                        break;
                    case 2:
                        GameState.instance.walk();
                        idleFrames = 200;
                        break;
                    case 3:
                        GameState.instance.run();
                        idleFrames = 200;
                        break;
                    case 4:
                        GameState.instance.play();
                        idleFrames = 0;
                        break;
                    case 5:
                        GameState.instance.jump();
                        idleFrames = 0;
                        break;
                    default:
                        break;
                }
            }
        }

        // living room
        if (GameScreenManager.screenId == 2 && GameWorld.bed == null && GameWorld.ratToy == null && GameWorld.box == null && GameWorld.woolBall == null) {
            // Uses the same scheme as screen 1 with sleepTimer and idleCounter, paused while a
            // bed, rat toy, box or wool ball is out. The sleep and toy taps on screen 2 set
            // sleepTimer to 500.
            sleepTimer--;
            idleCounter++;

            if (sleepTimer < 0 && GameWorld.box == null && GameWorld.spider == null && GameWorld.book == null && GameWorld.panelItem == null && GameWorld.bed == null && GameWorld.ratToy == null && GameWorld.box == null && GameWorld.woolBall == null && idleCounter > 500) {
                int value = RandomUtil.nextInt(6);
                lastTimeMs = (int) System.currentTimeMillis();
                switch (value) {
                    case 0:
                        GameState.instance.stand();
                        break;
                    case 1:
                        GameState.instance.sit();
                        idleCounter = 200;
                        break;
                    case 2:
                        GameState.instance.walk();
                        idleCounter = 200;
                        break;
                    case 3:
                        GameState.instance.run();
                        idleCounter = 200;
                        break;
                    case 4:
                        GameState.instance.play();
                        idleCounter = 0;
                        break;
                    case 5:
                        GameState.instance.jump();
                        idleCounter = 0;
                        break;
                    default:
                        break;
                }
            }
        }

        // bathroom
        if (GameScreenManager.screenId == 3 && GameWorld.bucket == null && GameWorld.duck == null && GameWorld.ratToy == null && GameWorld.stool == null && GameWorld.soapFoam == null && GameWorld.shower == null) {
            // Uses the same scheme again with toyTimer and bathroomCounter, paused while any
            // bathroom item or the shower is out. The bucket tap sets toyTimer to 200 and the
            // other taps set 500, so after a bucket the countdown passes zero after 201 frames
            // instead of 501.
            toyTimer--;
            bathroomCounter++;

            if (toyTimer < 0 && GameWorld.box == null && GameWorld.spider == null && GameWorld.book == null && GameWorld.panelItem == null && GameWorld.bed == null && GameWorld.shower == null && GameWorld.bucket == null && GameWorld.soapFoam == null && GameWorld.ratToy == null && GameWorld.duck == null && GameWorld.stool == null && bathroomCounter > 500) {
                int value = RandomUtil.nextInt(6);
                lastTimeMs = (int) System.currentTimeMillis();
                switch (value) {
                    case 0:
                        GameState.instance.stand();
                        break;
                    case 1:
                        GameState.instance.sit();
                        bathroomCounter = 200;
                        break;
                    case 2:
                        GameState.instance.walk();
                        bathroomCounter = 200;
                        break;
                    case 3:
                        GameState.instance.run();
                        bathroomCounter = 200;
                        break;
                    case 4:
                        GameState.instance.play();
                        bathroomCounter = 0;
                        break;
                    case 5:
                        GameState.instance.jump();
                        bathroomCounter = 0;
                        break;
                    default:
                        break;
                }
            }
        }

        // Stepped on every frame, including while the loading bar shows.
        VirtualCursor.update();

        // Runs once per loadScreen call. Here screenId already holds the new screen, so
        // unloadScreen clears that screen's own slots before they are refilled; the old screen was
        // already unloaded inside loadScreen.
        if (!screenLoaded) {
            unloadScreen();

            switch (screenId) {
                case 1:
                    // GameState enters its menu state before the menu bitmaps are loaded.
                    GameState.instance.enterMenu();
                    // Each case sets the target to 50 and then to 100 in this same call, so the
                    // bar ends up aiming at 100 once the load has finished.
                    loadTargetPercent = 50;
                    GameResources.loadMenu();
                    // Centres the background on the screen. For example, a 240 pixel screen and a
                    // 300 pixel image give screenCenterX 120, imageLeftX -30 and imageRightX 270.
                    imageLeftX = (screenCenterX = Screen.width / 2) - GameResources.menuBackground.getWidth() / 2;
                    imageRightX = screenCenterX + GameResources.menuBackground.getWidth() / 2;
                    loadTargetPercent = 100;
                    break;

                case 2: {
                    GameState state = GameState.instance;
                    // The player animations are rebuilt for each room: the old ones are unloaded,
                    // a fresh cache is made, and cacheKeys lists this screen's 21 animation paths,
                    // which match the indices 0 to 20 requested below, in order.
                    GameResources.unloadPlayer();
                    GameResources.resourceCache = new ResourceDictionary();
                    GameResources.cacheKeys = new String[]{"player/standing/Idle_1", "player/standing/Idle_2",
                            "player/standing/Idle_3", "player/standing/Idle_4", "player/standing/Idle_5",
                            "player/Walk/walk", "player/Run/Run", "player/Wriggling/Wriggling",
                            "player/sideJump/PlayJump_Side", "player/catPick/Picks",
                            "player/standing/IdleTransitionSit", "player/playFrontJump/PlayJumpFront",
                            "player/catCry/Cry", "player/catLift/liftingCat", "player/Eat/EatSide",
                            "player/walkPunch/WalkPunch_R", "player/jump/Jump", "player/Punch/PunchLeft",
                            "player/Massage/Massage", "player/sleep/sleep1/sleep_1", "player/sleep/sleep2/sleep_2"};
                    // state.animation and state.animator end up referring to the same new
                    // Animator, which receives every addAnimation call that follows.
                    state.animation = null;
                    state.animation = state.animator = new Animator(state);
                    state.animation.addAnimation(GameResources.playerAnimation(0), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(1), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(2), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(3), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(4), 200);
                    state.animation.addAnimation(GameResources.playerAnimation(5), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(6), 500);
                    state.animation.addAnimation(GameResources.playerAnimation(7), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(8), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(9), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(10), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(11), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(12), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(13), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(14), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(15), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(16), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(17), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(18), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(19), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(20), 1000);
                    loadTargetPercent = 50;
                    // Room bitmaps for screen 2. Each single-image toy gets a one-element array
                    // built from the bitmap just loaded.
                    GameResources.bedroomBigImage = new Bitmap("images/bedroom/FinalBedroom.png");
                    GameResources.livingRoom2Background = new Bitmap("images/finalButtons/LivingRoom2.png");
                    GameResources.smallBedroomImage = new Bitmap("images/bedroom/small.png");
                    GameResources.bedImage = new Bitmap("images/cucatAssets/bed.png");
                    GameResources.toysButton = new Bitmap("images/finalButtons/Toys.png");
                    GameResources.boxImage = new Bitmap("images/cucatAssets/Box1.png");
                    GameResources.boxButton = new Bitmap("images/finalButtons/Box.png");
                    GameResources.ratButtonImage = new Bitmap("images/finalButtons/Rat.png");
                    GameResources.woolBallButtonImage = new Bitmap("images/finalButtons/WoolBall.png");
                    GameResources.listButton = new Bitmap("images/finalButtons/list.png");
                    GameResources.bedImages = new Bitmap[]{GameResources.bedImage};
                    GameResources.boxImages = new Bitmap[]{GameResources.boxImage};
                    GameResources.ratToyImage = new Bitmap("images/cucatAssets/ratToy.png");
                    GameResources.ratToyImages = new Bitmap[]{GameResources.ratToyImage};
                    GameResources.woolBallImage = new Bitmap("images/cucatAssets/wool-ball.png");
                    GameResources.woolBallImages = new Bitmap[]{GameResources.woolBallImage};
                    GameResources.backButtonImage = new Bitmap("images/finalButtons/back.png");
                    // Centred on the big room image, the same way as the menu case.
                    imageLeftX = (screenCenterX = Screen.width / 2) - GameResources.bedroomBigImage.getWidth() / 2;
                    imageRightX = screenCenterX + GameResources.bedroomBigImage.getWidth() / 2;
                    loadTargetPercent = 100;
                    break;
                }

                case 3: {
                    GameState state = GameState.instance;
                    // Screen 3 lists 22 animation paths: the 19 shared with screen 2, plus bucket
                    // standing and the two wash steps. They match indices 0 to 21 below.
                    GameResources.unloadPlayer();
                    GameResources.resourceCache = new ResourceDictionary();
                    GameResources.cacheKeys = new String[]{"player/standing/Idle_1", "player/standing/Idle_2",
                            "player/standing/Idle_3", "player/standing/Idle_4", "player/standing/Idle_5",
                            "player/Walk/walk", "player/Run/Run", "player/Wriggling/Wriggling",
                            "player/sideJump/PlayJump_Side", "player/catPick/Picks",
                            "player/standing/IdleTransitionSit", "player/playFrontJump/PlayJumpFront",
                            "player/catCry/Cry", "player/catLift/liftingCat", "player/Eat/EatSide",
                            "player/walkPunch/WalkPunch_R", "player/jump/Jump", "player/Punch/PunchLeft",
                            "player/Massage/Massage", "player/bucketStand/BucketStand_Side",
                            "player/catWash/Wash_start/Wash_start", "player/catWash/Wash_end/Wash_end"};
                    state.animation = null;
                    state.animation = state.animator = new Animator(state);
                    state.animation.addAnimation(GameResources.playerAnimation(0), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(1), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(2), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(3), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(4), 200);
                    state.animation.addAnimation(GameResources.playerAnimation(5), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(6), 500);
                    state.animation.addAnimation(GameResources.playerAnimation(7), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(8), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(9), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(10), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(11), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(12), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(13), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(14), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(15), 500);
                    state.animation.addAnimation(GameResources.playerAnimation(16), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(17), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(18), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(19), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(20), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(21), 1000);
                    loadTargetPercent = 50;
                    GameResources.bathroomImage = new Bitmap("images/bathroom/finalBathRoom.png");
                    GameResources.listButton = new Bitmap("images/finalButtons/list.png");
                    GameResources.bucketButtonImage = new Bitmap("images/finalButtons/bucket.png");
                    GameResources.smallBedroomImage = new Bitmap("images/bedroom/small.png");
                    new Bitmap("images/bedroom/big.png");
                    GameResources.bucketImage = new Bitmap("images/bathroom/bucket.png");
                    GameResources.bucketImages = new Bitmap[]{GameResources.bucketImage};
                    GameResources.ratButtonImage = new Bitmap("images/finalButtons/Rat.png");
                    GameResources.ratToyImage = new Bitmap("images/cucatAssets/ratToy.png");
                    GameResources.ratToyImages = new Bitmap[]{GameResources.ratToyImage};
                    GameResources.stoolButtonImage = new Bitmap("images/finalButtons/Stool.png");
                    GameResources.stoolImage = new Bitmap("images/cucatAssets/Stool.png");
                    GameResources.stoolImages = new Bitmap[]{GameResources.stoolImage};
                    GameResources.duckButtonImage = new Bitmap("images/finalButtons/duck.png");
                    GameResources.duckImages = new Bitmap[]{new Bitmap("images/cucatAssets/Duck/duck.png")};
                    GameResources.backButtonImage = new Bitmap("images/finalButtons/back.png");
                    GameResources.toysButton = new Bitmap("images/finalButtons/Toys.png");
                    GameResources.soapButtonImage = new Bitmap("images/finalButtons/soap.png");
                    GameResources.showerButtonImage = new Bitmap("images/finalButtons/shower.png");
                    GameResources.soapImage = new Bitmap("images/bathroom/soap.png");
                    GameResources.bubbleImage = new Bitmap("images/bathroom/bubble.png");
                    GameResources.shower1Image = new Bitmap("images/bathroom/shower/shower1.png");
                    GameResources.shower2Image = new Bitmap("images/bathroom/shower/shower2.png");
                    GameResources.handShowerImage = new Bitmap("images/bathroom/shower/handShower.png");
                    GameResources.showerImages = new Bitmap[]{null, null};
                    GameResources.soapImages = new Bitmap[]{GameResources.soapImage};
                    toyPanelOpen = false;
                    imageLeftX = (screenCenterX = Screen.width / 2) - GameResources.bathroomImage.getWidth() / 2;
                    imageRightX = screenCenterX + GameResources.bathroomImage.getWidth() / 2;
                    loadTargetPercent = 100;
                    break;
                }

                case 5: {
                    // Loads the bitmaps for all three playground games at once. It also loads the
                    // result panel bitmaps, which screen 6 draws without a load of its own.
                    GameResources.ringBackground = new Bitmap("images/playground/ringBg.png");
                    GameResources.mouseHoleBackground = new Bitmap("images/playground/whakHoleBG.png");
                    GameResources.hurdlesBackground = new Bitmap("images/playground/hurdlesBg.png");
                    GameResources.ringGameButtonImage = new Bitmap("images/finalButtons/RingGame.png");
                    GameResources.hurdlesButtonImage = new Bitmap("images/finalButtons/Hurdles.png");
                    GameResources.mouseHoleButtonImage = new Bitmap("images/finalButtons/WhakHole.png");
                    GameResources.hurdleImage = new Bitmap("images/cucatAssets/Hurdles.png");
                    GameResources.hurdleImages = new Bitmap[]{GameResources.hurdleImage};
                    GameResources.ringImage = new Bitmap("images/playground/Ring/ring.png");
                    System.out.println("inside playgd load ring");
                    GameResources.ring2Image = new Bitmap("images/playground/Ring/ring2.png");
                    GameResources.ringImages = new Bitmap[]{GameResources.ringImage};
                    new Bitmap("images/playground/ScoreBoard/scoreBoard.png");
                    GameResources.bestLabelImage = new Bitmap("images/playground/ScoreBoard/Hud/Best.png");
                    GameResources.missedLabelImage = new Bitmap("images/playground/ScoreBoard/Hud/Missed.png");
                    GameResources.scoreLabelImage = new Bitmap("images/playground/ScoreBoard/Hud/Score.png");
                    GameResources.grayPanelImage = new Bitmap("images/play/grayPanel.png");
                    GameResources.playBackground = new Bitmap("images/play/bg.png");
                    GameResources.backButtonImage = new Bitmap("images/finalButtons/back.png");
                    GameState state = GameState.instance;
                    // Lists 25 paths: the shared 19 plus the ring and hand ones. The calls below
                    // request indices 0 to 23 and then index 22 again with a different second
                    // argument, which makes 25 additions in all.
                    GameResources.unloadPlayer();
                    GameResources.resourceCache = new ResourceDictionary();
                    GameResources.cacheKeys = new String[]{"player/standing/Idle_1", "player/standing/Idle_2",
                            "player/standing/Idle_3", "player/standing/Idle_4", "player/standing/Idle_5",
                            "player/Walk/walk", "player/Run/Run", "player/Wriggling/Wriggling",
                            "player/sideJump/PlayJump_Side", "player/catPick/Picks",
                            "player/standing/IdleTransitionSit", "player/playFrontJump/PlayJumpFront",
                            "player/catCry/Cry", "player/catLift/liftingCat", "player/Eat/EatSide",
                            "player/walkPunch/WalkPunch_R", "player/jump/Jump", "player/Punch/PunchLeft",
                            "player/Massage/Massage", "player/Ring_Jump/Jump_Ring/Jump_Ring",
                            "player/Ring_Jump/Crash/Crash", "player/Ring_Jump/Fall/Fall",
                            "player/Ring_Run/Ring_Run", "player/catHand/CatHand", "player/Ring_Run/Ring_Run"};
                    state.animation = null;
                    state.animation = state.animator = new Animator(state);
                    state.animation.addAnimation(GameResources.playerAnimation(0), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(1), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(2), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(3), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(4), 200);
                    state.animation.addAnimation(GameResources.playerAnimation(5), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(6), 500);
                    state.animation.addAnimation(GameResources.playerAnimation(7), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(8), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(9), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(10), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(11), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(12), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(13), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(14), 800);
                    state.animation.addAnimation(GameResources.playerAnimation(15), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(16), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(17), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(18), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(19), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(20), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(21), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(22), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(23), 1000);
                    state.animation.addAnimation(GameResources.playerAnimation(22), 500);
                    loadTargetPercent = 50;
                    imageLeftX = (screenCenterX = Screen.width / 2) - GameResources.ringBackground.getWidth() / 2;
                    imageRightX = screenCenterX + GameResources.ringBackground.getWidth() / 2;
                    loadTargetPercent = 100;
                    // The playground opens on the ring game. A ring player is added here and the
                    // ring button is built disabled below, which matches both game flags being
                    // false.
                    GameWorld.ringPlayer = new RingPlayer();
                    GameWorld.root.add(GameWorld.ringPlayer);
                    // On touch devices, a cursor hint is shown at the cat's position.
                    if (GameMIDlet.instance.isTouchSupported()) {
                        GameWorld.cursorHint.show(new Point(GameState.instance.position.x, GameState.instance.position.y));
                    }
                    // hurdleScroll scrolls the hurdles background. Update and render drive it only
                    // while huddleActive.
                    hurdleScroll = new GameConfig(GameResources.hurdlesBackground);
                    break;
                }

                default:
                    break;
            }

            // Buttons are built after the bitmaps, since each HideButton is given the
            // GameResources bitmap reference current at this point.
            switch (screenId) {
                case 1:
                    // The constructor nulled soundOnButton after measuring it, so this button gets
                    // whatever GameResources.soundOnButton holds after the menu load.
                    soundButton = new HideButton(soundButtonPosition.x, soundButtonPosition.y, GameResources.soundOnButton);
                    soundOffIcon = new HideButton(soundButtonPosition.x, soundButtonPosition.y, GameResources.soundOffButton);
                    moreButton = new HideButton(moreButtonPosition.x, moreButtonPosition.y, GameResources.kitchenButton);
                    livingRoomButton = new HideButton(livingRoomButtonPosition.x, livingRoomButtonPosition.y, GameResources.bedroomButton);
                    bathroomButton = new HideButton(bathroomButtonPosition.x, bathroomButtonPosition.y, GameResources.bathroomButton);
                    new HideButton(bottomRightPosition.x, bottomRightPosition.y, null);
                    playgroundButton = new HideButton(bathroomButtonPosition.x, moreButtonPosition.y, GameResources.miniGamesButton);
                    exitButton = new HideButton(exitButtonPosition.x, exitButtonPosition.y, GameResources.closeButton);
                    // These toy buttons share the bottom row with the tray button. Their taps act
                    // only while toyPanelOpen is true.
                    boxButton = new HideButton(leftToyPosition.x, leftToyPosition.y, GameResources.boxButton);
                    spiderButton = new HideButton(rightToyPosition.x, rightToyPosition.y, GameResources.spiderButton);
                    toyFishButton = new HideButton(farRightToyPosition.x, farRightToyPosition.y, GameResources.toyFishButton);
                    bookButton = new HideButton(centerToyPosition.x, centerToyPosition.y, GameResources.bookButton);
                    // The panel button toggles the menu panel, whose two option buttons sit to its
                    // left.
                    panelButton = new HideButton(panelButtonPosition.x, panelButtonPosition.y, GameResources.fishItemButton);
                    firstPanelButton = new HideButton(firstPanelPosition.x, firstPanelPosition.y, GameResources.fishButton);
                    secondPanelButton = new HideButton(secondPanelPosition.x, secondPanelPosition.y, GameResources.catFoodButton);
                    toyTrayButton = new HideButton(toyTrayPosition.x, toyTrayPosition.y, GameResources.toysButton);
                    break;

                case 2:
                    // Screen 2 rebuilds the box and tray buttons on the menu's spots and adds its
                    // own rat and wool buttons. The sleep button shows the livingRoom2Background
                    // bitmap.
                    boxButton = new HideButton(leftToyPosition.x, leftToyPosition.y, GameResources.boxButton);
                    backArrowButton = new HideButton(backPosition.x, backPosition.y, GameResources.backButtonImage);
                    sleepButton = new HideButton(sleepPosition.x, sleepPosition.y, GameResources.livingRoom2Background);
                    toyTrayButton = new HideButton(toyTrayPosition.x, toyTrayPosition.y, GameResources.toysButton);
                    ratToyButton = new HideButton(ratPosition.x, ratPosition.y, GameResources.ratButtonImage);
                    woolButton = new HideButton(woolPosition.x, woolPosition.y, GameResources.woolBallButtonImage);
                    break;

                case 3:
                    introStepButton = new HideButton(introStepPosition.x, introStepPosition.y, null);
                    backArrowButton = new HideButton(backPosition.x, backPosition.y, GameResources.backButtonImage);
                    preparationStepButton = new HideButton(preparationStepPosition.x, preparationStepPosition.y, null);
                    soapButton = new HideButton(soapPosition.x, soapPosition.y, GameResources.soapButtonImage);
                    showerButton = new HideButton(showerPosition.x, showerPosition.y, GameResources.showerButtonImage);
                    toyTrayButton = new HideButton(toyTrayPosition.x, toyTrayPosition.y, GameResources.toysButton);
                    bucketButton = new HideButton(bucketPosition.x, bucketPosition.y, GameResources.bucketButtonImage);
                    ratToyButton = new HideButton(ratPosition.x, ratPosition.y, GameResources.ratButtonImage);
                    duckButton = new HideButton(duckPosition.x, duckPosition.y, GameResources.duckButtonImage);
                    stoolButton = new HideButton(stoolPosition.x, stoolPosition.y, GameResources.stoolButtonImage);
                    break;

                case 4:
                    backArrowButton = new HideButton(backPosition.x, backPosition.y, GameResources.backButtonImage);
                    stagePlayButton = new HideButton(stagePlayPosition.x, stagePlayPosition.y, null);
                    stageIntroButton = new HideButton(stageIntroPosition.x + ((Bitmap) null).getWidth() / 2,
                            (int) (stageIntroPosition.y - ((Bitmap) null).getHeight() * 0.7), null);
                    break;

                case 5:
                    backArrowButton = new HideButton(backPosition.x, backPosition.y, GameResources.backButtonImage);
                    // The game buttons are built only when no playground game is flagged; after
                    // leavePlayground both flags are false. A fresh visit therefore puts the
                    // hurdles and mouse hole buttons on the top row beside the back arrow, at x 60
                    // and 101 for a 240 pixel screen with 40 pixel buttons.
                    if (!mouseHoleActive && !huddleActive) {
                        huddleButton = new HideButton(backPosition.x + (int) (Screen.width * 0.17), buttonSize / 2, GameResources.hurdlesButtonImage);
                        mouseHoleButton = new HideButton(backPosition.x + (int) (Screen.width * 0.34), buttonSize / 2, GameResources.mouseHoleButtonImage);
                        ringButton = new HideButton(ringButtonPosition.x, ringButtonPosition.y, GameResources.ringGameButtonImage);
                        // Disabled marks the ring game as the one in play. The hurdles and mouse
                        // hole taps enable it again.
                        ringButton.disabled = true;
                    }
                    break;

                default:
                    break;
            }

            // The world learns the loaded screen only after the buttons exist. Setting
            // screenLoaded then stops this block until the next loadScreen.
            world.handleEvent(nextScreenId);
            screenLoaded = true;
        }

        // huddleTick counts frames of the hurdle game. hurdleScroll is stepped only after 50 of
        // them, and only on screen 5 once its load above has built hurdleScroll. Back, the mouse
        // hole button and the ring button set the count to 0.
        if (huddleActive) {
            huddleTick++;
        }

        // Receives the static keyCode, which stays -3 here. The screen 5 check keeps the scroll
        // still on screen 6, where huddleActive can remain true.
        if (GameScreenManager.screenId == 5 && huddleActive && huddleTick > 50) {
            hurdleScroll.update(keyCode);
        }

        // The world steps after this frame's load and scroll.
        world.update();
        if (exitRequested) {
            // The dialog result decides whether to exit; after a No only the flag is cleared.
            if (GameMIDlet.instance.showYesNoDialog("Exit", "Quit Game?")) {
                GameMIDlet.instance.exit();
            }
            exitRequested = false;
        }
        // Counts mouse hole frames on devices without touch and prints each tick. While the count
        // is below 50, the mouse hole missed count is forced to 0, so misses in the first 49
        // frames are not kept. The tick restarts when hurdles or ring is chosen and when the
        // playground is left or unloaded.
        if (GameWorld.mouseHolePlayer != null && !GameMIDlet.instance.isTouchSupported()) {
            mouseHoleTick++;
            String text = "ho" + mouseHoleTick;
            System.out.println(text);
            if (mouseHoleTick < 50) {
                mouseHoleHighScore.missed = 0;
            }
        }
        // After 101 frames of a ring game on a device without touch, ringReady is set.
        // onKeyPressed waits for it before routing fire keys to the cat.
        if (GameWorld.ringPlayer != null && !GameMIDlet.instance.isTouchSupported()) {
            ringTick++;
            String text = "ri" + ringTick;
            System.out.println(text);
            if (ringTick > 100) {
                ringReady = true;
            }
        }

        switch (screenId) {
            case 1:
                try {
                    // The preference is read on the first menu frame, and parseInt only checks the
                    // text; its value is not kept. If the text is not an integer, the exception
                    // skips both setting catTimeRead and the blink step, so the read repeats on
                    // each menu frame.
                    if (!catTimeRead) {
                        catListenTimeText = Preferences.get("catListemTime");
                        if (catListenTimeText != null) {
                            Integer.parseInt(catListenTimeText);
                        }
                        catTimeRead = true;
                    }
                    // blinkTimer climbs from 0 to 11, then flips blinkOn and restarts, so the flag
                    // changes every 12 frames while any alert is set. When no alert is set,
                    // blinkOn keeps its last value.
                    if (playgroundAlert || bathroomAlert || livingRoomAlert || panelAlert || toysAlert) {
                        if (blinkTimer > 10) {
                            blinkOn = !blinkOn;
                            blinkTimer = 0;
                        } else {
                            blinkTimer++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Draws one frame. During loading it draws only the bar and the cursor. Otherwise it draws the
     * screen background, then the world, then screen overlays and panels, then the buttons, with
     * the cursor last on top.
     */
    @Override
    public final void render(Graphics g, float gameTime) {
        if (loading) {
            // loading bar
            Bitmap.fillRect(g, 0, 0, Screen.width, Screen.height, "CCED6B");
            // loadPercent grows by one percent of the screen width per frame, cut to an int. On a
            // 240 pixel screen that adds 2 per frame, so reaching 100 takes 50 frames. It stops
            // once it reaches the target, and can pass the target by up to one step, for example
            // from 14 to 16 against 15.
            if (loadPercent < loadTargetPercent) {
                loadPercent += (int) (Screen.width * 0.01);
            }
            // For example, a 240 pixel screen at 50 percent gives a width of 120.
            loadBarWidth = (int) (Screen.width * loadPercent / 100.0F);
            int barX = (int) (Screen.width * 0.5) - loadingBarImage.getWidth() / 2;
            int barY = (int) (Screen.height * 0.7) - loadingBarImage.getHeight() / 2;
            Bitmap.drawImage(g, loadingBarImage, barX, barY);
            // cover the part of the bar that is not loaded yet
            Bitmap.fillRectRgb(g, barX + loadBarOffset, barY, loadingBarImage.getWidth() - loadBarOffset, loadingBarImage.getHeight(), 0, 0, 102);
            // Stored after drawing, so the next frame's cover starts at this frame's bar width.
            // loadScreen resets it to 0.
            loadBarOffset = loadBarWidth;

            // Loading ends on a pixel width, or once the bar is full. On a 240-pixel-wide screen
            // the bar passes 200 pixels once loadPercent exceeds about 83. On a screen 200 pixels
            // wide or less, loadBarWidth cannot pass 200, so loading ends at 100 percent.
            if (loadBarWidth > 200 || loadPercent >= 100) {
                loading = false;
                // Clearing the target and calling RandomUtil.reset close the load that loadScreen
                // opened with a target of 15 and RandomUtil.shuffle.
                loadTargetPercent = 0;
                RandomUtil.reset();
            }
        } else {
            switch (screenId) {
                case 1:
                    // Each background is centred horizontally on screenCenterX and vertically on
                    // the middle of the screen.
                    Bitmap.drawImage(g, GameResources.menuBackground, screenCenterX - GameResources.menuBackground.getWidth() / 2, Screen.height / 2 - GameResources.menuBackground.getHeight() / 2);
                    break;

                case 2:
                    Bitmap.drawImage(g, GameResources.bedroomBigImage, screenCenterX - GameResources.bedroomBigImage.getWidth() / 2, Screen.height / 2 - GameResources.bedroomBigImage.getHeight() / 2);
                    break;

                case 3:
                    Bitmap.drawImage(g, GameResources.bathroomImage, screenCenterX - GameResources.bathroomImage.getWidth() / 2, Screen.height / 2 - GameResources.bathroomImage.getHeight() / 2);
                    // Bathroom toy buttons are painted under the world layer. The menu and living
                    // room panels are painted above it, after world.paint.
                    if (toyPanelOpen) {
                        // The list image is drawn at the tray button's position, raised by half
                        // the toys button height, the same way as on screens 1 and 2.
                        Bitmap.drawImage(g, GameResources.listButton, toyTrayPosition.x, toyTrayPosition.y - GameResources.toysButton.getHeight() / 2);
                        bucketButton.paint(g);
                        ratToyButton.paint(g);
                        duckButton.paint(g);
                        stoolButton.paint(g);
                    }
                    // The bathroom unload clears handShowerOut together with handShowerImage, so
                    // this branch does not run once the image is gone.
                    if (CatSprite.handShowerOut) {
                        Bitmap.drawImage(g, GameResources.handShowerImage, handShowerPosition.x - GameResources.handShowerImage.getWidth() / 2,
                                handShowerPosition.y - GameResources.handShowerImage.getHeight() / 2);
                    }
                    break;

                case 4:
                    Bitmap.drawImage(g, (Bitmap) null, screenCenterX - GameResources.menuBackground.getWidth() / 2, Screen.height / 2 - GameResources.menuBackground.getHeight() / 2);
                    // The intro button is painted until the first tap on it dismisses it.
                    if (!stageIntroDismissed) {
                        stageIntroButton.paint(g);
                    }
                    break;

                case 5:
                    // Only one playground background is drawn. The hurdle game paints through
                    // hurdleScroll, the mouse hole game paints its own background, and the ring
                    // background is the fallback. Each branch clears the other flag, so
                    // huddleActive wins if both were set.
                    if (huddleActive) {
                        mouseHoleActive = false;
                        hurdleScroll.paint(g);
                        huddleHighScore.paint(g);
                        break;
                    }
                    if (mouseHoleActive) {
                        Bitmap.drawImage(g, GameResources.mouseHoleBackground, screenCenterX - GameResources.mouseHoleBackground.getWidth() / 2, Screen.height / 2 - GameResources.ringBackground.getHeight() / 2);
                        huddleActive = false;
                        mouseHoleHighScore.paint(g);
                        break;
                    }
                    Bitmap.drawImage(g, GameResources.ringBackground, screenCenterX - GameResources.ringBackground.getWidth() / 2, Screen.height / 2 - GameResources.ringBackground.getHeight() / 2);
                    mouseHoleActive = false;
                    huddleActive = false;
                    ringHighScore.paint(g);
                    break;

                default:
                    break;
            }
            // The world is painted between the background and the overlays, so the cat and toys
            // appear under the panels and buttons.
            world.paint(g);
            switch (screenId) {
                case 1:
                    // The screen 1 floor image is drawn over the world, 30 pixels below the
                    // centre.
                    Bitmap.drawImage(g, GameResources.livingRoomFloor, screenCenterX - GameResources.livingRoomFloor.getWidth() / 2, Screen.height / 2 + 30 - GameResources.livingRoomFloor.getHeight() / 2);
                    // The toy fish button is not painted with these; it is painted after the menu
                    // buttons further down, so it sits above them.
                    if (toyPanelOpen) {
                        Bitmap.drawImage(g, GameResources.listButton, toyTrayPosition.x, toyTrayPosition.y - GameResources.toysButton.getHeight() / 2);
                        boxButton.paint(g);
                        spiderButton.paint(g);
                        bookButton.paint(g);
                    }
                    // The list image is placed one list width to the left of the panel button.
                    if (menuPanelOpen) {
                        Bitmap.drawImage(g, GameResources.listButton, panelButton.x - GameResources.listButton.getWidth(), panelButton.y - GameResources.toysButton.getHeight() / 2);
                        firstPanelButton.paint(g);
                        secondPanelButton.paint(g);
                    }
                    // While the cat holds a toy and a box is out, the small image is drawn centred
                    // on the box's animator bounds.
                    if (GameWorld.box != null && GameState.instance.holdingToy) {
                        Bitmap.drawImage(g, GameResources.smallBedroomImage, GameWorld.box.position.x - GameWorld.box.animator.getWidth() / 2,
                                GameWorld.box.position.y - GameWorld.box.animator.getHeight() / 2);
                    }
                    break;

                case 2:
                    if (toyPanelOpen) {
                        Bitmap.drawImage(g, GameResources.listButton, toyTrayPosition.x, toyTrayPosition.y - GameResources.toysButton.getHeight() / 2);
                        boxButton.paint(g);
                        ratToyButton.paint(g);
                        woolButton.paint(g);
                    }
                    // With a bed out, the image is drawn 9.5 percent of the screen width left of
                    // the bed and 5 pixels up; on a 240 pixel screen, a bed at x 100 gives 77. The
                    // break skips the box check, so only one of the two images is drawn.
                    if (GameWorld.bed != null && GameState.instance.holdingToy) {
                        Bitmap.drawImage(g, GameResources.smallBedroomImage, (int) (GameWorld.bed.position.x - Screen.width * 0.095),
                                GameWorld.bed.position.y - 5);
                        break;
                    }
                    if (GameWorld.box != null && GameState.instance.holdingToy) {
                        Bitmap.drawImage(g, GameResources.smallBedroomImage, GameWorld.box.position.x - GameWorld.box.animator.getWidth() / 2,
                                GameWorld.box.position.y - GameWorld.box.animator.getHeight() / 2);
                    }
                    break;

                case 3:
                    // The stool follows the same rule as the box, and is skipped while
                    // Stool.disabled is set.
                    if (GameWorld.stool != null && GameState.instance.holdingToy && !Stool.disabled) {
                        Bitmap.drawImage(g, GameResources.smallBedroomImage,
                                GameWorld.stool.position.x - GameWorld.stool.animator.getWidth() / 2,
                                GameWorld.stool.position.y - GameWorld.stool.animator.getHeight() / 2);
                    }
                    break;

                case 4:
                    if (stageIntroDismissed) {
                        GameWorld.paintOverlay(g);
                    }
                    break;

                case 5:
                    GameWorld.paintOverlay(g);
                    break;

                case 6:
                    // game complete panel
                    Bitmap.drawImage(g, GameResources.playBackground, 0, 0);
                    // playBackground and grayPanelImage come from the screen 5 load, which
                    // reaching screen 6 does not undo.
                    Bitmap.drawImage(g, GameResources.grayPanelImage, Screen.width / 2 - GameResources.grayPanelImage.getWidth() / 2,
                            Screen.height / 2 - GameResources.grayPanelImage.getHeight() / 2);
                    // Each string is centred by subtracting half its measured width from the
                    // middle. The score and best lines measure only their label, so the number
                    // runs on to the right of centre.
                    HighScore.font.drawString("GAME COMPLETE", g, (int) (Screen.width * 0.5F - HighScore.font.stringWidth("GAME COMPLETE") / 2),
                            (int) (Screen.height * 0.15F));
                    HighScore.font.drawString("TAP TO CONTINUE", g, (int) (Screen.width * 0.5F - HighScore.font.stringWidth("TAP TO CONTINUE") / 2),
                            (int) (Screen.height * 0.8F));
                    // The score shown follows the game flags: hurdles first, then mouse hole,
                    // otherwise ring.
                    if (huddleActive) {
                        HighScore.font.drawString("SCORE: " + huddleHighScore.score, g,
                                (int) (Screen.width * 0.5F - HighScore.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.4F));
                        HighScore.font.drawString("BEST : " + huddleHighScore.best, g,
                                (int) (Screen.width * 0.5F - HighScore.font.stringWidth("BEST: ") / 2), (int) (Screen.height * 0.5F));
                        break;
                    }
                    if (mouseHoleActive) {
                        HighScore.font.drawString("SCORE: " + mouseHoleHighScore.score, g,
                                (int) (Screen.width * 0.5F - HighScore.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.4F));
                        HighScore.font.drawString("BEST : " + mouseHoleHighScore.best, g,
                                (int) (Screen.width * 0.5F - HighScore.font.stringWidth("BEST: ") / 2), (int) (Screen.height * 0.5F));
                        break;
                    }
                    HighScore.font.drawString("SCORE: " + ringHighScore.score, g,
                            (int) (Screen.width * 0.5F - HighScore.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.4F));
                    HighScore.font.drawString("BEST : " + ringHighScore.best, g,
                            (int) (Screen.width * 0.5F - HighScore.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.5F));
                    break;

                default:
                    break;
            }
            switch (screenId) {
                case 1:
                    soundButton.paint(g);
                    // While sound is disabled, the sound-off icon is painted over the sound button
                    // at the same spot.
                    if (!GameBootstrap.soundEnabled) {
                        soundOffIcon.paint(g);
                    }
                    moreButton.paint(g);
                    exitButton.paint(g);
                    // alerted buttons blink
                    if (bathroomAlert && !blinkOn || !bathroomAlert) {
                        bathroomButton.paint(g);
                    }
                    if (panelAlert && !blinkOn || !panelAlert) {
                        panelButton.paint(g);
                    }
                    if (playgroundAlert && !blinkOn || !playgroundAlert) {
                        playgroundButton.paint(g);
                    }
                    if (livingRoomAlert && !blinkOn || !livingRoomAlert) {
                        livingRoomButton.paint(g);
                    }
                    if (toysAlert && !blinkOn || !toysAlert) {
                        toyTrayButton.paint(g);
                    }
                    // Painted after the menu buttons, so it sits above them.
                    if (toyPanelOpen) {
                        toyFishButton.paint(g);
                    }
                    break;

                case 2:
                    backArrowButton.paint(g);
                    sleepButton.paint(g);
                    toyTrayButton.paint(g);
                    break;

                case 3:
                    // The bathroom step decides which step button shows. The disabled states are
                    // changed here in render, so they change only when a frame in that step is
                    // drawn.
                    switch (subState) {
                        case 1001:
                            introStepButton.paint(g);
                            break;
                        case 1002:
                            preparationStepButton.paint(g);
                            break;
                        // At the soap step, the tray and all four toy buttons are disabled. At
                        // 1004 only the tray is enabled again. At 1005 toyTrayEnabled is set and
                        // the toys are enabled, which is what lets the tray tap open the panel.
                        case 1003:
                            soapButton.paint(g);
                            toyTrayButton.disabled = true;
                            ratToyButton.disabled = true;
                            duckButton.disabled = true;
                            bucketButton.disabled = true;
                            stoolButton.disabled = true;
                            break;
                        case 1004:
                            showerButton.paint(g);
                            toyTrayButton.disabled = false;
                            break;
                        case 1005:
                            toyTrayEnabled = true;
                            ratToyButton.disabled = false;
                            duckButton.disabled = false;
                            bucketButton.disabled = false;
                            stoolButton.disabled = false;
                            toyTrayButton.paint(g);
                            break;
                        default:
                            break;
                    }
                    backArrowButton.paint(g);
                    break;

                case 4:
                    backArrowButton.paint(g);
                    stagePlayButton.paint(g);
                    break;

                // The hurdles and mouse hole buttons are always painted. The ring button is
                // painted only while one of those two games runs, so it is hidden during the ring
                // game itself.
                case 5:
                    backArrowButton.paint(g);
                    huddleButton.paint(g);
                    mouseHoleButton.paint(g);
                    if (!huddleActive && !mouseHoleActive) {
                        break;
                    }
                    ringButton.paint(g);
                    break;

                default:
                    break;
            }
        }
        // Painted after everything else, the loading bar included.
        VirtualCursor.paint(g);
    }

    /**
     * Turns the fire keys into taps. Every key first goes to VirtualCursor, but only key codes 101
     * and 103 produce a tap. During a ready ring game or a hurdle game, the tap lands on the cat's
     * position unless the cursor is over the back arrow or another game's button, so the fire key
     * makes the cat act while those buttons stay reachable.
     */
    @Override
    public final void onKeyPressed(int keyCode) {
        System.out.println("./..... " + keyCode);
        VirtualCursor.keyPressed(keyCode);
        if (keyCode == 101 || keyCode == 103) {
            // Flips on every fire press, so releases alternate between a drag and a real release
            // in onKeyReleased.
            keyPressToggle = !keyPressToggle;
            // The ring game takes this route only after ringReady has been set by 101 frames of
            // ring play without touch; before that, the checks below decide.
            if (GameWorld.ringPlayer != null && ringReady) {
                System.out.println("inside ring#####################");
                if (!backArrowButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y) && !huddleButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y) && !mouseHoleButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y)) {
                    onPointerPressed(GameState.instance.position.x, GameState.instance.position.y);
                } else {
                    onPointerPressed(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
                }
                return;
            }
            if (GameWorld.hurdlePlayer != null) {
                System.out.println("inside ring#####################");
                if (!backArrowButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y) && !ringButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y) && !mouseHoleButton.contains(VirtualCursor.pointer.x, VirtualCursor.pointer.y)) {
                    onPointerPressed(GameState.instance.position.x, GameState.instance.position.y);
                    return;
                }
                onPointerPressed(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
                return;
            }
            // In all other cases, including the menus and the mouse hole game, the tap goes to the
            // cursor.
            System.out.println("inside else#####################");
            onPointerPressed(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
        }
    }

    /**
     * Forwards the key to VirtualCursor, then turns the release into a drag or a pointer release.
     * While keyPressToggle is true and no mouse hole game runs, any key release becomes a drag at
     * the cursor and stops there. So after one fire press the release drags, and after the next
     * press the release is passed on as a release.
     */
    @Override
    public final void onKeyReleased(int keyCode) {
        VirtualCursor.keyReleased(keyCode);
        if (keyPressToggle && GameWorld.mouseHolePlayer == null) {
            onPointerDragged(keyCode, VirtualCursor.pointer.x, VirtualCursor.pointer.y);
            return;
        }
        if (keyCode == 101 || keyCode == 103) {
            System.out.println("inside key releas...........");
            if (GameWorld.mouseHolePlayer != null) {
                System.out.println("key relesed");
                // In the mouse hole game, a fire release moves the target y to 90 percent of the
                // height, 288 on a 320 pixel screen, the same height that taps in the top 30
                // percent are sent to.
                pointerY = (int) (Screen.height * 0.9);
            }
            onPointerReleased(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
        }
    }

    /**
     * Tests the current screen's buttons, mostly as one else-if chain, so where buttons overlap
     * the earlier test wins, and then passes the same tap to world.pointerPressed. Taps are
     * dropped while loading. Toy and panel option buttons act only while their panel is open.
     */
    @Override
    public final void onPointerPressed(int x, int y) {
        if (loading) {
            return;
        }

        switch (screenId) {
            case 1:
                // ignore taps while one of these two animations plays
                if (GameState.instance.animation.currentAnimation != 27 && GameState.instance.animation.currentAnimation != 28) {
                    // A tap also reaches a live spider or toy fish, whatever button it lands on,
                    // and its x is stored for them.
                    if (screenId == 1 && GameWorld.spider != null) {
                        hasPendingHit = true;
                        toyLeftX = x;
                    }
                    if (screenId == 1 && GameWorld.toyFish != null) {
                        ToyFish.resetRequested = true;
                        toyRightX = x;
                    }
                    if (bathroomButton.contains(x, y)) {
                        GameWorld.tapTutorial.dismissed = true;
                        // The bathroom starts at the soap step with BathState.completed cleared.
                        // These are set after loadScreen, which does not touch them.
                        BathState.completed = false;
                        // nextScreenId is set before loadScreen, and update passes it to world
                        // once the new screen has loaded.
                        nextScreenId = 3;
                        loadScreen(3);
                        toyTimer = 500;
                        subState = 1003;
                    } else if (livingRoomButton.contains(x, y)) {
                        GameWorld.tapTutorial.dismissed = true;
                        nextScreenId = 2;
                        loadScreen(2);
                        // The world also receives the new screen id here at once, in addition to
                        // the handleEvent that update sends when the load finishes; the bathroom
                        // path gets only the latter.
                        world.handleEvent(screenId);
                        sleepTimer = 500;
                    } else if (playgroundButton.contains(x, y)) {
                        GameWorld.tapTutorial.dismissed = true;
                        // Records when the playground was opened and clears its alert before the
                        // switch to screen 5.
                        GameState.instance.activityLog.setLastPlayTime(System.currentTimeMillis());
                        playgroundAlert = false;
                        nextScreenId = 5;
                        loadScreen(5);
                        world.handleEvent(screenId);
                    } else if (soundButton.contains(x, y)) {
                        GameWorld.tapTutorial.dismissed = true;
                        String text = "soundEnable" + GameBootstrap.soundEnabled;
                        System.out.println(text);
                        // Toggles GameBootstrap.soundEnabled; render shows the off icon while it
                        // is false.
                        if (GameBootstrap.soundEnabled) {
                            System.out.println("false sound");
                            GameBootstrap.soundEnabled = false;
                        } else {
                            System.out.println("true sound");
                            GameBootstrap.soundEnabled = true;
                        }
                    } else if (moreButton.contains(x, y)) {
                        // Hands over to view 202 through GameBootstrap, with no load or unload
                        // here.
                        GameBootstrap.changeView(202);
                    } else if (toyTrayButton.contains(x, y)) {
                        GameState.instance.activityLog.setLastToyListTime(System.currentTimeMillis());
                        toysAlert = false;
                        // A tap while the toy panel is open closes it. Opening the toy panel
                        // closes the menu panel first.
                        if (toyPanelOpen) {
                            if (toyTrayButton.contains(x, y)) {
                                toyPanelOpen = false;
                            }
                        } else if (menuPanelOpen) {
                            menuPanelOpen = false;
                            toyPanelOpen = true;
                        } else {
                            toyPanelOpen = true;
                        }
                    } else if (exitButton.contains(x, y)) {
                        // Goes through onBackPressed, which on the menu only raises exitRequested
                        // for the dialog in update.
                        onBackPressed();
                    } else if (boxButton.contains(x, y) && toyPanelOpen) {
                        // Setting hideTimer to 500 holds off idle behaviours for at least 501
                        // frames after a toy tap.
                        hideTimer = 500;
                        toyPanelOpen = false;
                        // Each toy button clears every other screen 1 item, then toggles its own.
                        // An existing box is removed and the cat is put back at 60 percent of the
                        // height, 192 on a 320 pixel screen; with no box, event 601 asks the world
                        // for one.
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.panelItem);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.book = null;
                        GameWorld.panelItem = null;
                        GameWorld.spider = null;
                        GameWorld.toyFish = null;
                        if (GameWorld.box != null) {
                            GameWorld.root.remove(GameWorld.box);
                            GameWorld.box = null;
                            GameState.instance.position.y = (int) (0.6F * Screen.height);
                        } else {
                            world.handleEvent(601);
                        }
                        GameState.toyActive = false;
                        GameState.toyTimer = 0;
                    } else if (spiderButton.contains(x, y) && toyPanelOpen) {
                        hideTimer = 500;
                        toyPanelOpen = false;
                        // The spider leaves the scene here, but its field stays set until the
                        // check below. That lets a second tap on the spider button remove it
                        // instead of sending event 602 for another.
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.panelItem);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.book = null;
                        GameWorld.panelItem = null;
                        GameWorld.box = null;
                        GameWorld.toyFish = null;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                        if (GameWorld.spider != null) {
                            GameWorld.root.remove(GameWorld.spider);
                            GameWorld.spider = null;
                        } else {
                            world.handleEvent(602);
                        }
                        GameState.toyActive = false;
                        GameState.toyTimer = 0;
                        GameState.instance.animation.setAnimation(0, true, -1);
                    } else if (bookButton.contains(x, y) && toyPanelOpen) {
                        hideTimer = 500;
                        toyPanelOpen = false;
                        GameWorld.root.remove(GameWorld.spider);
                        // As with the spider, the book field outlives its removal from the scene,
                        // so the check below can tell whether a book was out; event 603 requests a
                        // new one.
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.panelItem);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.spider = null;
                        GameWorld.panelItem = null;
                        GameWorld.toyFish = null;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                        GameWorld.box = null;
                        if (GameWorld.book != null) {
                            GameWorld.root.remove(GameWorld.book);
                            GameWorld.book = null;
                        } else {
                            world.handleEvent(603);
                        }
                        GameState.toyActive = false;
                        GameState.toyTimer = 0;
                        GameState.instance.animation.setAnimation(0, true, -1);
                    } else if (toyFishButton.contains(x, y) && toyPanelOpen) {
                        hideTimer = 500;
                        toyPanelOpen = false;
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.panelItem);
                        // The toy fish field likewise survives its removal until the check below,
                        // and event 610 requests a new fish.
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.spider = null;
                        GameWorld.panelItem = null;
                        GameWorld.box = null;
                        GameWorld.book = null;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                        if (GameWorld.toyFish != null) {
                            GameWorld.root.remove(GameWorld.toyFish);
                            GameWorld.toyFish = null;
                        } else {
                            world.handleEvent(610);
                        }
                        GameState.instance.animation.setAnimation(0, true, -1);
                    } else if (panelButton.contains(x, y)) {
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.book = null;
                        GameWorld.spider = null;
                        GameWorld.toyFish = null;
                        if (GameWorld.box != null) {
                            GameWorld.box = null;
                            GameState.instance.position.y = (int) (0.6F * Screen.height);
                        }
                        if (menuPanelOpen) {
                            if (panelButton.contains(x, y)) {
                                menuPanelOpen = false;
                            }
                        } else if (toyPanelOpen) {
                            toyPanelOpen = false;
                            menuPanelOpen = true;
                        } else {
                            menuPanelOpen = true;
                        }
                    } else if (firstPanelButton.contains(x, y) && menuPanelOpen) {
                        hideTimer = 500;
                        menuPanelOpen = false;
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.panelItem);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.book = null;
                        GameWorld.spider = null;
                        GameWorld.box = null;
                        GameWorld.toyFish = null;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                        if (GameWorld.panelItem != null && firstPanelOption) {
                            GameWorld.root.remove(GameWorld.panelItem);
                            GameWorld.panelItem = null;
                        } else if (GameWorld.panelItem != null && secondPanelOption) {
                            firstPanelOption = true;
                            secondPanelOption = false;
                            world.handleEvent(604);
                        } else {
                            firstPanelOption = true;
                            world.handleEvent(604);
                        }
                        secondPanelOption = false;
                        // Panel action state and both timers restart after either option, and the
                        // cat starts playing.
                        GameState.panelActionRunning = false;
                        GameState.panelActionDone = false;
                        GameState.toyTimer = 0;
                        GameState.panelTimer = 0;
                        GameState.instance.play();
                    } else if (secondPanelButton.contains(x, y) && menuPanelOpen) {
                        hideTimer = 500;
                        menuPanelOpen = false;
                        GameWorld.root.remove(GameWorld.spider);
                        GameWorld.root.remove(GameWorld.book);
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.root.remove(GameWorld.panelItem);
                        GameWorld.root.remove(GameWorld.toyFish);
                        GameWorld.book = null;
                        GameWorld.spider = null;
                        GameWorld.box = null;
                        GameWorld.toyFish = null;
                        // Showing the second item again removes it; otherwise the flags switch to
                        // the second and event 604 is sent. In both cases the flags end with
                        // second true and first false.
                        if (GameWorld.panelItem != null && secondPanelOption) {
                            GameWorld.root.remove(GameWorld.panelItem);
                            GameWorld.panelItem = null;
                        } else {
                            firstPanelOption = false;
                            secondPanelOption = true;
                            world.handleEvent(604);
                        }
                        secondPanelOption = true;
                        firstPanelOption = false;
                        GameState.panelActionRunning = false;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                        GameState.panelActionDone = false;
                        GameState.toyTimer = 0;
                        GameState.panelTimer = 0;
                        GameState.instance.play();
                    }
                }
                // The world receives every screen 1 tap, including those ignored above during
                // animations 27 and 28 and those already used by a button.
                world.pointerPressed(x, y);
                return;

            case 2:
                // Back is not chained to the tests below. After returnToMenu, the rest of this
                // case still tests the screen 2 buttons and passes the tap to the world, with
                // loading already true.
                if (backArrowButton.contains(x, y)) {
                    returnToMenu();
                    GameState.chasing = false;
                    GameState.chaseTimer = 0;
                }
                if (sleepButton.contains(x, y)) {
                    sleepTimer = 500;
                    GameWorld.root.remove(GameWorld.woolBall);
                    GameWorld.woolBall = null;
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.ratToy = null;
                    GameWorld.root.remove(GameWorld.box);
                    GameWorld.box = null;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    GameState.instance.position.x = (int) (0.7F * Screen.width);
                    // The sleep button toggles. With the bed out it removes the bed and ends
                    // the chase, otherwise it sends event 605. Either way the cat is first placed
                    // at 70 percent of the width and 60 percent of the height.
                    if (GameWorld.bed != null) {
                        GameWorld.root.remove(GameWorld.bed);
                        GameWorld.bed = null;
                        GameState.instance.walk();
                        GameState.chasing = false;
                        GameState.chaseTimer = 0;
                    } else {
                        world.handleEvent(605);
                        GameState.instance.walk();
                    }
                } else if (toyTrayButton.contains(x, y)) {
                    // The tray closes when it is open and opens only while its button is enabled.
                    if (toyPanelOpen && toyTrayButton.contains(x, y)) {
                        toyPanelOpen = false;
                    } else if (!toyTrayButton.disabled) {
                        toyPanelOpen = true;
                    }
                } else if (boxButton.contains(x, y) && toyPanelOpen) {
                    sleepTimer = 500;
                    toyPanelOpen = false;
                    GameWorld.root.remove(GameWorld.woolBall);
                    GameWorld.woolBall = null;
                    GameWorld.root.remove(GameWorld.bed);
                    GameWorld.bed = null;
                    GameState.instance.stand();
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.ratToy = null;
                    if (GameWorld.box != null) {
                        GameWorld.root.remove(GameWorld.box);
                        GameWorld.box = null;
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                    } else {
                        GameWorld.box = new Toy();
                        GameWorld.root.add(GameWorld.box);
                    }
                } else if (ratToyButton.contains(x, y) && toyPanelOpen) {
                    sleepTimer = 500;
                    toyPanelOpen = false;
                    GameWorld.root.remove(GameWorld.woolBall);
                    GameWorld.woolBall = null;
                    GameWorld.root.remove(GameWorld.bed);
                    GameWorld.bed = null;
                    GameState.instance.stand();
                    GameWorld.root.remove(GameWorld.box);
                    GameWorld.box = null;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.ratToy != null) {
                        GameWorld.root.remove(GameWorld.ratToy);
                        GameWorld.ratToy = null;
                    } else {
                        GameWorld.ratToy = new Bubble((int) (Screen.width * 0.8));
                        GameWorld.root.add(GameWorld.ratToy);
                    }
                } else if (woolButton.contains(x, y) && toyPanelOpen) {
                    sleepTimer = 500;
                    toyPanelOpen = false;
                    GameWorld.root.remove(GameWorld.bed);
                    GameWorld.bed = null;
                    GameState.instance.stand();
                    GameWorld.root.remove(GameWorld.box);
                    GameWorld.box = null;
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.ratToy = null;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.woolBall != null) {
                        GameWorld.root.remove(GameWorld.woolBall);
                        GameWorld.woolBall = null;
                    } else {
                        GameWorld.woolBall = new Yarn();
                        GameWorld.root.add(GameWorld.woolBall);
                    }
                }
                world.pointerPressed(x, y);
                return;

            case 3:
                // Back leaves for the menu. The tray works only once render has set toyTrayEnabled
                // at step 1005. The toy buttons then toggle their item through events 607, 608,
                // 609 and 611, after clearing the other bathroom items.
                if (backArrowButton.contains(x, y)) {
                    returnToMenu();
                } else if (toyTrayButton.contains(x, y) && toyTrayEnabled) {
                    String text = "inside bathroom toy button" + toyTrayEnabled;
                    System.out.println(text);
                    if (toyPanelOpen) {
                        if (toyTrayButton.contains(x, y)) {
                            toyPanelOpen = false;
                        }
                    } else {
                        System.out.println("toy button not hide");
                        toyPanelOpen = true;
                    }
                } else if (bucketButton.contains(x, y) && toyPanelOpen) {
                    // The bucket sets toyTimer to 200 rather than 500, so idle behaviours can
                    // resume 300 frames sooner. Removing the bucket makes the cat stand.
                    toyTimer = 200;
                    GameWorld.root.remove(GameWorld.soapFoam);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.bucket);
                    GameWorld.root.remove(GameWorld.duck);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.stool);
                    GameWorld.soapFoam = null;
                    GameWorld.ratToy = null;
                    GameWorld.duck = null;
                    GameWorld.stool = null;
                    toyPanelOpen = false;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.bucket != null) {
                        GameWorld.root.remove(GameWorld.bucket);
                        GameWorld.bucket = null;
                        GameState.instance.stand();
                        GameState.instance.position.y = (int) (0.6F * Screen.height);
                    } else {
                        world.handleEvent(607);
                        GameState.instance.animation.setAnimation(11, false, 1);
                    }
                } else if (ratToyButton.contains(x, y) && toyPanelOpen) {
                    toyTimer = 500;
                    GameWorld.root.remove(GameWorld.soapFoam);
                    GameWorld.root.remove(GameWorld.bucket);
                    GameWorld.root.remove(GameWorld.duck);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.stool);
                    GameWorld.soapFoam = null;
                    GameWorld.bucket = null;
                    GameWorld.duck = null;
                    GameWorld.stool = null;
                    toyPanelOpen = false;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.ratToy != null) {
                        GameWorld.root.remove(GameWorld.ratToy);
                        GameWorld.ratToy = null;
                    } else {
                        world.handleEvent(608);
                        GameState.instance.jump();
                        GameState.instance.wriggle();
                    }
                } else if (duckButton.contains(x, y) && toyPanelOpen) {
                    toyTimer = 500;
                    GameWorld.root.remove(GameWorld.soapFoam);
                    GameWorld.root.remove(GameWorld.bucket);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.duck);
                    GameWorld.root.remove(GameWorld.stool);
                    GameWorld.soapFoam = null;
                    GameWorld.bucket = null;
                    GameWorld.ratToy = null;
                    GameWorld.stool = null;
                    toyPanelOpen = false;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.duck != null) {
                        GameWorld.root.remove(GameWorld.duck);
                        GameWorld.duck = null;
                    } else {
                        GameState.instance.sit();
                        world.handleEvent(609);
                    }
                } else if (stoolButton.contains(x, y) && toyPanelOpen) {
                    toyTimer = 500;
                    GameWorld.root.remove(GameWorld.soapFoam);
                    GameWorld.root.remove(GameWorld.bucket);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.duck);
                    GameWorld.root.remove(GameWorld.stool);
                    GameWorld.soapFoam = null;
                    GameWorld.bucket = null;
                    GameWorld.ratToy = null;
                    GameWorld.duck = null;
                    toyPanelOpen = false;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    if (GameWorld.stool != null) {
                        GameWorld.root.remove(GameWorld.stool);
                        GameWorld.stool = null;
                    } else {
                        world.handleEvent(611);
                        GameState.instance.sit();
                    }
                } else if (soapButton.contains(x, y) && subState == 1003) {
                    toyPanelOpen = false;
                    toyTrayButton.disabled = true;
                    GameWorld.root.remove(GameWorld.soapFoam);
                    GameWorld.root.remove(GameWorld.bucket);
                    GameWorld.root.remove(GameWorld.ratToy);
                    GameWorld.root.remove(GameWorld.duck);
                    GameWorld.root.remove(GameWorld.stool);
                    GameWorld.soapFoam = null;
                    GameWorld.bucket = null;
                    GameWorld.ratToy = null;
                    GameWorld.duck = null;
                    GameWorld.stool = null;
                    GameState.instance.position.y = (int) (0.6F * Screen.height);
                    world.handleEvent(403);
                    GameState.instance.stand();
                } else if (showerButton.contains(x, y) && subState == 1004) {
                    toyTimer = 500;
                    toyPanelOpen = false;
                    world.handleEvent(606);
                    GameState.instance.animation.setAnimation(20, false, 6);
                    showerButton.disabled = true;
                }
                world.pointerPressed(x, y);
                return;

            case 4:
                // The intro tap and the play tap are separate ifs, so one tap on a spot inside
                // both buttons dismisses the intro and starts a stage at once. Play resets the
                // stage statics and reloads screen 4 itself.
                if (!stageIntroDismissed && stageIntroButton.contains(x, y)) {
                    stageIntroDismissed = true;
                    GameWorld.cursorHint.dismissed = true;
                } else if (backArrowButton.contains(x, y)) {
                    Stage.reset();
                    returnToMenu();
                }
                if (stageIntroDismissed && stagePlayButton.contains(x, y)) {
                    StagePlayer.ready = false;
                    StageEnemy.spawned = false;
                    StageScore.value = 0;
                    nextScreenId = 4;
                    loadScreen(4);
                    Stage.reset();
                    Stage.active = false;
                }
                world.pointerPressed(x, y);
                return;

            case 5:
                // Sets the mouse hole target. On a device without touch, a tap in the top 30
                // percent of the height keeps its x but targets 90 percent of the height, so on a
                // 320 pixel screen any y under 96 becomes 288. Other taps, and every tap on a
                // touch device, use the tapped point.
                if (screenId == 5 && GameWorld.mouseHolePlayer != null && GameWorld.ringPlayer == null) {
                    if (!GameMIDlet.instance.isTouchSupported()) {
                        if (y < (int) (Screen.height * 0.3F)) {
                            pointerX = x;
                            pointerY = (int) (Screen.height * 0.9);
                        } else {
                            String text = "inside else pointer press" + VirtualCursor.pointer.y;
                            System.out.println(text);
                            pointerX = x;
                            pointerY = y;
                        }
                    } else {
                        pointerX = x;
                        pointerY = y;
                    }
                }
                if (backArrowButton.contains(x, y)) {
                    System.out.println("inside back pointer press");
                    leavePlayground();
                } else if (huddleButton.contains(x, y)) {
                    System.out.println("inside huddle button pointer press");
                    // Choosing hurdles disables its button, flags huddleActive, and rebuilds the
                    // mouse hole and ring buttons on the bottom row at 8 and 25 percent of the
                    // width and 90 percent of the height. The hurdles button stays on the top row.
                    huddleButton.disabled = true;
                    mouseHoleButton.disabled = false;
                    ringButton.disabled = false;
                    huddleActive = true;
                    mouseHoleActive = false;
                    mouseHoleButton = new HideButton((int) (Screen.width * 0.08), (int) (Screen.height * 0.9), GameResources.mouseHoleButtonImage);
                    ringButton = new HideButton((int) (Screen.width * 0.25), (int) (Screen.height * 0.9), GameResources.ringGameButtonImage);
                    // The ring and mouse hole players leave the scene and their ticks restart. The
                    // hurdle player starts at 10 percent of the width.
                    GameWorld.root.remove(GameWorld.ringPlayer);
                    GameWorld.ringPlayer = null;
                    GameWorld.root.remove(GameWorld.mouseHolePlayer);
                    GameWorld.mouseHolePlayer = null;
                    mouseHoleTick = 0;
                    ringTick = 0;
                    GameState.instance.reset();
                    // The touch cursor hint is shown only while HurdlePlayer.cursorPlaced is
                    // false; it is set here and not cleared in this class.
                    if (!HurdlePlayer.cursorPlaced && (GameMIDlet.instance.isTouchSupported())) {
                        GameWorld.cursorHint.show(new Point(GameState.instance.position.x, GameState.instance.position.y));
                        HurdlePlayer.cursorPlaced = true;
                    }
                    GameWorld.hurdlePlayer = new HurdlePlayer((int) (Screen.width * 0.1));
                    GameWorld.root.add(GameWorld.hurdlePlayer);
                    GameState.instance.stand();
                    GameState.instance.prepareHurdles();
                    // The other two games' records are saved under the keys the constructor
                    // loaded, before resetScores zeroes every score. The mouse hole and ring
                    // choices save and reset the same way.
                    ringHighScore.save("ringJumpHighScore");
                    mouseHoleHighScore.save("mouseHoleHighScore");
                    resetScores();
                } else if (mouseHoleButton.contains(x, y)) {
                    System.out.println("pointer press mouse hole button");
                    huddleButton.disabled = false;
                    mouseHoleButton.disabled = true;
                    ringButton.disabled = false;
                    mouseHoleActive = true;
                    huddleActive = false;
                    // Choosing the mouse hole moves the ring and hurdles buttons to the bottom row
                    // and removes the ring and hurdle players, zeroing their ticks.
                    ringButton = new HideButton((int) (Screen.width * 0.25), (int) (Screen.height * 0.9), GameResources.ringGameButtonImage);
                    huddleButton = new HideButton((int) (Screen.width * 0.08), (int) (Screen.height * 0.9), GameResources.hurdlesButtonImage);
                    GameWorld.root.remove(GameWorld.ringPlayer);
                    GameWorld.root.remove(GameWorld.hurdlePlayer);
                    GameWorld.ringPlayer = null;
                    ringTick = 0;
                    GameWorld.hurdlePlayer = null;
                    huddleTick = 0;
                    // On touch devices the cat is centred. Without touch, the virtual cursor goes
                    // to the middle, 80 percent down, where key taps start.
                    if (GameMIDlet.instance.isTouchSupported()) {
                        GameState.instance.position.y = Screen.height / 2;
                        GameState.instance.position.x = Screen.width / 2;
                    } else {
                        System.out.println("inside else mouse hole game pointer press");
                        VirtualCursor.pointer.x = Screen.width / 2;
                        VirtualCursor.pointer.y = (int) (Screen.height * 0.8F);
                    }
                    if (!Mouse.cursorPlaced && (GameMIDlet.instance.isTouchSupported())) {
                        GameWorld.cursorHint.show(new Point(GameState.instance.position.x, GameState.instance.position.y));
                        Mouse.cursorPlaced = true;
                    }
                    GameWorld.mouseHolePlayer = new Mouse((int) (Screen.width * 0.15F), (int) (Screen.height * 0.65F));
                    GameWorld.root.add(GameWorld.mouseHolePlayer);
                    GameState.instance.animation.setAnimation(23, false, 1);
                    // Set just before this same tap reaches world.pointerPressed at the end of
                    // this case.
                    Mouse.ignoreNextTap = true;
                    ringHighScore.save("ringJumpHighScore");
                    huddleHighScore.save("huddleGameHighScore");
                    resetScores();
                } else if (ringButton.contains(x, y)) {
                    System.out.println("inside ring pointer press");
                    huddleButton.disabled = false;
                    mouseHoleButton.disabled = false;
                    ringButton.disabled = true;
                    mouseHoleActive = false;
                    huddleActive = false;
                    huddleTick = 0;
                    GameWorld.root.remove(GameWorld.ringPlayer);
                    GameWorld.root.remove(GameWorld.mouseHolePlayer);
                    GameWorld.root.remove(GameWorld.hurdlePlayer);
                    GameWorld.mouseHolePlayer = null;
                    mouseHoleTick = 0;
                    GameWorld.hurdlePlayer = null;
                    GameWorld.ringPlayer = null;
                    GameState.instance.reset();
                    huddleButton = new HideButton(backPosition.x + (int) (Screen.width * 0.17), buttonSize / 2, GameResources.hurdlesButtonImage);
                    mouseHoleButton = new HideButton(backPosition.x + (int) (Screen.width * 0.34), buttonSize / 2, GameResources.mouseHoleButtonImage);
                    GameWorld.ringPlayer = new RingPlayer();
                    GameWorld.root.add(GameWorld.ringPlayer);
                    mouseHoleHighScore.save("mouseHoleHighScore");
                    huddleHighScore.save("huddleGameHighScore");
                    resetScores();
                    GameState.instance.stand();
                }
                world.pointerPressed(x, y);
                return;

            case 6:
                // Screen 6 is left by assigning screenId directly, without loadScreen, so nothing
                // is unloaded or reloaded. The playground bitmaps, players and hurdleScroll from
                // screen 5 stay in place. Render for screen 6 draws playBackground and
                // grayPanelImage, which only the screen 5 load sets.
                ResultScreen.timer = 0;
                resetScores();
                // Tapping the result panel zeroes the scores and returns to screen 5 with the game
                // flags unchanged, so the same game carries on.
                screenId = 5;
                break;

            default:
                break;
        }
    }

    /**
     * Zeroes scores and ticks, starts the menu load, then clears both game flags, which must be
     * false for the next screen 5 load to build the top-row game buttons. resetScores runs before
     * the load because the unload nulls the ring player it repositions.
     */
    private void leavePlayground() {
        resetScores();
        huddleTick = 0;
        ringTick = 0;
        mouseHoleTick = 0;
        returnToMenu();
        huddleActive = false;
        mouseHoleActive = false;
    }

    /**
     * Starts the menu load, resets the stage intro, hides the tap tutorial, and holds off idle
     * behaviours by setting hideTimer to 500.
     */
    private void returnToMenu() {
        nextScreenId = 1;
        loadScreen(1);
        stageIntroDismissed = false;
        GameWorld.tapTutorial.visible = false;
        hideTimer = 500;
    }

    @Override
    public final void onPointerReleased(int x, int y) {
        if (loading) {
            return;
        }
        // Releases reach only the world; no button here reacts to them.
        world.pointerReleased(x, y);
    }

    /**
     * Drops the bitmaps, world items and panel state of the screen held in screenId. It runs twice
     * per switch: once from loadScreen for the old screen and once from update for the new one.
     * World fields are only nulled here; their removal from the scene comes from root.clear, which
     * loadScreen calls first. Screen 6 has no case, so it leaves the playground state in place.
     */
    private void unloadScreen() {
        switch (screenId) {
            case 1:
                GameResources.unloadMenu();
                GameWorld.box = null;
                GameWorld.spider = null;
                GameWorld.book = null;
                GameWorld.panelItem = null;
                GameState.panelActionDone = false;
                GameWorld.toyFish = null;
                GameState.instance.holdingToy = false;
                toyPanelOpen = false;
                keyPressToggle = false;
                // These menu buttons are rebuilt by the next menu load.
                soundButton = null;
                moreButton = null;
                livingRoomButton = null;
                bathroomButton = null;
                exitButton = null;
                return;

            case 2:
                GameResources.bedroomBigImage = null;
                GameResources.bedImage = null;
                GameResources.boxImage = null;
                GameResources.boxImages = null;
                GameResources.bedImages = null;
                GameResources.smallBedroomImage = null;
                GameResources.livingRoom2Background = null;
                GameResources.ratToyImages = null;
                GameResources.ratToyImage = null;
                GameResources.ratButtonImage = null;
                GameResources.woolBallImages = null;
                GameResources.woolBallButtonImage = null;
                GameResources.woolBallImage = null;
                GameResources.toysButton = null;
                GameWorld.bed = null;
                GameWorld.box = null;
                GameWorld.ratToy = null;
                GameWorld.woolBall = null;
                toyPanelOpen = false;
                keyPressToggle = false;
                return;

            case 3:
                GameResources.bathroomImage = null;
                GameResources.listButton = null;
                GameResources.soapImages = null;
                GameResources.ratToyImages = null;
                GameResources.ratToyImage = null;
                GameResources.ratButtonImage = null;
                GameResources.duckButtonImage = null;
                GameResources.stoolButtonImage = null;
                GameResources.stoolImages = null;
                GameResources.stoolImage = null;
                GameResources.bucketImage = null;
                GameResources.bucketButtonImage = null;
                GameResources.bucketImage = null;
                GameResources.toysButton = null;
                GameResources.shower1Image = null;
                GameResources.shower2Image = null;
                GameResources.handShowerImage = null;
                GameResources.backButtonImage = null;
                GameResources.bathroomOverlayImage = null;
                GameResources.backButtonImage = null;
                GameResources.tapImage = null;
                GameResources.spongeImage = null;
                GameResources.towelImage = null;
                GameResources.bubblesButtonImage = null;
                GameResources.soapButtonImage = null;
                GameResources.showerButtonImage = null;
                GameResources.soapImage = null;
                GameResources.bubbleImage = null;
                GameResources.showerImages = null;
                GameWorld.bucket = null;
                GameWorld.soapFoam = null;
                GameWorld.shower = null;
                GameWorld.duck = null;
                GameWorld.stool = null;
                GameWorld.ratToy = null;
                // Cleared together with the hand shower image, so render stops drawing it.
                CatSprite.handShowerOut = false;
                toyPanelOpen = false;
                toyTrayEnabled = false;
                return;

            case 4:
                GameResources.stageBackground = null;
                GameResources.stagePlayerImage = null;
                GameResources.stageEnemyImage = null;
                GameResources.stageItemImage = null;
                GameResources.backButtonImage = null;
                GameResources.stageTileImage = null;
                GameResources.stageWallImage = null;
                GameResources.stageDoorImage = null;
                GameResources.stageKeyImage = null;
                GameResources.stageCoinImage = null;
                GameResources.stageLifeImage = null;
                GameResources.stageTimerImage = null;
                GameResources.stageScoreImage = null;
                GameResources.stagePanelImage = null;
                GameResources.stageArrowImage = null;
                GameResources.stageLifeImage = null;
                GameResources.stagePanelImage = null;
                return;

            case 5:
                System.out.println("unloading play ground.......");
                GameResources.miniGamesButton = null;
                GameResources.ringBackground = null;
                GameResources.mouseHoleBackground = null;
                GameResources.hurdlesBackground = null;
                GameResources.playBackground = null;
                GameResources.grayPanelImage = null;
                GameResources.scoreBoardImage = null;
                GameResources.scoreDigitsImage = null;
                GameResources.backButtonImage = null;
                GameResources.playgroundOverlayImage = null;
                GameResources.playgroundHintImage = null;
                // Goes with the playground. Update and render use it only on screen 5 while the
                // hurdle game runs, after a load has rebuilt it.
                hurdleScroll = null;
                GameWorld.ringPlayer = null;
                GameWorld.hurdlePlayer = null;
                GameWorld.mouseHolePlayer = null;
                mouseHoleTick = 0;
                ringTick = 0;
                break;

            default:
                break;
        }
    }

    /**
     * The key code argument is dropped and only the point reaches the world; nothing happens while
     * loading.
     */
    @Override
    public final void onPointerDragged(int keyCode, int x, int y) {
        if (loading) {
            return;
        }
        world.pointerDragged(x, y);
    }

    /**
     * On the menu, back only flags an exit request for update to act on. The playground, and the
     * game complete panel that stands on it, are left as the back arrow leaves them. On every other
     * screen it returns to the menu.
     */
    @Override
    public final void onBackPressed() {
        if (screenId == 1) {
            exitRequested = true;
            return;
        }
        // A screen 6 panel is first turned back into screen 5, so the unload inside
        // leavePlayground takes the playground case and frees its bitmaps and players.
        if (screenId >= 5) {
            screenId = 5;
            leavePlayground();
            return;
        }
        returnToMenu();
    }

    @Override
    public final void onIdle(int time) {
    }

    /**
     * Frees the menu and player resources and the sounds, and undoes the constructor's
     * enableGestures.
     */
    @Override
    public final void releaseResources() {
        GameResources.unloadMenu();
        GameResources.unloadPlayer();
        SoundManager.releaseSounds();
        GameMIDlet.instance.disableGestures();
    }

    /**
     * Starts a switch: it hides the tutorial and hint, clears the scene, resets the bar to 0
     * percent with a 15 percent target, clears screenLoaded, unloads the old screen and stores the
     * new id. The real load waits for the next update. The parameter shadows the static field,
     * which is why the store names the class.
     */
    private void loadScreen(int screenId) {
        GameWorld.tapTutorial.visible = false;
        GameWorld.cursorHint.dismissed = true;
        System.out.println("Inside tapm tuts dis load screen");
        // The scene is cleared before unloadScreen nulls the world fields, so every item leaves
        // the scene even though the unload only drops references.
        GameWorld.root.clear();
        loadBarOffset = 0;
        loading = true;
        // Paired with RandomUtil.reset, which render calls when the bar finishes.
        RandomUtil.shuffle();
        loadTargetPercent = 15;
        loadPercent = 0;
        screenLoaded = false;
        GameWorld.tapTutorial.dismissed = true;
        unloadScreen();
        GameScreenManager.screenId = screenId;
        // The cat gets a new Point and a reset, the activity log is updated and the cat stands,
        // all before the new screen loads.
        GameState.instance.position = new Point();
        GameState.instance.reset();
        GameState.instance.activityLog.update();
        GameState.instance.stand();
        GameState.instance.stand();
    }

    /**
     * Zeroes the missed and score counts for all three games while keeping best, and puts a live
     * ring player back at its spawn height.
     */
    private static void resetScores() {
        huddleHighScore.missed = 0;
        ringHighScore.missed = 0;
        mouseHoleHighScore.missed = 0;
        huddleHighScore.score = 0;
        ringHighScore.score = 0;
        mouseHoleHighScore.score = 0;
        if (GameWorld.ringPlayer != null) {
            GameWorld.ringPlayer.position.y = GameWorld.ringPlayer.spawnPosition.y;
        }
    }
}
