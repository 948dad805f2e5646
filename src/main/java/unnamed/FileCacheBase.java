package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A directory of cached files trimmed least recently used first: each file, oldest first, is kept
 * while {@link #isWithinLimit(File, long, int)} accepts the directory's totals, else deleted.
 */
public abstract class FileCacheBase {

    /** Marks the file as just used, then trims its directory. */
    public void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        File[] listed = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalCount = files.size();
        for (File f : files) {
            if (!isWithinLimit(f, totalSize, totalCount)) {
                long size = f.length();
                if (f.delete()) {
                    totalCount--;
                    totalSize -= size;
                }
            }
        }
    }

    protected abstract boolean isWithinLimit(File file, long totalSize, int totalCount);
}
