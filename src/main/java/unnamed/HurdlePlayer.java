package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The hurdle game: a hurdle on the ground comes toward the cat once the background scrolls.
 * Reaching the cat while it jumps scores; otherwise it is a miss and the cat crashes.
 */
public final class HurdlePlayer extends GameObject {
    static boolean cursorPlaced;
    private int startX;
    private boolean judged;

    public HurdlePlayer(int x) {
        this.typeId = 613;
        this.startX = x;
        this.animator = new Animator(this);
        this.animator.addAnimation(GameResources.hurdleImages, 500);
        this.position = new Point(x, GameState.instance.position.y + Screen.height / 10);
        this.velocity = new Point(Screen.width / 100, 0);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final void update() {
        if (GameScreenManager.huddleTick > 50) {
            this.position.x += this.velocity.x;
        }
        if (this.position.x > Screen.width + this.animator.getWidth()) {
            this.position.x = this.startX;
            this.judged = false;
        }
        this.bounds.animateTo(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final boolean collidesWith(GameObject other) {
        if (!this.judged && other.typeId == 301) {
            this.judged = true;
            RingPlayer.judge(GameScreenManager.huddleHighScore);
        }
        return false;
    }

    @Override // unnamed.GameObject
    public final void paint(Graphics g) {
        Bitmap.drawImage(g, this.animator.frame(), this.position.x - this.animator.getWidth() / 2, this.position.y - this.animator.getHeight() / 2);
    }
}
