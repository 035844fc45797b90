/*
 * Drives the living room (screen 2), entered by toLivingRoom from the top button of the bedroom's
 * right column. The tests cover the back key, the sleep button (it puts out a bed the cat walks to
 * and sleeps on), the toy tray with its box, rat and wool toys, and the idle cat's choice of
 * action. Assertions read static state shared with the other rooms, such as GameState.instance,
 * GameWorld's objects and the stored lastBedroomTime.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

import org.junit.Test;

/**
 * The living room (GameScreenManager screen 2), reached by the bedroom's living room button.
 */
public class LivingRoomTest {
    /**
     * Tap targets: the sleep button in the left column, and the toy tray and its toys along the
     * bottom row.
     */
    static final int SLEEP_X = 38, SLEEP_Y = 320, TRAY_X = 38, ROW_Y = 712, BOX_X = 157, RAT_X = 215, WOOL_X = 278;

    static void toLivingRoom() throws InterruptedException {
        Game.toBedroom();
        GameHost.tap(442, 160);
        Game.loaded(2);
    }

    @Test
    public void theBackKeyReturnsToTheBedroom() throws Exception {
        toLivingRoom();
        // Key −6 is the back key.
        GameHost.key(-6);
        Game.loaded(1);
    }

    @Test
    public void sleepPutsOutTheBedTheCatWalksToItAndSleepsUntilTapAgain() throws Exception {
        toLivingRoom();
        GameState cat = GameState.instance;
        GameScreenManager.livingRoomAlert = true;
        long before = System.currentTimeMillis();
        GameHost.tap(SLEEP_X, SLEEP_Y);
        assertTrue(GameWorld.bed instanceof WoolBall);
        assertEquals(480, cat.position.y);
        // The cat starts at 0.7 × 480 = 336 and walks left toward the bed, so right after the tap
        // its x is at most 336 and still above 300.
        assertTrue("placed at 0.7 w, then walking to the bed", cat.position.x <= 336 && cat.position.x > 300);
        assertTrue(GameState.chasing);
        // holdingToy shows the cat has reached the bed, and by then chasing has cleared.
        GameHost.await(() -> cat.holdingToy, 5000);
        assertFalse(GameState.chasing);
        assertEquals(GameWorld.bed.position.x, cat.position.x);
        assertTrue(Long.parseLong(Preferences.get("lastBedroomTime")) >= before);
        assertFalse("slept: the living room button stops blinking", GameScreenManager.livingRoomAlert);
        GameHost.await(() -> cat.animation.currentAnimation == 20, 5000);

        // A second tap takes the bed away, and a few frames later the cat lets go and walks off.
        GameHost.tap(SLEEP_X, SLEEP_Y);
        assertNull(GameWorld.bed);
        assertFalse(GameState.chasing);
        Game.frames(3);
        assertFalse(cat.holdingToy);
        assertEquals("walks off", 5, cat.animation.currentAnimation);
    }

    @Test
    public void afterTheBoxSleepTakesTheCatOutOfItAndToBed() throws Exception {
        toLivingRoom();
        GameState cat = GameState.instance;
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOX_X, ROW_Y);
        // Waits until the cat is in the box before sleep is tapped.
        GameHost.await(() -> cat.holdingToy, 5000);
        long before = System.currentTimeMillis();
        GameHost.tap(SLEEP_X, SLEEP_Y);
        // Sleep puts the box away, and then the cat reaches the bed and sleeps (animation 20).
        assertNull(GameWorld.box);
        GameHost.await(() -> cat.animation.currentAnimation == 20, 8000);
        assertEquals(GameWorld.bed.position.x, cat.position.x);
        assertTrue(Long.parseLong(Preferences.get("lastBedroomTime")) >= before);
    }

    @Test
    public void toyTrayOpensAndClosesItsPanel() throws Exception {
        toLivingRoom();
        GameHost.tap(TRAY_X, ROW_Y);
        assertEquals(true, Game.manager("toyPanelOpen"));
        GameHost.tap(TRAY_X, ROW_Y);
        assertEquals(false, Game.manager("toyPanelOpen"));
    }

    @Test
    public void boxRatAndWoolEachToggleAndPutTheOthersAway() throws Exception {
        toLivingRoom();
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(BOX_X, ROW_Y);
        assertTrue(GameWorld.box instanceof Toy);
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(RAT_X, ROW_Y);
        assertNull(GameWorld.box);
        assertTrue(GameWorld.ratToy instanceof Bubble);
        // The rat starts at x 384.
        assertEquals(384, GameWorld.ratToy.position.x);
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(WOOL_X, ROW_Y);
        assertNull(GameWorld.ratToy);
        assertTrue(GameWorld.woolBall instanceof Yarn);
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(WOOL_X, ROW_Y);
        assertNull(GameWorld.woolBall);
        assertTrue(GameWorld.root.isEmpty());
    }

    @Test
    public void idleCatPicksActionsOnItsOwnCounters() throws Exception {
        toLivingRoom();
        GameState cat = GameState.instance;
        // The bedroom's idle check again, here driven by the living room's own counters.
        Game.setManager("sleepTimer", 0);
        Game.setManager("idleCounter", 500);
        GameHost.await(() -> cat.animation.currentAnimation != 0, 3000);
        int picked = cat.animation.currentAnimation;
        assertTrue("picked " + picked, picked == 10 || picked == 5 || picked == 6 || picked == 8 || picked == 16);
    }
}
