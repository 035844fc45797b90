/*
 * A Toy made of the wool ball frames, centred across at 70% height.
 */
package unnamed;

/**
 * The wool ball.
 */
public final class Yarn extends Toy {
    public Yarn() {
        super(GameResources.woolBallImages, (int) (Screen.width * 0.5), (int) (Screen.height * 0.7));
    }
}
