/*
 * show stores the path and turns the finger on, and each update call moves it one step. paint
 * draws the finger centred on a point between from and to, chosen by the current step.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * A finger that slides from one point to another to show a drag, a number of times or until it
 * is switched off.
 */
public final class DragTutorial {
    private static final int STEPS = 30;
    private Bitmap fingerImage = new Bitmap("finger.png");
    boolean enabled;
    private Point from;
    private Point to;
    private int timesLeft;
    private boolean loop;
    private int step;

    public final void show(Point from, Point to, int times, boolean loop) {
        this.from = from;
        this.to = to;
        this.timesLeft = times;
        this.loop = loop;
        this.step = 0;
        this.enabled = true;
    }

    public final void update() {
        // A pass takes STEPS + 1 updates: step climbs from 1 to 30, and the 31st call resets it to
        // 0.
        if (!this.enabled || ++this.step <= STEPS) {
            return;
        }
        this.step = 0;
        // With loop set, timesLeft is ignored and the finger runs until enabled is cleared; times
        // of 0 or 1 stop it after one pass.
        if (!this.loop && --this.timesLeft <= 0) {
            this.enabled = false;
        }
    }

    public final void paint(Graphics g) {
        if (!this.enabled) {
            return;
        }
        // Integer interpolation: from x 100 to 160 at step 15 gives 100 + 60 * 15 / 30 = 130.
        int x = this.from.x + (this.to.x - this.from.x) * this.step / STEPS;
        int y = this.from.y + (this.to.y - this.from.y) * this.step / STEPS;
        Bitmap.drawImage(g, this.fingerImage, x - this.fingerImage.getWidth() / 2, y - this.fingerImage.getHeight() / 2);
    }
}
