package unnamed;

import com.renderedideas.platform.AnimationFrames;

/**
 * The animations of one object, one row of frames each. A counted play holds its last frame and
 * tells the owner once through onShow. Until setAnimation is called the first row loops. A null
 * or missing row draws and steps nothing.
 */
public final class Animator {
    private GameObject owner;
    public AnimationFrames[][] frames = new AnimationFrames[0][];
    private int[][] frameTimes = new int[0][];
    public int currentAnimation;
    public int currentFrame;
    private boolean looping = true;
    private boolean playing;
    private int passesLeft;
    private boolean finished;
    private long frameStart;

    public Animator(GameObject owner) {
        this.owner = owner;
    }

    public void addAnimation(AnimationFrames[] row, int frameMs) {
        this.frames = MathUtil.growHandleRows(this.frames, 1);
        this.frames[this.frames.length - 1] = row;
        this.frameTimes = MathUtil.growIntRows(this.frameTimes, 1);
        this.frameTimes[this.frameTimes.length - 1] = new int[]{frameMs};
        this.frameStart = System.currentTimeMillis();
    }

    /**
     * loops above 0 plays that many passes. -1 repeats while loop is set and plays one pass
     * otherwise. A play of the animation already running is not restarted.
     */
    public void setAnimation(int animation, boolean loop, int loops) {
        if (this.playing && animation == this.currentAnimation && !this.finished) {
            return;
        }
        this.playing = true;
        this.currentAnimation = animation;
        this.currentFrame = 0;
        this.looping = loops == -1 && loop;
        this.passesLeft = loops > 0 ? loops : 1;
        this.finished = false;
        this.frameStart = System.currentTimeMillis();
    }

    /**
     * Steps to the next frame once the current one has shown for its time.
     */
    public void update() {
        AnimationFrames[] row = row();
        if (row == null || this.finished) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - this.frameStart >= this.frameTimes[this.currentAnimation][0]) {
            this.frameStart = now;
            advance();
        }
    }

    /**
     * Steps to the next frame at once.
     */
    public void advance() {
        AnimationFrames[] row = row();
        if (row == null || this.finished) {
            return;
        }
        if (++this.currentFrame < row.length) {
            return;
        }
        if (this.looping || --this.passesLeft > 0) {
            this.currentFrame = 0;
            return;
        }
        this.currentFrame = row.length - 1;
        this.finished = true;
        this.owner.onShow();
    }

    public int getWidth() {
        AnimationFrames[] row = row();
        return row == null ? 0 : row[this.currentFrame].getWidth();
    }

    public int getHeight() {
        AnimationFrames[] row = row();
        return row == null ? 0 : row[this.currentFrame].getHeight();
    }

    public int getCollisionWidth() {
        AnimationFrames[] row = row();
        return row == null ? 0 : row[0].getWidth();
    }

    public int getCollisionHeight() {
        AnimationFrames[] row = row();
        return row == null ? 0 : row[0].getHeight();
    }

    /**
     * The current frame, or null where its row is missing.
     */
    public AnimationFrames frame() {
        AnimationFrames[] row = row();
        return row == null ? null : row[this.currentFrame];
    }

    private AnimationFrames[] row() {
        return this.currentAnimation < this.frames.length ? this.frames[this.currentAnimation] : null;
    }
}
