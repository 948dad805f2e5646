// Stand-in for the Umeng share SDK (sign-in and share, not served): accepts the platform keys and keeps nothing.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
