/*
 * Holds a single shared integer timer as static state.
 */
package unnamed;

final class ResultScreen {
    static int timer;
}
