/*
 * Draws its text as a hole cut out of a background, so whatever lies under the view shows through
 * the letters. Once the view has a nonzero size, onDraw renders the text into a mask bitmap and
 * paints the background into a second bitmap. That background is a tinted bitmap, a rounded
 * rectangle or a plain fill. Both bitmaps are then combined in a saved layer where the mask erases
 * background pixels. Attributes are read before the paints are built, because the paint setup
 * depends on the background color and drawable. When selected is false or the buffers do not exist
 * yet, the view draws like a plain TextView.
 */
package com.zenlerex.widget.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wk.theme.R;

@SuppressLint("AppCompatCustomView")
public final class HollowTextView extends TextView {
    public HollowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public HollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initPaints();

    }


    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private RectF bgRect;
    private Paint maskPaint;
    private Paint bgPaint;
    private int bgColor;
    /**
     * This default applies only when no attributes are given; with attributes, a missing radius
     * reads as 0.
     */
    private int cornerRadius = 10;
    /**
     * When this is false, onDraw falls back to normal text rendering.
     */
    private boolean selected = true;
    private BitmapDrawable backgroundDrawable;
    private Canvas maskCanvas;
    private Bitmap maskBitmap;


    private void initPaints() {
        this.maskPaint = new Paint();
        // DST_OUT keeps the destination only where the source is transparent, so text pixels in
        // the mask erase the background.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.maskPaint.setAntiAlias(true);
        if (this.hasBackgroundBitmap()) {
            this.bgPaint = new Paint();
            // SRC_IN recolors the bitmap's opaque pixels with bgColor but keeps their alpha, so
            // the drawable supplies only the shape.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(this.bgColor, PorterDuff.Mode.SRC_IN);
            this.bgPaint.setColorFilter(filter);
            this.bgPaint.setAntiAlias(true);
        } else {
            this.bgPaint = new Paint();
            this.bgPaint.setColor(this.bgColor);
            this.bgPaint.setAntiAlias(true);
        }

    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // Values are read by position, so indices 0 to 3 must match the order of the styleable's
        // attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HollowTextView, defStyleAttr, 0);
        bgColor = typedArray.getColor(0, Color.WHITE);
        cornerRadius = typedArray.getDimensionPixelOffset(2, 0);
        selected = typedArray.getBoolean(3, true);
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        backgroundDrawable = (BitmapDrawable) typedArray.getDrawable(1);
        typedArray.recycle();
    }
    private boolean hasBackgroundBitmap() {
        return this.backgroundDrawable != null && (this.backgroundDrawable.getBitmap() != null);
    }

    private void drawHollowBackground(Canvas canvas) {
        if (this.hasBackgroundBitmap()) {
            // The whole source bitmap is stretched to the view's current size.
            Rect dstRect = new Rect(0, 0, this.getWidth(), this.getHeight());
            int srcWidth = this.backgroundDrawable.getBitmap() == null ? 0 : this.backgroundDrawable.getBitmap().getWidth();
            Rect srcRect = new Rect(0, 0, srcWidth, this.backgroundDrawable.getBitmap() == null ? 0 : this.backgroundDrawable.getBitmap().getHeight());
            if (canvas != null) {
                canvas.drawBitmap(this.backgroundDrawable.getBitmap(), srcRect, dstRect, this.bgPaint);
            }
        } else if (this.cornerRadius <= 0) {
            if (canvas != null) {
                canvas.drawColor(this.bgColor);
            }
        } else if (canvas != null) {
            canvas.drawRoundRect(this.bgRect, (float) this.cornerRadius, (float) this.cornerRadius, this.bgPaint);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.selected && this.maskCanvas != null && this.bitmapCanvas != null && this.bitmap != null && this.maskBitmap != null) {
            // Clearing the mask on every frame keeps glyphs from earlier frames out of the cut.
            this.maskBitmap.eraseColor(Color.TRANSPARENT);
            // The TextView draws its text into the mask instead of onto the screen.
            super.onDraw(this.maskCanvas);
            this.drawHollowBackground(this.bitmapCanvas);
            // The layer confines DST_OUT to the view's own pixels, so it erases only the
            // background bitmap and not what the parent has already drawn.
            int saveCount = canvas.saveLayer(0.0F, 0.0F, (float) this.getMeasuredWidth(), (float) this.getMeasuredHeight(), null);
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
            canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.maskPaint);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmaps are rebuilt on each nonzero size change; at zero size the old buffers are kept.
        if (w != 0 && h != 0) {
            // ARGB_4444 keeps an alpha channel, which the mask needs for the cut-out.
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            this.bitmapCanvas = new Canvas(this.bitmap);
            this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            this.maskCanvas = new Canvas(this.maskBitmap);
            this.bgRect = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        }
    }

    public final void setBackgroundDrawable(BitmapDrawable drawable) {
        // Only stores the drawable; no redraw is requested, and bgPaint keeps whichever color or
        // filter setup it already has.
        this.backgroundDrawable = drawable;

    }


    public final void setBgCornerRadius(int radius) {
        this.cornerRadius = radius;

    }

    /**
     * Picks a tint filter or a plain color by whether a background bitmap is set at this moment;
     * no redraw is requested here.
     */
    public final void setHollowBackgroundColor(int color) {
        this.bgColor = color;
        if (this.hasBackgroundBitmap()) {
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            if (this.bgPaint == null) return;
            this.bgPaint.setColorFilter(filter);

        } else {
            if (this.bgPaint == null) return;
            this.bgPaint.setColor(color);

        }
    }

    public final void setSelectState(boolean state) {
        // Invalidates only on a real change, so repeated calls with the same state do not schedule
        // redraws.
        if (this.selected != state) {
            this.selected = state;
            this.invalidate();

        }
    }
}
