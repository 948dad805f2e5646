package unnamed;

/**
 * The app's root folder as {@link StoragePaths} names it: the same folder as {@link FileUtils2#getRootDirPath()}.
 */
public class AppDirs extends FileUtils2 {
}
