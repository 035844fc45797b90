/*
 * Lists the stored bests of the ring, hurdle and mouse hole games and a BACK row in the main
 * menu's layout; only the BACK row answers a tap.
 */
package unnamed;

import com.renderedideas.platform.Preferences;

import javax.microedition.lcdui.Graphics;

/**
 * The stored bests of the playground's mini games, 0 where none is stored.
 */
public final class MiniGameScreen extends ScreenBase {
    /**
     * The labels are built once with the screen, so a best saved later shows only on the next
     * visit.
     */
    private String[] items = {best("RING ", "ringJumpHighScore"), best("HURDLES ", "huddleGameHighScore"), best("MOUSE HOLE ", "mouseHoleHighScore"), "BACK"};

    private static String best(String label, String key) {
        return label + (Preferences.get(key) == null ? "0" : Preferences.get(key));
    }

    @Override
    public final void render(Graphics g, float gameTime) {
        MainMenuScreen.paintItems(g, this.items);
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        // Row 3 is BACK; taps on the score rows do nothing.
        if (MainMenuScreen.itemAt(y, this.items.length) == 3) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        GameBootstrap.changeView(205);
    }
}
