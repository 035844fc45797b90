/*
 * Mutable pair of float x and y coordinates with no behaviour of its own.
 */
package unnamed;

public final class Vector2 {
    float x;
    float y;
}
