/*
 * Compile-time constants for this build: its package name, release build type, disabled debug
 * flag, and version code and name.
 */
package com.telravik.tool.utils;

public final class AppBuildInfo {
    public static final String PACKAGE_NAME = "com.telravik.tool.utils";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 358;
    public static final String VERSION_NAME = "3.5.8";
}
