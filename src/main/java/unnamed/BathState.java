package unnamed;

/**
 * Set once a bath has run to its end.
 */
final class BathState {
    static boolean completed;
}
