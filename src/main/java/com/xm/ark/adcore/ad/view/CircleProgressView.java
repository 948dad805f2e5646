/*
 * Draws an amber ring arc whose sweep follows a progress value clamped to 0..100, with stroke
 * width scaled to the view size.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：进度为 0~100，从顶部顺时针绘制
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(255, 196, 0));
    }

    public void setProgress(float progress) {
        // Clamped: 150 becomes 100 and -5 becomes 0. invalidate schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one twelfth of the shorter side; a 120 px view gets a 10 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the arc's path, so insetting by the full width leaves a margin
        // of half a stroke.
        arcRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // -90° is 12 o'clock and the sweep runs clockwise: a progress of 25 sweeps 90°.
        canvas.drawArc(arcRect, -90, 360 * progress / 100f, false, paint);
    }
}
