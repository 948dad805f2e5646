package com.zenlerex.widget.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {
    public static final DensityUtils INSTANCE = new DensityUtils();

    private DensityUtils() {
    }



    // Convert dp to px, based on current device density
    public final int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        float safeDensity = density;
        // A non-positive density is treated as 1, which avoids negative or infinite results.
        if (density <= 0.0F) {
            safeDensity = 1.0F;
        }

        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative dp. For
        // example, 10 dp at density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (int) (dp * safeDensity + 0.5F);
    }

    // Convert px to dp, safe against non-positive density
    public final float pxToDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        float safeDensity = density;
        if (density <= 0.0F) {
            safeDensity = 1.0F;
        }

        // The float result is not rounded, so for example 30 px at density 2 returns 15.0.
        return (float) px / safeDensity;
    }
}
