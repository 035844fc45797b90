/*
 * Bitmap button centred on (x, y) that draws itself and hit-tests a point against the bitmap's
 * extent. A hit plays the click sound when sound is enabled. Setting disabled hides the button and
 * makes every test return false.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public class HideButton {

    int x;
    int y;

    private Bitmap sprite;
    boolean disabled;

    public HideButton(int px, int py, Bitmap img) {
        this.x = px;
        this.y = py;
        this.sprite = img;
    }

    public final void paint(Graphics g) {
        if (this.disabled) {
            return;
        }
        Bitmap.drawImage(g, this.sprite, this.x - this.sprite.getWidth() / 2, this.y - this.sprite.getHeight() / 2);
    }

    public final boolean contains(int x, int y) {
        if (this.disabled) {
            return false;
        }
        // Edges count as inside: a 40-pixel-wide sprite at x 100 accepts x from 80 to 120.
        if (!this.disabled && x >= this.x - this.sprite.getWidth() / 2 && x <= this.x + this.sprite.getWidth() / 2 && y >= this.y - this.sprite.getHeight() / 2 && y <= this.y + this.sprite.getHeight() / 2) {
            System.out.println("hidehide");

            if (GameBootstrap.soundEnabled) {
                GameBootstrap.clickSound.play();
            }

            return true;
        }
        return false;
    }

    public HideButton() {
    }
}
