/*
 * Custom View that paints a toggle itself in onDraw from the checked flag and four colours; each
 * setter stores its values and calls invalidate so the next frame shows them. It handles no touch,
 * so callers flip it with setChecked.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The guide screen's toggle drawing: a rounded track with a round thumb at the end that matches its state. */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkedTrackColor = Color.rgb(0x43, 0xA0, 0x47);
    private int uncheckedTrackColor = Color.rgb(0xBD, 0xBD, 0xBD);
    private int checkedThumbColor = Color.WHITE;
    private int uncheckedThumbColor = Color.WHITE;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColors(int checkedTrackColor, int uncheckedTrackColor, int checkedThumbColor, int uncheckedThumbColor) {
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles and the thumb
        // centre sits one radius in from either end.
        float r = h / 2f;
        paint.setColor(checked ? checkedTrackColor : uncheckedTrackColor);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(checked ? checkedThumbColor : uncheckedThumbColor);
        // The thumb radius is 80% of the track's half height, leaving a ring of track colour
        // around it; a 40 px high view gets a 16 px thumb.
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}
