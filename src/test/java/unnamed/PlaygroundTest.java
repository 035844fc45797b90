/*
 * Tests the playground games by tapping screen coordinates and checking the statics in GameWorld,
 * GameScreenManager and GameState. Each test first calls toPlayground, which goes through the
 * bedroom and waits for screen 5 to load. Fields that the game loop also writes are changed inside
 * GameHost.locked, so a frame never sees half of the change. Bests pass to and from Preferences as
 * decimal strings when a game is left or the playground opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * The playground (screen 5) with its ring, hurdle and mouse hole games, and the game complete
 * panel (screen 6).
 */
public class PlaygroundTest {
    /**
     * Tap points: the cat stands at 240,480. The hurdle and mouse-hole buttons sit in the top row
     * at y 32. Other taps use literal points: 120,720 for the ring button and 32,32 for the back
     * arrow.
     */
    static final int CAT_X = 240, CAT_Y = 480, HURDLES_X = 113, MOUSE_HOLE_X = 195, TOP_Y = 32;

    /**
     * 442,528 is the playground button in the bedroom; Game.loaded(5) waits until screen 5 is up.
     */
    static void toPlayground() throws InterruptedException {
        Game.toBedroom();
        GameHost.tap(442, 528);
        Game.loaded(5);
    }

    /**
     * Reads the private scroll offset of the "hurdleScroll" manager; 0 means the background has
     * not moved yet.
     */
    static int scrolled() throws ReflectiveOperationException {
        Field offset = GameConfig.class.getDeclaredField("offset");
        offset.setAccessible(true);
        return offset.getInt(Game.manager("hurdleScroll"));
    }

    @Test
    public void enteringStartsTheRingGameWithItsHudAndTheCursorHint() throws Exception {
        toPlayground();
        assertTrue(GameWorld.root.contains(GameWorld.ringPlayer));
        assertNull(GameWorld.hurdlePlayer);
        assertFalse(GameWorld.cursorHint.dismissed);
        assertEquals(CAT_X, GameWorld.cursorHint.position.x);
        Point score = GameScreenManager.sideMenuPoint;
        // Compares a pixel near the side menu point with a plain background pixel to show that the
        // score label is drawn.
        assertNotEquals("the score label", GameHost.pixel(240, 300), GameHost.pixel(score.x - 10, score.y + 10));
    }

    @Test
    public void aRingPassedDuringTheJumpScoresAndARingHitIsAMissAndACrash() throws Exception {
        toPlayground();
        GameHost.tap(CAT_X, CAT_Y);
        // A tap on the cat starts the jump at once. The score then rises when a ring passes, and a
        // later ring hit counts as a miss and plays the crash without taking the point back.
        assertEquals("Jump_Ring", 19, GameState.instance.animation.currentAnimation);
        GameHost.await(() -> GameScreenManager.ringHighScore.score == 1, 3000);
        assertTrue(GameScreenManager.ringHighScore.best >= 1);
        GameHost.await(() -> GameScreenManager.ringHighScore.missed == 1, 8000);
        assertEquals("Crash", 20, GameState.instance.animation.currentAnimation);
        assertEquals(1, GameScreenManager.ringHighScore.score);
    }

    @Test
    public void hurdlesComeOnceTheBackgroundScrollsAndAJumpClearsThem() throws Exception {
        toPlayground();
        // Switching games saves the ring best, so the 5 set here is stored as "5".
        GameScreenManager.ringHighScore.best = 5;
        GameHost.tap(HURDLES_X, TOP_Y);
        assertNull(GameWorld.ringPlayer);
        assertTrue(GameWorld.root.contains(GameWorld.hurdlePlayer));
        assertEquals("Ring_Run", 22, GameState.instance.animation.currentAnimation);
        assertEquals("5", Preferences.get("ringJumpHighScore"));
        assertEquals(0, scrolled());
        int x = GameWorld.hurdlePlayer.position.x;
        // Hurdles appear only after huddleTick passes 52 and the background offset moves from 0;
        // the runner moves right in the meantime.
        GameHost.await(() -> GameScreenManager.huddleTick > 52, 4000);
        assertNotEquals(0, scrolled());
        assertTrue(GameWorld.hurdlePlayer.position.x > x);
        GameHost.tap(CAT_X, CAT_Y);
        GameHost.await(() -> GameScreenManager.huddleHighScore.score == 1, 3000);
        assertEquals(0, GameScreenManager.huddleHighScore.missed);
    }

