/*
 * Holds an axis-aligned rectangle centred on a GameObject's position, sized from its animator's
 * collision width and height and shrunk by a percentage on each axis.
 */
package unnamed;

public final class Bounds {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public Bounds(GameObject obj, int shrinkX, int shrinkY) {
        this.bottom = this.top = this.right = this.left = -1;
        this.animateTo(obj, shrinkX, shrinkY);
    }

    public final void animateTo(GameObject obj, int shrinkX, int shrinkY) {
        int width = obj.animator.getCollisionWidth();
        int height = obj.animator.getCollisionHeight();
        // Halving truncates, so an odd width of 5 at x 50 gives left 48 and right 52, a span of 4.
        int newLeft = obj.position.x - width / 2;
        int newRight = obj.position.x + width / 2;
        int newTop = obj.position.y - height / 2;
        int newBottom = obj.position.y + height / 2;
        this.left = newLeft;
        this.right = newRight;
        this.top = newTop;
        this.bottom = newBottom;
        // shrink each side by half of the given percentage
        int spanX = this.right - this.left;
        int spanY = this.bottom - this.top;
        // Example: a span of 100 with shrinkX 20 gives 100*20/2/100 = 10, so left and right each
        // move in by 10 and the span becomes 80. Integer division truncates at each step.
        this.left += spanX * shrinkX / 2 / 100;
        this.right -= spanX * shrinkX / 2 / 100;
        this.top += spanY * shrinkY / 2 / 100;
        this.bottom -= spanY * shrinkY / 2 / 100;
    }

    public final String toString() {
        return "Rect: " + this.left + "," + this.right + "," + this.top + "," + this.bottom;
    }
}
