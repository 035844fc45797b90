/*
 * Tests the settings, mini-games and kitchen screens by tapping the running host. The sound
 * setting and the playground bests are read back from Preferences or from MiniGameScreen's private
 * items. The kitchen tests use a shared helper that drags the dish into the oven and then tap the
 * oven at 400,480; whether the oven blocks depends on the dial angle at the time of the tap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

import org.junit.Test;

/**
 * Settings, mini games and the kitchen.
 */
public class ViewsTest {

    @Test
    public void settingsFlipAndStoreTheSound() throws Exception {
        GameHost.start();
        // 240,380 opens and closes settings, and 240,300 flips the sound, which is stored as
        // "true" or "false" under soundEnable.
        GameHost.tap(240, 380);
        boolean sound = GameBootstrap.soundEnabled;
        GameHost.tap(240, 300);
        assertEquals(!sound, GameBootstrap.soundEnabled);
        assertEquals(String.valueOf(!sound), Preferences.get("soundEnable"));
        GameHost.tap(240, 380);
        assertTrue(Screen.currentScreen instanceof MainMenuScreen);
    }

    @Test
    public void miniGamesShowTheBestsThePlaygroundSaves() throws Exception {
        PlaygroundTest.toPlayground();
        // The ring best is saved when the hurdle game starts, so the mini-games list shows it as
        // "RING 12".
        GameScreenManager.ringHighScore.best = 12;
        GameHost.tap(PlaygroundTest.HURDLES_X, PlaygroundTest.TOP_Y);
        GameHost.locked(() -> GameBootstrap.changeView(204));
        String[] items = (String[]) Game.field(MiniGameScreen.class, "items").get(Screen.currentScreen);
        assertEquals("RING 12", items[0]);
        assertEquals("HURDLES 0", items[1]);
        GameHost.key(-6);
        assertTrue(Screen.currentScreen instanceof MainMenuScreen);
    }

    /**
     * More, wherever the bedroom cat stands: the dish starts in the drag zone, and goes in by a drag.
     */
    static Toy toKitchenWithTheDishInTheOven() throws Exception {
        // 38,528 opens the kitchen; its dish is read by reflection.
        GameHost.tap(38, 528);
        Toy dish = (Toy) Game.field(KitchenScreen.class, "dish").get(Screen.currentScreen);
        assertEquals("the cat's start place", 240, dish.position.x);
        assertTrue(dish.position.y > 480 && dish.position.y < 640);
        assertFalse("nothing starts before a drag", Fridge.dishInOven);
        // The press at 240,500 grabs the dish, and releasing it at 350,480 drops it in the oven,
        // which starts the dial.
        GameHost.press(240, 500);
        GameHost.drag(300, 490);
        GameHost.drag(350, 480);
        GameHost.release(350, 480);
        assertEquals(350, dish.position.x);
        assertTrue("the dial turns", Fridge.dishInOven);
        return dish;
    }

    @Test
    public void aDishStoppedOutsideTheBlockedWindowIsCooked() throws Exception {
        Game.toBedroom();
        GameHost.tap(BedroomTest.PANEL_X, BedroomTest.ROW_Y);
        GameHost.tap(BedroomTest.FISH_X, BedroomTest.ROW_Y);
        // The fish order makes the cat show a dish, which can take up to 20 seconds.
        GameHost.await(() -> GameState.showDish, 20000);
        toKitchenWithTheDishInTheOven();
        // Tapped straight after the drop, the oven opens and does not block.
        GameHost.tap(400, 480);
        assertTrue(FridgeState.fridgeOpen);
        assertFalse(Fridge.fridgeBlocked);
        GameHost.key(-6);
        assertTrue(Screen.currentScreen instanceof GameScreenManager);
    }

    @Test
    public void insideTheWindowTheOvenBlocksAndTheDishGoesBackToTheCat() throws Exception {
        Game.toBedroom();
        GameHost.tap(BedroomTest.TRAY_X, BedroomTest.ROW_Y);
        GameHost.tap(BedroomTest.BOX_X, BedroomTest.ROW_Y);
        GameHost.await(() -> GameState.instance.holdingToy, 5000);
        Toy dish = toKitchenWithTheDishInTheOven();
        // Waits until the static dial angle passes -150, which the second tap treats as inside the
        // blocking window.
        GameHost.await(() -> {
            try {
                return Game.field(Fridge.class, "angle").getInt(null) < -150;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        GameHost.tap(400, 480);
        assertTrue(Fridge.fridgeBlocked);
        assertFalse(FridgeState.fridgeOpen);
        // A blocked oven returns the dish to the cat's hold point, lowered by a quarter of the
        // dish's height.
        assertEquals(GameState.instance.holdPoint.x, dish.position.x);
        assertEquals(GameState.instance.holdPoint.y + dish.animator.getHeight() / 4, dish.position.y);
    }
}
