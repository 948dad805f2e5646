/*
 * Caches ad loaders in a TreeSet per key, sorted by AdCacheEntry's order: highest eCPM first, then
 * oldest. Lookups walk a set in that order and take the first entry that is usable. Entries leave
 * the pool through poll, onAdShow, remove or clear. Expired entries are only skipped, not dropped.
 * Every method that touches the sets holds the pool's lock.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 分组、组内按 eCPM 排序的广告加载器缓存池
 */
public class CachePool {

    /**
     * The inner TreeSets are not thread-safe, so access to them goes through synchronized methods
     * even though the outer map is concurrent.
     */
    private final Map<String, TreeSet<AdCacheEntry>> caches = new ConcurrentHashMap<>();

    public synchronized void put(String key, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        // The get-then-put pair runs under the lock, so two threads cannot create two sets for one
        // key.
        TreeSet<AdCacheEntry> set = caches.get(key);
        if (set == null) {
            set = new TreeSet<>();
            caches.put(key, set);
        }
        // Each put wraps the loader in a new entry. The same loader put again adds a second entry,
        // unless it lands in the same millisecond: then compareTo returns 0 and the set keeps the
        // first.
        set.add(new AdCacheEntry(loader));
    }

    /**
     * eCPM 最高的可用加载器，不取出
     *
     * @param ignoreExpired 为 true 时过期的也可用
     */
    public synchronized AdLoader peek(String key, boolean ignoreExpired) {
        AdCacheEntry entry = best(key, ignoreExpired);
        return entry != null ? entry.adLoader : null;
    }

    /**
     * 取出 eCPM 最高的未过期加载器
     */
    public synchronized AdLoader poll(String key) {
        // Uses the same rule as peek but with expired entries excluded, then removes the entry.
        // caches.get(key) is non-null here because best found an entry in it.
        AdCacheEntry entry = best(key, false);
        if (entry == null) {
            return null;
        }
        caches.get(key).remove(entry);
        return entry.adLoader;
    }

    /**
     * Iteration follows eCPM order, so the first match is the best usable entry. For example, with
     * [50 expired, 30 fresh], peek(key, false) gives 30 and peek(key, true) gives 50. Consumed or
     * transfer-shown entries never qualify.
     */
    private AdCacheEntry best(String key, boolean ignoreExpired) {
        TreeSet<AdCacheEntry> set = key == null ? null : caches.get(key);
        if (set == null) {
            return null;
        }
        for (AdCacheEntry entry : set) {
            if (!entry.isConsumed() && !entry.adLoader.isHasTransferShow() && (ignoreExpired || !entry.isExpired())) {
                return entry;
            }
        }
        return null;
    }

    public boolean contains(String key) {
        return peek(key, false) != null;
    }

    /**
     * 展示后移出缓存池
     */
    public synchronized void onAdShow(String key, AdLoader loader) {
        // Removes by identity only the entries under this key; remove(loader) sweeps every key
        // instead.
        TreeSet<AdCacheEntry> set = key == null ? null : caches.get(key);
        if (set != null) {
            set.removeIf(entry -> entry.adLoader == loader);
        }
    }

    /**
     * 移除 key 下的全部加载器
     */
    public synchronized List<AdLoader> clear(String key) {
        List<AdLoader> removed = new ArrayList<>();
        // Drops the whole mapping and returns its loaders in eCPM order. A null or unknown key
        // gives an empty list.
        TreeSet<AdCacheEntry> set = key == null ? null : caches.remove(key);
        if (set != null) {
            for (AdCacheEntry entry : set) {
                removed.add(entry.adLoader);
            }
        }
        return removed;
    }

    public synchronized void remove(AdLoader loader) {
        for (TreeSet<AdCacheEntry> set : caches.values()) {
            set.removeIf(entry -> entry.adLoader == loader);
        }
    }

    /**
     * 缓存池内容描述，随统计上报
     */
    public synchronized String getCachePoolStr(String key) {
        StringBuilder builder = new StringBuilder();
        TreeSet<AdCacheEntry> set = key == null ? null : caches.get(key);
        if (set != null) {
            for (AdCacheEntry entry : set) {
                // Produces positionId:ecpm pairs in eCPM order, each followed by a comma, for
                // example "p1:50.0,p2:30.0,". An absent key gives "".
                builder.append(entry.adLoader.getPositionId()).append(':').append(entry.adLoader.getEcpm()).append(',');
            }
        }
        return builder.toString();
    }

    public synchronized Collection<? extends SortedSet<AdCacheEntry>> getCacheSets() {
        Collection<TreeSet<AdCacheEntry>> sets = new ArrayList<>();
        for (TreeSet<AdCacheEntry> set : caches.values()) {
            // Each set is copied so callers can iterate it after the lock is released without
            // affecting the pool. The entries themselves are shared.
            sets.add(new TreeSet<>(set));
        }
        return sets;
    }

    public synchronized Collection<? extends SortedSet<AdCacheEntry>> getCacheSets(String key) {
        Collection<TreeSet<AdCacheEntry>> sets = new ArrayList<>();
        TreeSet<AdCacheEntry> set = key == null ? null : caches.get(key);
        if (set != null) {
            sets.add(new TreeSet<>(set));
        }
        return sets;
    }

    public synchronized void clear() {
        caches.clear();
    }
}
