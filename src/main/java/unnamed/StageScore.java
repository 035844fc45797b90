/*
 * A single shared static integer, zero until other code sets it.
 */
package unnamed;

final class StageScore {
    static int value;
}
