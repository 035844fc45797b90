/*
 * Checks that answering Yes in the bedroom's exit Alert ends the game, seen as the display showing
 * neither the Alert nor the game canvas.
 */
package unnamed;

import com.renderedideas.platform.GameCanvas;
import com.renderedideas.platform.GameHost;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class ExitTest {

    @Test
    public void yesInTheQuitDialogEndsTheGame() throws Exception {
        Game.toBedroom();
        GameHost.tap(38, 160);
        GameHost.await(() -> GameHost.current() instanceof Alert, 3000);
        GameHost.command("Yes");
        // the MIDlet is destroyed and the emulator's launcher takes the display
        GameHost.await(() -> !(GameHost.current() instanceof Alert || GameHost.current() instanceof GameCanvas), 3000);
    }
}
