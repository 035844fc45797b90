/*
 * Provides degree-based sine and cosine from tables filled once in the static block, point
 * rotation built on them, squared distance, clamping, and helpers that grow a two-dimensional
 * array by one row.
 */
package unnamed;

import com.renderedideas.platform.AnimationFrames;

public final class MathUtil {
    // Lookup tables for whole degrees 0..90
    private static float[] sinTable = new float[91];
    private static float[] cosTable = new float[91];
    private static float[] tanTable = new float[91];

    public static float distanceSquared(float x1, float y1, float x2, float y2) {
        return ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
    }

    /**
     * Returns a new outer array one row longer. The existing rows are shared, not copied, and the
     * new last row is null.
     */
    public static int[][] growIntRows(int[][] rows, int n) {
        int[][] temp = new int[rows.length + 1][];
        System.arraycopy(rows, 0, temp, 0, rows.length);
        return temp;
    }

    public static AnimationFrames[][] growHandleRows(AnimationFrames[][] rows, int n) {
        AnimationFrames[][] temp = new AnimationFrames[rows.length + 1][];
        System.arraycopy(rows, 0, temp, 0, rows.length);
        return temp;
    }

    /**
     * min is checked first, so if min exceeds max, any n at or below min still returns min.
     */
    public static float clamp(float n, float min, float max) {
        if (n <= min) {
            return min;
        }
        if (n >= max) {
            n = max;
        }
        return n;
    }

    /**
     * Angles are wrapped to [0, 360), and the table index drops the fraction, so sin(30.7) reads
     * the entry for 30. Past 90 the angle shifts into cosine: sin(200) becomes cos(110), which
     * becomes −sin(20).
     */
    public static float sin(float deg) {
        float deg2 = normalizeAngle(deg);
        if (deg2 > 90.0f) {
            return cos(deg2 - 90.0f);
        }
        return sinTable[(int) deg2];
    }

    /**
     * Above 90, cos(d) is −sin(d − 90), so cos(180) becomes −sin(90) = −1.
     */
    public static float cos(float deg) {
        float deg2 = normalizeAngle(deg);
        if (deg2 > 90.0f) {
            return -sin(deg2 - 90.0f);
        }
        return cosTable[(int) deg2];
    }

    // Wraps an angle in degrees into [0, 360)
    private static float normalizeAngle(float deg) {
        if (deg >= 360.0f) {
            deg -= (int) (deg / 360.0f) * 360;
        }
        if (deg < 0.0f) {
            // Adds whole turns until the angle is non-negative: −30 gets 360 and becomes 330. An
            // exact multiple such as −360 gets 720 and lands on 360, which the next check maps to
            // 0.
            deg += (float) (360 * (int) ((-deg) / 360.0f + 1.0f));
            if (deg == 360.0f) {
                deg = 0.0f;
            }
        }
        return deg;
    }

    /**
     * Rotates (x2, y2) about (x, y) by theta degrees. With theta 90, a point one unit right of the
     * centre maps to (x, y − 1), since cos 90 is 0 and sin 90 is 1.
     */
    public static float rotateX(float x, float y, float x2, float y2, float theta) {
        return x + ((x2 - x) * cos(theta)) + ((y2 - y) * sin(theta));
    }

    public static float rotateY(float x, float y, float x2, float y2, float theta) {
        return (y - ((x2 - x) * sin(theta))) + ((y2 - y) * cos(theta));
    }

    static {
        for (int i = 0; i <= 90; i++) {
            sinTable[i] = (float) Math.sin(Math.toRadians(i));
            cosTable[i] = (float) Math.cos(Math.toRadians(i));
            tanTable[i] = (float) Math.tan(Math.toRadians(i));
        }
    }
}
