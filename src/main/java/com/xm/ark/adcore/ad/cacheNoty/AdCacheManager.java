/*
 * Picks one cached ad per ad position type from two cache pools, then hands the result either to a
 * monitor listener or to a callback for a single scene. The constructor builds a filter chain (age
 * limit, eCPM threshold, transfer-show) and a composite source that queries the ad-code-share pool
 * first and the normal pool second. Each source walks its pool's sorted sets and keeps the first
 * entry per set that passes the filters, keyed by position type. The composite then merges the
 * partial maps by eCPM. refreshCache runs in expiring mode and drops expired winners before
 * notifying, while fetchCachedAd runs in normal mode and posts one scene's result to the UI
 * thread.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;

/**
 * 广告缓存管理类
 */
class AdCacheManager {
    /**
     * Divisor that turns elapsed milliseconds into whole seconds for the age messages in
     * ExpiryFilter.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Age limit in minutes that ExpiryFilter uses when there is no global config or no frequency
     * section in it.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;
    /**
     * 60,000 ms, multiplied by the minute limit, so the default limit is 10 × 60,000 = 600,000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 1000 * 60;
    private static final String TAG = StringDecoder.decode("");
    /**
     * May be null, in which case refreshCache still collects entries but delivers them to no one.
     */
    private final CacheMonitorListener listener;
    /**
     * Head of the filter chain; calling its accept runs every filter in the chain.
     */
    private final CacheFilter filter;
    /**
     * Always the CompositeSource built in the constructor, whose collect returns a new map on
     * every call and never null.
     */
    private final CacheSource source;

    public AdCacheManager(CacheMonitorListener listener) {
        this.listener = listener;

        // 构建过滤器链
        CacheFilter f = new ExpiryFilter(null);
        // Each filter asks its next filter before applying its own check, so ExpiryFilter is
        // evaluated first, then EcpmThresholdFilter, then TransferShowFilter. Once an inner filter
        // rejects an entry, the outer filters skip their own checks.
        f = new EcpmThresholdFilter(f);
        f = new TransferShowFilter(f);
        this.filter = f;

        // 初始化数据源
        this.source = new CompositeSource(
                new SecondaryPoolSource(),
                new PrimaryPoolSource()
        );
    }

    /**
     * 过滤器接口
     */
    private interface CacheFilter {
        /**
         * Returns true only if the entry passes this filter and every filter after it in the
         * chain.
         */
        boolean accept(AdCacheEntry candidate);
    }

    /**
     * 数据源接口
     */
    private interface CacheSource {
        /**
         * Returns a map from position type to the entry chosen for that type. isExpiring selects
         * expiring mode, in which entries flagged as expired are preferred and later removed.
         */
        HashMap<Integer, AdCacheEntry> collect(CacheFilter filter, boolean isExpiring);
    }

    // ==================== 过滤器实现 ====================

    private static abstract class BaseFilter implements CacheFilter {
        /**
         * A null value ends the chain, and accept then treats the rest of the chain as passed.
         */
        protected CacheFilter next;

        public BaseFilter(CacheFilter next) {
            this.next = next;
        }

        /**
         * Reads the global config again on every call and returns null when the global config is
         * missing.
         */
        protected GlobalConfigBean.AdFrequencyConfig getAdFrequencyConfig() {
            long start = System.currentTimeMillis();
            GlobalConfigBean.AdFrequencyConfig config = AdCacheConfig.getGlobalConfig() != null
                    ? AdCacheConfig.getGlobalConfig().adFrequencyConfig
                    : null;
            long cost = System.currentTimeMillis() - start;
            // The call's wall-clock duration is printed only when it exceeds this fixed limit. The
            // same timing pattern repeats in every method below.
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return config;
        }
    }

