/*
 * A Toy made of the bed frames, placed at 30% width and 70% height.
 */
package unnamed;

/**
 * The cat's bed.
 */
public final class WoolBall extends Toy {
    public WoolBall() {
        super(GameResources.bedImages, (int) (Screen.width * 0.3), (int) (Screen.height * 0.7));
    }
}
