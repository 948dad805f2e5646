/*
 * Owns four static pool singletons and binds them to ad keys through ICacheOperate wrappers. The
 * high-eCPM, bottom and normal pools are reached through per-key wrappers. Removal sweeps a loader
 * out of all four pools. The three operation maps are handed out as-is by their getters.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存池：
 * 普通池按广告位 key 缓存，共享池按广告位类型在广告位之间共享，
 * 高价池按广告位类型缓存高 eCPM 的广告，兜底池按广告位类型缓存兜底广告。
 */
public class AdCachePool {

    private static final NormalAdPool NORMAL = new NormalAdPool();

    private static final AdCodeSharePool SHARE = new AdCodeSharePool();

    private static final HighEcpmAdPool HIGH_ECPM = new HighEcpmAdPool();

    private static final BottomAdPool BOTTOM = new BottomAdPool();

    /**
     * Concurrent maps exposed unchanged by the no-argument getters below. This class itself only
     * returns them.
     */
    private static final Map<String, ICacheOperate> PENDING_OPERATES = new ConcurrentHashMap<>();

    private static final Map<String, ICacheOperate> BIDDING_OPERATES = new ConcurrentHashMap<>();

    private static final Map<String, ICacheOperate> DEFAULT_OPERATES = new ConcurrentHashMap<>();

    public static NormalAdPool getNormalAdPool() {
        return NORMAL;
    }

    public static AdCodeSharePool getAdCodeSharePool() {
        return SHARE;
    }

    public static HighEcpmAdPool getHighEcpmAdPool() {
        return HIGH_ECPM;
    }

    public static BottomAdPool getBottomAdPool() {
        return BOTTOM;
    }

    /**
     * 高价模式的广告对象使用的缓存
     */
    public static ICacheOperate getPendingPool(String key) {
        // Each call returns a new wrapper bound to this key. It neither reads nor fills
        // PENDING_OPERATES.
        return new PoolOperate(HIGH_ECPM, key);
    }

    /**
     * 兜底模式的广告对象使用的缓存
     */
    public static ICacheOperate getAlternatePool(String key) {
        return new PoolOperate(BOTTOM, key);
    }

    public static ICacheOperate getDefaultPool(String key) {
        return new PoolOperate(NORMAL, key);
    }

    public static Map<String, ICacheOperate> getPendingPool() {
        return PENDING_OPERATES;
    }

    public static Map<String, ICacheOperate> getBiddingPool() {
        return BIDDING_OPERATES;
    }

    public static Map<String, ICacheOperate> getDefaultPool() {
        return DEFAULT_OPERATES;
    }

    /**
     * 从所有缓存池移除一个加载器
     */
    public static void remove(AdLoader loader) {
        // A loader may have been put in any pool under any key, so each pool sweeps all of its
        // keys.
        NORMAL.remove(loader);
        SHARE.remove(loader);
        HIGH_ECPM.remove(loader);
        BOTTOM.remove(loader);
    }

    private static final class PoolOperate implements ICacheOperate {

        private final CachePool pool;

        private final String key;

        PoolOperate(CachePool pool, String key) {
            this.pool = pool;
            this.key = key;
        }

        @Override
        public AdLoader findLoader(String sdkAdId, String sessionId, int strategyId) {
            // Passing false means only an unconsumed, not transfer-shown, unexpired entry can come
            // back, and it is the one with the highest eCPM.
            AdLoader loader = pool.peek(key, false);
            // A null sdkAdId accepts whatever loader is on top. A mismatching one returns null and
            // leaves the pool unchanged.
            if (loader != null && (sdkAdId == null || sdkAdId.equals(loader.getPositionId()))) {
                // Taking the loader out of this key's set means a second findLoader will not
                // return it again.
                pool.onAdShow(key, loader);
                return loader;
            }
            return null;
        }

        @Override
        public void addCache(String cacheKey, AdLoader loader) {
            // Stores under the caller's cacheKey, not under the key this wrapper was bound to.
            pool.put(cacheKey, loader);
        }
    }
}
