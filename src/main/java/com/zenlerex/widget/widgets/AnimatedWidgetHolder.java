/*
 * Draws a config's list of background frames one frame per refresh when the config has frames but
 * no static image. Each call to setImageOrRoundedBackground first sets gif mode from the config.
 * In gif mode it takes the current frame's bitmap from the shared bitmap cache, passes it to the
 * base drawing and then steps the frame index if the holder is enabled. getRefreshInterval reads
 * the same flag to choose the short frame delay or the slower default.
 */
package com.zenlerex.widget.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;

public abstract class AnimatedWidgetHolder<T extends BaseWidgetConfig> extends BaseWidgetHolder<T> {
    private boolean gifMode = true;
    /**
     * Index into getBgGifImages, kept between draws; advanceFrame wraps it to 0 after the last
     * frame.
     */
    private int frameIndex;
    /**
     * Refresh period in milliseconds while in gif mode.
     */
    private long frameDelay = 60L;

    public AnimatedWidgetHolder(Context context, String key) {
        super(context, key);
    }

    /**
     * Wraps the index, e.g. with 3 frames it goes 0, 1, 2, 0.
     */
    private final void advanceFrame(int frameCount) {
        this.frameIndex++;
        if (this.frameIndex >= frameCount) {
            this.frameIndex = 0;
        }
    }

    @Override
    public void setImageOrRoundedBackground(ImageView imageView, Bitmap bitmap, int cornerRadius, float alpha) {
        Object baseConfig = getConfig();
        if (baseConfig != null && imageView != null) {
            T cfg = (T)baseConfig;
            // A non-empty static background image wins over frames, and an empty frame list also
            // turns gif mode off.
            setGifMode(cfg.getBackgroundImage().length() == 0 && !cfg.getBgGifImages().isEmpty());
            if (isGifMode()) {
                Map bitmapCache = getBitmapCache();
                if (bitmapCache == null) {
                    return;
                }

                // The frame name at the current index is the key into the bitmap cache.
                Bitmap frameBitmap = (Bitmap)bitmapCache.get(((BaseWidgetConfig)cfg).getBgGifImages().get(getFrameIndex()));

                super.setImageOrRoundedBackground(imageView, frameBitmap, cornerRadius, alpha);
                // Frames only advance while enabled, so a disabled holder keeps redrawing the same
                // frame.
                if (this.getEnabled()) {
                    this.advanceFrame(cfg.getBgGifImages().size());
                }

            } else {
                super.setImageOrRoundedBackground(imageView, bitmap, cornerRadius, alpha);
            }
        }
    }

    @Override
    public boolean supportsAnimation() {
        return true;
    }
    public long getDefaultInterval() {
        return 1000L;
    }

    @Override
    public long getRefreshInterval() {
        // gifMode starts true, so the 60 ms delay is reported until the first draw sets the mode.
        return this.gifMode ? this.frameDelay : this.getDefaultInterval();
    }

    public final void setGifMode(boolean gifMode) {
        this.gifMode = gifMode;
    }

    public final boolean isGifMode() {
        return this.gifMode;
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }
}
