/*
 * Limits a file cache by total bytes only; isWithinLimit ignores the file count, and the
 * constructor rejects non-positive limits.
 */
package unnamed;

import java.io.File;

public class MaxSizeFileCache extends FileCacheBase {
    private final long maxSize;

    public MaxSizeFileCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");

        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean isWithinLimit(File file, long sumOfFileSize, int numberOfFiles) {
        // Inclusive: a sum exactly equal to maxSize still fits.
        return sumOfFileSize <= maxSize;
    }
}
