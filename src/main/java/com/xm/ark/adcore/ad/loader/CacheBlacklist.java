/*
 * Allows backfill from the high-eCPM pool only when the config flag is set. A null config is never
 * allowed.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 不能用高价池的广告补位的广告位
 */
class CacheBlacklist {

    private static final CacheBlacklist INSTANCE = new CacheBlacklist();

    static CacheBlacklist getInstance() {
        return INSTANCE;
    }

    boolean isAllowed(String positionId, PositionConfigBean config) {
        return config != null && config.isEnableCacheHighEcpmAdPool();
    }
}
