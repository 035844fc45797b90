/*
 * A single shared static hit count, starting at zero.
 */
package unnamed;

final class Stats {
    static int hits;
}
