/*
 * Walks the main menu with taps at x 240: settings at y 380 and the back key out of it, the mini
 * game at 460 with its BACK item at 540, then PLAY at 300 into the game manager. Back at the main
 * menu, the back key ends the game, seen as the display leaving the game canvas.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameCanvas;
import com.renderedideas.platform.GameHost;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void itemsLeadToTheirViewsAndTheBackKeyEndsTheGame() throws Exception {
        GameHost.start();
        GameHost.tap(240, 380);
        assertTrue(Screen.currentScreen instanceof SettingsScreen);
        GameHost.key(-6);
        assertTrue(Screen.currentScreen instanceof MainMenuScreen);
        GameHost.tap(240, 460);
        assertTrue(Screen.currentScreen instanceof MiniGameScreen);
        GameHost.tap(240, 540);
        assertTrue("its BACK item", Screen.currentScreen instanceof MainMenuScreen);
        GameHost.tap(240, 300);
        assertTrue(Screen.currentScreen instanceof GameScreenManager);

        GameHost.locked(() -> GameBootstrap.changeView(205));
        GameHost.key(-6);
        GameHost.await(() -> !(GameHost.current() instanceof GameCanvas), 3000);
    }
}
