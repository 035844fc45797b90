package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. Every method but the keypad pointer's does nothing unless a screen
 * overrides it.
 */
public abstract class ScreenBase {
    private boolean keyPressToggle;

    public void update() {
        VirtualCursor.update();
    }

    public void render(Graphics g, float gameTime) {
    }

    /**
     * The arrows move the virtual cursor and keys 101 and 103 press at it. As in the rooms, every
     * other select press starts a drag: until the next one, each key release drags to the cursor.
     */
    public void onKeyPressed(int keyCode) {
        VirtualCursor.keyPressed(keyCode);
        if (keyCode == 101 || keyCode == 103) {
            keyPressToggle = !keyPressToggle;
            onPointerPressed(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
        }
    }

    public void onKeyReleased(int keyCode) {
        VirtualCursor.keyReleased(keyCode);
        if (keyPressToggle) {
            onPointerDragged(keyCode, VirtualCursor.pointer.x, VirtualCursor.pointer.y);
        } else if (keyCode == 101 || keyCode == 103) {
            onPointerReleased(VirtualCursor.pointer.x, VirtualCursor.pointer.y);
        }
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onPointerDragged(int id, int x, int y) {
    }

    public void onBackPressed() {
    }

    public void onIdle(int time) {
    }

    public void releaseResources() {
    }
}
