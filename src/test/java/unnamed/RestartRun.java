package unnamed;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;

/**
 * One run of the game with a file record store (see PlatformTest): "store" keeps a care time, the
 * sound setting and a best the way the game does; "read" prints what a new start reads back, the
 * best as MINI GAMES shows it.
 */
public final class RestartRun {
    public static void main(String[] args) throws Exception {
        GameHost.start("--rms", "file");
        if (args[0].equals("store")) {
            GameHost.tap(240, 380);
            GameHost.tap(240, 300);
            new CatCareTimers().setLastPlayTime(1234L);
            HighScore ring = new HighScore("ringJumpHighScore");
            ring.hide();
            ring.save("ringJumpHighScore");
        } else {
            GameHost.locked(() -> GameBootstrap.changeView(204));
            String[] miniGames = (String[]) Game.field(MiniGameScreen.class, "items").get(Screen.currentScreen);
            System.out.println("read " + GameBootstrap.soundEnabled + " " + miniGames[0] + " " + Preferences.get("lastPlayTime"));
        }
        System.exit(0);
    }
}
