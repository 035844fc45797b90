package unnamed;

/**
 * A source of touch input that can be detached from the game.
 */
abstract class TouchInputBase {
    public abstract void detach();
}
