/*
 * Reads the version code and name from the ad source registered in AdManager under a source type
 * and returns them in a small mutable holder.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdManager;

/**
 * 广告 SDK 的版本信息
 */
public class AdVersionInfos {

    public static class VersionInfo {
        public int versionCode;
        public String versionName;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionText() {
            // Formats the version as name(code); a null name prints as "null".
            return versionName + "(" + versionCode + ")";
        }
    }

    /**
     * 已注册广告源报告的版本；没有该广告源时为 null
     */
    public static VersionInfo getVersionInfo(String sourceType) {
        AdSource source = AdManager.getInstance().getAdSource(sourceType);
        if (source == null) {
            return null;
        }
        // A new holder is built on each call, so changing its public fields affects no other
        // caller.
        VersionInfo info = new VersionInfo();
        info.versionCode = source.getVersionCode();
        info.versionName = source.getVersionName();
        return info;
    }
}
