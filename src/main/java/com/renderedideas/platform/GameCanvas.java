/*
 * Runs one frame at a time from the loop thread: step keeps the elapsed time, updates
 * Screen.currentScreen under the lock, then forces a repaint so paint renders with that same time.
 * Pointer and key events go to Screen or to the current screen under the same lock, and drags are
 * dropped while GameMIDlet.instance has gestures off. GameMIDlet.showYesNoDialog also waits on
 * this lock, so a dialog shown from inside an update releases it.
 */
package com.renderedideas.platform;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Screen;
import unnamed.ScreenBase;

/**
 * Steps and paints the current screen and hands it the input. One lock covers update, render and
 * each input event, so they never overlap.
 */
public class GameCanvas extends Canvas {
    /** The left soft key acts as the back key. */
    private static final int BACK_KEY = -6;

    final Object lock = new Object();
    /**
     * Written by step just before the repaint and read by paint, so render gets the milliseconds
     * of the latest step.
     */
    private float frameMs;

    void step(long elapsedMs) {
        this.frameMs = elapsedMs;
        synchronized (this.lock) {
            ScreenBase screen = Screen.currentScreen;
            if (screen != null) {
                screen.update();
            }
        }
        // Called outside the lock because paint takes the same lock; serviceRepaints returns only
        // once paint has run, so each step is drawn before the loop sleeps.
        repaint();
        serviceRepaints();
    }

    @Override
    protected void paint(Graphics g) {
        synchronized (this.lock) {
            ScreenBase screen = Screen.currentScreen;
            if (screen != null) {
                screen.render(g, this.frameMs);
            }
        }
    }

    @Override
    protected void pointerPressed(int x, int y) {
        synchronized (this.lock) {
            // Every pointer event reports pointer 0.
            Screen.onPointerPressed(0, x, y);
        }
    }

    @Override
    protected void pointerReleased(int x, int y) {
        synchronized (this.lock) {
            Screen.onPointerReleased(0, x, y);
        }
    }

    @Override
    protected void pointerDragged(int x, int y) {
        // Drags are dropped here, before the lock is taken, while gestures are off.
        if (!GameMIDlet.instance.gesturesEnabled) {
            return;
        }
        synchronized (this.lock) {
            Screen.onPointerDragged(0, x, y);
        }
    }

    @Override
    protected void keyPressed(int keyCode) {
        synchronized (this.lock) {
            ScreenBase screen = Screen.currentScreen;
            if (screen == null) {
                return;
            }
            // The back key is handled on press only; keyReleased drops its release.
            if (keyCode == BACK_KEY) {
                screen.onBackPressed();
            } else {
                screen.onKeyPressed(keyCode);
            }
        }
    }

    @Override
    protected void keyReleased(int keyCode) {
        synchronized (this.lock) {
            ScreenBase screen = Screen.currentScreen;
            if (screen != null && keyCode != BACK_KEY) {
                screen.onKeyReleased(keyCode);
            }
        }
    }
}
