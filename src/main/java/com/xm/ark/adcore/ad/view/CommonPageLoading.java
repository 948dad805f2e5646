/*
 * Displays a fixed-size square loading indicator whose frame animation runs only while the view is
 * shown. The side length comes from a dimension resource read once in the constructor and is
 * forced in onMeasure. The setVisibility override keeps the inner image and its AnimationDrawable
 * background in step with the frame's own visibility.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wp.host.StringDecoder;
import com.xm.ark.R;

public class CommonPageLoading extends FrameLayout {

    private ImageView loadingView;
    private int loadingWidth;

    public CommonPageLoading(Context context) {
        this(context, null);
    }

    public CommonPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel side of the square, used for both width and height in onMeasure.
        loadingWidth = getResources().getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width);
    }

    @Override
    protected void onFinishInflate() {
        long startTime = System.currentTimeMillis();
        super.onFinishInflate();
        loadingView = findViewById(R.id.sceneadsdk_loading_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long startTime = System.currentTimeMillis();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure still measures the children, and only the frame's own result is
        // replaced, so a parent's size spec never changes the square.
        setMeasuredDimension(loadingWidth, loadingWidth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        long startTime = System.currentTimeMillis();
        // Before onFinishInflate the image is null, and only the frame's own visibility changes.
        if (loadingView != null) {
            // The image background must be an AnimationDrawable or null, or this cast throws.
            AnimationDrawable anim = (AnimationDrawable) loadingView.getBackground();
            if (visibility == GONE || visibility == INVISIBLE) {
                // Both hidden states collapse the image to GONE and stop the frames, so no
                // animation keeps running while nothing is shown.
                loadingView.setVisibility(GONE);
                if (anim != null && anim.isRunning()) {
                    anim.stop();
                }
            } else {
                // Any state other than GONE or INVISIBLE, normally VISIBLE, starts the frames
                // before the image is shown.
                if (anim != null && !anim.isRunning()) {
                    anim.start();
                }
                loadingView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
