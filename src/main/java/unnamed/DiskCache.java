package unnamed;

/**
 * A file cache of images: Universal Image Loader's disk cache.
 */
public interface DiskCache extends com.nostra13.universalimageloader.cache.disc.DiskCache {
}
