/*
 * Runs on a host started without touch, where selectAt sets the virtual cursor under the host lock
 * and presses key 101 there. toBedroom and both tests use that path instead of taps.
 * startWithoutTouch runs once for the class, so both tests share one host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A device without touch: the arrow keys move the virtual cursor and e/g (101/103) press at it, or
 * at the cat in the ring game once its ticks have passed.
 */
public class NoTouchTest {

    @BeforeClass
    public static void startWithoutTouch() throws Exception {
        GameHost.startWithoutTouch();
    }

    private static void selectAt(int x, int y) throws InterruptedException {
        GameHost.locked(() -> {
            VirtualCursor.pointer.x = x;
            VirtualCursor.pointer.y = y;
        });
        GameHost.key(101);
    }

    private static void toBedroom() throws InterruptedException {
        GameHost.locked(() -> GameBootstrap.changeView(205));
        selectAt(240, 300);
        Game.loaded(1);
    }

    @Test
    public void keysPressAtTheCursorOrAtTheCat() throws Exception {
        toBedroom();
        int x = VirtualCursor.pointer.x;
        GameHost.key(-4);
        assertTrue("right moves the cursor", VirtualCursor.pointer.x > x);

        // The right column's bottom button loads the playground, screen 5.
        selectAt(442, 528);
        Game.loaded(5);
        // The cursor is moved away from the cat; once ringReady is set, key 103 still presses at
        // the cat itself.
        VirtualCursor.pointer.x = 20;
        VirtualCursor.pointer.y = 400;
        GameHost.await(() -> (Boolean) Game.manager("ringReady"), 6000);
        GameHost.key(103);
        assertEquals("pressed at the cat: Jump_Ring", 19, GameState.instance.animation.currentAnimation);
        // Key 101 at the hurdle button alone starts Ring_Run (22).
        selectAt(PlaygroundTest.HURDLES_X, PlaygroundTest.TOP_Y);
        assertEquals("pressed at the hurdle button alone: Ring_Run", 22, GameState.instance.animation.currentAnimation);
    }

    @Test
    public void keysWorkTheMenusAndDragTheDishIntoTheOven() throws Exception {
        GameHost.locked(() -> GameBootstrap.changeView(205));
        int y = VirtualCursor.pointer.y;
        GameHost.key(-1);
        assertTrue("up moves the cursor on the menu", VirtualCursor.pointer.y < y);
        // the cursor is painted
        GameHost.await(() -> GameHost.pixel(VirtualCursor.pointer.x, VirtualCursor.pointer.y) == 0, 2000);
        selectAt(240, 380);
        selectAt(240, 300);
        // The first selectAt opened settings, and its item at y 300 turned sound off.
        assertFalse("SOUND toggled", GameBootstrap.soundEnabled);
        selectAt(240, 380);
        assertTrue("BACK", Screen.currentScreen instanceof MainMenuScreen);

        toBedroom();
        selectAt(38, 528);
        // Reads the kitchen's private dish field by reflection.
        Toy dish = (Toy) Game.field(KitchenScreen.class, "dish").get(Screen.currentScreen);
        // Pressing at the dish picks it up, and each right key then moves the cursor and the dish
        // together.
        selectAt(240, 560);
        GameHost.key(-4);
        GameHost.key(-4);
        assertEquals("the arrows drag the dish along", VirtualCursor.pointer.x, dish.position.x);
        // Key 101 drops the dish into the oven, and the later press at (400, 480) leaves the oven
        // open.
        GameHost.key(101);
        assertTrue("in the oven", Fridge.dishInOven);
        selectAt(400, 480);
        assertTrue("the oven stopped", FridgeState.fridgeOpen);
    }
}
