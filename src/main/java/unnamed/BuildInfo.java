/*
 * Holds fixed build constants: debug off, release build type, version name 1.0 with version code
 * 1, an empty flavor and a package name.
 */
package unnamed;

public final class BuildInfo {
    public static final boolean DEBUG_ENABLED = false;
    public static final String EMPTY_FLAVOR = "";
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.zui.opendeviceidlibrary";
}
