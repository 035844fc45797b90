package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * The first screen: a list of text items on a plain fill.
 */
public final class MainMenuScreen extends ScreenBase {
    private static final String[] ITEMS = {"PLAY", "SETTINGS", "MINI GAMES"};
    private static final int[] VIEWS = {201, 203, 204};

    @Override
    public final void render(Graphics g, float gameTime) {
        paintItems(g, ITEMS);
    }

    @Override
    public final void onPointerPressed(int x, int y) {
        int item = itemAt(y, ITEMS.length);
        if (item >= 0) {
            GameBootstrap.changeView(VIEWS[item]);
        }
    }

    @Override
    public final void onBackPressed() {
        GameMIDlet.instance.exit();
    }

    /**
     * Draws the items centred, one row each, from 35% of the height down, and the keypad pointer.
     */
    static void paintItems(Graphics g, String[] items) {
        Bitmap.fillRect(g, 0, 0, Screen.width, Screen.height, "CCED6B");
        for (int i = 0; i < items.length; i++) {
            HighScore.font.drawString(items[i], g, Screen.width / 2 - HighScore.font.stringWidth(items[i]) / 2, rowTop(i));
        }
        VirtualCursor.paint(g);
    }

    /**
     * The row under y, or -1 where y falls on no row.
     */
    static int itemAt(int y, int count) {
        for (int i = 0; i < count; i++) {
            if (y >= rowTop(i) && y < rowTop(i + 1)) {
                return i;
            }
        }
        return -1;
    }

    private static int rowTop(int row) {
        return (int) (Screen.height * (0.35f + 0.1f * row));
    }
}
