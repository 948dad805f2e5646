/*
 * The bottom (fallback) pool. getInstance returns the same shared instance that AdCachePool holds,
 * and clearBottomPool empties every key in it.
 */
package com.xm.ark.adcore.ad.loader.cache;

/**
 * 兜底广告池，见 {@link AdCachePool}
 */
public class BottomAdPool extends CachePool {

    public static BottomAdPool getInstance() {
        return AdCachePool.getBottomAdPool();
    }

    public void clearBottomPool() {
        clear();
    }
}
