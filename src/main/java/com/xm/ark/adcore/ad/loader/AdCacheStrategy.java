/*
 * Shared holder of cache usage rules. useExtraTypeCache reads the position's cacheEmptyAutoPush
 * flag, ignores positionId and answers false for a null config.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 缓存池的使用策略
 */
public class AdCacheStrategy {

    private static final AdCacheStrategy INSTANCE = new AdCacheStrategy();

    public static AdCacheStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * 缓存为空时是否从兜底池补上
     */
    public boolean useExtraTypeCache(String positionId, PositionConfigBean config) {
        return config != null && config.isCacheEmptyAutoPush();
    }
}
