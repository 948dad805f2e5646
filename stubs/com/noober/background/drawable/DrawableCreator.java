// Stand-in for BackgroundLibrary's DrawableCreator (not served from Maven Central): builds a GradientDrawable
// with the corner radii and gradient the app sets.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private float[] radii;
        private int startColor;
        private int endColor;
        private int angle;

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        public Builder setGradientAngle(int angle) {
            this.angle = angle;
            return this;
        }

        public Drawable build() {
            // Only 90, 180 and 270 get their own orientation; 45 or any other angle gives
            // LEFT_RIGHT, unlike the library, which maps every multiple of 45.
            GradientDrawable.Orientation orientation = angle == 90 ? GradientDrawable.Orientation.BOTTOM_TOP
                    : angle == 180 ? GradientDrawable.Orientation.RIGHT_LEFT
                    : angle == 270 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT;
            GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
            if (radii != null) drawable.setCornerRadii(radii);
            return drawable;
        }
    }
}
