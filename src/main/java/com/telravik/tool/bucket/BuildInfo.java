/*
 * Compile-time constants for the release build; BucketBootstrap returns VERSION_CODE and
 * VERSION_NAME from its version getters.
 */
package com.telravik.tool.bucket;

public final class BuildInfo {
	public static final String PACKAGE_NAME = "com.telravik.tool.bucket";
	public static final String BUILD_TYPE = "release";
	public static final String VERSION_NAME = "6.1.9";
	public static final int VERSION_CODE = 619;
	public static final boolean DEBUG = false;
}
