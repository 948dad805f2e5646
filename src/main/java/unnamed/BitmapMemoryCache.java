package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

/**
 * A bitmap cache in memory: Universal Image Loader's {@link MemoryCache}.
 */
public interface BitmapMemoryCache extends MemoryCache {
}
