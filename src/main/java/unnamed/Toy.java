package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * A toy or prop put out in a room, drawn centred on its position in front of the cat.
 */
public class Toy extends GameObject {
    static int toyDirection;

    /**
     * The box.
     */
    public Toy() {
        this(GameResources.boxImages, (int) (Screen.width * 0.3), (int) (Screen.height * 0.7));
    }

    public Toy(Bitmap[] frames, int x, int y) {
        this.position = new Point(x, y);
        this.velocity = new Point();
        this.animator = new Animator(this);
        this.animator.addAnimation(frames, 500);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public void update() {
        this.animator.update();
        this.bounds.animateTo(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public void paint(Graphics g) {
        Bitmap.drawImage(g, this.animator.frame(), this.position.x - this.animator.getWidth() / 2, this.position.y - this.animator.getHeight() / 2);
    }
}
