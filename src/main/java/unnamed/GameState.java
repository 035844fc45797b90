package unnamed;

import com.renderedideas.platform.AnimationFrames;
import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.ResourceDictionary;

import javax.microedition.lcdui.Graphics;

/**
 * The cat. Every room shares its first animations: 0 Idle, 5 walk, 6 run, 7 Wriggling,
 * 8 PlayJump_Side, 10 sit, 14 EatSide, 16 Jump; from 19 on each room adds its own (see
 * GameScreenManager). Only walk and run move it.
 */
public final class GameState extends GameObject {
    static GameState instance;
    Animator animation;
    CatCareTimers activityLog;
    boolean holdingToy;
    boolean facingRight;
    boolean stoolBusy;
    Point holdPoint = new Point();
    static boolean toyActive, panelActionRunning, panelActionDone, chasing, jumpingToItem, showDish, interacting, playerHit;
    static int toyTimer, panelTimer, chaseTimer;

    GameState() {
        instance = this;
        this.typeId = 301;
        this.position = new Point();
        this.velocity = new Point();
        this.activityLog = new CatCareTimers();
        this.animation = this.animator = new Animator(this);
        this.bounds = new Bounds(this, this.boundsWidth, this.boundsHeight);
        reset();
    }

    /**
     * The bedroom's animations: the paths every room shares.
     */
    final void enterMenu() {
        GameResources.unloadPlayer();
        GameResources.resourceCache = new ResourceDictionary();
        GameResources.cacheKeys = new String[]{"player/standing/Idle_1", "player/standing/Idle_2",
                "player/standing/Idle_3", "player/standing/Idle_4", "player/standing/Idle_5",
                "player/Walk/walk", "player/Run/Run", "player/Wriggling/Wriggling",
                "player/sideJump/PlayJump_Side", "player/catPick/Picks",
                "player/standing/IdleTransitionSit", "player/playFrontJump/PlayJumpFront",
                "player/catCry/Cry", "player/catLift/liftingCat", "player/Eat/EatSide",
                "player/walkPunch/WalkPunch_R", "player/jump/Jump", "player/Punch/PunchLeft",
                "player/Massage/Massage"};
        int[] frameMs = {1000, 1000, 1000, 1000, 200, 800, 500, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 800, 1000, 1000, 1000, 1000};
        this.animation = this.animator = new Animator(this);
        for (int i = 0; i < frameMs.length; i++) {
            this.animation.addAnimation(GameResources.playerAnimation(i), frameMs[i]);
        }
    }

    /**
     * Back to the middle of the room at 60% of the height, standing still.
     */
    final void reset() {
        this.position.x = Screen.width / 2;
        this.position.y = (int) (Screen.height * 0.6);
        this.velocity.x = 0;
        this.holdPoint.x = this.position.x;
        this.holdPoint.y = this.position.y;
    }

    final void stand() {
        this.animation.setAnimation(0, true, -1);
    }

    final void sit() {
        this.animation.setAnimation(10, true, -1);
    }

    final void walk() {
        move(5, Screen.width / 160);
    }

    final void run() {
        move(6, Screen.width / 80);
    }

    private void move(int animation, int speed) {
        this.velocity.x = this.facingRight ? speed : -speed;
        this.animation.setAnimation(animation, true, -1);
    }

    final void play() {
        this.animation.setAnimation(8, false, 1);
    }

    final void jump() {
        this.animation.setAnimation(16, false, 1);
    }

    final void wriggle() {
        this.animation.setAnimation(7, false, 1);
    }

    final void stopAction() {
        stand();
    }

    /**
     * Walks back to the stool; the stool's collision then makes the cat push it.
     */
    final void onStoolMoved() {
        this.stoolBusy = true;
        this.facingRight = GameWorld.stool.position.x > this.position.x;
        walk();
    }

    final void prepareHurdles() {
        this.animation.setAnimation(22, true, -1);
    }

    private void walkTo(GameObject target) {
        this.facingRight = target.position.x > this.position.x;
        walk();
    }

