/*
 * Static holder for one integer threshold and one boolean trigger.
 */
package unnamed;

final class Timing {
    static int threshold;
    static boolean fridgeTrigger;
}
