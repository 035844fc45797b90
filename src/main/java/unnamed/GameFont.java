package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text in the game's orange. The font art is not in the resources, so the large bold system font
 * stands in for it.
 */
public final class GameFont {
    private static final int ORANGE = 0xFF8C00;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public GameFont(String name) {
    }

    /**
     * Draws the text with its top-left corner at (x, y).
     */
    public final void drawString(String text, Graphics g, int x, int y) {
        g.setFont(this.font);
        g.setColor(ORANGE);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final int stringWidth(String text) {
        return this.font.stringWidth(text);
    }
}
