/*
 * Fish on a line that swims up and down near the top of the screen while drifting left with the
 * scroll speed; the player catches it by touching it late in a jump animation. A catch sets the
 * shared static caught. About ten frames later update removes this fish from GameWorld.root and
 * adds a new ToyFish at the same start x in its place. Setting the static resetRequested moves the
 * fish to GameScreenManager.toyRightX at the top on its next update.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class ToyFish extends GameObject {
    private static boolean caught;
    static boolean resetRequested;
    private static boolean spawned;
    private int swimTimer;
    private Point startPosition;

    public ToyFish(int startX) {
        this.typeId = 610;
        this.position = new Point();
        this.startPosition = new Point();
        this.startPosition.x = startX;
        this.velocity = new Point();
        this.velocity.y = 2;
        this.position.x = startX;
        this.animator = new Animator(this);
        this.animator.addAnimation(GameResources.toyFishWImages, 500);
        // spawned stays false until the first replacement, so only the first fish can show the
        // tutorial overlay. The overlay appears a quarter of the width to the right of the fish
        // and about 42% of the height below it.
        if (spawned == false) {
            System.out.println("run oly once .........");
            if (Tutorials.fishTutsEnabled || Debug.forceTuts) {
                GameWorld.tutorialOverlay.show(new Point(this.position.x + (int)(Screen.width * 0.25D), this.position.y + (int)(Screen.height * 0.4166)));
            }
        }

        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    public final void update() {
        // Drifts left by scrollSpeed each frame, truncated. Example: 100 - 0.5 = 99.5
        // becomes 99, so any positive fraction moves a positive x one pixel.
        this.position.x = (int) (this.position.x - GameScreenManager.scrollSpeed);
        if (resetRequested) {
            resetRequested = false;
            this.velocity.y = 2;
            this.position.x = GameScreenManager.toyRightX;
            this.position.y = 0;
            System.out.println(" Resetting toyFish ");
        }

        if (caught) {
            ++this.swimTimer;
        }

        this.position.y += this.velocity.y;
        // y bounces between 0 and 40% of the height: velocity.y reverses once y passes either
        // limit, so at speed 2 the fish can overshoot by up to 2 pixels.
        if (this.position.y > Screen.height * 0.4D || this.position.y < 0) {
            this.velocity.y = -this.velocity.y;
        }

        // swimTimer > 10 means the fish is replaced on the 11th frame counted after caught was
        // set.
        if (this.swimTimer > 10) {
            this.swimTimer = 0;
            caught = false;
            GameWorld.root.remove(this);
            spawned = true;
            GameWorld.toyFish = new ToyFish(this.startPosition.x);
            GameWorld.root.add(GameWorld.toyFish);
        }

        // Bounds are refreshed with no shrink so that they follow the moved position.
        this.bounds.animateTo(this, 0, 0);
    }

    public final void paintOverlay(Graphics graphics) {
    }

    public final boolean collidesWith(GameObject other) {
        // Any contact with typeId 301 returns true, but the catch counts only in animation 8 (PlayJump_Side) at
        // frame 3 or later.
        if (other.typeId == 301) {
            if (GameState.instance.animator.currentAnimation == 8 && GameState.instance.animator.currentFrame >= 3) {
                System.out.println("inside fish collision");
                caught = true;
                SoundManager.playSound(SoundKeys.cougar);
            }

            return true;
        } else {
            return false;
        }
    }

    public final void onResume() {
    }

    public final void onPointerPressed(int x, int y) {
    }

    public final void onPointerReleased(int x, int y) {
    }

    public final void onPointerDragged(int x, int y) {
    }

    public final void paintBackground(Graphics graphics) {
    }

    public final void paint(Graphics graphics) {
        // A caught fish is hidden until it is replaced, but the line below is drawn either way, 2
        // pixels wide and in black.
        if (caught == false) {
            Bitmap.drawImage(graphics, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - this.animator.getWidth() / 2, this.position.y - this.animator.getHeight() / 2);
        }

        // fishing line from the top of the screen down to the fish
        Bitmap.fillRectRgb(graphics, this.position.x, 0, 2, this.position.y, 0, 0, 0);
    }
}
