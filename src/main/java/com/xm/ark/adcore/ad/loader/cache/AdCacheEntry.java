/*
 * Wraps one cached ad loader together with the time it entered the cache and two flags, consumed
 * and expired. Expiry is either forced through the flag or reached once the loader's own expire
 * minutes have passed. The ordering puts higher eCPM first, so a sorted set of entries yields the
 * best candidate first.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;

/**
 * 缓存池中的一个广告加载器
 */
public class AdCacheEntry implements Comparable<AdCacheEntry> {

    public final AdLoader adLoader;

    private final long cacheTime;

    private boolean consumed;

    private boolean expired;

    public AdCacheEntry(AdLoader adLoader) {
        this.adLoader = adLoader;
        // elapsedRealtime is monotonic, so cache age is not thrown off when the user changes the
        // wall clock.
        this.cacheTime = SystemClock.elapsedRealtime();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * 已缓存的时长（毫秒）
     */
    public long getCacheDuration() {
        return SystemClock.elapsedRealtime() - cacheTime;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    /**
     * 超过加载器的缓存过期时间（分钟）即过期
     */
    public boolean isExpired() {
        // Minutes become milliseconds here: a cacheExpireTime of 30 expires the entry once it has
        // been cached for more than 1,800,000 ms, and setExpired(true) expires it at once.
        return expired || getCacheDuration() > adLoader.getCacheExpireTime() * 60_000L;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public AdSource getAdSource() {
        return adLoader.getSource();
    }

    /**
     * eCPM 高的排前面；相同时先缓存的排前面
     */
    @Override
    public int compareTo(AdCacheEntry other) {
        // The arguments are swapped to sort descending: eCPM 50 against 30 gives a negative
        // result, so 50 comes first.
        int result = Double.compare(other.adLoader.getEcpm(), adLoader.getEcpm());
        if (result == 0) {
            result = Long.compare(cacheTime, other.cacheTime);
        }
        if (result == 0) {
            // A TreeSet drops any element that compares 0 with one already present, so different
            // loaders with equal eCPM and cache time are told apart by identity hash.
            result = Integer.compare(System.identityHashCode(adLoader), System.identityHashCode(other.adLoader));
        }
        return result;
    }
}
