/*
 * A second startApp returns at once because instance is already set. The first call sizes Screen
 * from the full-screen canvas, shows it, calls GameBootstrap.init and starts run on a new thread.
 * That thread calls gameCanvas.step about every FRAME_MS until destroyApp or exit clears running.
 * showYesNoDialog and commandAction pass the answer through the canvas lock with wait and
 * notifyAll, and dataReceived only stores the latest accelerometer values.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameBootstrap;
import unnamed.Screen;

/**
 * The start: sets up the full-screen canvas and the screen size, starts the game and runs the
 * frame loop on its own thread.
 */
public class GameMIDlet extends MIDlet implements Runnable, CommandListener {
    /**
     * Target frame time in milliseconds, about 30 frames a second.
     */
    private static final int FRAME_MS = 33;

    public static GameMIDlet instance;
    public GameCanvas gameCanvas;
    boolean gesturesEnabled;
    private boolean running;
    private Command yesCommand;
    /**
     * Null while a dialog waits; commandAction sets it to TRUE or FALSE.
     */
    private Boolean answer;

    /** The latest accelerometer reading. */
    double accelX, accelY, accelZ, accelMin, accelMax;

    @Override
    protected void startApp() {
        // A later call, as after a pause, returns here, so the canvas and the loop thread are made
        // once.
        if (instance != null) {
            return;
        }
        instance = this;
        this.gameCanvas = new GameCanvas();
        // Full screen first: the canvas keeps the size it reports on the first read.
        this.gameCanvas.setFullScreenMode(true);
        Screen.width = this.gameCanvas.getWidth();
        Screen.height = this.gameCanvas.getHeight();
        Display.getDisplay(this).setCurrent(this.gameCanvas);
        GameBootstrap.init();
        this.running = true;
        new Thread(this).start();
    }

    @Override
    protected void pauseApp() {
    }

    @Override
    protected void destroyApp(boolean unconditional) {
        this.running = false;
    }

    @Override
    public void run() {
        long last = System.currentTimeMillis();
        while (this.running) {
            long now = System.currentTimeMillis();
            // The elapsed time is measured from the previous step's start, so it includes the
            // sleep.
            this.gameCanvas.step(now - last);
            last = now;
            // With a step taking 20 ms, rest is 33 - 20 = 13; a step of 32 ms or more still sleeps
            // 1 ms.
            long rest = FRAME_MS - (System.currentTimeMillis() - now);
            try {
                Thread.sleep(rest > 1 ? rest : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public boolean isTouchSupported() {
        return this.gameCanvas.hasPointerEvents();
    }

    public void enableGestures() {
        this.gesturesEnabled = true;
    }

    public void disableGestures() {
        this.gesturesEnabled = false;
    }

    /**
     * Shows a Yes/No alert and waits for the answer. The wait gives up the canvas lock, so input
     * already queued for the canvas is not held up. True is Yes.
     */
    public boolean showYesNoDialog(String title, String message) {
        Alert alert = new Alert(title, message, null, AlertType.CONFIRMATION);
        alert.setTimeout(Alert.FOREVER);
        this.yesCommand = new Command("Yes", Command.OK, 1);
        alert.addCommand(this.yesCommand);
        alert.addCommand(new Command("No", Command.CANCEL, 1));
        alert.setCommandListener(this);
        // The wait inside releases this lock, so step, paint and input keep running, and
        // commandAction needs the lock to set answer.
        synchronized (this.gameCanvas.lock) {
            this.answer = null;
            Display.getDisplay(this).setCurrent(alert);
            // Loops because wait can wake before an answer is set; an interrupt returns false, the
            // same as No.
            while (this.answer == null) {
                try {
                    this.gameCanvas.lock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        // The canvas comes back only once an answer has arrived.
        Display.getDisplay(this).setCurrent(this.gameCanvas);
        return this.answer.booleanValue();
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        synchronized (this.gameCanvas.lock) {
            // Any command other than the Yes one counts as No.
            this.answer = command == this.yesCommand ? Boolean.TRUE : Boolean.FALSE;
            this.gameCanvas.lock.notifyAll();
        }
    }

    public void exit() {
        // Cleared first so the loop ends after its current frame, then the platform is told the
        // MIDlet is done.
        this.running = false;
        notifyDestroyed();
    }

    public void dataReceived(double x, double y, double z, double min, double max) {
        this.accelX = x;
        this.accelY = y;
        this.accelZ = z;
        this.accelMin = min;
        this.accelMax = max;
    }
}