    @Override // unnamed.GameObject
    public final void update() {
        // The box: after a moment the cat climbs in.
        if (GameWorld.box == null) {
            if (toyTimer > 60) {
                // The box has gone from under the cat that climbed in: it is out of it.
                this.holdingToy = false;
            }
            toyTimer = 0;
        } else if (!this.holdingToy && ++toyTimer > 60) {
            this.holdingToy = true;
            this.position.x = GameWorld.box.position.x;
            this.position.y = GameWorld.box.position.y - GameWorld.box.animator.getHeight() / 2;
            stand();
        }
        // The bed: the cat walks to it and goes to sleep there.
        if (GameWorld.bed != null && !this.holdingToy) {
            chasing = true;
            walkTo(GameWorld.bed);
            if (Math.abs(GameWorld.bed.position.x - this.position.x) < Screen.width / 80) {
                chasing = false;
                this.holdingToy = true;
                this.position.x = GameWorld.bed.position.x;
                this.position.y = GameWorld.bed.position.y - GameWorld.bed.animator.getHeight() / 2;
                this.animation.setAnimation(19, false, 1);
                this.activityLog.setLastBedroomTime(System.currentTimeMillis());
                GameScreenManager.livingRoomAlert = false;
            }
        }
        if (GameWorld.box == null && GameWorld.bed == null) {
            this.holdingToy = false;
        }
        // Food: after its play the cat walks to the food; the food's collision makes it jump there.
        if (GameWorld.panelItem == null) {
            jumpingToItem = false;
            interacting = false;
        } else if (!panelActionDone && !jumpingToItem && !interacting && this.animation.currentAnimation != 8 && ++panelTimer > 30) {
            panelActionRunning = true;
            walkTo(GameWorld.panelItem);
        }
        // The mouse hole: the cat's hand follows the pointer.
        if (GameWorld.mouseHolePlayer != null) {
            this.position.x = GameScreenManager.pointerX;
            this.position.y = GameScreenManager.pointerY;
        }
        int current = this.animation.currentAnimation;
        if (current == 5 || current == 6) {
            this.position.x += this.velocity.x;
            if (this.position.x < Screen.width / 10 && this.velocity.x < 0 || this.position.x > Screen.width * 9 / 10 && this.velocity.x > 0) {
                this.velocity.x = -this.velocity.x;
                this.facingRight = this.velocity.x > 0;
            }
        }
        this.animation.update();
        this.bounds.animateTo(this, this.boundsWidth, this.boundsHeight);
        this.holdPoint.x = this.position.x;
        this.holdPoint.y = this.position.y;
    }

    /**
     * A counted play has ended: the next step of what the cat is doing, or back to standing.
     */
    @Override // unnamed.GameObject
    public final void onShow() {
        int current = this.animation.currentAnimation;
        if (current == 7 && jumpingToItem) {
            jumpingToItem = false;
            if (!panelActionDone) {
                interacting = true;
                this.animation.setAnimation(14, false, 1);
                SoundManager.playSound(SoundKeys.eatSound);
                return;
            }
        } else if (current == 14 && interacting) {
            // Eaten: the cat stays at the empty dish.
            interacting = false;
            panelActionRunning = false;
            panelActionDone = true;
            showDish = true;
            this.activityLog.setLastFeedTime(System.currentTimeMillis());
            GameScreenManager.panelAlert = false;
            return;
        } else if (current == 19 && GameWorld.bed != null) {
            this.animation.setAnimation(20, true, -1);
            return;
        } else if (current == 20 && GameWorld.shower != null) {
            this.animation.setAnimation(21, false, 1);
            return;
        } else if (current == 21 && GameWorld.shower != null) {
            // The bath is done: the toys come back.
            GameWorld.root.remove(GameWorld.soapFoam);
            GameWorld.root.remove(GameWorld.shower);
            GameWorld.soapFoam = null;
            GameWorld.shower = null;
            GameScreenManager.subState = 1005;
            BathState.completed = true;
            this.activityLog.setLastBathTime(System.currentTimeMillis());
            GameScreenManager.bathroomAlert = false;
        } else if (GameWorld.mouseHolePlayer != null) {
            return;
        }
        this.stoolBusy = false;
        if (GameWorld.hurdlePlayer != null) {
            prepareHurdles();
        } else {
            stand();
        }
    }

    /**
     * Once the toy fish touches the cat, the cat keeps jumping at it.
     */
    @Override // unnamed.GameObject
    public final boolean collidesWith(GameObject other) {
        if (other.typeId == 610) {
            this.animation.setAnimation(8, true, -1);
        }
        return false;
    }

    /**
     * In the ring and hurdle games a tap on the cat makes it jump (Jump_Ring).
     */
    @Override // unnamed.GameObject
    public final void onPointerPressed(int x, int y) {
        if ((GameWorld.ringPlayer != null || GameWorld.hurdlePlayer != null) && x > this.bounds.left && x < this.bounds.right && y > this.bounds.top && y < this.bounds.bottom) {
            this.animation.setAnimation(19, false, 1);
        }
    }

    @Override // unnamed.GameObject
    public final void paint(Graphics g) {
        AnimationFrames frame = this.animation.frame();
        if (frame != null) {
            Bitmap.drawImage(g, frame, this.position.x - frame.getWidth() / 2, this.position.y - frame.getHeight() / 2);
        }
    }
}
