/*
 * Drives the bedroom (screen 1) through host taps, key presses and pixel reads. The tests check
 * the idle cat, the sound and exit buttons, the toy tray and its toys, the food panel, the care
 * alerts and the room buttons. Every test enters through Game.toBedroom. Tests set or read static
 * state the game shares (GameState.instance, GameWorld's objects, GameScreenManager's alert
 * flags), and some writes to the cat and the toy fish go inside GameHost.locked. Waits use
 * GameHost.await with a timeout in milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;
import com.renderedideas.platform.SoundEffect;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The bedroom (GameScreenManager screen 1), driven by taps through the host.
 */
public class BedroomTest {
    /**
     * Bottom-row tap targets: the toy tray at TRAY_X and the toys its panel shows.
     */
    static final int TRAY_X = 38, ROW_Y = 712, BOX_X = 157, BOOK_X = 215, SPIDER_X = 278, TOY_FISH_X = 350;
    /**
     * The food panel button in the same row, and the fish and cat food options its panel shows.
     */
    static final int PANEL_X = 442, FISH_X = 378, CAT_FOOD_X = 313;

    /**
     * Parses a stored time as a long, and throws NumberFormatException if the stored value is not
     * a number.
     */
    static long stored(String key) {
        return Long.parseLong(Preferences.get(key));
    }

    @Test
    public void idleCatPicksActionsAndWalksTurningAtTheEdges() throws Exception {
        Game.toBedroom();
        GameState cat = GameState.instance;
        // the idle delay (500 frames since the last tap) has passed
        Game.setManager("hideTimer", 0);
        Game.setManager("idleFrames", 500);
        // The cat leaves animation 0 once it picks an action, and the assertion below accepts five
        // animations.
        GameHost.await(() -> cat.animation.currentAnimation != 0, 3000);
        int picked = cat.animation.currentAnimation;
        assertTrue("picked " + picked, picked == 10 || picked == 5 || picked == 6 || picked == 8 || picked == 16);

        // Puts the cat near the left edge facing left and starts a walk, all under the host lock
        // so the game loop sees the three changes together.
        GameHost.locked(() -> {
            cat.position.x = 40;
            cat.facingRight = false;
            cat.walk();
        });
        // At the edge the cat turns and walks back right past x 60.
        GameHost.await(() -> cat.facingRight && cat.position.x > 60, 3000);
    }

    @Test
    public void soundButtonTogglesSoundShowsTheOffIconAndClicksWhileOn() throws Exception {
        Game.toBedroom();
        int[] clicks = {0};
        // Swaps the click sound for one that only counts its plays.
        GameBootstrap.clickSound = new SoundEffect(100, "/Audio/click.wav", 1) {
            public void play() {
                clicks[0]++;
            }
        };
        GameBootstrap.soundEnabled = true;
        // The sound icon's pixel while sound is on; the awaits below see it change to the off icon
        // and back.
        int onIcon = GameHost.pixel(38, 344);
        GameHost.tap(38, 344);
        assertFalse(GameBootstrap.soundEnabled);
        assertEquals(1, clicks[0]);
        GameHost.await(() -> GameHost.pixel(38, 344) != onIcon, 2000);
        GameHost.tap(38, 344);
        assertTrue(GameBootstrap.soundEnabled);
        // The tap that turns sound back on leaves the count at one.
        assertEquals("no click while off", 1, clicks[0]);
        GameHost.await(() -> GameHost.pixel(38, 344) == onIcon, 2000);
    }

    @Test
    public void exitButtonAndBackKeyAskAndNoStays() throws Exception {
        Game.toBedroom();
        // The exit button opens an Alert, and its "No" command returns the display to the game
        // canvas.
        GameHost.tap(38, 160);
        GameHost.await(() -> GameHost.current() instanceof Alert, 3000);
        GameHost.command("No");
        GameHost.await(() -> GameHost.current() instanceof Canvas, 3000);
        // Key −6, the back key, asks the same question.
        GameHost.key(-6);
        GameHost.await(() -> GameHost.current() instanceof Alert, 3000);
        GameHost.command("No");
        GameHost.await(() -> GameHost.current() instanceof Canvas, 3000);
        // After both refusals the bedroom is still on show.
        assertEquals(1, GameScreenManager.screenId);
    }

