/*
 * Lists the ad SDKs whose versions the self-check inspects. Each constant carries a name, the
 * class that records that SDK's version, the minimum version name and the minimum version code.
 */
package com.xm.ark.debug.check;

import com.wp.host.StringDecoder;

/**
 * 自检时查看版本的广告 SDK：记录版本的类、要求的最低版本
 */
enum CheckAdType {

    CSJ(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), 0),
    GDT(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), 0),
    KUAISHOU(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), 0),
    BAIDU(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), 0);

    private final String name;

    private final String fileName;

    private final String version;

    private final int minVersionCode;

    /**
     * Values are fixed for each constant, and the getters expose them only within this package.
     */
    CheckAdType(String name, String fileName, String version, int minVersionCode) {
        this.name = name;
        this.fileName = fileName;
        this.version = version;
        this.minVersionCode = minVersionCode;
    }

    String getName() {
        return name;
    }

    /**
     * 记录该 SDK 版本号与版本名的类
     */
    String getFileName() {
        return fileName;
    }

    /**
     * 要求的最低版本名
     */
    String getVersion() {
        return version;
    }

    int getMinVersionCode() {
        return minVersionCode;
    }
}
