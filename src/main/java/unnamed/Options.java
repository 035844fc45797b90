/*
 * Holds one shared flag telling whether the tutorial is on.
 */
package unnamed;

final class Options {
    static boolean tutorialOn;
}
