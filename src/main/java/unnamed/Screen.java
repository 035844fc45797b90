package unnamed;

/**
 * The screen size and the screen on show. Pointer input goes to the current screen.
 */
public final class Screen {
    public static int width;
    public static int height;
    public static ScreenBase currentScreen;

    public static void onPointerPressed(int id, int x, int y) {
        if (currentScreen != null) {
            currentScreen.onPointerPressed(x, y);
        }
    }

    public static void onPointerReleased(int id, int x, int y) {
        if (currentScreen != null) {
            currentScreen.onPointerReleased(x, y);
        }
    }

    public static void onPointerDragged(int id, int x, int y) {
        if (currentScreen != null) {
            currentScreen.onPointerDragged(id, x, y);
        }
    }
}
