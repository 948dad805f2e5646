/*
 * Build constants for this library: debug flag, package name, build type, version code and version
 * name.
 */
package com.telravik.tool.web;

public final class WebBuildInfo {
   public  static  final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.telravik.tool.web";
    public static final String BUILD_TYPE = "release";
   public static final int VERSION_CODE = 308;
    public static final String VERSION_NAME = "3.0.8";
}
