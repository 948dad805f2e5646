/*
 * Glide bitmap transformation that inverts image colours with a GPUImage filter.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

public class InvertFilterTransformation extends GpuFilterTransformation {

    private static final String FILTER_ID = "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation.1";
    private static final int VERSION = 1;

    public InvertFilterTransformation() {
        super(new GPUImageColorInvertFilter());
    }

    /**
     * The transformation has no parameters, so every instance is equal, and the fixed hash code
     * stays consistent with that.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof InvertFilterTransformation;
    }

    @Override
    public int hashCode() {
        return 2014901395;
    }

    /**
     * The disk cache key depends only on FILTER_ID, so changing that string invalidates cached
     * results.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(FILTER_ID.getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public String toString() {
        return "InvertFilterTransformation()";
    }
}
