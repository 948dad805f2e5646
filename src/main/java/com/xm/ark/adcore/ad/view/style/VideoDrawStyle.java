/*
 * Adds one text button after the base render's content, and its background and text color are set
 * separately after construction.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Draw 视频信息流的样式：素材下方一个可配置颜色的按钮
 */
public class VideoDrawStyle extends BaseNativeAdRender {

    private final TextView button;

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context);
        button = new TextView(context);
        getAdContainer().addView(button);
    }

    public void setBtnBackgroundColors(int[] colors) {
        // Each call replaces the background with a left-to-right gradient through the given
        // colors.
        button.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    public void setBtnTextColor(int color) {
        button.setTextColor(color);
    }
}
