/*
 * Displays a loaded bitmap inside an ImageView as a rounded-corner drawable with an optional inset
 * margin. When the image loader reports a loaded bitmap, onBitmapLoaded wraps it in a
 * RoundedDrawable. That drawable paints the bitmap through a clamped BitmapShader. Each bounds
 * change recomputes the inset rectangle and a shader matrix that maps the bitmap's own inset
 * region onto it. draw then fills that rectangle with rounded corners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBitmapDisplayer2 implements BitmapLoadListener {
    protected final int cornerRadius;
    protected final int margin;

    /**
     * A single-argument construction uses a margin of 0, so the rounded shape fills the full
     * drawable bounds.
     */
    public RoundedBitmapDisplayer2(int i) {
        this(i, 0);
    }

    public RoundedBitmapDisplayer2(int i, int i2) {
        this.cornerRadius = i;
        this.margin = i2;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets get the rounded drawable; any other ImageAware causes an
        // IllegalArgumentException instead of a silent fallback.
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new RoundedDrawable(bitmap, this.cornerRadius, this.margin));
            return;
        }
        throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    }

    public static class RoundedDrawable extends Drawable {
        protected final RectF bitmapRect;
        protected final BitmapShader bitmapShader;
        protected final float cornerRadius;
        protected final RectF innerRect = new RectF();
        protected final int margin;
        protected final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int i, int i2) {
            this.cornerRadius = (float) i;
            this.margin = i2;
            // CLAMP on both axes repeats edge pixels if the shader ever samples outside the
            // bitmap, rather than tiling or mirroring it.
            BitmapShader bitmapShader2 = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.bitmapShader = bitmapShader2;
            float f = (float) i2;
            // The source region skips margin pixels on every side of the bitmap; for a 200x100
            // bitmap with margin 10 it is (10,10)-(190,90).
            this.bitmapRect = new RectF(f, f, (float) (bitmap.getWidth() - i2), (float) (bitmap.getHeight() - i2));
            Paint paint2 = new Paint();
            this.paint = paint2;
            paint2.setAntiAlias(true);
            paint2.setShader(bitmapShader2);
            paint2.setFilterBitmap(true);
            paint2.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // innerRect stays empty until onBoundsChange has run, so drawing before bounds are set
            // paints nothing.
            RectF rectF = this.innerRect;
            float f = this.cornerRadius;
            canvas.drawRoundRect(rectF, f, f, this.paint);
        }

        @Override
        protected void onBoundsChange(Rect rect) {
            super.onBoundsChange(rect);
            RectF rectF = this.innerRect;
            int i = this.margin;
            rectF.set((float) i, (float) i, (float) (rect.width() - this.margin), (float) (rect.height() - this.margin));
            // Scale the bitmap area onto the inset drawable bounds
            Matrix matrix = new Matrix();
            // FILL scales each axis independently: with bitmapRect (10,10)-(190,90) and bounds
            // 400x200, innerRect is (10,10)-(390,190), giving scale 380/180 in x and 180/80 in y.
            // The aspect ratio is therefore not preserved.
            matrix.setRectToRect(this.bitmapRect, this.innerRect, Matrix.ScaleToFit.FILL);
            this.bitmapShader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int i) {
            this.paint.setAlpha(i);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // PixelFormat.TRANSLUCENT
            return -3;
        }
    }
}
