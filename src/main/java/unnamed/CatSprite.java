/*
 * Runs a two-frame Animator over the shower images at half the screen width and 40% of its height,
 * and draws the current frame around that point. Only the constructor, update and paint do work;
 * collidesWith returns false, and the pointer and other paint hooks are empty.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

/**
 * The shower in the bathroom, alternating between its two images.
 */
public final class CatSprite extends GameObject {
    private Bitmap firstImage;
    private Bitmap secondImage;
    private Bitmap[] frames;
    static boolean handShowerOut;

    public CatSprite() {
        this.typeId = 606;
        // handShowerOut is static, so every new shower sets it back to true for all code that reads
        // it.
        handShowerOut = true;
        this.position = new Point();
        this.position.x = (int) (Screen.width * 0.5d);
        this.position.y = (int) (Screen.height * 0.4d);
        this.firstImage = GameResources.shower1Image;
        this.secondImage = GameResources.shower2Image;
        this.frames = new Bitmap[]{this.firstImage, this.secondImage};
        this.animator = new Animator(this);
        this.animator.addAnimation(this.frames, 500);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final void onShow() {
    }

    @Override // unnamed.GameObject
    public final void update() {
        // The frame is advanced before the bounds are recalculated, so the bounds match the frame
        // about to be drawn.
        this.animator.advance();
        this.bounds.animateTo(this, 0, 0);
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
        // Subtracting half the frame's width and height makes position the image centre; a 60×80
        // frame at (120, 128) is drawn from (90, 88).
        Bitmap.drawImage(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - (this.animator.getWidth() / 2), this.position.y - (this.animator.getHeight() / 2));
    }
}
