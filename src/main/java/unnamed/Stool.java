/*
 * A stool that the pointer can reposition and that GameState.instance is pushed against. Each
 * update scrolls it left, times out its contact lock and counts push updates in the static
 * dragCount. Contact with an object of type 301 snaps GameState.instance against the side facing
 * it and starts animation 7. A press on the stool followed directly by a release moves it to the
 * release x, within 28% to 80% of the screen width. The static fields are shared by every stool.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class Stool extends GameObject {
    private boolean dragging;
    private boolean touchLocked;
    /**
     * Counts updates since the last contact. While touchLocked is set, further contacts are
     * ignored.
     */
    private int hitTimer;
    public static int dragCount = 0;
    public static boolean pushing = false;
    public static boolean disabled = false;

    public Stool() {
        this.typeId = 611;
        this.position = new Point();
        this.velocity = new Point();
        this.position.x = (int) (Screen.width * 0.3d);
        this.position.y = (int) (Screen.height * 0.7d);
        this.animator = new Animator(this);
        this.animator.addAnimation(GameResources.stoolImages, 500);
        // Creating a stool switches the drag hint off.
        GameWorld.ovenTutorial.enabled = false;
        if (Options.tutorialOn || KitchenScreen.kitchenTutorial) {
            // In either tutorial mode, a drag hint runs from the stool's own position object to a
            // point a quarter screen width to its right.
            GameWorld.ovenTutorial.show(this.position, new Point(this.position.x + ((int) (Screen.width * 0.25d)), this.position.y), 2, true);
        }
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
    }

    @Override // unnamed.GameObject
    public final void onShow() {
    }

    @Override // unnamed.GameObject
    public final void update() {
        // Shifts left by scrollSpeed each update, truncated to a whole pixel.
        this.position.x = (int) (this.position.x - GameScreenManager.scrollSpeed);
        // After a contact, the lock holds while hitTimer runs from 1 to 6. On the sixth update the
        // timer exceeds 5, and the lock and timer reset so that a new contact can count.
        if (this.touchLocked) {
            this.hitTimer++;
        }
        if (this.hitTimer > 5) {
            this.touchLocked = false;
            this.hitTimer = 0;
        }
        // dragCount grows by one per update while pushing is set, and returns to 0 when the
        // pointer moves the stool.
        if (pushing) {
            dragCount++;
        }
        // While stoolBusy is set, an armed pointer move is cancelled on every update.
        if (GameState.instance.stoolBusy) {
            this.dragging = false;
        }
        this.bounds.animateTo(this, 0, 0);
    }

    @Override // unnamed.GameObject
    public final void paintBackground(Graphics g) {
        // The stool is drawn in the background pass, centred on its position; paint draws nothing.
        Bitmap.drawImage(g, this.animator.frames[this.animator.currentAnimation][this.animator.currentFrame], this.position.x - (this.animator.getWidth() / 2), this.position.y - (this.animator.getHeight() / 2));
    }

    @Override // unnamed.GameObject
    public final boolean collidesWith(GameObject g) {
        // Only the first contact with a type-301 object per lock window does anything, and every
        // path returns false.
        if (!this.touchLocked && g.typeId == 301) {
            this.touchLocked = true;
            // Animation 8 on GameState.instance, or the static disabled flag, blocks the snap and
            // the push.
            if (GameState.instance.animator.currentAnimation != 8 && !disabled) {
                // Moves GameState.instance so its edge meets the stool's. With the stool at x 200
                // and 40 wide, and the other object 30 wide, it lands at 200 − 20 − 15 = 165,
                // facing right.
                if (this.position.x > GameState.instance.position.x) {
                    GameState.instance.facingRight = true;
                    GameState.instance.position.x = (this.position.x - (this.animator.getWidth() / 2)) - (GameState.instance.animator.getWidth() / 2);
                } else {
                    GameState.instance.facingRight = false;
                    GameState.instance.position.x = (this.position.x + (this.animator.getWidth() / 2)) + (GameState.instance.animator.getWidth() / 2);
                }
                GameState.instance.animator.setAnimation(7, false, -1);
                pushing = true;
            }
            return false;
        }
        return false;
    }

    @Override // unnamed.GameObject
    public final void paintOverlay(Graphics g) {
    }

    @Override // unnamed.GameObject
    public final void onPointerPressed(int x, int y) {
        System.out.println("inside stool pointer presssed");
        // The press must fall strictly inside the stoolImage rectangle around the position. It
        // arms a move only while GameState.instance's y is greater than the stool's y minus
        // GameWorld.stool's animation height.
        if (x > this.position.x - (GameResources.stoolImage.getWidth() / 2) && x < this.position.x + (GameResources.stoolImage.getWidth() / 2) && y > this.position.y - (GameResources.stoolImage.getHeight() / 2) && y < this.position.y + (GameResources.stoolImage.getHeight() / 2)) {
            if (GameState.instance.position.y > this.position.y - GameWorld.stool.animator.getHeight()) {
                this.dragging = true;
            } else {
                this.dragging = false;
            }
        }
    }

    @Override // unnamed.GameObject
    public final void onPointerDragged(int x, int y) {
        // Any drag event disarms the move, so only a press followed by a release with no drag in
        // between moves the stool.
        this.dragging = false;
    }

    @Override // unnamed.GameObject
    public final void onPointerReleased(int x, int y) {
        if (!this.dragging) {
            return;
        }
        this.position.x = x;
        // The new x is held between 28% and 80% of the screen width. On a 240-wide screen, a
        // release at x 40 places the stool at 67, and one at 220 places it at 192.
        if (this.position.x < Screen.width * 0.28) {
            this.position.x = (int) (Screen.width * 0.28f);
        } else if (x > Screen.width * 0.8) {
            this.position.x = (int) (Screen.width * 0.8f);
        }
        // After the move, GameState.instance is told through onStoolMoved and the push counter
        // restarts.
        GameState.instance.onStoolMoved();
        dragCount = 0;
    }

    @Override // unnamed.GameObject
    public final void paint(Graphics g) {
    }
}
