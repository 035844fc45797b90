/*
 * A finger hint that taps at a given point. show places it there and restarts its count. update
 * flips between the finger and pressed-finger images every fixed number of updates and dismisses
 * the hint after a set number of flips. While dismissed, update and paint do nothing; the pointer
 * hooks and collidesWith do no work.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class TapTutorial extends GameObject {
    private Bitmap fingerImage;
    private Bitmap pressedFingerImage;
    private final Bitmap[] fingerFrames;
    public boolean dismissed;
    boolean visible;
    private int frameTimer;
    /**
     * Flips left before dismissal. It drops by one on each flip, and the hint ends once it falls
     * below 0.
     */
    private int tapsLeft = 6;

    public TapTutorial() {
        this.position = new Point();
        this.fingerImage = new Bitmap("finger.png");
        this.pressedFingerImage = new Bitmap("pressedFinger.png");
        this.fingerFrames = new Bitmap[]{this.fingerImage, this.pressedFingerImage};
        this.animator = new Animator(this);
        this.animator.addAnimation(this.fingerFrames, 200);
        // Starts dismissed, so nothing is drawn or updated until show is called.
        this.dismissed = true;
        this.velocity = new Point(5, 5);
    }

    @Override // unnamed.GameObject
    public final void onShow() {
    }

    /**
     * Can be called again while the hint is showing; it restarts the count from the new point.
     */
    public final void show(Point p) {
        // Switches the drag hint off while this hint runs.
        GameWorld.ovenTutorial.enabled = false;
        this.position.x = p.x;
        this.position.y = p.y;
        this.frameTimer = 0;
        this.dismissed = false;
        this.tapsLeft = 6;
    }

    @Override // unnamed.GameObject
    public final void update() {
        if (this.dismissed) {
            return;
        }
        // frameTimer climbs from 0 to 20 over 20 updates, and the flip happens on the 21st, so the
        // frame changes every 21 updates. Starting from 6, tapsLeft reaches −1 on the seventh
        // flip, so the hint ends after 7 × 21 = 147 updates.
        if (this.frameTimer == 20) {
            this.tapsLeft--;
            this.frameTimer = 0;
            this.animator.advance();
        } else {
            this.frameTimer++;
        }
        if (this.tapsLeft < 0) {
            System.out.println("Inside tapm tuts dis");
            this.dismissed = true;
        }
    }

    @Override // unnamed.GameObject
    public final void paintBackground(Graphics g) {
    }

    @Override // unnamed.GameObject
    public final boolean collidesWith(GameObject g) {
        return false;
    }

    @Override // unnamed.GameObject
    public final void paintOverlay(Graphics g) {
    }

    @Override // unnamed.GameObject
    public final void onPointerPressed(int x, int y) {
    }

    @Override // unnamed.GameObject
    public final void onPointerDragged(int x, int y) {
    }

    @Override // unnamed.GameObject
    public final void onPointerReleased(int x, int y) {
    }

    @Override // unnamed.GameObject
    public final void paint(Graphics g) {
        if (this.dismissed) {
            return;
        }
        // Draws the current finger frame centred on the position.
        Bitmap.drawImage(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - (this.animator.getWidth() / 2), this.position.y - (this.animator.getHeight() / 2));
    }
}
