/*
 * Persists ad configuration and show-count statistics as fastjson strings in MMKV and reads them
 * back, with an in-memory fallback map for position configs and a set of pending keys. Position
 * configs go one entry per position id into the store named by positionConfigKey. The global
 * config, its cache wrapper, the ad-source list, the high-eCPM config and the three show-count
 * snapshots sit under separate keys in the store named by cacheStoreName. Show-count readers never
 * return null: they build an empty snapshot stamped with the current time, so callers can mutate
 * it and hand it back to the matching async save. Most parse failures on read are reported through
 * AdStatisticsUploader with the raw JSON, while write exceptions are caught and dropped.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdPosResultBean;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdStatisticsUploader;
import unnamed.EncryptedConfigParser;

/**
 * MMKV-backed cache for position, global and show-count configuration.
 * Each method prints its elapsed time when it exceeds the given threshold.
 */
public class AdCacheConfig {

    public static final String cacheTag = StringDecoder.decryptLabel("");
    /**
     * MMKV store name for position configs; inside it each entry's key is the position id itself,
     * shared by savePositionConfig, savePositionConfigAsync and getCachedPositionConfig.
     */
    private static final transient String positionConfigKey = StringDecoder.decryptLabel("");
    /**
     * MMKV store name shared by every non-position entry below except the limit-strategy map,
     * which uses its own store.
     */
    private static final String cacheStoreName = StringDecoder.decryptLabel("");
    private static final String globalConfigKey = StringDecoder.decryptLabel("");
    private static final String globalConfigCacheKey = StringDecoder.decryptLabel("");
    /**
     * Serves as both the MMKV store name and the entry key inside that store for the
     * limit-strategy map, so reader and writer must keep using it in both places.
     */
    private static final String stgMapKey = StringDecoder.decryptLabel("");

    private static final String adSourceListKey = StringDecoder.decryptLabel("");
    private static final String highEcpmConfigKey = StringDecoder.decryptLabel("");

    private static final String positionShowCountsKey = StringDecoder.decryptLabel("");
    private static final String typeShowCountsKey = StringDecoder.decryptLabel("");
    private static final String sourceShowCountsKey = StringDecoder.decryptLabel("");
    public static final String limitStrategyMapName = StringDecoder.decryptLabel("");

    /**
     * Filled by addPendingKey and queried by isPending; nothing in this class removes entries, so
     * a key stays pending for the life of the process.
     */
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Fallback consulted by getPositionConfig only after the MMKV lookup yields nothing; filled
     * solely by putPositionConfigInMemory and never written to storage.
     */
    private static final  Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();

