/*
 * Tests the rules the rooms depend on: care timers that raise bedroom alerts, counted animation
 * plays that tell their owner, bounds computed from collision size, and the world's collision pass
 * around the cat. Care times are stored in Preferences as millisecond timestamps, so each level
 * depends on how many seconds ago its key was set. Counter stands in for a game object and counts
 * the onShow calls its animator makes, which is how the tests see a finished play.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.AnimationFrames;
import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the rooms rest on: care levels and alerts, counted animation plays, bounds and the
 * world's collision test.
 */
public class RulesTest {

    @BeforeClass
    public static void startHost() throws Exception {
        GameHost.start();
    }

    /**
     * Stores the time that many seconds before now, as milliseconds in decimal; 3700 stores now
     * minus 3,700,000.
     */
    static void storedSecondsAgo(String key, int seconds) {
        Preferences.set(key, Long.toString(System.currentTimeMillis() - seconds * 1000L));
    }

    /** Counts the onShow calls its animator makes. */
    static class Counter extends GameObject {
        int shows;

        public void onShow() {
            this.shows++;
        }
    }

    @Test
    public void careAlertsTurnOnOneAtATimeOnlyOnTheBedroom() {
        // Bath and bedroom were just serviced and are full. The other three are older, by enough
        // to bring the feed level below 0.
        storedSecondsAgo("lastCatFeedTime", 3700);
        storedSecondsAgo("lastPlayTime", 1200);
        storedSecondsAgo("lastBathTime", 0);
        storedSecondsAgo("lastBedroomTime", 0);
        storedSecondsAgo("lastToyListTime", 2200);
        CatCareTimers timers = new CatCareTimers();
        // Screen 2 is not the bedroom, so this update turns on no alert.
        GameScreenManager.screenId = 2;
        timers.update();
        assertFalse("no alert away from the bedroom", GameScreenManager.panelAlert);

        GameScreenManager.screenId = 1;
        timers.update();
        // Each update turns on at most one alert. The feed level takes this update and the next,
        // the toy list (800 / 3000, about 0.27) turns on third, and play (600 / 1800, about 0.33)
        // stays off.
        assertTrue(GameScreenManager.panelAlert);
        timers.update();
        assertFalse("the feed level below 0 takes this update", GameScreenManager.toysAlert);
        timers.update();
        assertTrue("toy list: (3000 - 2200) / 3000 < 0.3", GameScreenManager.toysAlert);
        timers.update();
        assertFalse("play: (1800 - 1200) / 1800 is not below 0.3", GameScreenManager.playgroundAlert);
        assertFalse(GameScreenManager.bathroomAlert);
        assertFalse(GameScreenManager.livingRoomAlert);
    }

    @Test
    public void countedPlaysHoldTheirLastFrameAndTellTheOwnerOnce() {
        Counter owner = new Counter();
        Animator animator = new Animator(owner);
        AnimationFrames[] walk = AnimationFrames.load("player/Walk/walk");
        animator.addAnimation(walk, 1000);
        animator.addAnimation(AnimationFrames.load("player/sideJump/PlayJump_Side"), 1000);

        // Walk has two frames, so the three advances run 1, 0, 1 and end on the last frame of the
        // second pass.
        animator.setAnimation(0, false, 2);
        for (int i = 0; i < 3; i++) {
            animator.advance();
        }
        assertEquals("second pass, last frame", 1, animator.currentFrame);
        assertEquals(0, owner.shows);
        // The advance after the last counted frame calls onShow once and holds frame 1; later
        // advances call it no more.
        animator.advance();
        assertEquals(1, owner.shows);
        assertEquals("holds the last frame", 1, animator.currentFrame);
        animator.advance();
        assertEquals(1, owner.shows);

        animator.setAnimation(1, false, -1);
        animator.advance();
        // Asking for the row that is already playing does not restart it. The next advances end
        // the pass and tell the owner, even though this call asked for a loop.
        animator.setAnimation(1, true, -1);
        assertEquals("a running play is not restarted", 1, animator.currentFrame);
        for (int i = 0; i < 3; i++) {
            animator.advance();
        }
        assertEquals("-1 without loop plays one pass", 2, owner.shows);

        // A looping play with -1 never ends, so nine advances call onShow no more.
        animator.setAnimation(0, true, -1);
        for (int i = 0; i < 9; i++) {
            animator.advance();
        }
        assertEquals("-1 with loop repeats", 2, owner.shows);
    }

    @Test
    public void aMissingRowDrawsAndStepsNothing() {
        Counter owner = new Counter();
        Animator animator = new Animator(owner);
        // Only row 0 exists, and it is null; selecting row 3 leaves nothing to draw or advance, so
        // size queries give 0 and the owner is never told.
        animator.addAnimation(null, 1000);
        animator.setAnimation(3, false, 1);
        animator.advance();
        animator.update();
        assertNull(animator.frame());
        assertEquals(0, animator.getWidth());
        assertEquals(0, animator.getCollisionHeight());
        assertEquals(0, owner.shows);
    }

    @Test
    public void boundsUseTheCollisionSizeAndShrinkEachSideByHalfThePercentage() {
        Counter box = new Counter();
        box.animator = new Animator(box);
        box.animator.addAnimation(AnimationFrames.load("player/Walk/walk"), 1000);
        box.position = new Point(100, 100);
        // Walk's collision box is 200 by 280. A 20 percent shrink removes 40 pixels of width, 20
        // from each side, so left is 100 - 100 + 20 = 20; the 0 leaves top and bottom at 100 ±
        // 140.
        Bounds bounds = new Bounds(box, 20, 0);
        assertEquals(100 - 100 + 20, bounds.left);
        assertEquals(100 + 100 - 20, bounds.right);
        assertEquals(100 - 140, bounds.top);
        assertEquals(100 + 140, bounds.bottom);
    }

    @Test
    public void theWorldTellsOnlyObjectsTouchingTheCatAndPassesTrueBackToIt() {
        GameWorld world = new GameWorld();
        GameState cat = GameState.instance;
        // enterMenu puts the cat in the state in which hitting a fish makes it jump.
        cat.enterMenu();
        Counter near = new Counter() {
            public boolean collidesWith(GameObject other) {
                // Setting shows to 100 marks that the world asked this object; far is never asked
                // because its bounds do not touch the cat's.
                this.shows = 100;
                return other == cat;
            }
        };
        near.typeId = 610;
        Counter far = new Counter() {
            public boolean collidesWith(GameObject other) {
                this.shows = 100;
                return true;
            }
        };
        for (Counter o : new Counter[]{near, far}) {
            o.animator = new Animator(o);
            o.animator.addAnimation(AnimationFrames.load("player/Walk/walk"), 1000);
            o.position = new Point(cat.position.x, cat.position.y);
            o.bounds = new Bounds(o, 0, 0);
            GameWorld.root.add(o);
        }
        far.position.x = cat.position.x + 200;
        // Moving far 200 to the right needs its bounds recomputed, or the world would still test
        // the old box.
        far.bounds.animateTo(far, 0, 0);
        world.update();
        assertEquals(0, far.shows);
        assertEquals(100, near.shows);
        // near, typeId 610, returned true for the cat, so the cat switches to animation 8.
        assertEquals("true from the fish makes the cat jump at it", 8, cat.animation.currentAnimation);
    }
}
