package unnamed;

import com.renderedideas.platform.GameHost;

import java.lang.reflect.Field;

/**
 * Steps through the game's own screens, as a player would.
 */
final class Game {

    /**
     * Starts the game (or goes back to its main menu) and taps PLAY: the bedroom, loaded.
     */
    static void toBedroom() throws InterruptedException {
        GameHost.start();
        if (!(Screen.currentScreen instanceof MainMenuScreen)) {
            GameHost.locked(() -> GameBootstrap.changeView(205));
        }
        GameHost.tap(240, 300);
        loaded(1);
    }

    /**
     * Waits for a screen change to finish loading. A new manager sets the screen id before it
     * starts to load, and is on show only once built.
     */
    static void loaded(int screenId) throws InterruptedException {
        GameHost.await(() -> Screen.currentScreen instanceof GameScreenManager && GameScreenManager.screenId == screenId && !GameScreenManager.loading, 15000);
        frames(3);
    }

    static void frames(int n) throws InterruptedException {
        Thread.sleep(n * 34L);
    }

    /**
     * A private field of the screen manager on show, such as which panel is open.
     */
    static Object manager(String name) {
        try {
            return field(name).get(Screen.currentScreen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a private field of the screen manager on show, such as an idle counter.
     */
    static void setManager(String name, Object value) {
        GameHost.locked(() -> {
            try {
                field(name).set(Screen.currentScreen, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static Field field(String name) throws NoSuchFieldException {
        return field(GameScreenManager.class, name);
    }

    static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
