/*
 * Keeps a memory bitmap cache under a byte limit by tracking the bitmaps it counts and a running
 * total of their sizes. A put evicts the oldest bitmaps until the new one fits. Subclasses define
 * how a bitmap is measured and which bitmap is oldest, while BaseMemoryCache holds the
 * key-to-bitmap entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizeLimitedBitmapCache extends BaseMemoryCache {
    private static final int MAX_SIZE_MB = 16;
    private static final int MAX_SIZE_BYTES = MAX_SIZE_MB * 1024 * 1024; // 16 MB
    /**
     * Holds the bitmaps whose sizes make up currentSize. Each list call goes through a
     * synchronized wrapper.
     */
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    private final AtomicInteger currentSize;
    private final int sizeLimit;

    public SizeLimitedBitmapCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        this.currentSize = new AtomicInteger();

        // MAX_SIZE_BYTES is only a warning threshold, and larger limits are still accepted and
        // used.
        if (sizeLimit > MAX_SIZE_BYTES) {
            Logger3.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB); //NON-NLS
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    protected int getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccesfully = false;
        int bitmapSize = getSize(value);
        int cachedSizeLimit = getSizeLimit();
        // A bitmap as large as the limit or larger is neither tracked nor counted. It still
        // reaches super.put below, so put returns false while the entry is stored.
        if (bitmapSize < cachedSizeLimit) { // Check whether object size exceeds cache size limit
            // If it would exceed the size limit after adding the current object, remove some old objects
            int currentCacheSize = currentSize.get();
            // Example: with a 10 MB limit, 8 MB cached and a 3 MB bitmap, 8 + 3 > 10, so the
            // oldest bitmaps are removed until at most 7 MB remain.
            while (currentCacheSize + bitmapSize > cachedSizeLimit) {
                Bitmap removedValue = getOldestBitmap();
                if (bitmaps.remove(removedValue)) {
                    currentCacheSize = currentSize.addAndGet(-getSize(removedValue));
                }
            }

            bitmaps.add(value);
            currentSize.addAndGet(bitmapSize);
            putSuccesfully = true;
        }

        super.put(key, value);

        return putSuccesfully;
    }

    @Override
    public Bitmap remove(String key) {
        // The value is fetched before removal so its size can be subtracted. An absent key, or a
        // bitmap that was never tracked, leaves currentSize unchanged.
        Bitmap value = super.get(key);
        if (value != null && bitmaps.remove(value)) {
            currentSize.addAndGet(-getSize(value));
        }

        return super.remove(key);
    }

    protected abstract int getSize(Bitmap value);

    protected abstract Bitmap getOldestBitmap();
}
