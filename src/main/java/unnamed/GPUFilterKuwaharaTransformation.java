/*
 * A Glide bitmap transformation that runs a GPUImage Kuwahara filter with a configurable radius,
 * 25 by default. Equality, hash code and disk-cache key all depend on the radius, so Glide caches
 * results per radius.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

public class GPUFilterKuwaharaTransformation extends GpuFilterTransformation {

    private static final String KEY =
            "jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation.1";

    private static final int VERSION = 1;

    private final int radius;

    public GPUFilterKuwaharaTransformation() {
        this(25);
    }

    public GPUFilterKuwaharaTransformation(int radius) {
        super(new GPUImageKuwaharaFilter());

        // Kept for equality and cache keys, and also pushed into the filter that is fetched back
        // from the superclass.
        this.radius = radius;
        ((GPUImageKuwaharaFilter) getFilter()).setRadius(radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GPUFilterKuwaharaTransformation
                && ((GPUFilterKuwaharaTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // A constant plus ten times the radius; for example, radius 25 adds 250.
        return -1859800423 + radius * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // KEY followed by the radius digits, for example "...1" + "25", encoded with Key.CHARSET
        // so that the disk key changes with the radius.
        messageDigest.update((KEY + radius).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "KuwaharaFilterTransformation(radius=" + radius + ")";
    }
}
