/*
 * Stand-in for the Nokia multipoint touch API, which MicroEmulator lacks (see MultipointTouch).
 */
package com.nokia.mid.ui.multipointtouch;

public interface MultipointTouchListener {
    void pointersChanged(int[] pointerIds);
}
