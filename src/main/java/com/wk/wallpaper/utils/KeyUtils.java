package com.wk.wallpaper.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * A file and database key for an address: the MD5 of its text.
 */
public class KeyUtils {

    public static String toKey(String url) {
        return EncryptUtils.encryptMD5ToString(url == null ? "" : url);
    }
}
