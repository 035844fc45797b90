package unnamed;

import com.renderedideas.platform.GameHost;

/**
 * Steps through the game's own screens, as a player would.
 */
final class Game {

    /**
     * Starts the game and taps PLAY: the bedroom, loaded.
     */
    static void toBedroom() throws InterruptedException {
        GameHost.start();
        GameHost.tap(240, 300);
        GameHost.await(() -> GameScreenManager.screenId == 1 && !GameScreenManager.loading, 15000);
    }

    /**
     * Waits for a screen change to finish loading.
     */
    static void loaded(int screenId) throws InterruptedException {
        GameHost.await(() -> GameScreenManager.screenId == screenId && !GameScreenManager.loading, 15000);
    }

    static void frames(int n) throws InterruptedException {
        Thread.sleep(n * 34L);
    }
}
