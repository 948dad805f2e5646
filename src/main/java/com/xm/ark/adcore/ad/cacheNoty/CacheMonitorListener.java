/*
 * Callback given the best cached entry for each position type, keyed by that type.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;

import java.util.HashMap;

/**
 * 收集到的各广告位类型最佳缓存广告
 */
interface CacheMonitorListener {

    void onCachedAdsReady(HashMap<Integer, AdCacheEntry> cachedAdMap);
}
