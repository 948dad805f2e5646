/*
 * Callback for a cached ad of a position type, with its eCPM and cache duration.
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 缓存广告即将过期的通知
 */
public interface CacheListener {

    void onCacheChanged(int adPositionType, double ecpm, long cacheDuration);
}
