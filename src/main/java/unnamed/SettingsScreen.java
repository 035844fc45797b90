/*
 * Shows a sound toggle and a BACK row in the main menu layout; a tap on the first row flips
 * GameBootstrap.soundEnabled and stores it at once as "true" or "false".
 */
package unnamed;

import com.renderedideas.platform.Preferences;

import javax.microedition.lcdui.Graphics;

/**
 * The sound setting, stored under "soundEnable" and read again at the next start.
 */
public final class SettingsScreen extends ScreenBase {

    @Override
    public final void render(Graphics g, float gameTime) {
        // The label is rebuilt on each frame, so it follows the flag straight after a tap.
        MainMenuScreen.paintItems(g, new String[]{GameBootstrap.soundEnabled ? "SOUND ON" : "SOUND OFF", "BACK"});
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        // A tap on no row gives -1, which matches neither branch and does nothing.
        int item = MainMenuScreen.itemAt(y, 2);
        if (item == 0) {
            GameBootstrap.soundEnabled = !GameBootstrap.soundEnabled;
            Preferences.set("soundEnable", String.valueOf(GameBootstrap.soundEnabled));
        } else if (item == 1) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        GameBootstrap.changeView(205);
    }
}
