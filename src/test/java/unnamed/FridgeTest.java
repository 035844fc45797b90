/*
 * Tests Fridge's oven rules directly, without the screens. newOven starts the host and, under its
 * lock, builds a GameWorld, loads the oven and dial images, resets Fridge's static state and makes
 * a fresh Fridge and an active Toy to serve as the dish. dropAt moves the dish, calls
 * Fridge.checkFridgeHit and returns the static dishInOven flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameHost;

import org.junit.Before;
import org.junit.Test;

/**
 * The oven's rules: where a dish goes in, what drags it, and the turning dial.
 */
public class FridgeTest {
    Fridge fridge;
    Toy dish;

    @Before
    public void newOven() throws Exception {
        GameHost.start();
        GameHost.locked(() -> {
            new GameWorld();
            GameResources.ovenImage = new Bitmap("images/kitchen/oven.png");
            GameResources.dialImage = new Bitmap("images/kitchen/dial.png");
            // Fridge keeps its flags in static fields, so each test starts from a reset.
            Fridge.reset();
            this.fridge = new Fridge();
            this.dish = new Toy(new Bitmap[]{GameResources.dialImage}, 0, 0);
            this.dish.isActive = true;
        });
    }

    /** Puts the dish at (x, y) and lets go of it. */
    boolean dropAt(int x, int y) {
        this.dish.position = new Point(x, y);
        Fridge.checkFridgeHit(this.dish);
        return Fridge.dishInOven;
    }

    @Test
    public void theDishGoesInOnlyInsideTheOvensHitZone() {
        // the oven is 140 x 180, anchored at (384, 480)
        assertFalse("left edge excluded", dropAt(384 - 140, 480));
        assertEquals("outside it snaps back to the hold point", GameState.instance.holdPoint.x, this.dish.position.x);
        assertFalse("top edge excluded", dropAt(300, 480 - 90));
        // (245, 569) lies just inside the left edge (244) and the top edge (390) of the zone.
        assertTrue(dropAt(245, 480 + 89));
    }

    @Test
    public void onlyAPressInTheTouchZoneDragsTheDish() {
        // A press at x 200 falls inside the touch zone 192..288, so the drag moves the dish to x
        // 150.
        this.fridge.onPointerPressed(200, 500);
        this.fridge.onPointerDragged(150, 300);
        Fridge.applyTouch(this.dish);
        assertEquals(150, this.dish.position.x);
        this.fridge.onPointerPressed(300, 500);
        this.fridge.onPointerDragged(100, 100);
        Fridge.applyTouch(this.dish);
        assertEquals("x 300 is outside 192..288", 150, this.dish.position.x);
    }

    @Test
    public void theDialTurnsUntilAFullTurnAndThenStopsOpen() {
        // The dish goes into the oven first, and then the updates turn the dial.
        dropAt(300, 480);
        this.fridge.update();
        this.fridge.update();
        for (int i = 0; i < 182; i++) {
            this.fridge.update();
        }
        assertTrue(FridgeState.fridgeOpen);
        assertFalse(Fridge.fridgeBlocked);
    }
}
