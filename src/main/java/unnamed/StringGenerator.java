package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Makes a cache file name from an image uri: Universal Image Loader's {@link FileNameGenerator}.
 */
public interface StringGenerator extends FileNameGenerator {
}
