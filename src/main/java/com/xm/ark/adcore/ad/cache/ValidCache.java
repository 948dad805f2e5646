/*
 * Snapshot of one cached ad: its position, session identity, price and the cache pool that holds
 * it. It is built either from ad source info with an explicitly given pool, or from a live loader
 * whose pool flags are read. The integer cacheType drives the pool predicates and the label
 * lookup. Price, identity and position type are fixed at construction, while cacheType stays
 * public and mutable.
 */
package com.xm.ark.adcore.ad.cache;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AdSourceInfo;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ValidCache {

    public static final int CACHE_TYPE_NONE = 0;
    public static final int CACHE_TYPE_AD_CODE_SHARE_POOL = 1;
    public static final int CACHE_TYPE_HIGH_ECPM_POOL = 2;
    public static final int CACHE_TYPE_BOTTOM_AD_POOL = 3;

    /**
     * Source-retention marker for ints meant to hold one of the CACHE_TYPE values; it is discarded
     * after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheType {
    }

    /**
     * 策略ID
     */
    public final String positionId;
    /**
     * 广告数据ID，或者广告任务名
     */
    public final String sourceSessionId;
    /**
     * 广告价格
     */
    public final double ecpm;
    public final int positionType;

    /**
     * 缓存类型
     */
    @CacheType
    public int cacheType;


    /**
     * Here sourceSessionId takes the source's title and positionId its placement id.
     */
    public ValidCache(AdSourceInfo adSourceInfo, @CacheType int cacheType, int positionType) {
        this.ecpm = adSourceInfo.getEcpm();
        this.sourceSessionId = adSourceInfo.getTitle();
        this.positionId = adSourceInfo.getPlacementId();
        this.cacheType = cacheType;
        this.positionType = positionType;
    }

    public ValidCache(AdLoader loader) {
        this.ecpm = loader.getEcpmByProperty();
        this.sourceSessionId = loader.getSourceSessionId();
        this.positionId = loader.getPositionId();
        // Pool flags are tested in this order, so the first match wins. For example, a loader
        // reporting both share-pool and high-eCPM gets CACHE_TYPE_AD_CODE_SHARE_POOL, and one
        // reporting none gets CACHE_TYPE_NONE.
        if (loader.isAdCodeSharePoolCache()) {
            this.cacheType = CACHE_TYPE_AD_CODE_SHARE_POOL;
        } else if (loader.isHighEcpmPoolCache()) {
            this.cacheType = CACHE_TYPE_HIGH_ECPM_POOL;
        } else if (loader.isBottomAdPoolCache()) {
            this.cacheType = CACHE_TYPE_BOTTOM_AD_POOL;
        } else {
            this.cacheType = CACHE_TYPE_NONE;
        }
        this.positionType = loader.getPositionType();
    }

    public boolean isNoCache() {
        return cacheType == CACHE_TYPE_NONE;
    }

    public boolean isAdCodeSharePoolCache() {
        return cacheType == CACHE_TYPE_AD_CODE_SHARE_POOL;
    }

    public boolean isHighEcpmPoolCache() {
        return cacheType == CACHE_TYPE_HIGH_ECPM_POOL;
    }

    public boolean isBottomAdPoolCache() {
        return cacheType == CACHE_TYPE_BOTTOM_AD_POOL;
    }

    /**
     * Maps the pool type to a display label, checking pools in the same order as the loader
     * constructor. Because cacheType is public and mutable, a value outside 0 to 3 can occur; it
     * falls through to the final default label.
     */
    public String getCacheTypeLabel() {
        if (isAdCodeSharePoolCache()) {
            return StringDecoder.decode("");
        }

        if (isHighEcpmPoolCache()) {
            return StringDecoder.decode("");
        }

        if (isBottomAdPoolCache()) {
            return StringDecoder.decode("");
        }

        if (isNoCache()) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }
}
