package com.renderedideas.platform;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Runs the game in MicroEmulator inside the test JVM (one game per JVM) and drives it through the
 * host, as a player would.
 */
public final class GameHost {
    private static DisplayAccess display;

    /**
     * Starts the game once per JVM, with the record store in memory unless hostArgs say otherwise.
     */
    public static void start(String... hostArgs) throws InterruptedException {
        if (display != null) {
            return;
        }
        String[] args = new String[hostArgs.length + 6];
        System.arraycopy(hostArgs, 0, args, 5, hostArgs.length);
        args[0] = "--appclassloader";
        args[1] = "system";
        args[2] = "--resizableDevice";
        args[3] = "480";
        args[4] = "800";
        args[args.length - 1] = GameMIDlet.class.getName();
        Headless.main(args);
        await(() -> {
            MIDletAccess access = MIDletBridge.getMIDletAccess();
            display = access == null ? null : access.getDisplayAccess();
            return display != null && display.getCurrent() instanceof Canvas;
        }, 20000);
    }

    public static void tap(int x, int y) throws InterruptedException {
        press(x, y);
        release(x, y);
    }

    public static void press(int x, int y) throws InterruptedException {
        display.pointerPressed(x, y);
        Thread.sleep(100);
    }

    public static void release(int x, int y) throws InterruptedException {
        display.pointerReleased(x, y);
        Thread.sleep(100);
    }

    public static void drag(int x, int y) throws InterruptedException {
        display.pointerDragged(x, y);
        Thread.sleep(100);
    }

    public static void key(int keyCode) throws InterruptedException {
        display.keyPressed(keyCode);
        Thread.sleep(100);
        display.keyReleased(keyCode);
        Thread.sleep(100);
    }

    /**
     * Fires the command with this label on the current displayable, as its soft key would.
     */
    public static void command(String label) throws InterruptedException {
        for (Object o : display.getCurrentUI().getCommandsUI()) {
            javax.microedition.lcdui.Command c = ((org.microemu.device.ui.CommandUI) o).getCommand();
            if (c.getLabel().equals(label)) {
                display.commandAction(c, display.getCurrent());
            }
        }
        Thread.sleep(200);
    }

    /**
     * What the emulator shows now (after the game ends, its launcher).
     */
    public static Object current() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    /**
     * Runs the code between frames, holding the lock the game loop and the input hold.
     */
    public static void locked(Runnable code) {
        synchronized (GameMIDlet.instance.gameCanvas.lock) {
            code.run();
        }
    }

    /**
     * Waits until the condition holds, failing after the given time.
     */
    public static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The last accelerometer reading the game received: x, y, z, min, max.
     */
    public static double[] reading() {
        GameMIDlet m = GameMIDlet.instance;
        return new double[]{m.accelX, m.accelY, m.accelZ, m.accelMin, m.accelMax};
    }

    /**
     * Starts the game on a copy of the emulator's resizable device that has no pointer events.
     */
    public static void startWithoutTouch() throws Exception {
        Path dir = Paths.get(GameHost.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("org/microemu/device/notouch");
        Files.createDirectories(dir);
        ClassLoader loader = GameHost.class.getClassLoader();
        String xml = new Scanner(loader.getResourceAsStream("org/microemu/device/resizable/device.xml"), "UTF-8").useDelimiter("\\A").next();
        Files.write(dir.resolve("device.xml"), xml.replaceAll("(haspointer\\w*events>)true", "$1false").getBytes(StandardCharsets.UTF_8));
        Files.copy(loader.getResourceAsStream("org/microemu/device/resizable/normal.png"), dir.resolve("normal.png"), StandardCopyOption.REPLACE_EXISTING);
        start("--device", "org/microemu/device/notouch/device.xml");
    }

    /**
     * The colour of a pixel of the last painted frame.
     */
    public static int pixel(int x, int y) {
        BufferedImage image = (BufferedImage) ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage()).getImage();
        return image.getRGB(x, y) & 0xFFFFFF;
    }
}