    /**
     * Serialises the bean synchronously and writes it under positionId, replacing any earlier
     * entry; an exception from serialisation or MMKV is caught and ignored, so the caller gets no
     * signal that the write failed.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvUtils.getMmkv(positionConfigKey).encode(positionId, JSON.toJSONString(configBean));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed wall-clock milliseconds are compared with a fixed threshold and printed only
        // when above it; the same wrapper surrounds every method here and does not affect the
        // returned value.
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The set absorbs duplicates, so adding the same key twice is the same as adding it once.
     */
    public static void addPendingKey(String key) {
        long startTime = System.currentTimeMillis();
        pendingKeys.add(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns null when the entry is missing, cannot be parsed, or MMKV throws; unlike most
     * readers here it reports nothing on failure, and isGlobalConfigExpired treats that null as
     * expired.
     */
    public static GlobalConfigCache getGlobalConfigCache() {
        long startTime = System.currentTimeMillis();
        GlobalConfigCache globalConfigCache = null;
        try {
            globalConfigCache = JSON.parseObject(MmkvUtils.getMmkv(cacheStoreName).decodeString(globalConfigCacheKey), GlobalConfigCache.class);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return globalConfigCache;
    }

    /**
     * Null or empty input returns without touching storage, leaving any stored list in place.
     * Otherwise the string is decrypted by EncryptedConfigParser and the result replaces the
     * ad-source list that getAdSourceIdConfigs later parses as a JSON array.
     */
    public static void saveEncodedKey(String encodedKey) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedKey)) {
            try {
                MmkvUtils.getMmkv(cacheStoreName).encode(adSourceListKey, EncryptedConfigParser.decrypt(encodedKey));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reads from the store and key both named stgMapKey, matching saveLimitStrategyMap. Returns
     * null when nothing is stored; on a parse error it reports the raw JSON and also returns null,
     * so callers must null-check either way.
     */
    public static Map<String, String> getLimitStrategyMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            json = MmkvUtils.getMmkv(stgMapKey).decodeString(stgMapKey, null);
            // The anonymous TypeReference keeps the generic HashMap<String, String> type available
            // at runtime so fastjson builds that map type instead of a generic JSON object.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return map;
    }

    /**
     * Serialisation happens later on an executor thread, so the KeyStats object is read after this
     * method returns; changes the caller makes to it meanwhile may or may not be in the stored
     * JSON.
     */
    public static void savePositionShowCountsAsync(final KeyStats showCounts) {
        long startTime = System.currentTimeMillis();
        CommonCachedExecutors.runInThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreName).encode(positionShowCountsKey, JSON.toJSONString(showCounts));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1703816604357L) {
                System.out.println(taskElapsed + StringDecoder.decryptLabel(""));
            }
        });
        // Measures only the hand-off to the executor; the write itself is timed separately inside
        // the task.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Exact string match against keys added by addPendingKey; a key never added returns false.
     */
    public static boolean isPending(String pending) {
        long startTime = System.currentTimeMillis();
        boolean contains = pendingKeys.contains(pending);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return contains;
    }

    /**
     * Never returns null: a missing list, an empty array, unparsable JSON or an MMKV exception all
     * yield an empty map.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();

        try {
            String adSourceIDConfigsList = MmkvUtils.getMmkv(cacheStoreName).decodeString(adSourceListKey);
            List<AdSourceIDConfig> adSourceIdConfigs = JSON.parseArray(adSourceIDConfigsList, AdSourceIDConfig.class);

            if (adSourceIdConfigs != null && !adSourceIdConfigs.isEmpty()) {
                for (AdSourceIDConfig config : adSourceIdConfigs) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so lookups must upper-case as well.
                        // Entries with a null platform are skipped, and when two entries differ
                        // only in case the later one wins, e.g. platforms "abc" then "ABC" leave
                        // only the second under "ABC".
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return map;
    }

    /**
     * Always returns a SourceStats whose map is non-null; a parse failure is reported with the raw
     * JSON before falling back to a fresh snapshot.
     */
    public static SourceStats getSourceShowCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        SourceStats sourceStats = null;
        try {
            json = MmkvUtils.getMmkv(cacheStoreName).decodeString(sourceShowCountsKey);
            sourceStats = JSON.parseObject(json, SourceStats.class);
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        // A missing entry and a parse failure both arrive here with null; the fresh snapshot gets
        // an empty thread-safe map and creationTime set to now.
        if (sourceStats == null) {
            sourceStats = new SourceStats();
            sourceStats.sourceShowCounts = new ConcurrentHashMap<>();
            sourceStats.creationTime = System.currentTimeMillis();
        }

        // Stored JSON can parse while lacking the map field, so the map is filled separately from
        // the null-object case above.
        if (sourceStats.sourceShowCounts == null) {
            sourceStats.sourceShowCounts = new ConcurrentHashMap<>();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return sourceStats;
    }

    /**
     * Delegates entirely to AutoStrategyStore; this class adds only the timing wrapper.
     */
    public static boolean isStrategyExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = AutoStrategyStore.isStrategyExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return expired;
    }

    /**
     * Counterpart of getSourceShowCounts, with the same deferred contract as
     * savePositionShowCountsAsync: the object is serialised on an executor thread after this
     * method returns.
     */
    public static void saveSourceShowCountsAsync(final SourceStats sourceShowCounts) {
        long startTime = System.currentTimeMillis();
        CommonCachedExecutors.runInThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreName).encode(sourceShowCountsKey, JSON.toJSONString(sourceShowCounts));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1703816604357L) {
                System.out.println(taskElapsed + StringDecoder.decryptLabel(""));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns null when nothing is stored; a parse failure reports the raw JSON and also returns
     * null. Freshness is judged by isGlobalConfigExpired, which reads the separate cache wrapper
     * rather than this entry.
     */
    public static GlobalConfigBean getGlobalConfig() {
        long startTime = System.currentTimeMillis();
        String json = null;
        GlobalConfigBean globalConfigBean = null;
        try {
            json = MmkvUtils.getMmkv(cacheStoreName).decodeString(globalConfigKey, null);
            globalConfigBean = JSON.parseObject(json, GlobalConfigBean.class);
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return globalConfigBean;
    }

    /**
     * Same pattern as getGlobalConfig: null when absent, and a parse failure reports the raw JSON
     * and returns null; written by saveHighEcpmPositionConfig.
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        long startTime = System.currentTimeMillis();
        String json = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            json = MmkvUtils.getMmkv(cacheStoreName).decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * Never returns null; the stored entry is read under typeShowCountsKey and written back by
     * saveTypeShowCountsAsync.
     */
    public static PositionStats getTypeShowCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        PositionStats positionStats = null;
        try {
            json = MmkvUtils.getMmkv(cacheStoreName).decodeString(typeShowCountsKey);
            positionStats = JSON.parseObject(json, PositionStats.class);
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        // A fresh snapshot gets all three maps at once; the checks below cover stored JSON missing
        // only some of them, e.g. an entry holding just totalTypeShowCountMap gets the other two
        // maps created empty.
        if (positionStats == null) {
            positionStats = new PositionStats();
            positionStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            positionStats.excludeBingomobiTypeShowCounts = new ConcurrentHashMap<>();
            positionStats.totalTypeShowCounts = new ConcurrentHashMap<>();
            positionStats.creationTime = System.currentTimeMillis();
        }

        if (positionStats.todayTypeShowCounts == null) {
            positionStats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (positionStats.totalTypeShowCounts == null) {
            positionStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (positionStats.excludeBingomobiTypeShowCounts == null) {
            positionStats.excludeBingomobiTypeShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return positionStats;
    }

    /**
     * Synchronous overwrite of the whole map with no merge against stored entries; an exception is
     * caught and ignored.
     */
    public static void saveLimitStrategyMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvUtils.getMmkv(stgMapKey).encode(stgMapKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Synchronous overwrite read back by getHighEcpmPositionConfig; an exception is caught and
     * ignored.
     */
    public static void saveHighEcpmPositionConfig(final HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MmkvUtils.getMmkv(cacheStoreName).encode(highEcpmConfigKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Consults only the MMKV copy, not the in-memory fallback. Returns the config's stgId only
     * when a cached config exists and its limitStg is null or empty; otherwise null. Example:
     * limitStg "" with stgId "s1" gives "s1", while limitStg "x" gives null.
     */
    public static String getStgIdIfUnlimited(String key) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getCachedPositionConfig(key);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String stgId = config.getStgId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604356L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return stgId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    /**
     * A null wrapper, whether absent or unreadable, counts as expired; otherwise
     * GlobalConfigCache.isExpired decides.
     */
    public static boolean isGlobalConfigExpired() {
        long startTime = System.currentTimeMillis();
        GlobalConfigCache globalConfigCache = getGlobalConfigCache();
        boolean expired = globalConfigCache == null || globalConfigCache.isExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return expired;
    }

    /**
     * Writes on the global work thread, then posts runnable to the UI thread from the finally
     * block, so the callback runs whether or not the write threw; it signals completion, not
     * success.
     */
    public static void savePositionConfigAsync(final String positionId, final PositionConfigBean positionConfig, final Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runInGlobalWorkThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(positionConfigKey).encode(positionId, JSON.toJSONString(positionConfig));
            } catch (Exception e) {
            } finally {
                ThreadUtils.runInUIThread(runnable);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1703816604357L) {
                    System.out.println(taskElapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        // Times only the hand-off to the work thread, not the write or the callback.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Deferred like the other async saves: the PositionStats object is serialised on an executor
     * thread after this returns, so later changes by the caller may be included.
     */
    public static void saveTypeShowCountsAsync(final PositionStats typeShowCounts) {
        long startTime = System.currentTimeMillis();
        CommonCachedExecutors.runInThread(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvUtils.getMmkv(cacheStoreName).encode(typeShowCountsKey, JSON.toJSONString(typeShowCounts));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1703816604357L) {
                System.out.println(taskElapsed + StringDecoder.decryptLabel(""));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A null bean or one with a null or empty configs collection returns before touching storage,
     * so an empty config cannot overwrite the stored global config or its cache wrapper.
     */
    public static void saveGlobalConfig(GlobalConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null || configBean.configs == null || configBean.configs.isEmpty()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604357L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        try {
            MmkvUtils.getMmkv(cacheStoreName).encode(globalConfigKey, JSON.toJSONString(configBean));
        } catch (Exception e) {
        }

        // Runs even if the encode above threw, because that exception is caught; the cache wrapper
        // can then be updated while the global config entry is not.
        saveGlobalConfigCache(configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds a GlobalConfigCache from the bean and stores it under its own key; this is the entry
     * read by getGlobalConfigCache and isGlobalConfigExpired. Repeats the emptiness check, so it
     * writes nothing for an empty config.
     */
    private static void saveGlobalConfigCache(GlobalConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        if (configBean == null || configBean.configs == null || configBean.configs.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604357L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        GlobalConfigCache globalConfigCache = new GlobalConfigCache(configBean);
        try {
            MmkvUtils.getMmkv(cacheStoreName).encode(globalConfigCacheKey, JSON.toJSONString(globalConfigCache));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Lookup order: the MMKV copy first, flagged as from cache, then the in-memory map; returns
     * null if neither has the id. A stored entry that fails to parse counts as absent, so the
     * memory map is still consulted.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getCachedPositionConfig(positionId);
        if (positionConfigBean != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604356L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return positionConfigBean;
        }

        positionConfigBean = positionConfigMemory.get(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return positionConfigBean;
    }

    /**
     * Unlike the other show-count readers, an empty string is skipped before parsing instead of
     * being handed to fastjson; the result is never null, matching the annotation.
     */
    @NonNull
    public static KeyStats getPositionShowCounts() {
        long startTime = System.currentTimeMillis();
        String json = null;
        KeyStats keyStats = null;
        try {
            json = MmkvUtils.getMmkv(cacheStoreName).decodeString(positionShowCountsKey);
            if (!TextUtils.isEmpty(json)) {
                keyStats = JSON.parseObject(json, KeyStats.class);
            }
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);
        }
        // Fresh snapshot for a missing, empty or unparsable entry, with an empty thread-safe map
        // and creationTime set to now.
        if (keyStats == null) {
            keyStats = new KeyStats();
            keyStats.positionShowCounts = new ConcurrentHashMap<>();
            keyStats.creationTime = System.currentTimeMillis();
        }

        // Covers JSON that parsed but lacked the map field.
        if (keyStats.positionShowCounts == null) {
            keyStats.positionShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return keyStats;
    }

    /**
     * A missing entry returns null early without any report; a parse failure reports the raw JSON
     * together with the position id and then returns null.
     */
    public static PositionConfigBean getCachedPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        String json = null;
        PositionConfigBean configBean = null;
        try {
            json = MmkvUtils.getMmkv(positionConfigKey).decodeString(positionId, null);
            if (json != null) {
                configBean = JSON.parseObject(json, PositionConfigBean.class);
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604356L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return null;
            }
        } catch (Exception e) {
            AdPosResultBean configStatsBean = new AdPosResultBean();
            configStatsBean.adPosId = positionId;
            configStatsBean.resultInfo = json;
            configStatsBean.errorType = StringDecoder.decryptLabel("");
            AdStatisticsUploader.report(configStatsBean);

        }
        if (configBean != null) {
            // Only beans read from MMKV get the configFromCache flag; beans that getPositionConfig
            // returns from positionConfigMemory keep whatever flag they already had.
            configBean.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return configBean;
    }

    /**
     * Forwards the tables to AutoStrategyStore; this method and the next three auto-strategy
     * methods add only timing.
     */
    public static void updateAutoStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        long startTime = System.currentTimeMillis();
        AutoStrategyStore.updateAutoStrategyTables(tables);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns whatever AutoStrategyStore returns, including null, without any fallback.
     */
    public static AutoStrategyConfig getAutoStrategyConfig() {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig config = AutoStrategyStore.getAutoStrategyConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return config;
    }

    /**
     * Persists the config through AutoStrategyStore; this class keeps no copy of it.
     */
    public static void saveAutoStrategyConfig(AutoStrategyConfig config) {
        long startTime = System.currentTimeMillis();
        AutoStrategyStore.saveAutoStrategyConfig(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Forwards the tables to AutoStrategyStore's save path, which is distinct from
     * updateAutoStrategyTables above.
     */
    public static void saveAutoStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        long startTime = System.currentTimeMillis();
        AutoStrategyStore.saveAutoStrategyTables(tables);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604357L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Adds or replaces the memory fallback for the id; a null bean is accepted by the HashMap and
     * later makes getPositionConfig return null for that id when MMKV also has nothing.
     */
    public static void putPositionConfigInMemory(String adPositionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        positionConfigMemory.put(adPositionId, positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604356L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stored per-source show counts; the JSONField names fix the keys in the stored JSON, so
     * renaming the Java fields keeps old entries readable, but changing the annotation names does
     * not.
     */
    public static class SourceStats {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Three integer-keyed count maps plus a creation time; the annotations fix the stored JSON
     * keys, and getTypeShowCounts guarantees all three maps are non-null on read.
     */
    public static class PositionStats {
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingomobiTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * String-keyed show counts plus a creation time, stored under positionShowCountsKey; the
     * annotations fix the JSON keys used by existing entries.
     */
    public static class KeyStats {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

}
