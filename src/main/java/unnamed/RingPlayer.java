package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * The ring game: a ring runs from the right edge toward the cat at its jump height. Reaching the
 * cat while it jumps scores; otherwise it is a miss and the cat crashes.
 */
public final class RingPlayer extends GameObject {
    Point spawnPosition;
    private boolean judged;

    public RingPlayer() {
        this.typeId = 612;
        this.spawnPosition = new Point(Screen.width, GameState.instance.position.y - Screen.height / 10);
        this.position = new Point(this.spawnPosition.x, this.spawnPosition.y);
        this.velocity = new Point(-(Screen.width / 100), 0);
        this.animator = new Animator(this);
        this.animator.addAnimation(GameResources.ringImages, 500);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final void update() {
        this.position.x += this.velocity.x;
        if (this.position.x < -this.animator.getWidth()) {
            this.position.x = this.spawnPosition.x;
            this.position.y = this.spawnPosition.y;
            this.judged = false;
        }
        this.animator.update();
        this.bounds.animateTo(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final boolean collidesWith(GameObject other) {
        if (!this.judged && other.typeId == 301) {
            this.judged = true;
            judge(GameScreenManager.ringHighScore);
        }
        return false;
    }

    /**
     * The cat clears an obstacle only while it plays Jump_Ring (19).
     */
    static void judge(HighScore highScore) {
        if (GameState.instance.animation.currentAnimation == 19) {
            highScore.hit();
        } else {
            highScore.miss();
            GameState.instance.animation.setAnimation(20, false, 1);
            SoundManager.playSound(SoundKeys.catFall);
        }
    }

    @Override // unnamed.GameObject
    public final void paintBackground(Graphics g) {
        Bitmap.drawImage(g, this.animator.frame(), this.position.x - this.animator.getWidth() / 2, this.position.y - this.animator.getHeight() / 2);
    }

    /**
     * The ring's front half, drawn over the cat.
     */
    @Override // unnamed.GameObject
    public final void paintOverlay(Graphics g) {
        Bitmap.drawImage(g, GameResources.ring2Image, this.position.x - GameResources.ring2Image.getWidth(), this.position.y - GameResources.ring2Image.getHeight() / 2);
    }
}
