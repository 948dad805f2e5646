/*
 * A TextureView that can rescale its content so a video fills the view while keeping its aspect
 * ratio, cropping the overflow.
 */
package com.wk.wallpapersdk.media;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class FullTextureView extends TextureView {
    private static final String TAG = FullTextureView.class.getSimpleName();


    public FullTextureView(Context context) {
        super(context);
    }

    public FullTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * TextureView stretches content to the view size, so each axis is rescaled by scale/scaleX and
     * scale/scaleY around the center. For a 1080x1920 view and a 1920x1080 video, scaleX is 0.5625
     * and scaleY is about 1.778, so sx is about 3.16 and sy is 1. The width overflows and is
     * cropped evenly on both sides. Needs a laid-out view.
     */
    public void cropToFill(int width, int height) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        Matrix matrix = new Matrix();
        double scaleX = viewWidth * 1f / width;
        double scaleY = viewHeight * 1f / height;

        double scale = Math.max(scaleX, scaleY);
        float sx = (float) (scale / scaleX);
        float sy = (float) (scale / scaleY);
        matrix.setScale(sx, sy, viewWidth / 2, viewHeight / 2);

        setTransform(matrix);
    }
}
