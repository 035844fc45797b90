package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The scrolling background of the hurdle game, drawn twice side by side.
 */
public final class GameConfig {
    private Bitmap background;
    private int offset;

    public GameConfig(Bitmap background) {
        this.background = background;
    }

    /**
     * Key -3 (left) scrolls the background right, as the cat runs left; any other key scrolls it
     * left.
     */
    public final void update(int keyCode) {
        this.offset += keyCode == -3 ? Screen.width / 120 : -(Screen.width / 120);
        this.offset %= this.background.getWidth();
    }

    public final void paint(Graphics g) {
        int y = Screen.height / 2 - this.background.getHeight() / 2;
        int x = this.offset > 0 ? this.offset - this.background.getWidth() : this.offset;
        Bitmap.drawImage(g, this.background, x, y);
        Bitmap.drawImage(g, this.background, x + this.background.getWidth(), y);
    }
}
