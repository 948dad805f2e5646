/*
 * Singleton facade that forwards cache-callback registration and removal to the AdCacheCleaner
 * singleton, and valid-cache lookups to AdCacheLoader, returning their results unchanged.
 */
package com.xm.ark.adcore.core.managers;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.cache.ValidCache;
import com.xm.ark.adcore.ad.loader.AdCacheCleaner;
import com.xm.ark.adcore.ad.loader.AdCacheLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataCallback;

public class AdCacheManager {

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * exactly once, with thread safety coming from JVM class initialisation.
     */
    public static AdCacheManager getInstance() {
        return AdCacheManagerHolder.instance;
    }

    private static final class AdCacheManagerHolder {
        private static final AdCacheManager instance = new AdCacheManager();
    }

    private final List<DataCallback<ValidCache>> cacheCallbacks = new ArrayList<>();

    /**
     * Returns whatever the cleaner reports, so false means the cleaner did not remove that
     * callback.
     */
    public boolean removeCallback(DataCallback<ValidCache> cacheCallback) {
        return AdCacheCleaner.getInstance().unregisterCacheCallback(cacheCallback);
    }

    public void addCallback(DataCallback<ValidCache> cacheCallback) {
        AdCacheCleaner.getInstance().registerCacheCallback(cacheCallback);
    }

    /**
     * The key and expire values are passed straight to the loader, and its list is returned as is.
     */
    public List<ValidCache> loadCaches(@NonNull String key, int expire) {
        return AdCacheLoader.getValidCaches(key, expire);
    }
}
