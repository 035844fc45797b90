package unnamed;

/**
 * The stage screen's state.
 */
final class Stage {
    static boolean active;

    static void reset() {
    }
}
