package unnamed;

/**
 * Identifies a particular build of the library.
 */
@SuppressWarnings("WeakerAccess")
public final class LibraryInfo {

  /**
   * The package name.
   */
  public static final String LIBRARY_PACKAGE = "com.nostra13.universalimageloader";
  /**
   * The version code.
   */
  public static final int VERSION_CODE = 40;
  /**
   * The version name.
   */
  public static final String VERSION_NAME = "1.9.5";

  public static final String CHANNEL = "";
  /**
   * Whether the library was compiled in debug mode.
   */
  public static final boolean DEBUG = false;

  /** The build type. */
  public static final String BUILD_TYPE = "release";
}
