/*
 * Runs an oven minigame whose state is mostly static and shared with GameWorld, Timing,
 * FridgeState and Tutorials. checkFridgeHit decides whether a dragged object was dropped on the
 * oven area; on a hit it activates the dial. update then turns the dial by 2 each frame while a
 * spoon image orbits the dial centre. The dial stops when a tap lands on the oven area or the
 * angle reaches -360, and stopGame reads the final angle: between -120 and -240 blocks the fridge,
 * anything else opens it. reset() clears the statics between rounds, because building a new Fridge
 * reinitialises only a few of them.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

public final class Fridge extends GameObject {
    private Point spoonPosition;

    static boolean fridgeBlocked;
    static boolean isOvenOn;
    private static boolean touchInside;
    static boolean dishInOven;
    private static boolean active;
    public static boolean done;

    private static Point touchPoint;
    private static boolean scrolled;
    private boolean placed;

    private static int angle;
    static int frameCount;
    static boolean ovenReady;
    static int stage;
    private static boolean ovenTutsShown;
    static boolean flag;

    private static Point startPoint;
    static int subStage;
    private static boolean armed;
    static int counter;
    private boolean hintShown;
    static int lastStep;
    static int stepCount;
    public static boolean pendingTouch;
    public static boolean pendingSpoon;

    public static boolean pendingPull;
    static boolean resetFlag;

    public Fridge() {
        position = new Point();
        touchPoint = new Point();
        // The oven sits at 80% of the width and 60% of the height. startPoint keeps that spot for
        // the hit tests in onPointerPressed and checkFridgeHit.
        this.position.x = (int)(Screen.width * 0.8F);
        this.position.y = (int)(Screen.height * 0.6F);
        startPoint = new Point(0, 0);
        startPoint.x = this.position.x;
        startPoint.y = this.position.y;
        // The fridge tutorial appears only before start is pressed, and only when tutorials are
        // enabled or forced through Debug.
        if (!GameScreenManager.startPressed && (Tutorials.fridgeTutsEnabled || Debug.forceTuts)) {
            System.out.println("Fridge tuts...............");
            GameWorld.tutorialOverlay.show(new Point((int)(Screen.width * 0.3F), (int)(Screen.height * 0.4F)));
        }

        this.spoonPosition = new Point();
        this.spoonPosition.x = this.position.x;
        this.spoonPosition.y = this.position.y;
        scrolled = false;
        this.placed = false;
    }

    public final void update() {
        if (pendingTouch) {
            pendingTouch = false;
        }

        if (resetFlag) {
            resetFlag = false;
        }

        if (!done) {
            if (ovenReady) {
                // done latches. In stage 1, when stepCount equals Timing.threshold and either
                // lastStep also equals it or stepCount is at least 5, armed is set, and it stays
                // set until reset(). The check runs only on frames where ovenReady is true.
                if (stage == 1 && stepCount == Timing.threshold && (lastStep == Timing.threshold || stepCount >= 5)) {
                    armed = true;
                }

                if (armed) {
                    done = true;
                }
            }
        }

        // The spoon orbits the dial: the point 42% of the dial's width above position is rotated
        // by angle around position. Example: a 100-pixel dial keeps the spoon 42 pixels from the
        // centre.
        this.spoonPosition.x = (int) MathUtil.rotateX(this.position.x, this.position.y, this.position.x, this.position.y - GameResources.dialImage.getWidth() * 0.42F, angle);
        this.spoonPosition.y = (int) MathUtil.rotateY(this.position.x, this.position.y, this.position.x, this.position.y - GameResources.dialImage.getWidth() * 0.42F, angle);
        // While the dial is active and not tapped, it turns by -2 per frame until it reaches -360,
        // which takes 180 frames from 0. After it stops, either there or through a tap, the next
        // frame calls stopGame; placed limits this to once per instance.
        if (active && angle > -360 && !scrolled) {
            angle -= 2;
        } else if (active && !this.placed) {
            this.stopGame();
            this.placed = true;
        }

        if (ovenReady && !ovenTutsShown && (Tutorials.fridgeTutsEnabled || Debug.forceTuts)) {
            System.out.println("oven tuts...............");
            GameWorld.ovenTutorial.show(new Point((int)(Screen.width * 0.5F), (int)(Screen.height * 0.7F)), this.position, 2, false);
            ovenTutsShown = true;
        }

        // ovenReady is a one-frame pulse. A frame that sees it true clears it, and a later frame
        // sets it again when stepCount equals Timing.threshold and either lastStep equals it or
        // stepCount exceeds 6. The checks above can therefore see it true at most every other
        // frame.
        if (ovenReady) {
            ovenReady = false;
        } else if (stepCount == Timing.threshold && lastStep == Timing.threshold) {
            ovenReady = true;
        } else if (stepCount > 6 && stepCount == Timing.threshold) {
            ovenReady = true;
        }

        // The hint shows once per instance while the dial angle is inside the -120 to -240 window.
        if (angle < -120 && angle > -240 && (Tutorials.fridgeTutsEnabled || Debug.forceTuts) && !this.hintShown) {
            GameWorld.tutorialOverlay.show(new Point(startPoint.x, startPoint.y));
            this.hintShown = true;
        }

    }

    private void stopGame() {
        // Example: a dial stopped at -180 lies in the window and blocks the fridge; one stopped at
        // -60 or -360 opens it and raises Timing.fridgeTrigger.
        if (angle <= -120 && angle > -240) {
            fridgeBlocked = true;
        } else {
            FridgeState.fridgeOpen = true;
            Timing.fridgeTrigger = true;
        }
    }

    public final void paint(Graphics graphics) {
    }

    public final boolean onCollide(GameObject other) {
        return false;
    }

    public final void onResume() {
    }

    /**
     * touchInside records whether the press landed between 40% and 60% of the width and between
     * 60% and 80% of the height. Later drags move touchPoint only in that case, and applyTouch
     * copies touchPoint onto an object.
     */
    public final void onPointerPressed(int x, int y) {
        if (y > Screen.height * 0.6F && y < Screen.height * 0.8F && x > Screen.width * 0.4F && x < Screen.width * 0.6F) {
            touchInside = true;
        } else {
            touchInside = false;
        }

        // A tap to the right of one oven width left of startPoint, and within half an oven height
        // of it vertically, stops the dial and dismisses the tutorial overlay. There is no
        // right-hand limit.
        if (active && !scrolled) {
            if (x > startPoint.x - GameResources.ovenImage.getWidth() && y > startPoint.y - GameResources.ovenImage.getHeight() / 2 && y < startPoint.y + GameResources.ovenImage.getHeight() / 2) {
                scrolled = true;
                GameWorld.tutorialOverlay.dismissed = true;
                this.stopGame();
            }
        }

    }

    public final void onPointerReleased(int x, int y) {
    }

    public final void onPointerDragged(int x, int y) {
        if (touchInside) {
            touchPoint.x = x;
            touchPoint.y = y;
        }

    }

    public final void paintBackground(Graphics graphics) {
        // The oven is drawn with 40% of its width to the left of position. The dial, its window
        // (while the angle is between -120 and -240) and the spoon are drawn only while the dial
        // is active, each centred on its own point.
        Bitmap.drawImage(graphics, GameResources.ovenImage, (int) (this.position.x - GameResources.ovenImage.getWidth() * 0.4F), this.position.y - GameResources.ovenImage.getHeight() / 2);
        if (active) {
            Bitmap.drawImage(graphics, GameResources.dialImage, this.position.x - GameResources.dialImage.getWidth() / 2, this.position.y - GameResources.dialImage.getHeight() / 2);
            if (angle < -120 && angle > -240) {
                Bitmap.drawImage(graphics, GameResources.dialWindowImage, this.position.x - GameResources.dialWindowImage.getWidth() / 2, this.position.y - GameResources.dialWindowImage.getHeight() / 2);
            }

            Bitmap.drawImage(graphics, GameResources.spoonImage, this.spoonPosition.x - GameResources.spoonImage.getWidth() / 2, this.spoonPosition.y - GameResources.spoonImage.getHeight() / 2);
        }

    }

    public final void paintForeground(Graphics graphics) {
    }

    /**
     * Moves an active object to the last drag point, but only while the current press started
     * inside the touch zone.
     */
    public static void applyTouch(GameObject obj) {
        if (touchInside && obj.isActive) {
            obj.position.x = touchPoint.x;
            obj.position.y = touchPoint.y;
        }

    }

    /**
     * An active object dropped outside the oven area, or dropped anywhere while the fridge is
     * blocked, snaps back to the player's holdPoint, lowered by a quarter of its own height. A
     * drop inside the area marks the dish as in the oven, turns the oven on, disables the oven
     * tutorial and activates the dial.
     */
    static void checkFridgeHit(GameObject obj) {
        if (obj.isActive) {
            boolean inside = !Fridge.fridgeBlocked
                    && obj.position.x > startPoint.x - GameResources.ovenImage.getWidth()
                    && obj.position.y > startPoint.y - GameResources.ovenImage.getHeight() / 2
                    && obj.position.y < startPoint.y + GameResources.ovenImage.getHeight() / 2;
            if (!inside) {
                obj.position.x = GameState.instance.holdPoint.x;
                obj.position.y = GameState.instance.holdPoint.y + obj.animator.getHeight() / 4;
            } else {
                dishInOven = true;
                Fridge.isOvenOn = true;
                GameWorld.ovenTutorial.enabled = false;
                active = true;
            }
        }
    }

    /**
     * Returns the minigame's statics to their starting values, with lastStep set to -1 rather than
     * 0. startPressed is cleared only when resetFlag is false.
     */
    public static void reset() {
        FridgeState.fridgeReset = false;
        Fridge.angle = 0;
        ovenReady = false;
        ovenTutsShown = false;
        done = false;
        Fridge.flag = false;
        dishInOven = false;
        active = false;
        fridgeBlocked = false;
        touchInside = false;
        frameCount = 0;
        counter = 0;
        stage = 0;
        subStage = 0;
        lastStep = -1;
        stepCount = 0;
        scrolled = false;
        armed = false;
        FridgeState.fridgeOpen = false;
        if (!resetFlag) {
            GameScreenManager.startPressed = false;
            resetFlag = false;
        }

    }
}
