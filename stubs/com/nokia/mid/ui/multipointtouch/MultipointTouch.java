/*
 * Stand-in for the Nokia multipoint touch API, which MicroEmulator lacks: touch() records a
 * touch point and hands its listeners the changed point.
 */
package com.nokia.mid.ui.multipointtouch;

import java.util.Vector;

public class MultipointTouch {
    private static final int POINTERS = 10;
    private static MultipointTouch instance = new MultipointTouch();
    private static int[] states = new int[POINTERS];
    private static int[] xs = new int[POINTERS];
    private static int[] ys = new int[POINTERS];
    private Vector listeners = new Vector();

    public static MultipointTouch getInstance() {
        return instance;
    }

    public void addMultipointTouchListener(MultipointTouchListener listener) {
        this.listeners.addElement(listener);
    }

    public void removeMultipointTouchListener(MultipointTouchListener listener) {
        this.listeners.removeElement(listener);
    }

    public static int getState(int pointerId) {
        return states[pointerId];
    }

    public static int getX(int pointerId) {
        return xs[pointerId];
    }

    public static int getY(int pointerId) {
        return ys[pointerId];
    }

    /**
     * Not in Nokia's API, where the device reports touches; here callers set a pointer and
     * listeners hear synchronously.
     */
    public void touch(int pointerId, int state, int x, int y) {
        states[pointerId] = state;
        xs[pointerId] = x;
        ys[pointerId] = y;
        for (int i = 0; i < this.listeners.size(); i++) {
            ((MultipointTouchListener) this.listeners.elementAt(i)).pointersChanged(new int[]{pointerId});
        }
    }
}
