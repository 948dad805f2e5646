/*
 * On bitmap load, wraps the bitmap in a VignetteDrawable sized from the base class width and
 * height and sets it on an ImageView target. The drawable rebuilds its shader on every bounds
 * change, drawing a half-transparent black elliptical gradient over the bitmap shader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Shows a loaded bitmap in an {@link ImageViewAware} as a {@link VignetteDrawable}.
 */
public class VignetteImageAware extends SizedImageAware {

    public VignetteImageAware(int width, int height) {
        super(width, height);
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Targets that are not ImageView wrappers throw rather than being skipped.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new VignetteDrawable(bmp, width, height));
    }

    protected static class VignetteDrawable extends SizedImageAware.BitmapDrawableBase {

        VignetteDrawable(Bitmap bitmap, int sourceWidth, int sourceHeight) {
            super(bitmap, sourceWidth, sourceHeight);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // Runs first because the gradient below reads innerRect and bitmapShader from the base
            // class.
            super.onBoundsChange(bounds);
            float VIGNETTE_DIM = 0.3f;
            // The centre y is divided by 0.7 here and then scaled by 0.7 through the matrix, so
            // the centre stays put and the circle is flattened vertically. For example, centerY
            // 100 becomes about 142.9 and then maps back to 100. With centerX 100 the radius is
            // 130 across and 91 down. The gradient is transparent up to 70% of the radius and
            // reaches 0x7f000000 at the edge.
            Shader shader = new RadialGradient(
                    innerRect.centerX(), innerRect.centerY() * 1 / (1 - VIGNETTE_DIM),
                    innerRect.centerX() * 1.3f,
                    new int[]{0, 0, 0x7f000000},
                    new float[]{0, 1 - VIGNETTE_DIM, 1}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1, 1 - VIGNETTE_DIM);
            shader.setLocalMatrix(matrix);
            // SRC_OVER paints the gradient on top of the bitmap, so only the outer band darkens.
            paint.setShader(new ComposeShader(bitmapShader, shader, PorterDuff.Mode.SRC_OVER));
        }
    }
}
