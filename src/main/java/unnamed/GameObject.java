package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Anything that lives in the world. The hooks do nothing unless an object overrides them.
 * boundsWidth and boundsHeight are the percentages by which the bounds shrink.
 */
public abstract class GameObject {
    public int typeId;
    public Point position;
    public Point velocity;
    public Animator animator;
    public Bounds bounds;
    public int boundsWidth;
    public int boundsHeight;
    public boolean isActive;

    /**
     * Called by the animator when a counted play ends.
     */
    public void onShow() {
    }

    public void update() {
    }

    public void paintBackground(Graphics g) {
    }

    public void paint(Graphics g) {
    }

    public void paintOverlay(Graphics g) {
    }

    public boolean collidesWith(GameObject other) {
        return false;
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerDragged(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }
}
