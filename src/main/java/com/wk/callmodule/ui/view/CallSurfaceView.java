/*
 * Sizes a SurfaceView so it keeps the video's aspect ratio while covering the view on both axes.
 * setVideoSize stores the size and asks for a new layout.
 */
package com.wk.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 来电秀视频画面：按视频宽高比铺满（居中裁剪）
 */
public class CallSurfaceView extends SurfaceView {

    private int videoWidth;
    private int videoHeight;

    public CallSurfaceView(Context context) {
        super(context);
    }

    public CallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        // Skips requestLayout when the size has not changed.
        if (width == videoWidth && height == videoHeight) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Until a positive video size is set, the view keeps the default size from the measure
        // specs.
        if (videoWidth > 0 && videoHeight > 0) {
            // For example, a 1280x720 video in a 1080x1920 view gives 1280*1920 > 1080*720, so the
            // width becomes 1920*1280/720 = 3413 and the surface spills past both sides.
            if (videoWidth * height > width * videoHeight) {
                width = height * videoWidth / videoHeight;
            } else {
                height = width * videoHeight / videoWidth;
            }
        }
        setMeasuredDimension(width, height);
    }
}
