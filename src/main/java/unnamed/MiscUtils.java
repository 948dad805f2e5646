/*
 * Small helpers for int interpolation and point addition.
 */
package unnamed;

import android.graphics.PointF;

final class MiscUtils {
    private MiscUtils() {
    }

    static int lerp(int a, int b, float percentage) {
        // The cast truncates toward zero, so lerp(0, 10, 0.55f) gives 5, not 6.
        return (int) (a + percentage * (b - a));
    }

    static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }
}
