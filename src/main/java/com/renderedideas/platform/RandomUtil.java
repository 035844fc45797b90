package com.renderedideas.platform;

import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

/**
 * The shared random source, a memory reading and a message box.
 */
public class RandomUtil {
    private static Random random = new Random();

    /**
     * Returns 0 to n - 1.
     */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }

    public static long usedMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static void shuffle() {
        random.setSeed(System.currentTimeMillis());
    }

    public static void reset() {
        shuffle();
    }

    /**
     * Shows the message over the game canvas until it is dismissed.
     */
    public static void showMessage(String message) {
        Alert alert = new Alert(null, message, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(GameMIDlet.instance).setCurrent(alert, GameMIDlet.instance.gameCanvas);
    }
}
