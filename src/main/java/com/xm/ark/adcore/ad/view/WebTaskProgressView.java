/*
 * Draws an animated horizontal progress bar: a rounded track line, a stretched background bitmap
 * up to the current progress, and an end-cap bitmap at the leading edge. Callers set a target with
 * setProgressWithAnim, and repeated 0-to-20 animator runs add frame deltas to currentProgress
 * until it reaches the target. setProgress turns that value into progressFraction, which onDraw
 * reads. When progress gets within 1 of 100, the complete runnable runs once.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.xm.ark.R;

public class WebTaskProgressView extends View {

    private Paint linePaint;
    private Bitmap backgroundBitmap;
    private Bitmap endBitmap;
    private PorterDuffXfermode dstInXfermode;

    private Bitmap bufferBitmap;//离屏缓存bitmap
    private Canvas bufferCanvas;//离屏缓存canvas

    /**
     * Clamped to 0..1 by setProgress; it is the only progress value onDraw reads.
     */
    private float progressFraction;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private RectF bounds;
    private Rect clipRect;
    private RectF endBounds;
    private float targetProgress = 0;
    private float currentProgress = 0;
    private Runnable completeRunnable;
    private boolean completeNotified;

    private ValueAnimator progressAnimator;
    /**
     * The animator value from the previous frame, so each update adds only the delta since then
     * rather than the absolute animated value.
     */
    private float lastAnimValue = 0;

    public WebTaskProgressView(Context context) {
        super(context);
        initPaints();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Each run sweeps 0 to 20 over 3 seconds, adding about 20 points in total. If the target is
     * still ahead when a run ends, a new run is posted. A call while a run is active starts
     * nothing; the running animator already reads the latest targetProgress on each frame.
     */
    private void startAnimation() {
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            // Reset with each new animator, because its values restart at 0.
            lastAnimValue = 0;
            progressAnimator = ObjectAnimator.ofFloat(0, 20);
            progressAnimator.setDuration(3000l);
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (currentProgress < targetProgress) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                startAnimation();
                            }
                        });
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    float takeStep = animatedValue - lastAnimValue;
                    // only advance while the target has not been passed
                    if (!(currentProgress + takeStep > targetProgress)) {
                        currentProgress = currentProgress + takeStep;
                        setProgress(currentProgress);
                    }
                    lastAnimValue = animatedValue;
                    // Uses a tolerance of 1 rather than equality, because the accumulated float
                    // steps rarely land exactly on 100.
                    if (Math.abs(currentProgress - 100) <= 1) {
                        if (completeRunnable != null && !completeNotified) {
                            completeNotified = true;
                            completeRunnable.run();
                        }
                    }
                }
            });
            progressAnimator.start();

        }
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(-1980052);
        linePaint.setFilterBitmap(true);
        // Decoded once here; onMeasure uses these bitmap sizes as the preferred size.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);
        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        fillPaint = new Paint();
        endBounds = new RectF();
    }

    private void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        progressFraction = progress / 100.0F;
        if (progressFraction < 0) {
            progressFraction = 0;
        }
        if (progressFraction > 1) {
            progressFraction = 1;
        }
        invalidate();
    }

    public void cancelAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int progressWidth = (int) ((getWidth()) * progressFraction);
        // The end cap reaches half the measured height past the full width, so the cap can travel
        // fully to the end. For example, width 200, height 20, fraction 0.5 gives progressWidth
        // 100 and endBitmapFullLen (200+10)*0.5 = 105.
        int endBitmapFullLen = (int) ((getWidth() + getMeasuredHeight() / 2) * progressFraction);
        int rectLen = getHeight() / 2;
        linePaint.setStrokeWidth(height);
        // The round cap adds half the stroke width at each end, so starting at height/2 puts the
        // left edge of the line at x = 0.
        canvas.drawLine(rectLen, height / 2, width, height / 2, linePaint);

        // Source columns 0..progressWidth of the background bitmap are stretched into
        // 0..endBitmapFullLen. clipRect and bounds are created in onMeasure, so drawing relies on
        // a measure pass having run first.
        clipRect.set(clipRect.left, clipRect.top, progressWidth, clipRect.bottom);
        bounds.set(bounds.left, bounds.top, endBitmapFullLen, bounds.bottom);
        canvas.drawBitmap(backgroundBitmap, clipRect, bounds, bitmapPaint);

        // The end cap is a square as wide as half the height, ending at the filled length. With
        // the numbers above, it spans 95..105.
        endBounds.set(bounds.right - rectLen, bounds.top, bounds.right, bounds.bottom);
        canvas.drawBitmap(endBitmap, null, endBounds, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bgBitWidth = backgroundBitmap.getWidth();
        int bgBitHeight = backgroundBitmap.getHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size, AT_MOST caps the bitmap size at the limit, and UNSPECIFIED
        // keeps the bitmap size.
        if (widthMode == MeasureSpec.EXACTLY) {
            bgBitWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            bgBitWidth = Math.min(bgBitWidth, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            bgBitHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            bgBitHeight = Math.min(bgBitHeight, heightSize);
        }
        setMeasuredDimension(bgBitWidth, bgBitHeight);
        // Created only on the first measure, with the height measured then. onDraw later changes
        // only their right edges.
        if (bounds == null) {
            bounds = new RectF(0, 0, 0, getMeasuredHeight());
            clipRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
    }

    public void setCompleRunnable(Runnable completeRunnable) {
        this.completeRunnable = completeRunnable;
        // Cleared so that a newly set runnable can fire even if an earlier one already did.
        completeNotified = false;
    }

    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        targetProgress = progress;
        // Posted so that startAnimation and its animator run on the view's UI thread, whichever
        // thread calls this method.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });

    }

}
