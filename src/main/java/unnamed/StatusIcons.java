/*
 * Places status images around three anchor points taken from GameWorld.layout. Only paint draws;
 * every other GameObject hook is empty or returns false.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class StatusIcons extends GameObject {
    private Point point = new Point();
    private Point rightPoint;
    private Point bottomPoint;

    public StatusIcons() {
        // These are the layout's own Point objects, not copies, so moving those points moves what
        // this object draws.
        this.point = GameWorld.layout.statusPoint;
        this.rightPoint = GameWorld.layout.rightStatusPoint;
        this.bottomPoint = GameWorld.layout.bottomStatusPoint;
    }

    @Override // unnamed.GameObject
    public final void onShow() {
    }

    @Override // unnamed.GameObject
    public final void update() {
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
        // The first image is centred horizontally on the screen and raised above point.y by 6% of
        // its height. The next two share point.y and are centred on point.x and rightPoint.x. The
        // last is centred on bottomPoint.x at bottomPoint.y.
        Bitmap.drawImage(g, (Bitmap) null, (Screen.width / 2) - (((Bitmap) null).getWidth() / 2), (int) (this.point.y - (((Bitmap) null).getHeight() * 0.06f)));
        Bitmap.drawImage(g, (Bitmap) null, this.point.x - (((Bitmap) null).getWidth() / 2), this.point.y);
        Bitmap.drawImage(g, (Bitmap) null, this.rightPoint.x - (((Bitmap) null).getWidth() / 2), this.point.y);
        Bitmap.drawImage(g, (Bitmap) null, this.bottomPoint.x - (((Bitmap) null).getWidth() / 2), this.bottomPoint.y);
    }
}
