/*
 * Shared service for the high-eCPM cache pool. isCacheEnabled reads the position's switch.
 * clearCache empties the pool's entries for a key and passes each removed loader, wrapped in a
 * ValidCache, to every registered callback.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.cache.ValidCache;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DataCallback;

/**
 * 高价池缓存的开关与清理，清理时通知监听者
 */
public class AdCacheCleaner {

    private static final AdCacheCleaner INSTANCE = new AdCacheCleaner();

    /**
     * Copy-on-write, so callbacks can register or unregister while clearCache is looping without
     * an exception; the running loop keeps its snapshot.
     */
    private final List<DataCallback<ValidCache>> callbacks = new CopyOnWriteArrayList<>();

    public static AdCacheCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * 广告位是否使用高价池缓存
     */
    public boolean isCacheEnabled(String positionId, PositionConfigBean config) {
        // positionId is not consulted, and a null config means the cache is disabled.
        return config != null && config.isEnableCacheHighEcpmAdPool();
    }

    /**
     * 清理高价池中该 key 的缓存
     */
    public void clearCache(String key) {
        for (AdLoader loader : AdCachePool.getHighEcpmAdPool().clear(key)) {
            ValidCache cache = new ValidCache(loader);
            // Example: two cleared loaders and three callbacks give six onData calls, and all
            // callbacks share each loader's single ValidCache.
            for (DataCallback<ValidCache> callback : callbacks) {
                callback.onData(cache);
            }
        }
    }

    public void registerCacheCallback(DataCallback<ValidCache> callback) {
        callbacks.add(callback);
    }

    public boolean unregisterCacheCallback(DataCallback<ValidCache> callback) {
        return callbacks.remove(callback);
    }
}
