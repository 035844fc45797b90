/*
 * Game object whose update pins it near the player (GameState.instance) at 90% of the screen
 * height, ends the round when a trigger is seen, and adjusts the shared lives count. The static
 * flags hitWall and resetLevel link update and collidesWith. collidesWith reacts only after
 * hitWall is set: once per round to the player, choosing a direction from the player's side or
 * marking the cat as fleeing, and once to a Toy. A round ends on the update after resetLevel is
 * set, which happens when x leaves the screen or when y rises back above zero after going below
 * it.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Preferences;

import javax.microedition.lcdui.Graphics;

public final class Cat extends GameObject {
    static boolean isPlaying;
    static boolean hitWall;
    private boolean hasTouchedPlayer;
    private boolean hasSeenToy;
    private boolean turning;
    private boolean moving;
    private int speed;
    private boolean isCaught;
    private boolean isStunned;
    private boolean isChasing;
    static int lives = 5;
    private boolean isAttacking;
    private int direction;
    private boolean isFleeing;
    private static boolean resetLevel;
    private static boolean gameOver;

    public Cat() {
    }

    public final void update() {
        // The animation advances only on frames 0 to 2, so it holds once frame 3 is reached.
        if (this.animator.currentFrame < 3) {
            this.animator.update();
        }

        if (this.position.y < 0.0F) {
            hitWall = true;
        }

        if (hitWall && this.position.y > 0.0F) {
            resetLevel = true;
        }

        // updateTarget runs before the move, so each frame x is first reset to the player's x plus
        // 3% of the width and only then is direction times velocity.x added. Example: player at
        // 100 on a 240-wide screen gives 107.
        this.updateTarget();

        if (this.moving) {
            this.position.x += this.direction * this.velocity.x;
        }

        // sessionCount rises only when sessionActive was already false; the flag is then cleared
        // either way.
        if (resetLevel) {
            pauseBriefly();
            if (!Session.sessionActive) {
                Session.sessionCount++;
            }
            Session.sessionActive = false;
            this.isAttacking = false;
            --lives;
            // A round that ends while fleeing counts as a hit and gives back the life just taken,
            // so lives is unchanged. It also switches the playground tutorial off and saves that
            // setting.
            if (this.isFleeing) {
                ++Stats.hits;
                ++lives;
                if (Tutorials.playgroundTuts) {
                    Tutorials.playgroundTuts = false;
                    Preferences.set("PLAYGROUND_TUTS", "false");
                }
            }

            this.isFleeing = false;
            if (lives <= 0) {
                pauseBriefly();
            }

            // put everything back for the next round
            Session.sessionStarted = false;
            isPlaying = false;
            this.isStunned = false;
            this.isCaught = false;
            gameOver = false;
            resetLevel = false;
            hitWall = false;
            this.isChasing = false;
            this.velocity.y = 0;
            GameState.playerHit = true;
            this.hasTouchedPlayer = false;
            this.hasSeenToy = false;
            this.turning = false;
            this.moving = false;
            // Speed resets to 0.05% of the height, truncated; on a 320-pixel screen that is 0.16,
            // so 0.
            this.speed = (int) (Screen.height * 0.0005);
            this.updateTarget();
            this.direction = 0;
        }

        if (this.position.x > Screen.width || this.position.x < 0.0F) {
            resetLevel = true;
        }

        // Bounds are rebuilt last so they match the final position, shrunk by boundsWidth and
        // boundsHeight percent.
        this.bounds.animateTo(this, this.boundsWidth, this.boundsHeight);
    }

    /**
     * Blocks the calling thread for 500 ms; an interrupt only prints a stack trace.
     */
    static void pauseBriefly() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private void updateTarget() {
        this.position.x = (int) (GameState.instance.position.x + Screen.width * 0.03);
        this.position.y = (int) (Screen.height * 0.9);
    }

    public final void paint(Graphics graphics) {
    }

    public final boolean collidesWith(GameObject other) {
        // The player branch is guarded by hasTouchedPlayer and the Toy branch by hasSeenToy, so
        // each runs at most once per round. Both stay cleared until the reset in update. The
        // method always returns false.
        if (hitWall) {
            if (!this.hasTouchedPlayer && other instanceof GameState) {
                if (this.bounds.left + this.animator.getWidth() / 2 < other.position.x - ((Bitmap) null).getWidth() * 0.3F) {
                    this.isAttacking = true;
                    this.reverseDirection();
                    this.direction = -1;
                } else if (this.bounds.right - this.animator.getWidth() / 2 > other.position.x + ((Bitmap) null).getWidth() * 0.3) {
                    this.isAttacking = true;
                    this.reverseDirection();
                    this.direction = 1;
                } else {
                    this.moving = false;
                    this.isFleeing = true;
                }

                this.hasTouchedPlayer = true;
            } else if (!this.hasSeenToy && other instanceof Toy) {
                this.isFleeing = false;
                this.reverseDirection();
                this.hasSeenToy = true;
                if (Toy.toyDirection == -1) {
                    this.direction = 1;
                } else {
                    this.direction = -1;
                }
            }
        }

        return false;
    }

    /**
     * Flips the vertical velocity, raises speed to 0.4% of the height (2 on a 500-pixel screen)
     * and starts horizontal movement.
     */
    private void reverseDirection() {
        this.velocity.y = -this.velocity.y;
        this.speed = (int) (0.004F * Screen.height);
        this.moving = true;
        this.turning = true;
    }

    public final void onResume() {
    }

    public final void onPointerPressed(int x, int y) {
        this.updateTarget();
    }

    public final void onPointerReleased(int x, int y) {
    }

    public final void onPointerDragged(int x, int y) {
    }

    public final void paintBackground(Graphics graphics) {
    }

    public final void paintForeground(Graphics graphics) {
    }
}
