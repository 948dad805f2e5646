/*
 * Static ROM checks, each delegating to the utilcode RomUtils; no state is kept.
 */
package com.test.rommatch.util;

import com.blankj.utilcode.util.RomUtils;

/**
 * 当前 ROM 的判断
 */
public final class RomMatcher {

    private RomMatcher() {
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    public static boolean isMiui() {
        return RomUtils.isXiaomi();
    }

    public static boolean isEmui() {
        return RomUtils.isHuawei();
    }

    /**
     * ROM 版本号的最后一行
     */
    public static String getLastLine() {
        String version = RomUtils.getRomInfo().getVersion();
        // With no newline lastIndexOf gives -1, so the substring starts at 0 and the whole version
        // string is returned.
        return version.substring(version.lastIndexOf('\n') + 1);
    }
}
