/*
 * Limits a cache by item count alone; the file and byte count passed to the check are ignored.
 */
package unnamed;

import java.io.File;

public class FileCountLimiter extends FileCacheBase {
    private final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    protected boolean isWithinLimit(File file, long byteCount, int itemCount) {
        // Equal counts pass: with maxCount 3, 3 items are accepted and 4 are rejected.
        return (itemCount <= maxCount);
    }
}
