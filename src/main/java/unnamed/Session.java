/*
 * Holds two shared flags and one counter as static state.
 */
package unnamed;

final class Session {
    static boolean sessionActive;
    static boolean sessionStarted;
    static int sessionCount;
}
