package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The keypad pointer for devices without touch. While enabled, the arrow keys move it and a small
 * cross marks it.
 */
public final class VirtualCursor {
    public static Point pointer = new Point(Screen.width / 2, Screen.height / 2);
    private static boolean enabled;
    private static int stepX;
    private static int stepY;

    public static void enable() {
        enabled = true;
    }

    /**
     * Moves the pointer by the held arrow keys, keeping it on the screen.
     */
    public static void update() {
        if (!enabled) {
            return;
        }
        pointer.x = Math.max(0, Math.min(Screen.width - 1, pointer.x + stepX));
        pointer.y = Math.max(0, Math.min(Screen.height - 1, pointer.y + stepY));
    }

    public static void paint(Graphics g) {
        if (!enabled) {
            return;
        }
        g.setColor(0);
        g.drawLine(pointer.x - 8, pointer.y, pointer.x + 8, pointer.y);
        g.drawLine(pointer.x, pointer.y - 8, pointer.x, pointer.y + 8);
    }

    /**
     * Raw codes: -1 up, -2 down, -3 left, -4 right.
     */
    public static void keyPressed(int keyCode) {
        int step = Screen.width / 60;
        switch (keyCode) {
            case -1:
                stepY = -step;
                break;
            case -2:
                stepY = step;
                break;
            case -3:
                stepX = -step;
                break;
            case -4:
                stepX = step;
                break;
            default:
                break;
        }
    }

    public static void keyReleased(int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            stepY = 0;
        }
        if (keyCode == -3 || keyCode == -4) {
            stepX = 0;
        }
    }
}
