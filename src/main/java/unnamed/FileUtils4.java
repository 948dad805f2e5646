/*
 * Looks up a URI's file in a DiskCache and either deletes it or returns it, treating a null lookup
 * result or a file missing on disk as absent.
 */
package unnamed;

import java.io.File;

public final class FileUtils4 {
    private FileUtils4() {
    }

    public static boolean deleteCachedFile(String imageUri, DiskCache cache) {
        File targetFile = cache.get(imageUri);
        // Deletion is attempted only for an existing file; the result is false when the lookup is
        // null, the file is missing, or delete fails.
        return targetFile != null && targetFile.exists() && targetFile.delete();
    }

    public static File findCachedFile(String imageUri, DiskCache cache) {
        File targetFile = cache.get(imageUri);
        return targetFile != null && targetFile.exists()?targetFile:null;
    }
}
