package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. Every method does nothing unless a screen overrides it.
 */
public abstract class ScreenBase {

    public void update() {
    }

    public void render(Graphics g, float gameTime) {
    }

    public void onKeyPressed(int keyCode) {
    }

    public void onKeyReleased(int keyCode) {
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