    @Test
    public void toyTrayTogglesItsPanelClosesTheFoodPanelAndStoresTheToyTime() throws Exception {
        Game.toBedroom();
        // Raised so the test can see the tray clear it.
        GameScreenManager.toysAlert = true;
        long before = System.currentTimeMillis();
        // Opens the food panel first, so the test can see the tray close it.
        GameHost.tap(PANEL_X, ROW_Y);
        assertEquals(true, Game.manager("menuPanelOpen"));
        GameHost.tap(TRAY_X, ROW_Y);
        assertEquals(true, Game.manager("toyPanelOpen"));
        assertEquals(false, Game.manager("menuPanelOpen"));
        assertFalse(GameScreenManager.toysAlert);
        // Opening the tray stored lastToyListTime at or after the tap.
        assertTrue(stored("lastToyListTime") >= before);
        GameHost.tap(TRAY_X, ROW_Y);
        assertEquals(false, Game.manager("toyPanelOpen"));
    }

    @Test
    public void boxComesOutTheCatClimbsInAndBoxAgainPutsItBack() throws Exception {
        Game.toBedroom();
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOX_X, ROW_Y);
        assertTrue(GameWorld.box instanceof Toy);
        assertTrue(GameWorld.root.contains(GameWorld.box));
        // The cat walks to the box and climbs in, taking the box's x.
        GameHost.await(() -> GameState.instance.holdingToy, 5000);
        assertEquals(GameWorld.box.position.x, GameState.instance.position.x);
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOX_X, ROW_Y);
        assertNull(GameWorld.box);
        // Putting the box away sets the cat back to y 480 at once, but holdingToy clears only a
        // few frames later.
        assertEquals(480, GameState.instance.position.y);
        Game.frames(3);
        assertFalse(GameState.instance.holdingToy);
    }

    @Test
    public void spiderAndBookComeAndGo() throws Exception {
        Game.toBedroom();
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(SPIDER_X, ROW_Y);
        // A toy that comes out shows the first image of its list.
        assertSame(GameResources.spiderImages[0], GameWorld.spider.animator.frame());
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOOK_X, ROW_Y);
        assertNull("the book puts the spider away", GameWorld.spider);
        assertSame(GameResources.bookImages[0], GameWorld.book.animator.frame());
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOOK_X, ROW_Y);
        assertNull(GameWorld.book);
        assertTrue(GameWorld.root.isEmpty());
    }

    @Test
    public void toyFishFollowsTapsAndIsCaughtByTheJumpingCat() throws Exception {
        Game.toBedroom();
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(TOY_FISH_X, ROW_Y);
        GameObject fish = GameWorld.toyFish;
        assertTrue(fish instanceof ToyFish);
        // The y is kept so the bob can be seen.
        int y = fish.position.y;
        // it bobs
        GameHost.await(() -> fish.position.y != y, 2000);
        // A tap elsewhere draws the fish to the tap's x.
        GameHost.tap(100, 150);
        GameHost.await(() -> fish.position.x == 100, 2000);

        GameState cat = GameState.instance;
        // Under the lock, sets animation 8, steps it three frames and puts the fish 150 px above
        // the cat, where the jump can catch it.
        GameHost.locked(() -> {
            cat.animation.setAnimation(8, false, 1);
            for (int i = 0; i < 3; i++) {
                cat.animation.advance();
            }
            fish.position.x = cat.position.x;
            fish.position.y = cat.position.y - 150;
        });
        // A catch swaps in a new fish object, plays the cougar sound and starts the new fish at x
        // 240.
        GameHost.await(() -> GameWorld.toyFish != fish, 3000);
        assertTrue(SoundManager.sounds.contains(SoundKeys.cougar));
        assertTrue(GameWorld.root.contains(GameWorld.toyFish));
        assertFalse(GameWorld.root.contains(fish));
        assertEquals("the new fish starts where the first did", 240, GameWorld.toyFish.position.x);
    }

    @Test
    public void foodOptionsServeFishOrCatFoodWhichTheCatWalksToAndEats() throws Exception {
        Game.toBedroom();
        GameState cat = GameState.instance;
        // Starts the cat at the left, so it has to walk to the food.
        GameHost.locked(() -> cat.position.x = 60);
        GameScreenManager.panelAlert = true;
        long before = System.currentTimeMillis();
        GameHost.tap(PANEL_X, ROW_Y);
        GameHost.tap(FISH_X, ROW_Y);
        assertSame(GameResources.fishImages[0], GameWorld.panelItem.animator.frame());
        // The cat walks (animation 5), then eats (14) once GameState.interacting is set, and stops
        // to the left of the food.
        GameHost.await(() -> cat.animation.currentAnimation == 5, 8000);
        GameHost.await(() -> GameState.interacting, 8000);
        assertEquals("it eats", 14, cat.animation.currentAnimation);
        assertTrue("beside the food", cat.position.x < GameWorld.panelItem.position.x);
        // After the meal the dish shows, lastCatFeedTime is stored and the panel alert clears.
        GameHost.await(() -> GameState.showDish, 5000);
        assertTrue(stored("lastCatFeedTime") >= before);
        assertFalse("fed: the food button stops blinking", GameScreenManager.panelAlert);

        GameHost.tap(PANEL_X, ROW_Y);
        GameHost.tap(FISH_X, ROW_Y);
        // Picking the served option again removes the food.
        assertNull("the same option removes it", GameWorld.panelItem);
        GameHost.tap(PANEL_X, ROW_Y);
        GameHost.tap(CAT_FOOD_X, ROW_Y);
        assertSame(GameResources.catFoodImages[0], GameWorld.panelItem.animator.frame());
        // Cat food replaces the fish and hides the dish.
        assertFalse(GameState.showDish);
    }

    @Test
    public void foodDragsWithinItsBandAndDraggingStopsTheCat() throws Exception {
        Game.toBedroom();
        GameState cat = GameState.instance;
        GameHost.locked(() -> cat.position.x = 60);
        GameHost.tap(PANEL_X, ROW_Y);
        GameHost.tap(FISH_X, ROW_Y);
        assertEquals("the cat plays", 8, cat.animation.currentAnimation);
        GameObject food = GameWorld.panelItem;
        GameHost.press(food.position.x, food.position.y);
        // Dragged far right the food stops at 384 (0.8 × 480), and dragged far left below it stops
        // at 134, so its x stays within 134..384.
        GameHost.drag(470, 600);
        assertEquals(384, food.position.x);
        assertEquals("dragging stops the cat", 0, cat.animation.currentAnimation);
        GameHost.drag(10, 600);
        assertEquals(134, food.position.x);
        GameHost.release(10, 600);
    }

    @Test
    public void aLowCareLevelBlinksItsButtonUntilTheRoomIsVisited() throws Exception {
        // Starts at the main menu so the stored play time can be set before the bedroom loads.
        GameHost.start();
        GameHost.locked(() -> GameBootstrap.changeView(205));
        // A play time 1600 s old (1,600,000 ms) is enough to raise the playground alert.
        Preferences.set("lastPlayTime", Long.toString(System.currentTimeMillis() - 1600 * 1000L));
        Game.toBedroom();
        assertTrue(GameScreenManager.playgroundAlert);
        // The two awaits see the blinking button change and come back.
        int button = GameHost.pixel(442, 528);
        GameHost.await(() -> GameHost.pixel(442, 528) != button, 2000);
        GameHost.await(() -> GameHost.pixel(442, 528) == button, 2000);
        long before = System.currentTimeMillis();
        // Tapping the room button clears the alert and stores lastPlayTime.
        GameHost.tap(442, 528);
        assertFalse(GameScreenManager.playgroundAlert);
        assertTrue(stored("lastPlayTime") >= before);
    }

    @Test
    public void roomButtonsLoadTheirScreensAndMoreOpensTheKitchen() throws Exception {
        Game.toBedroom();
        // Each row holds a button's x and y and the screen id it loads.
        int[][] rooms = {{442, 160, 2}, {442, 344, 3}, {442, 528, 5}};
        for (int[] room : rooms) {
            GameHost.tap(room[0], room[1]);
            assertTrue("loading bar", GameScreenManager.loading);
            Game.loaded(room[2]);
            // The top-left button returns to the bedroom between rooms.
            GameHost.tap(32, 32);
            Game.loaded(1);
        }
        // The left column's bottom button opens the kitchen, a screen class of its own.
        GameHost.tap(38, 528);
        assertTrue(Screen.currentScreen instanceof KitchenScreen);
    }
}
