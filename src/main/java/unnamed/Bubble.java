/*
 * A Toy with the rat toy images, placed at x and 70% of the screen height.
 */
package unnamed;

/**
 * The rat toy.
 */
public final class Bubble extends Toy {
    public Bubble(int x) {
        super(GameResources.ratToyImages, x, (int) (Screen.height * 0.7));
    }
}
