/*
 * Two static package-wide flags, fridgeOpen and fridgeReset, both false until assigned.
 */
package unnamed;

final class FridgeState {
    static boolean fridgeOpen;
    static boolean fridgeReset;
}