    @Test
    public void theMouseHopsBetweenHolesAndTheHandScoresHitsAndMisses() throws Exception {
        toPlayground();
        GameHost.tap(MOUSE_HOLE_X, TOP_Y);
        GameObject mouse = GameWorld.mouseHolePlayer;
        assertTrue(mouse instanceof Mouse);
        assertEquals("the button tap is no miss", 0, GameScreenManager.mouseHoleHighScore.missed);
        assertEquals("CatHand", 23, GameState.instance.animation.currentAnimation);
        // A tap on the mouse scores and plays the cougar sound. A press elsewhere moves the hand
        // there, and its release away from the mouse counts as one miss.
        GameHost.tap(mouse.position.x, mouse.position.y);
        assertEquals(1, GameScreenManager.mouseHoleHighScore.score);
        assertTrue(SoundManager.sounds.contains(SoundKeys.cougar));
        GameHost.press(300, 150);
        assertEquals("the hand follows the tap", 300, GameState.instance.position.x);
        GameHost.release(300, 150);
        assertEquals(1, GameScreenManager.mouseHoleHighScore.missed);
        // The mouse moves to another hole by being replaced with a new object, which is added to
        // the root while the old one is removed.
        GameHost.await(() -> GameWorld.mouseHolePlayer != mouse, 4000);
        assertTrue(GameWorld.root.contains(GameWorld.mouseHolePlayer));
        assertFalse(GameWorld.root.contains(mouse));
    }

    @Test
    public void theRingButtonGoesBackToTheRingGameSavingTheOtherBests() throws Exception {
        toPlayground();
        GameHost.tap(MOUSE_HOLE_X, TOP_Y);
        GameScreenManager.mouseHoleHighScore.best = 3;
        GameScreenManager.huddleHighScore.best = 4;
        // The ring button leaves the mouse-hole game and saves both other bests under their keys.
        GameHost.tap(120, 720);
        assertNull(GameWorld.mouseHolePlayer);
        assertTrue(GameWorld.root.contains(GameWorld.ringPlayer));
        assertEquals("3", Preferences.get("mouseHoleHighScore"));
        assertEquals("4", Preferences.get("huddleGameHighScore"));
    }

    @Test
    public void theThirdMissShowsGameCompleteAndATapPlaysOnWithTheBestKept() throws Exception {
        toPlayground();
        HighScore ring = GameScreenManager.ringHighScore;
        // Score, best and misses are set together under the lock, one miss short of the end; a
        // third miss then opens the game complete panel, screen 6.
        GameHost.locked(() -> {
            ring.score = 2;
            ring.best = 6;
            ring.missed = 2;
        });
        GameHost.await(() -> GameScreenManager.screenId == 6, 8000);
        // Tapping the panel plays on: score and misses are cleared, but the best stays 6 because
        // the score of 2 never beat it.
        GameHost.tap(240, 400);
        assertEquals(5, GameScreenManager.screenId);
        assertEquals(0, ring.score);
        assertEquals(0, ring.missed);
        assertEquals(6, ring.best);
    }

    @Test
    public void backZeroesTheScoresAndReturnsToTheBedroom() throws Exception {
        toPlayground();
        GameHost.tap(CAT_X, CAT_Y);
        GameHost.await(() -> GameScreenManager.ringHighScore.score == 1, 3000);
        // The back arrow zeroes the running score and removes the ring player as the bedroom
        // loads.
        GameHost.tap(32, 32);
        Game.loaded(1);
        assertEquals(0, GameScreenManager.ringHighScore.score);
        assertNull(GameWorld.ringPlayer);
    }

    @Test
    public void theBackKeyLeavesAGameAndTheGameCompletePanelAsTheBackArrowDoes() throws Exception {
        toPlayground();
        GameHost.tap(HURDLES_X, TOP_Y);
        GameScreenManager.huddleHighScore.score = 2;
        // Key code -6 leaves the hurdle game the same way the back arrow does, clearing its score
        // and its active flag.
        GameHost.key(-6);
        Game.loaded(1);
        assertEquals(0, GameScreenManager.huddleHighScore.score);
        assertFalse(GameScreenManager.huddleActive);
        GameHost.tap(442, 528);
        Game.loaded(5);
        assertTrue(GameWorld.root.contains(GameWorld.ringPlayer));

        HighScore ring = GameScreenManager.ringHighScore;
        // Three misses bring up the game complete panel; the same key then leaves the panel for
        // the bedroom with the misses reset.
        GameHost.locked(() -> {
            ring.miss();
            ring.miss();
            ring.miss();
        });
        GameHost.key(-6);
        Game.loaded(1);
        assertEquals(0, ring.missed);
        assertNull("the bedroom cat is no ring jumper", GameWorld.ringPlayer);
    }

    @Test
    public void bestsAreReadFromTheStoreWhenTheGameOpens() throws Exception {
        // The host is restarted so that the best stored here is read when the playground opens; it
        // must be set before toPlayground.
        GameHost.start();
        Preferences.set("ringJumpHighScore", "7");
        toPlayground();
        assertEquals(7, GameScreenManager.ringHighScore.best);
    }
}