    private static final class TransferShowFilter extends BaseFilter {
        public TransferShowFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry candidate) {
            long start = System.currentTimeMillis();
            // Runs the rest of the chain first; this filter's own check is applied only to entries
            // that survived it.
            boolean ok = next == null || next.accept(candidate);
            if (ok) {
                // Rejects entries whose loader reports that a transfer show has already happened.
                ok = !candidate.adLoader.isHasTransferShow();
                StringDecoder.decode("");
                String msg = StringDecoder.decode("")
                        + candidate.adLoader.getPositionType()
                        + StringDecoder.decode("")
                        + candidate.adLoader.getPositionId()
                        + StringDecoder.decode("")
                        + candidate.adLoader.isHasTransferShow()
                        + StringDecoder.decode("")
                        + StringDecoder.decode(ok ? "" : "");
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return ok;
        }
    }

    private static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry candidate) {
            long start = System.currentTimeMillis();
            boolean ok = next == null || next.accept(candidate);
            if (ok) {
                int maxValue = DEFAULT_EXPIRE_MINUTES;
                // A configured value replaces the default even when it is zero. With zero, any
                // unconsumed entry whose cache time is not ahead of the clock passes.
                if (getAdFrequencyConfig() != null) {
                    maxValue = getAdFrequencyConfig().cacheExpireMinutes;
                }

                long ageMillis = candidate.getCacheTime();
                // Age is measured on the boot-based elapsedRealtime clock, so the value is
                // meaningful only if the cache time was recorded on that same clock.
                long elapsed = SystemClock.elapsedRealtime() - ageMillis;
                int positionType = candidate.adLoader.getPositionType();
                String positionId = candidate.adLoader.getPositionId();

                // A consumed entry is rejected no matter how old it is.
                if (candidate.isConsumed()) {
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("")
                            + positionType
                            + StringDecoder.decode("") + positionId
                            + StringDecoder.decode("") + elapsed / MILLIS_PER_SECOND
                            + StringDecoder.decode("");
                    ok = false;
                } else {
                    // With a limit of 10 minutes, an entry cached 12 minutes ago (720,000 ≥
                    // 600,000 ms) passes and one cached 9 minutes ago is rejected. The long cast
                    // keeps minutes × 60,000 from overflowing an int, which would happen above
                    // about 35,791 minutes.
                    ok = elapsed >= (long) maxValue * MILLIS_PER_MINUTE;
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("")
                            + positionType
                            + StringDecoder.decode("") + positionId
                            + StringDecoder.decode("") + elapsed / MILLIS_PER_SECOND
                            + StringDecoder.decode("") + maxValue
                            + StringDecoder.decode("")
                            + StringDecoder.decode(ok ? "" : "");
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604183L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return ok;
        }
    }

    private static final class EcpmThresholdFilter extends BaseFilter {
        public EcpmThresholdFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry candidate) {
            long start = System.currentTimeMillis();
            boolean ok = next == null || next.accept(candidate);
            if (ok) {
                AdLoader loader = candidate.adLoader;
                int positionType = loader.getPositionType();
                double currentEcpm = loader.getEcpm();
                boolean found = false;

                // Without a frequency config there is no threshold list, so found stays false and
                // the entry is rejected.
                List<GlobalConfigBean.EcpmThreshold> scenes = getAdFrequencyConfig() != null
                        ? getAdFrequencyConfig().ecpmThresholds
                        : null;

                if (scenes != null) {
                    // Only the first threshold whose position type matches decides the result.
                    // Later entries for the same type are never consulted.
                    for (GlobalConfigBean.EcpmThreshold sc : scenes) {
                        if (positionType == sc.positionType) {
                            found = true;
                            double threshold = sc.ecpm;
                            // For example, with a threshold of 50.0, an eCPM of 50.0 passes and
                            // 49.9 is rejected.
                            ok = currentEcpm >= threshold;
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")
                                    + positionType
                                    + StringDecoder.decode("") + loader.getPositionId()
                                    + StringDecoder.decode("") + currentEcpm
                                    + StringDecoder.decode("") + threshold
                                    + StringDecoder.decode("")
                                    + StringDecoder.decode(ok ? "" : "");
                            break;
                        }
                    }
                }

                // 没有匹配的配置时不通过
                if (!found) {
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("")
                            + positionType
                            + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + currentEcpm
                            + StringDecoder.decode("");
                    ok = false;
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604181L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return ok;
        }
    }

    // ==================== 数据源实现 ====================

    private static final class PrimaryPoolSource implements CacheSource {
        @Override
        public HashMap<Integer, AdCacheEntry> collect(CacheFilter filter, boolean isExpiring) {
            long start = System.currentTimeMillis();
            // Each sorted set in the normal pool is scanned in its own sort order.
            Collection<? extends SortedSet<AdCacheEntry>> sets = AdCachePool.getNormalAdPool().getCacheSets();
            // With no sets the loop below does nothing and an empty map is returned.
            if (sets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : sets) {
                for (AdCacheEntry res : set) {
                    if (filter.accept(res)) {
                        AdLoader loader = res.adLoader;
                        int key = loader.getPositionType();
                        // In expiring mode an expired entry overwrites whatever an earlier set
                        // stored for the same position type.
                        if (isExpiring && res.isExpired()) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")
                                    + loader.getPositionType() + StringDecoder.decode("")
                                    + loader.getPositionId() + StringDecoder.decode("")
                                    + loader.getEcpm()
                                    + StringDecoder.decode("");
                            result.put(key, res);
                            break;
                        } else if (result.get(key) == null) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")
                                    + loader.getPositionType() + StringDecoder.decode("")
                                    + loader.getPositionId() + StringDecoder.decode("")
                                    + loader.getEcpm();
                            result.put(key, res);
                        }
                        // The inner loop stops at the first entry that passes the filters, whether
                        // or not it was stored. Each set therefore offers at most one candidate,
                        // and entries further down that set are never tried.
                        break;
                    }
                }
            }

            // Builds one message per chosen entry, giving its position type, position id and eCPM.
            if (result.size() > 0) {
                for (Integer k : result.keySet()) {
                    AdCacheEntry res = result.get(k);
                    AdLoader loader = res != null ? res.adLoader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("")
                                + k + StringDecoder.decode("")
                                + loader.getPositionId() + StringDecoder.decode("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604183L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return result;
        }
    }

    private static final class SecondaryPoolSource implements CacheSource {
        @Override
        public HashMap<Integer, AdCacheEntry> collect(CacheFilter filter, boolean isExpiring) {
            long start = System.currentTimeMillis();
            // Same selection as PrimaryPoolSource, applied to the ad-code-share pool instead of
            // the normal pool.
            Collection<? extends SortedSet<AdCacheEntry>> sets = AdCachePool.getAdCodeSharePool().getCacheSets();
            if (sets.size() == 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            HashMap<Integer, AdCacheEntry> result = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : sets) {
                for (AdCacheEntry res : set) {
                    if (filter.accept(res)) {
                        AdLoader loader = res.adLoader;
                        int key = loader.getPositionType();
                        if (isExpiring && res.isExpired()) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")
                                    + loader.getPositionType() + StringDecoder.decode("")
                                    + loader.getPositionId() + StringDecoder.decode("")
                                    + loader.getEcpm()
                                    + StringDecoder.decode("");
                            result.put(key, res);
                            break;
                        } else if (result.get(key) == null) {
                            StringDecoder.decode("");
                            String msg = StringDecoder.decode("")
                                    + loader.getPositionType() + StringDecoder.decode("")
                                    + loader.getPositionId() + StringDecoder.decode("")
                                    + loader.getEcpm();
                            result.put(key, res);
                        }
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer k : result.keySet()) {
                    AdCacheEntry res = result.get(k);
                    AdLoader loader = res != null ? res.adLoader : null;
                    if (loader != null) {
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("")
                                + k + StringDecoder.decode("")
                                + loader.getPositionId() + StringDecoder.decode("")
                                + loader.getEcpm();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return result;
        }
    }

    private static final class CompositeSource implements CacheSource {
        private final List<CacheSource> sources;

        private CompositeSource(CacheSource... s) {
            // Source order matters. The first source's entries become the existing values in
            // mergeEntry, so they win eCPM ties in expiring mode and ties of equal cache time in
            // normal mode.
            this.sources = Arrays.asList(s);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> collect(CacheFilter filter, boolean isExpiring) {
            long start = System.currentTimeMillis();
            HashMap<Integer, AdCacheEntry> merged = new HashMap<>();
            for (CacheSource s : sources) {
                // A null partial map is skipped rather than ending the merge.
                HashMap<Integer, AdCacheEntry> part = s.collect(filter, isExpiring);
                if (part != null) {
                    for (HashMap.Entry<Integer, AdCacheEntry> e : part.entrySet()) {
                        mergeEntry(merged, e.getKey(), e.getValue(), isExpiring);
                    }
                }
            }
            // Removal happens only after every source is merged, so expired flags set by
            // mergeEntry during ties are also honored.
            if (isExpiring) {
                removeExpired(merged);
            }
            logMap(merged);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
            return merged;
        }

        private void mergeEntry(HashMap<Integer, AdCacheEntry> target, Integer key, AdCacheEntry candidate, boolean expiringMode) {
            long start = System.currentTimeMillis();
            // The first candidate for a key is stored without comparison.
            if (!target.containsKey(key)) {
                target.put(key, candidate);
            } else {
                AdCacheEntry existing = target.get(key);
                double eEcpm = 0D;
                // An existing entry without a loader counts as eCPM 0, so any candidate with a
                // positive eCPM replaces it.
                if (existing != null && existing.adLoader != null) {
                    eEcpm = existing.adLoader.getEcpm();
                }
                double cEcpm = candidate.adLoader.getEcpm();

                // Higher eCPM wins: an existing 30.0 against a candidate 45.0 gives cmp > 0, and
                // the candidate replaces it. A lower candidate leaves the map unchanged.
                int cmp = Double.compare(cEcpm, eEcpm);
                if (cmp > 0) {
                    target.put(key, candidate);
                } else if (cmp == 0) {
                    if (expiringMode) {
                        // On an eCPM tie in expiring mode, the kept entry is flagged expired if
                        // either side is. removeExpired then drops the whole key instead of
                        // falling back to the other entry. This changes the entry object, not just
                        // the map.
                        if (existing.isExpired() || candidate.isExpired()) {
                            existing.setExpired(true);
                        }
                    } else {
                        // On an eCPM tie in normal mode, the entry with the strictly later cache
                        // time wins. Equal times keep the existing entry.
                        if (existing.getCacheTime() < candidate.getCacheTime()) {
                            target.put(key, candidate);
                        }
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
        }

        private void removeExpired(HashMap<Integer, AdCacheEntry> map) {
            long start = System.currentTimeMillis();
            // A null or empty map returns early with nothing to remove.
            if (map == null || map.size() <= 0) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604182L) {
                    System.out.println(cost + StringDecoder.decode(""));
                }
                return;
            }
            // Expired keys are collected first and removed in a second pass, because removing
            // during the entrySet iteration would throw ConcurrentModificationException.
            List<Integer> expiredKeys = new ArrayList<>();
            for (HashMap.Entry<Integer, AdCacheEntry> entry : map.entrySet()) {
                AdCacheEntry res = entry.getValue();
                if (res.isExpired()) {
                    expiredKeys.add(entry.getKey());
                }
            }
            if (expiredKeys.size() > 0) {
                for (Integer key : expiredKeys) {
                    AdCacheEntry res = map.remove(key);
                    if (res != null) {
                        AdLoader loader = res.adLoader;
                        // Labels the removed entry's origin from the loader flags: ad-code-share
                        // pool first, then high-eCPM pool, otherwise a third label.
                        String cacheType = StringDecoder.decode(loader.isAdCodeSharePoolCache()
                                ? ""
                                : loader.isHighEcpmPoolCache() ? ""
                                : "");
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + cacheType
                                + StringDecoder.decode("")
                                + key + StringDecoder.decode("")
                                + loader.getSceneAdId() + StringDecoder.decode("")
                                + loader.getPositionId() + StringDecoder.decode("")
                                + loader.getEcpm()
                                + StringDecoder.decode("");
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604182L) {
                System.out.println(cost + StringDecoder.decode(""));
            }
        }
    }

    // ==================== 主要方法 ====================

    @WorkerThread
    void refreshCache() {
        long start = System.currentTimeMillis();
        // Expiring mode: expired entries are preferred in each source and then stripped by
        // CompositeSource, so the listener sees only entries not flagged expired.
        HashMap<Integer, AdCacheEntry> map = source.collect(filter, true);
        if (listener != null) {
            // Guards against a null map so the listener always receives a map, possibly empty.
            if (map == null) {
                map = new HashMap<>();
            }
            listener.onCachedAdsReady(map);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604184L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    @WorkerThread
    void fetchCachedAd(@AdPositionType int scene, CachedAdCallback callback) {
        long start = System.currentTimeMillis();
        HashMap<Integer, AdCacheEntry> map = source.collect(filter, false);
        // The scene value is used directly as the position-type key. The map needs no null check
        // because the composite source always returns one.
        AdCacheEntry res = map.get(scene);
        if (res == null) {
            String msg = StringDecoder.decode("") + scene
                    + StringDecoder.decode("");
            // The miss is still reported, as a null result delivered on the UI thread, so the
            // caller is always answered exactly once.
            ThreadUtils.runInUIThread(() -> {
                long cbStart = System.currentTimeMillis();
                callback.onResult(null);
                long cbCost = System.currentTimeMillis() - cbStart;
                if (cbCost > 1703816604184L) {
                    System.out.println(cbCost + StringDecoder.decode(""));
                }
            });
        } else {
            ThreadUtils.runInUIThread(() -> {
                long cbStart = System.currentTimeMillis();
                // The result holds the position type, eCPM and ad source, read from the captured
                // entry when the runnable executes on the UI thread rather than at lookup time.
                callback.onResult(new com.xm.ark.adcore.core.bean.CacheAdInfo(res.adLoader.getPositionType(), res.adLoader.getEcpm(), res.getAdSource()));
                long cbCost = System.currentTimeMillis() - cbStart;
                if (cbCost > 1703816604184L) {
                    System.out.println(cbCost + StringDecoder.decode(""));
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604184L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }

    // ==================== 工具方法 ====================

    private static void logMap(HashMap<Integer, AdCacheEntry> map) {
        long start = System.currentTimeMillis();
        // Builds a per-entry line with origin label, position type, scene ad id, position id and
        // eCPM. An empty map takes the else branch instead.
        if (map.size() > 0) {
            for (Integer k : map.keySet()) {
                AdCacheEntry res = map.get(k);
                AdLoader loader = res != null ? res.adLoader : null;
                if (loader != null) {
                    // Same three-way origin label as in removeExpired: share pool first, then
                    // high-eCPM pool, otherwise the default label.
                    String cacheType = StringDecoder.decode(loader.isAdCodeSharePoolCache() ? ""
                            : loader.isHighEcpmPoolCache() ? "" : "");
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(cacheType);
                    sb.append(StringDecoder.decode(""));
                    sb.append(k);
                    sb.append(StringDecoder.decode(""));
                    sb.append(loader.getSceneAdId());
                    sb.append(StringDecoder.decode(""));
                    sb.append(loader.getPositionId());
                    sb.append(StringDecoder.decode(""));
                    sb.append(loader.getEcpm());
                }
            }
        } else {
            StringDecoder.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604184L) {
            System.out.println(cost + StringDecoder.decode(""));
        }
    }
}
