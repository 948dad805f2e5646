/*
 * Static address helpers. getHostCommerceNew and getHost3 both return the same host as
 * BaseNetController.getHost: the debug host, or an empty string when none is set.
 */
package com.xm.ark.base.net;

import com.xm.ark.adcore.core.AdApplicationHolder;

/**
 * 服务端地址：地址 + 模块名 + 路径；服务端地址与 {@link BaseNetController} 的相同，
 * 由 {@link AdApplicationHolder#setDebugHost(String)} 指定
 */
public class NetSeverUtils {

    /**
     * Plain concatenation with no separator added: "H/", "user/" and "info" give "H/user/info".
     */
    public static String getUrl(String host, String funName, String path) {
        return host + funName + path;
    }

    /**
     * 商业化（金币、账号）服务端
     */
    public static String getHostCommerceNew() {
        return getHost();
    }

    public static String getHost3() {
        return getHost();
    }

    private static String getHost() {
        String host = AdApplicationHolder.getDebugHost();
        return host != null ? host : "";
    }
}
