/*
 * Sets up shared state once at start: the sound setting from Preferences, a virtual cursor on
 * devices without touch, the click sound, the high-score font and the main menu as the first
 * screen. changeView then swaps the current screen by numeric view id, releasing the old screen
 * first.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.Preferences;
import com.renderedideas.platform.RandomUtil;
import com.renderedideas.platform.SoundEffect;

public final class GameBootstrap {
    public static boolean soundEnabled;
    public static SoundEffect clickSound;
    private static String soundSetting;

    public static void init() {
        System.gc();
        long memoryBefore = RandomUtil.usedMemory();
        System.gc();
        System.out.println("Used :" + (memoryBefore - RandomUtil.usedMemory()));
        // With no stored setting, sound is on. A stored value other than "true" or "false" leaves
        // soundEnabled unchanged, which means false unless it was set earlier.
        if (Preferences.get("soundEnable") == null) {
            soundEnabled = true;
        } else {
            soundSetting = Preferences.get("soundEnable");
            if (soundSetting.equals("true")) {
                soundEnabled = true;
            }
            if (soundSetting.equals("false")) {
                soundEnabled = false;
            }
        }
        if (!GameMIDlet.instance.isTouchSupported()) {
            VirtualCursor.enable();
        }
        // If loading the click sound throws, the stack trace is printed and clickSound stays null;
        // start-up carries on without it.
        try {
            clickSound = new SoundEffect(100, "/Audio/click.wav", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        long memoryAfterLoad = RandomUtil.usedMemory();
        System.gc();
        System.out.println("freeddd :" + (RandomUtil.usedMemory() - memoryAfterLoad));
        HighScore.font = new GameFont("fonts/orangeFont");
        Screen.currentScreen = new MainMenuScreen();
        if (Preferences.get("BasketBallHighScore") != null) {
            Integer.parseInt(Preferences.get("BasketBallHighScore"));
        }
        if (Preferences.get("footBallHighScore") != null) {
            Integer.parseInt(Preferences.get("footBallHighScore"));
        }
        if (Preferences.get("throwBallHighScore") != null) {
            Integer.parseInt(Preferences.get("throwBallHighScore"));
        }
    }

    public static void changeView(int view) {
        System.out.println("View changeddd");
        ScreenBase oldScreen = Screen.currentScreen;
        // currentScreen is null while the old screen releases its resources. It stays null if view
        // matches none of the ids 201 to 205.
        Screen.currentScreen = null;
        oldScreen.releaseResources();
        if (view == 201) {
            Screen.currentScreen = new GameScreenManager();
        } else if (view == 203) {
            Screen.currentScreen = new SettingsScreen();
        } else if (view == 204) {
            Screen.currentScreen = new MiniGameScreen();
        } else if (view == 205) {
            Screen.currentScreen = new MainMenuScreen();
        } else if (view == 202) {
            Screen.currentScreen = new KitchenScreen();
        }
    }
}
