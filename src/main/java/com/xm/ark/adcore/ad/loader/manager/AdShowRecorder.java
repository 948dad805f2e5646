/*
 * Two static entry points around a show. of builds a statistics listener through
 * CachePoolListenerFactory, and record removes the loader from all four cache pools.
 */
package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.core.AdWorker;

import unnamed.AdStatisticsListener;

/**
 * 记录广告展示：展示时按加载器所在的缓存池更新缓存池（{@link CachePoolListenerFactory}），展示后移出所有缓存池
 */
public class AdShowRecorder {

    public static AdStatisticsListener of(AdLoader adLoader, AdWorker worker, String originalScene) {
        return CachePoolListenerFactory.createListener(adLoader, worker, originalScene);
    }

    public static void record(AdLoader adLoader) {
        AdCachePool.remove(adLoader);
    }
}
