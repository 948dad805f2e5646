/*
 * Returns an MMKV instance for the given ID by delegating to MMKVUtils.mmkvWithID; this class adds
 * no caching of its own.
 */
package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * 广告核心的 MMKV 存储
 */
public class MmkvUtils {

    public static MMKV getMmkv(String name) {
        return MMKVUtils.mmkvWithID(name);
    }
}
