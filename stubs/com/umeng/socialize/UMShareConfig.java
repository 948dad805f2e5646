// Stand-in for the Umeng share SDK (sign-in and share, not served): its share settings.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
