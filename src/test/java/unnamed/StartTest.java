/*
 * Checks that the game starts on a 480 by 800 main menu and that Play opens the bedroom with the
 * cat drawn at 240,480.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;

import org.junit.Test;

public class StartTest {

    @Test
    public void playOnTheMainMenuOpensTheBedroomWithTheCat() throws Exception {
        GameHost.start();
        assertTrue(Screen.currentScreen instanceof MainMenuScreen);
        assertEquals(480, Screen.width);
        assertEquals(800, Screen.height);

        Game.toBedroom();
        assertTrue(Screen.currentScreen instanceof GameScreenManager);
        // Lets a few frames draw before pixels are compared.
        Game.frames(5);
        // the cat stands in the middle of the room, drawn over the background
        Point cat = GameState.instance.position;
        assertEquals(240, cat.x);
        assertEquals(480, cat.y);
        assertNotEquals(GameHost.pixel(240, 60), GameHost.pixel(cat.x, cat.y));
    }
}
