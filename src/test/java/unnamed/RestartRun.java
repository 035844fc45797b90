package unnamed;

import com.renderedideas.platform.GameHost;
import com.renderedideas.platform.Preferences;
import com.renderedideas.platform.SoundEffect;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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
            Set<Player> played = ConcurrentHashMap.newKeySet();
            Player[] players = (Player[]) Game.field(SoundEffect.class, "players").get(GameBootstrap.clickSound);
            for (int i = 0; i < 3; i++) {
                Player listened = players[0];
                listened.addPlayerListener((player, event, data) -> { System.out.println("EV " + player.hashCode() + " " + event+" t="+System.currentTimeMillis()); played.add(player); });
                System.out.println("TAP " + listened.hashCode() + " menu=" + Game.manager("menuPanelOpen")+" t="+System.currentTimeMillis());
                GameHost.tap(442, 712);
                System.out.println("AFTER " + players[0].hashCode()+" t="+System.currentTimeMillis());
                // the host hands on taps and player events from its own threads, late on a busy
                // machine
                for (int wait = 0; wait < 50 && !played.contains(listened); wait++) {
                    Thread.sleep(100);
                }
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
