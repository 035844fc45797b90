/*
 * Drives the bathroom through taps on the emulator host and checks the bath steps and then the
 * bath toys. toBathroom enters from the bedroom and waits for screen 3 to finish loading. toToys
 * builds on it: it forces subState through 1004 and 1005 and then opens the toy tray. Assertions
 * read the static game state the screens share (GameScreenManager, GameWorld, GameState,
 * BathState) and screen pixels, so each tap has to take effect before the assertion after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

import org.junit.Test;

/**
 * The bathroom (GameScreenManager screen 3): the bath, then its toys.
 */
public class BathroomTest {
    /**
     * Tap targets of the bath's soap and shower buttons, in screen pixels.
     */
    static final int SOAP_X = 442, SOAP_Y = 160, SHOWER_X = 442, SHOWER_Y = 528;
    /**
     * The bottom row: the toy tray button at TRAY_X and the toys its panel shows, all tapped at
     * ROW_Y.
     */
    static final int TRAY_X = 38, ROW_Y = 712, BUCKET_X = 157, RAT_X = 215, DUCK_X = 278, STOOL_X = 350;

    static void toBathroom() throws InterruptedException {
        Game.toBedroom();
        // The middle button of the bedroom's right column leads here, and Game.loaded waits until
        // screen 3 is built and no longer loading.
        GameHost.tap(442, 344);
        Game.loaded(3);
    }

    static void toToys() throws InterruptedException {
        toBathroom();
        // the steps the finished bath goes through
        GameScreenManager.subState = 1004;
        // Each frames(3) sleeps 3 × 34 = 102 ms, so the manager gets frames to act on one step
        // before the next is written.
        Game.frames(3);
        GameScreenManager.subState = 1005;
        Game.frames(3);
        // With the bath past its last step, this tap opens the toy panel, which stays shut while
        // the bath is under way.
        GameHost.tap(TRAY_X, ROW_Y);
    }

    @Test
    public void theBathroomOpensAtTheSoapStepWithTheToysDisabled() throws Exception {
        toBathroom();
        assertEquals(1003, GameScreenManager.subState);
        assertFalse(BathState.completed);
        // The soap button is drawn, so its pixel differs from the background pixel at (240, 60).
        assertNotEquals("the soap button", GameHost.pixel(240, 60), GameHost.pixel(SOAP_X, SOAP_Y));
        GameHost.tap(TRAY_X, ROW_Y);
        // toyPanelOpen is a private manager field, read by reflection; the tray tap did not open
        // it during the bath.
        assertEquals(false, Game.manager("toyPanelOpen"));
    }

    @Test
    public void soapGoesOnTheCatAndMovesTheBathToTheShowerStep() throws Exception {
        toBathroom();
        GameHost.tap(SOAP_X, SOAP_Y);
        assertEquals(1004, GameScreenManager.subState);
        assertTrue(GameWorld.root.contains(GameWorld.soapFoam));
        // The foam is placed at the cat's x.
        assertEquals(GameState.instance.position.x, GameWorld.soapFoam.position.x);
        // the shower button
        GameHost.await(() -> GameHost.pixel(240, 60) != GameHost.pixel(SHOWER_X, SHOWER_Y), 2000);
    }

    @Test
    public void theShowerWashesTheCatThenTheBathIsDone() throws Exception {
        toBathroom();
        // Raised here so the test can see the finished bath clear it.
        GameScreenManager.bathroomAlert = true;
        GameHost.tap(SOAP_X, SOAP_Y);
        // Taken before the shower so the stored lastBathTime can be shown to be written during
        // this bath.
        long before = System.currentTimeMillis();
        GameHost.tap(SHOWER_X, SHOWER_Y);
        assertTrue(GameWorld.shower instanceof CatSprite);
        assertEquals("Wash_start", 20, GameState.instance.animation.currentAnimation);
        assertTrue(((HideButton) Game.manager("showerButton")).disabled);
        // The wash moves on from animation 20 to 21, and then the manager reaches subState 1005,
        // the toy step.
        GameHost.await(() -> GameState.instance.animation.currentAnimation == 21, 15000);
        GameHost.await(() -> GameScreenManager.subState == 1005, 4000);
        assertNull(GameWorld.shower);
        assertNull(GameWorld.soapFoam);
        // The finished bath leaves nothing in the world root.
        assertTrue(GameWorld.root.isEmpty());
        assertTrue(BathState.completed);
        assertTrue(Long.parseLong(Preferences.get("lastBathTime")) >= before);
        assertFalse("bathed: the bathroom button stops blinking", GameScreenManager.bathroomAlert);
        GameHost.tap(TRAY_X, ROW_Y);
        assertEquals("toys are back", true, Game.manager("toyPanelOpen"));
    }

