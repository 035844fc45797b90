/*
 * Holds one static flag, forceTuts, false until assigned.
 */
package unnamed;

final class Debug {
    static boolean forceTuts;
}
