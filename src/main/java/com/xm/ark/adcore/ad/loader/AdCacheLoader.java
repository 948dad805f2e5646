/*
 * Static helpers over the cache pools. selectLoaders merges a given loader with the one the normal
 * pool holds for the worker's position key and orders them, and selectLoader takes the first of
 * that order. getValidCaches collects loaders from all four pools whose cache time is under a
 * limit.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.cache.ValidCache;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.CachePool;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

/**
 * 从缓存池选择加载器
 */
public class AdCacheLoader {

    /**
     * 给定加载器与广告对象缓存中 eCPM 更高的一个
     */
    public static AdLoader selectLoader(String adType, AdWorker worker, AdLoader adLoader, boolean sortByPriority) {
        AdLoader[] loaders = selectLoaders(adType, worker, adLoader, sortByPriority, false);
        // Returns null when there is neither a given loader nor a cached one.
        return loaders.length > 0 ? loaders[0] : null;
    }

    /**
     * 给定加载器与广告对象缓存中的加载器，按 eCPM（或优先级）从高到低
     */
    public static AdLoader[] selectLoaders(String adType, AdWorker worker, AdLoader adLoader, boolean sortByPriority, boolean ignoreExpired) {
        List<AdLoader> loaders = new ArrayList<>();
        if (adLoader != null) {
            loaders.add(adLoader);
        }
        // No worker means no pool lookup, and a cached object identical to adLoader is not added
        // twice.
        AdLoader cached = worker != null ? AdCachePool.getNormalAdPool().peek(worker.getPositionKey(), ignoreExpired) : null;
        if (cached != null && cached != adLoader) {
            loaders.add(cached);
        }
        // With sortByPriority, the lower getPriorityS value comes first; otherwise, the higher
        // eCPM comes first. Example: a given loader with eCPM 10 and a cached one with eCPM 25
        // give [cached, given].
        loaders.sort((a, b) -> sortByPriority
                ? Integer.compare(a.getPriorityS(), b.getPriorityS())
                : Double.compare(b.getEcpm(), a.getEcpm()));
        return loaders.toArray(new AdLoader[0]);
    }

    /**
     * 各缓存池中该 key 下缓存时间在 expire 分钟内的广告
     */
    public static List<ValidCache> getValidCaches(String key, int expire) {
        List<ValidCache> result = new ArrayList<>();
        // Pools are read in this order (normal, ad-code share, high-eCPM, bottom), which sets the
        // order of the result.
        for (CachePool pool : new CachePool[]{AdCachePool.getNormalAdPool(), AdCachePool.getAdCodeSharePool(),
                AdCachePool.getHighEcpmAdPool(), AdCachePool.getBottomAdPool()}) {
            for (SortedSet<AdCacheEntry> set : pool.getCacheSets(key)) {
                for (AdCacheEntry entry : set) {
                    // expire in minutes is turned into milliseconds, so expire 5 gives a limit of
                    // 300000, and an entry must be strictly below that limit.
                    if (entry.getCacheDuration() < expire * 60_000L) {
                        result.add(new ValidCache(entry.adLoader));
                    }
                }
            }
        }
        return result;
    }
}
