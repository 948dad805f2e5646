/*
 * Keeps daily ad load counters in three stats objects that come from AdCacheConfig and are written
 * back through its save methods. Each private getter loads its object on first use. It then
 * compares the object's creationTime with now using DateUtils2.isSameDay, and on a new day it
 * restamps the object and swaps its daily maps for empty ones, so every read and write passes
 * through a getter to see the current day. recordLoad increments position-type and per-source
 * counters, recordKey increments string-key counters, and the get methods read them back as 0 when
 * an entry is absent or null. One shared instance is created lazily through a holder class.
 */
package com.xm.ark.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.telravik.tool.utils.DateUtils2;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoadCounter {

    /**
     * Integer position-type counters loaded by getPositionStats; null until the first call.
     */
    private AdCacheConfig.PositionStats positionStats;

    /**
     * Per-source-type counters, plus one fixed day-total key, loaded by getSourceStats; null until
     * the first call.
     */
    private AdCacheConfig.SourceStats sourceStats;

    /**
     * String-key counters used by recordKey, getKeyCount and dump, loaded through
     * AdCacheConfig.getPositionShowCounts.
     */
    private AdCacheConfig.KeyStats keyStats = null;

    public static AdLoadCounter getInstance() {
    long a = System.currentTimeMillis();
        AdLoadCounter result = InstanceHolder.INSTANCE;
    // The elapsed time is printed only when it exceeds this fixed threshold; the other methods end
    // with the same check.
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return result;
    }

    private AdCacheConfig.SourceStats getSourceStats() {
    long a = System.currentTimeMillis();
        // The object is loaded only once, and later calls reuse the cached field.
        if (sourceStats == null) {
            sourceStats = AdCacheConfig.getSourceShowCounts();
        }
        boolean isToday = DateUtils2.isSameDay(System.currentTimeMillis(), sourceStats.creationTime);
        // A stored creationTime from an earlier day restarts the counts. For example, stats
        // stamped late yesterday are restamped on the first call today, their map is emptied, and
        // getSourceCount then returns 0 for every source.
        if (!isToday) {
            sourceStats.creationTime = System.currentTimeMillis();
            sourceStats.sourceShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return sourceStats;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getKeyCounts() {
    long a = System.currentTimeMillis();
        // The object comes from getPositionShowCounts even though it is held as keyStats and used
        // for string keys.
        if (keyStats == null) {
            keyStats = AdCacheConfig.getPositionShowCounts();
        }
        boolean isToday = DateUtils2.isSameDay(System.currentTimeMillis(), keyStats.creationTime);
        if (!isToday) {
            keyStats.creationTime = System.currentTimeMillis();
            keyStats.positionShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
        // A loaded object whose map was never set is caught here. The day-rollover branch only
        // runs on a new day, and the @NonNull return relies on this second check.
        if (keyStats.positionShowCounts == null) {
            keyStats.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = keyStats.positionShowCounts;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return counts;
    }

    private AdCacheConfig.PositionStats getPositionStats() {
    long a = System.currentTimeMillis();
        // Only todayTypeShowCounts and the exclusion map below are replaced on a new day.
        // totalTypeShowCounts is kept, so its counts build up across days.
        if (positionStats == null) {
            positionStats = AdCacheConfig.getTypeShowCounts();
        }
        boolean isToday = DateUtils2.isSameDay(System.currentTimeMillis(), positionStats.creationTime);
        if (!isToday) {
            positionStats.creationTime = System.currentTimeMillis();
            positionStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            positionStats.excludeBingomobiTypeShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        }
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return positionStats;
    }

    /**
     * 获取数据源获取广告的次数
     */
    public int getSourceCount(String sdkName) {
    long a = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getSourceStats().sourceShowCounts;
        // An empty map, an absent key and a null value each return 0, so callers never see null.
        // The other getters follow the same pattern.
        if (counts.isEmpty()) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        if (!counts.containsKey(sdkName)) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        Integer count = counts.get(sdkName);
        if (count == null) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        } else {
            int result = count;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
    }

    public String dump() {
    long a = System.currentTimeMillis();
        // Each non-null entry is written as the key, a fixed separator, the count and two
        // newlines. The order follows the ConcurrentHashMap key set, not the order of recording.
        StringBuilder dump = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getKeyCounts();
        for (String key : counts.keySet()) {
            Integer count = counts.get(key);
            if (count != null) {
                dump.append(key).append(StringDecoder.decryptLabel("")).append(count).append("\n");
                dump.append("\n");
            }
        }
        String result = dump.toString();
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return result;
    }

    /**
     * 记录广告加载，针对各个广告位进行计数
     */
    public void recordLoad(AdLoader adLoader) {
    long a = System.currentTimeMillis();
        // The loader's position type is the key for all three Integer-keyed maps below.
        int key = adLoader.getPositionType();
        AdCacheConfig.PositionStats positionStats = getPositionStats();
        ConcurrentHashMap<Integer, Integer> counts = positionStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> sources = positionStats.excludeBingomobiTypeShowCounts;
        int havaLoadedCount;
        // This is a read-then-put: a missing or null entry starts at 0, so the first load of a
        // type stores 1.
        if (counts.isEmpty() || !counts.containsKey(key)) {
            havaLoadedCount = 0;
        } else {
            Integer count = counts.get(key);
            if (count != null) {
                havaLoadedCount = count;
            } else {
                havaLoadedCount = 0;
            }
        }
        havaLoadedCount++;
        counts.put(key, havaLoadedCount);
        //排除特定数据源类型后的加载次数
        if (adLoader.getSource() == null || !StringDecoder.decryptLabel("").equals(adLoader.getSource().getSourceType())) {
            // Reached when the loader has no source or its source type differs from a fixed label,
            // so this map counts only loads outside that one source type.
            int sourceHavaLoadedCount;
            if (sources.isEmpty() || !sources.containsKey(key)) {
                sourceHavaLoadedCount = 0;
            } else {
                Integer count = sources.get(key);
                if (count != null) {
                    sourceHavaLoadedCount = count;
                } else {
                    sourceHavaLoadedCount = 0;
                }
            }
            sourceHavaLoadedCount++;
            sources.put(key, sourceHavaLoadedCount);
        }

        //当前数据源总获取次数
        ConcurrentHashMap<Integer, Integer> totalCounts = positionStats.totalTypeShowCounts;
        // This counter sits in totalTypeShowCounts, which getPositionStats never resets. It
        // therefore keeps growing across days while havaLoadedCount restarts daily.
        int totalHaveLoadedCount;
        if (totalCounts.isEmpty() || !totalCounts.containsKey(key)) {
            totalHaveLoadedCount = 0;
        } else {
            Integer count = totalCounts.get(key);
            if (count != null) {
                totalHaveLoadedCount = count;
            } else {
                totalHaveLoadedCount = 0;
            }
        }
        totalHaveLoadedCount++;
        totalCounts.put(key, totalHaveLoadedCount);
        StringDecoder.decryptLabel("");
        String positionMessage = StringDecoder.decryptLabel("") + key + StringDecoder.decryptLabel("") + havaLoadedCount;
        StringDecoder.decryptLabel("");
        String totalMessage = StringDecoder.decryptLabel("") + key + StringDecoder.decryptLabel("") + totalHaveLoadedCount;
        // The save is requested once, after all three position maps have been updated.
        AdCacheConfig.saveTypeShowCountsAsync(positionStats);

        AdSource adSource = adLoader.getSource();
        // A loader without a source updates only the position maps. The per-source and day-total
        // counts stay unchanged.
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            //针对不同源进行记录
            AdCacheConfig.SourceStats sourceStats = getSourceStats();
            ConcurrentHashMap<String, Integer> sourceTotalCounts = sourceStats.sourceShowCounts;
            // A fixed key in the same map as the source types holds the day's total across all
            // sources. getTotalCount reads it back.
            String totalDayKey = StringDecoder.decryptLabel("");
            int totalSourceHaveLoadedCount;
            int totalDayHaveLoadedCount = 0;
            // On an empty map both counts stay 0. This is why totalDayHaveLoadedCount is set to 0
            // where it is declared. For example, the first load today from source S leaves
            // {dayKey: 1, S: 1}, and a following load from T gives {dayKey: 2, S: 1, T: 1}.
            if (sourceTotalCounts.isEmpty()) {
                totalSourceHaveLoadedCount = 0;
            } else {
                if (sourceTotalCounts.containsKey(sourceType)) {
                    Integer count = sourceTotalCounts.get(sourceType);
                    if (count != null) {
                        totalSourceHaveLoadedCount = count;
                    } else {
                        totalSourceHaveLoadedCount = 0;
                    }
                } else {
                    totalSourceHaveLoadedCount = 0;
                }
                if (sourceTotalCounts.containsKey(totalDayKey)) {
                    Integer countTotal = sourceTotalCounts.get(totalDayKey);
                    if (countTotal != null) {
                        totalDayHaveLoadedCount = countTotal;
                    }
                }
            }
            // Both entries are incremented and stored before the save below, so the persisted
            // object holds both new values.
            totalDayHaveLoadedCount++;
            sourceTotalCounts.put(totalDayKey, totalDayHaveLoadedCount);
            totalSourceHaveLoadedCount++;
            sourceTotalCounts.put(sourceType, totalSourceHaveLoadedCount);
            StringDecoder.decryptLabel("");
            String totalDayMessage = StringDecoder.decryptLabel("") + totalDayHaveLoadedCount;
            StringDecoder.decryptLabel("");
            String sourceMessage = StringDecoder.decryptLabel("") + sourceType + StringDecoder.decryptLabel("") + totalSourceHaveLoadedCount;
            AdCacheConfig.saveSourceShowCountsAsync(sourceStats);
        }
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
    }

    public int getKeyCount(String key) {
    // Reads counters written by recordKey. Going through getKeyCounts means the first read on a
    // new day returns 0.
    long a = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getKeyCounts();
        if (counts.isEmpty()) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        if (!counts.containsKey(key)) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        Integer count = counts.get(key);
        if (count == null) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        } else {
            int result = count;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
    }

    public int getTotalCount() {
    long a = System.currentTimeMillis();
        // Passes the fixed day-total key into the per-source lookup, so the result is the number
        // of today's loads that had a source.
        int result = getSourceCount(StringDecoder.decryptLabel(""));
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
        return result;
    }

    public int getPositionSourceCount(int type) {
    long a = System.currentTimeMillis();
        // This reads the exclusion map, which is filled only by loads whose source is absent or
        // differs from the fixed label, and is reset each day.
        ConcurrentHashMap<Integer, Integer> counts = getPositionStats().excludeBingomobiTypeShowCounts;
        if (counts.isEmpty()) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        if (!counts.containsKey(type)) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        Integer count = counts.get(type);
        if (count == null) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        } else {
            int result = count;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
    }

    public void recordKey(String key) {
    long a = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys, so a null key returns here before containsKey or
        // put could throw.
        if (key == null) {
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return;
        }
        ConcurrentHashMap<String, Integer> counts = getKeyCounts();
        int count;
        if (counts.isEmpty() || !counts.containsKey(key)) {
            count = 0;
        } else {
            Integer c = counts.get(key);
            if (c != null) {
                count = c;
            } else {
                count = 0;
            }
        }
        // Increments from the stored value. A missing or null entry becomes 1.
        count++;
        counts.put(key, count);
        StringDecoder.decryptLabel("");
        String keyMessage = key + StringDecoder.decryptLabel("") + count;
        // The keyStats field is non-null here, because getKeyCounts above assigns it before
        // returning.
        AdCacheConfig.savePositionShowCountsAsync(keyStats);
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
    }

    public int getPositionTotalCount(int type) {
    long a = System.currentTimeMillis();
        // Reads the map that survives day rollover, so the result counts loads of this type since
        // the stats object was created.
        ConcurrentHashMap<Integer, Integer> counts = getPositionStats().totalTypeShowCounts;
        if (counts.isEmpty()) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        if (!counts.containsKey(type)) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        Integer count = counts.get(type);
        if (count == null) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        } else {
            int result = count;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
    }

    public int getPositionCount(int type) {
    long a = System.currentTimeMillis();
        // Reads the daily map, which getPositionStats empties on the first call of each new day.
        ConcurrentHashMap<Integer, Integer> counts = getPositionStats().todayTypeShowCounts;
        if (counts.isEmpty()) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        if (!counts.containsKey(type)) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
        Integer count = counts.get(type);
        if (count == null) {
            int result = 0;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        } else {
            int result = count;
    long b = System.currentTimeMillis() - a;
    if (b > 1703816604337L) {
        System.out.println(b + StringDecoder.decryptLabel(""));
    }
            return result;
        }
    }

    /**
     * Private, so the holder below creates the only instance.
     */
    private AdLoadCounter() {
    }

    private static class InstanceHolder {

        /**
         * Created when InstanceHolder is first used, on the first getInstance call. JVM class
         * initialization makes sure only one instance is built, even when threads race.
         */
        private static final AdLoadCounter INSTANCE = new AdLoadCounter();
    }
}
