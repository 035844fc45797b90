package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;

import org.junit.Test;

/**
 * A device without touch: the arrow keys move the virtual cursor and e/g (101/103) press at it, or
 * at the cat in the ring game once its ticks have passed.
 */
public class NoTouchTest {

    @Test
    public void keysPressAtTheCursorOrAtTheCat() throws Exception {
        Game.toBedroom();
        GameHost.setTouch(false);
        VirtualCursor.enable();
        int x = VirtualCursor.pointer.x;
        GameHost.key(-4);
        assertTrue("right moves the cursor", VirtualCursor.pointer.x > x);

        VirtualCursor.pointer.x = 442;
        VirtualCursor.pointer.y = 528;
        GameHost.key(101);
        Game.loaded(5);
        VirtualCursor.pointer.x = 20;
        VirtualCursor.pointer.y = 400;
        GameHost.await(() -> (Boolean) Game.manager("ringReady"), 6000);
        GameHost.key(103);
        assertEquals("pressed at the cat: Jump_Ring", 19, GameState.instance.animation.currentAnimation);
    }
}
