/*
 * Glide transformation that runs a GPUImage brightness filter over images. Equality, hash code and
 * disk cache key are all derived from the brightness value, so transformations with different
 * brightness are cached separately.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION2 = 1;
    /**
     * Prefix of the disk cache key; updateDiskCacheKey appends the brightness to it.
     */
    private static final String TRANSFORMATION_ID = "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation" + ".1";

    private final float brightness;

    public BrightnessFilterTransformation() {
        this(0.0f);
    }

    public BrightnessFilterTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        // The value is kept in a field as well as set on the filter, because equals, hashCode and
        // the cache key all read the field.
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(this.brightness);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrightnessFilterTransformation &&
            ((BrightnessFilterTransformation) o).brightness == brightness;
    }

    @Override
    public int hashCode() {
        // Example: brightness 0.5f adds (int)(1.5f * 10) = 15. Values such as 0.5f and 0.51f share
        // a hash, and equals still tells them apart by exact comparison.
        return -1311211954
            + (int) ((brightness + 1.0f) * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Equal brightness gives equal key bytes; for example, 0.5f appends "0.5" to the id.
        messageDigest.update((TRANSFORMATION_ID + brightness).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
