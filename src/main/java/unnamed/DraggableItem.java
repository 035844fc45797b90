/*
 * An item that scrolls left with the scene, can be dragged sideways by the pointer, and pulls
 * GameState.instance over when it touches an object of typeId 301. A press must land inside the
 * item's hit box before onPointerDragged moves it, and onPointerReleased ends the drag. After each
 * trigger, a cooldown counted in update() blocks new triggers for a while.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import javax.microedition.lcdui.Graphics;

public final class DraggableItem extends GameObject {
	private boolean isCoolingDown;
	private int cooldownTimer;
	private boolean isDragging;

	public DraggableItem(int id) {
		this.typeId = 604;
		position = new Point();
		velocity = new Point();
		velocity.y = 2;

		position.x = (int) (Screen.width * 0.8);
		position.y = (int) (Screen.height * 0.75);
		animator = new Animator(this);

		// An id other than 701 or 702 adds no animation.
		if (id == 701) {
			animator.addAnimation(GameResources.fishImages, 500);

		}

		if (id == 702) {
			animator.addAnimation(GameResources.catFoodImages, 500);
		}

		bounds = new Bounds(this, boundsWidth, boundsHeight);
	}

	@Override
	public void update() {
		// The item scrolls every update, even while it is being dragged.
		position.x -= GameScreenManager.scrollSpeed;

		// After a trigger, the timer counts one per update and is cleared once it exceeds 20, so
		// the next trigger is blocked for 21 updates.
		if (isCoolingDown) {
			cooldownTimer++;
		}

		if (cooldownTimer > 20) {
			isCoolingDown = false;
			cooldownTimer = 0;
		}

		bounds.animateTo(this, 0, 0);
		animator.update();
	}

	@Override
	public void paintOverlay(Graphics g) {
	}

	@Override
	public boolean collidesWith(GameObject other) {
		// Reacts only to typeId 301, while not cooling down, and only when the GameState
		// animator is not on 14 and this item's animator is not on 7.
		if (!isCoolingDown && other.typeId == 301 && GameState.instance.animator.currentAnimation != 14 && animator.currentAnimation != 7) {

			// Place the cat beside the item, on the side it came from
			if (position.x > GameState.instance.position.x) {
				// With a screen width of 240 and an item width of 40, the offset is 20 + 19 = 39,
				// so the cat stands 39 pixels to the item's left.
				GameState.instance.position.x = position.x - animator.getWidth() / 2 - (int) (Screen.width * 0.08);
			} else {
				GameState.instance.position.x = position.x + animator.getWidth() / 2 + (int) (Screen.width * 0.08);
			}

			isCoolingDown = true;
			GameState.instance.animator.setAnimation(7, false, -1);
			GameState.jumpingToItem = true;
			if(GameState.instance.position.x < position.x) {
				GameState.instance.facingRight  = true;
			}
			if(GameState.instance.position.x > position.x) {
				GameState.instance.facingRight = false;
			}

		}

		// Returns false in every case; the reaction happens only through the side effects above.
		return false;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onPointerPressed(int x, int y) {
		// The hit box is the dish image's size, centred on position, whichever image is currently
		// drawn.
		if (x > position.x - GameResources.dishImage.getWidth() / 2 &&
				x < position.x + GameResources.dishImage.getWidth() / 2 &&
				y > position.y - GameResources.dishImage.getHeight() / 2 &&
				y < position.y + GameResources.dishImage.getHeight() / 2) {
			isDragging = true;
		}
	}

	@Override
	public void onPointerReleased(int x, int y) {
		isDragging = false;
	}

	@Override
	public void onPointerDragged(int x, int y) {
		if (!isDragging) return;

		// Only x follows the pointer. With a width of 240 it is clamped to 67..192.
		position.x = x;

		// Keep the item within the horizontal play area
		if (position.x < Screen.width * 0.28)
			position.x = (int) (Screen.width * 0.28f);
		else if (x > Screen.width * 0.8)
			position.x = (int) (Screen.width * 0.8f);

		// Moving the item cancels the cat's current action and any pending approach, so the cat
		// doesn't head for the item's old spot.
		GameState.instance.stopAction();
		GameState.jumpingToItem = false;
		GameState.interacting = false;
	}

	@Override
	public void paintBackground(Graphics g) {
		// Either image is drawn centred on position.
		if (GameState.showDish)
			Bitmap.drawImage(g, GameResources.dishImage, position.x - GameResources.dishImage.getWidth() / 2, position.y - GameResources.dishImage.getHeight() / 2);
		else
			Bitmap.drawImage(g, animator.frames[animator.currentAnimation][animator.currentFrame], position.x - animator.getWidth() / 2, position.y - animator.getHeight() / 2);
	}

	@Override
	public void paint(Graphics g) {

	}
}
