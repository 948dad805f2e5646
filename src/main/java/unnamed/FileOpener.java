/*
 * Instance methods that forward existence checks, length and path-to-File lookups straight to
 * java.io.File.
 */
package unnamed;

import java.io.File;

/**
 * File-system access of {@link ThumbStreamOpener}.
 */
class FileOpener {
    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }

    public File get(String path) {
        return new File(path);
    }
}
