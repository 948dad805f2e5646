package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

/**
 * Universal Image Loader's base memory cache, which keeps each bitmap through the reference that
 * {@link #wrapWeakly(Bitmap)} makes.
 */
public abstract class BaseMemoryCache extends com.nostra13.universalimageloader.cache.memory.BaseMemoryCache
        implements BitmapMemoryCache {

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return wrapWeakly(value);
    }

    protected abstract Reference<Bitmap> wrapWeakly(Bitmap value);
}
