package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

/**
 * The cat drawn on screen, alternating between its front and back images.
 */
public final class CatSprite extends GameObject {
    private Bitmap frontImage;
    private Bitmap backImage;
    private Bitmap[] frames;
    static boolean idleFlag;

    public CatSprite() {
        this.typeId = 606;
        // idleFlag is static, so every new cat sets it back to true for all code that reads it.
        idleFlag = true;
        this.position = new Point();
        // Placed at the horizontal centre, 40% down. Example: 320 tall gives y = 128.
        this.position.x = (int) (Screen.width * 0.5d);
        this.position.y = (int) (Screen.height * 0.4d);
        // The bitmaps come from GameResources and must be loaded before a CatSprite is built.
        this.frontImage = GameResources.shower1Image;
        this.backImage = GameResources.shower2Image;
        this.frames = new Bitmap[]{this.frontImage, this.backImage};
        this.animator = new Animator(this);
        this.animator.addAnimation(this.frames, 500);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final void onShow() {
    }

    @Override // unnamed.GameObject
    public final void update() {
        // The frame advances first, then the bounds are moved to follow the position.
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
        // Draws the current frame centred on the position.
        Bitmap.drawImage(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - (this.animator.getWidth() / 2), this.position.y - (this.animator.getHeight() / 2));
    }
}