    @Test
    public void bathToysEachToggleWithTheirCatActionAndPutTheOthersAway() throws Exception {
        toToys();
        GameState cat = GameState.instance;
        GameHost.tap(BUCKET_X, ROW_Y);
        assertTrue(GameWorld.root.contains(GameWorld.bucket));
        assertEquals(11, cat.animation.currentAnimation);
        // A toy tap shuts the panel, so the tray is tapped again before each next toy.
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(RAT_X, ROW_Y);
        assertNull(GameWorld.bucket);
        assertTrue(GameWorld.ratToy instanceof Bubble);
        assertEquals("jumps, then wriggles", 7, cat.animation.currentAnimation);
        GameHost.tap(TRAY_X, ROW_Y);
        GameHost.tap(DUCK_X, ROW_Y);
        assertNull(GameWorld.ratToy);
        assertTrue(GameWorld.root.contains(GameWorld.duck));
        assertEquals("sits", 10, cat.animation.currentAnimation);
        GameHost.tap(TRAY_X, ROW_Y);
        // Tapping the toy that is already out puts it away and leaves the root empty.
        GameHost.tap(DUCK_X, ROW_Y);
        assertNull(GameWorld.duck);
        assertTrue(GameWorld.root.isEmpty());
    }

    @Test
    public void theStoolMovesToTheReleaseAndTheCatPushesIt() throws Exception {
        toToys();
        GameHost.tap(STOOL_X, ROW_Y);
        GameObject stool = GameWorld.stool;
        assertTrue(stool instanceof Stool);
        // Waits ten frames, about 340 ms, before pressing at the stool's position.
        Game.frames(10);
        GameHost.press(stool.position.x, stool.position.y);
        // Released at x 470, past the limit: 0.8 × 480 = 384, so the stool stops at 384.
        GameHost.release(470, stool.position.y);
        assertEquals("clamped to 80% of the width", 384, stool.position.x);
        GameState cat = GameState.instance;
        GameHost.await(() -> cat.animation.currentAnimation == 7 && cat.position.x < 384, 5000);
        // The cat stops flush with the stool: 384 − 50 − 100 = 234.
        assertEquals("flush against its side", 384 - 50 - 100, cat.position.x);
        assertTrue(cat.facingRight);
        assertTrue(Stool.pushing);
    }

    @Test
    public void leavingClearsTheShowerSoTheNextVisitStartsAtTheSoap() throws Exception {
        toBathroom();
        // A wall pixel where the hand shower later shows, which must read the same on the next
        // visit.
        int wall = GameHost.pixel(470, 192);
        GameHost.tap(SOAP_X, SOAP_Y);
        GameHost.tap(SHOWER_X, SHOWER_Y);
        // the hand shower
        GameHost.await(() -> GameHost.pixel(470, 192) != wall, 2000);
        // The top-left button goes back to the bedroom, screen 1.
        GameHost.tap(32, 32);
        Game.loaded(1);
        assertFalse(CatSprite.handShowerOut);
        assertNull(GameWorld.shower);
        GameHost.tap(442, 344);
        Game.loaded(3);
        // On the next visit the bath starts again at the soap step, 1003, with no shower drawn.
        assertEquals(1003, GameScreenManager.subState);
        assertEquals(wall, GameHost.pixel(470, 192));
    }
}
