/*
 * Glide bitmap transformation that runs a GPUImage filter over the input bitmap. transform renders
 * the filtered result, while updateDiskCacheKey, equals and hashCode all key on the filter's class
 * alone, so Glide treats any two instances whose filters share a class as the same transformation,
 * whatever settings those filters hold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.wasabeef.glide.transformations.BitmapTransformation;

public class GpuFilterTransformation extends BitmapTransformation {

    private static final int VERSION = 1;

    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation." + VERSION;

    private final GPUImageFilter filter;

    public GpuFilterTransformation(GPUImageFilter filter) {
        super();
        this.filter = filter;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A new GPUImage is built on each call; the requested width, height and the bitmap pool
        // are not consulted.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds the filter's class name but none of its settings; changing ID or VERSION
        // changes every key, so earlier disk cache entries stop matching.
        messageDigest.update((ID + filter.getClass().getName()).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GpuFilterTransformation
                && ((GpuFilterTransformation) o).filter.getClass() == filter.getClass();
    }

    @Override
    public int hashCode() {
        // Built from the filter class name, so instances that equals treats as equal always get
        // the same hash.
        return 1751294359 + filter.getClass().getName().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * The cast is unchecked; a wrong T fails with ClassCastException where the caller uses the
     * result.
     */
    public <T> T getFilter() {
        return (T) filter;
    }
}
