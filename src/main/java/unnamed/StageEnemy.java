/*
 * A single shared static flag, false until other code sets it.
 */
package unnamed;

final class StageEnemy {
    static boolean spawned;
}
