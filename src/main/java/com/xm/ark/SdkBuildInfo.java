/*
 * Compile-time build constants for this package; the compiler copies these primitive and string
 * values into any code that reads them, so callers must be recompiled after a change.
 */
package com.xm.ark;

public final class SdkBuildInfo {
    public static final String PACKAGE_NAME = "com.xm.ark";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 24057;
    public static final String VERSION_NAME = "2.40.5.7";
    public static final String BUILD_TYPE = "release";
}
