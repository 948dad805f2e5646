package com.wk.wallpapersdk;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final java.lang.String buildType = "release";

  public static final java.lang.String packageName = "com.wk.wallpapersdk";
}
