/*
 * A single shared static flag, false until other code sets it.
 */
package unnamed;

final class StagePlayer {
    static boolean ready;
}
