package unnamed;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;
import com.renderedideas.platform.SoundEffect;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.media.Player;

/**
 * One run of the game with a file record store (see PlatformTest): "store" keeps a care time, the
 * sound setting and a best the way the game does; "read" prints what a new start reads back, the
 * best as MINI GAMES shows it; "sound" taps the food panel button three times and prints how many
 * click players played to their end.
 */
public final class RestartRun {
    public static void main(String[] args) throws Exception {
        GameHost.start("--rms", "file");
        if (args[0].equals("store")) {
            GameHost.tap(240, 380);
            GameHost.tap(240, 300);
            new CatCareTimers().setLastPlayTime(1234L);
            HighScore ring = new HighScore("ringJumpHighScore");
            ring.hit();
            ring.save("ringJumpHighScore");
        } else if (args[0].equals("sound")) {
            Game.toBedroom();
            Set<Player> played = new HashSet<>();
            Player[] players = (Player[]) Game.field(SoundEffect.class, "players").get(GameBootstrap.clickSound);
            for (int i = 0; i < 3; i++) {
                players[0].addPlayerListener((player, event, data) -> played.add(player));
                GameHost.tap(442, 712);
                Thread.sleep(500);
            }
            System.out.println("read " + played.size());
        } else {
            GameHost.locked(() -> GameBootstrap.changeView(204));
            String[] miniGames = (String[]) Game.field(MiniGameScreen.class, "items").get(Screen.currentScreen);
            System.out.println("read " + GameBootstrap.soundEnabled + " " + miniGames[0] + " " + Preferences.get("lastPlayTime"));
        }
        System.exit(0);
    }
}
