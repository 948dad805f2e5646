/*
 * Maps animation progress from 0 to 1 to a value that starts slowly, climbs steeply, then levels
 * off near 1, scaled so that input 1 returns 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

    private static final float NORM_FACTOR;
    private static final float NORM_OFFSET;
    private static final float EXPO_SCALE = 8f; // 指数插值器的缩放因子

    static {
        // exponentialEase(1) is about 0.99942, so the factor is about 1.00058 and the offset works
        // out to about zero.
        NORM_FACTOR = 1f / exponentialEase(1f);
        NORM_OFFSET = 1f - NORM_FACTOR * exponentialEase(1f);
    }

    /**
     * 定义指数缓动函数
     * <p>
     * 该函数根据传入的时间系数来计算缓动后的值。
     *
     * @param t 时间系数，表示动画进行的进度。
     * @return 缓动后的值。
     */
    private static float exponentialEase(float t) {
        float x = t * EXPO_SCALE; // 0 to 1 -> 0 to expo_scale
        float y;
        if (x < 1) {
            y = x - (1f - (float) Math.exp(-x));
        } else {
            // The constant term equals the first branch's value at x = 1, about 0.3679, keeping
            // the curve continuous; t = 0.5 gives x = 4 and a result of about 0.968.
            y = 0.36787945f + 0.63212055f *
                    (1f - (float) Math.exp(1 - x));
        }

        return y;
    }

    @Override
    public float getInterpolation(float t) {
        float x = NORM_FACTOR * exponentialEase(t);
        float y = x > 0 ? x + NORM_OFFSET : x;
        return y;
    }
}
