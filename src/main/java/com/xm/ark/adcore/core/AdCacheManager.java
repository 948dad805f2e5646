/*
 * Deduplicates concurrent ad loads per ad position id. The first worker to call loadOrQueue for an
 * id becomes the loader and gets a listener attached, while later workers for the same id are
 * queued in that id's list. When the loader finishes, the listener drops the loader's own entry
 * and then either hands its AdLoader to every queued worker or forwards the failure to each queued
 * worker's listener, and removes the id from the map. failWaiting fails the queue from outside,
 * and canRequest says whether a worker's current loader still allows a new request.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理需要缓存的广告工作对象
 * 如果有多个同时请求，在第一个请求结束后，把结果分发给等待中的请求
 */
class AdCacheManager {

    /**
     * Holder idiom: the instance is created the first time getInstance reads Holder.instance, and
     * JVM class initialization makes that creation happen once even across threads.
     */
    private static class Holder {
        private static final AdCacheManager instance = new AdCacheManager();
    }

    /**
     * One slot in a position's list: the worker plus whether it is the one doing the real load;
     * only the slot added to an empty list in loadOrQueue gets loading set to true.
     */
    private static class CacheEntry {
        private AdWorker worker;
        private boolean loading;

        /**
         * Equality depends only on the workers, not on the loading flag, which is what lets
         * pollWaiting and loadOrQueue find a slot by building a fresh entry; worker must be
         * non-null on this entry, since it is dereferenced.
         */
        @Override
        public boolean equals(Object o) {
            long time$ = System.currentTimeMillis();
            if (this == o) {
                if (System.currentTimeMillis() - time$ > 1703816604438L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
                return true;
            }
            if (!(o instanceof CacheEntry)) {
                if (System.currentTimeMillis() - time$ > 1703816604438L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            CacheEntry target = (CacheEntry) o;
            boolean result = worker.equals(target.worker);
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return result;
        }

        /**
         * Hashes only the worker to match equals, with the same non-null precondition.
         */
        @Override
        public int hashCode() {
            long time$ = System.currentTimeMillis();
            int result = worker.hashCode();
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }

    /**
     * Position id to its slot list, where the first slot of a list is the loader and the rest are
     * waiters. The lists are copy-on-write, so the loops in the listener iterate a snapshot while
     * other threads may still append.
     */
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> cacheMap = new ConcurrentHashMap();

    /**
     * Removes the worker's own slot and returns what remains, which are the waiters; example: list
     * [A loading, B, C] and worker A give [B, C]. Returns null when the id is null, unmapped or
     * its list is already empty, and callers read null as nothing to notify.
     */
    private List<CacheEntry> pollWaiting(AdWorker adWorker) {
        long time$ = System.currentTimeMillis();
        String adPositionId = adWorker.getAdPositionId();
        if (adPositionId == null) {
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        if (this.cacheMap.containsKey(adPositionId)) {
            CopyOnWriteArrayList cacheList = this.cacheMap.get(adPositionId);
            if (cacheList == null || cacheList.isEmpty()) {
                if (System.currentTimeMillis() - time$ > 1703816604438L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
                return null;
            }
            CacheEntry entryIndex = new CacheEntry();
            entryIndex.worker = adWorker;
            cacheList.remove(entryIndex);
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            // This is the list still held in cacheMap, not a copy; callers remove the map key
            // after notifying.
            return cacheList;
        }
        if (System.currentTimeMillis() - time$ > 1703816604438L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    public static AdCacheManager getInstance() {
        long time$ = System.currentTimeMillis();
        AdCacheManager result = Holder.instance;
        if (System.currentTimeMillis() - time$ > 1703816604438L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns false only when the worker has a loader that has not reported isHasTransferShow and
     * that reports either isCache or isVADPosIdRequest; onAdLoaded calls setVADPosIdRequest on a
     * loader before handing it to waiters.
     */
    public boolean canRequest(AdWorker adWorker) {
        long time$ = System.currentTimeMillis();
        // A null worker or a missing position id is never held back.
        if ((adWorker == null ? null : adWorker.getAdPositionId()) == null) {
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return true;
        }
        AdLoader adLoader = adWorker.getLoader();
        if (adLoader != null && !adLoader.isHasTransferShow()) {
            if (adLoader.isCache()) {
                if (System.currentTimeMillis() - time$ > 1703816604438L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (adLoader.isVADPosIdRequest()) {
                if (System.currentTimeMillis() - time$ > 1703816604438L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
                return false;
            }
        }
        if (System.currentTimeMillis() - time$ > 1703816604438L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * Fails every waiter queued behind this worker with a decoded label; pollWaiting removes this
     * worker's own slot first, so it is not notified itself. A null worker or id does nothing.
     */
    public void failWaiting(AdWorker adWorker) {
        long time$ = System.currentTimeMillis();
        String adPositionId = adWorker != null ? adWorker.getAdPositionId() : null;
        if (adPositionId != null) {
            List<CacheEntry> cacheList = pollWaiting(adWorker);
            if (cacheList != null) {
                for (CacheEntry cacheEntry : cacheList) {
                    cacheEntry.worker.getAdListener().onAdFailed(StringDecoder.decryptLabel(""));
                }
            }
            // The key goes away whether or not there were waiters, so the next loadOrQueue for
            // this id starts a fresh load.
            this.cacheMap.remove(adPositionId);
        }
        if (System.currentTimeMillis() - time$ > 1703816604438L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns true only when the worker was appended as a waiter behind an existing slot. Returns
     * false for an empty id, for the same worker instance already present, for an equal worker
     * whose match is loading, and also when the worker becomes the loader, so false does not by
     * itself mean refused.
     */
    public boolean loadOrQueue(String adPositionId, AdWorker adWorker) {
        long time$ = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPositionId)) {
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        CopyOnWriteArrayList<CacheEntry> cacheList;
        if (this.cacheMap.containsKey(adPositionId)) {
            cacheList = this.cacheMap.get(adPositionId);
            if (cacheList == null) {
                cacheList = new CopyOnWriteArrayList();
            }
        } else {
            cacheList = new CopyOnWriteArrayList();
            this.cacheMap.put(adPositionId, cacheList);
        }
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.worker = adWorker;
        if (!cacheList.isEmpty()) {
            // contains and indexOf use CacheEntry.equals, so the match is by worker equality; the
            // identity check below separates the very same worker from an equal one.
            if (cacheList.contains(cacheEntry)) {
                CacheEntry cacheEntry2 = cacheList.get(cacheList.indexOf(cacheEntry));
                if (cacheEntry2.worker == adWorker) {
                    if (System.currentTimeMillis() - time$ > 1703816604438L) {
                        System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                    }
                    return false;
                }
                // An equal but different worker matching the loading slot is refused; one matching
                // a plain waiter falls through and is added as another waiter.
                if (cacheEntry2.loading) {
                    StringDecoder.decryptLabel("");
                    StringDecoder.decryptLabel("");
                    if (System.currentTimeMillis() - time$ > 1703816604438L) {
                        System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                    }
                    return false;
                }
            }
            cacheList.add(cacheEntry);
            if (System.currentTimeMillis() - time$ > 1703816604438L) {
                System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
            }
            return true;
        }
        // 第一个请求负责实际加载，结束后通知等待中的请求
        cacheEntry.loading = true;
        // Only the loader gets this listener, and it fans the result out to the waiters through
        // the worker field kept by WorkerListener.
        adWorker.addAdListener(new WorkerListener(adWorker) {
            @Override
            public void onAdFailed(String str) {
                long time$ = System.currentTimeMillis();
                // pollWaiting drops the loader's own slot, so only waiters get the failure; with
                // no waiters it returns an empty list, the loop is skipped and the key is still
                // removed.
                List<CacheEntry> cacheEntries = pollWaiting(worker);
                if (cacheEntries == null) {
                    if (System.currentTimeMillis() - time$ > 1703816604437L) {
                        System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                for (CacheEntry entry : cacheEntries) {
                    entry.worker.getAdListener().onAdFailed(str);
                }
                cacheMap.remove(worker.getAdPositionId());
                if (System.currentTimeMillis() - time$ > 1703816604437L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdLoaded() {
                long time$ = System.currentTimeMillis();
                List<CacheEntry> cacheEntries = pollWaiting(worker);
                if (cacheEntries == null) {
                    if (System.currentTimeMillis() - time$ > 1703816604437L) {
                        System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                // Every waiter gets this same AdLoader object, and addCacheQuoteCount runs once
                // per waiter; example: two waiters mean two calls and three workers sharing one
                // loader.
                AdLoader adLoader = worker.getLoader();
                if (adLoader != null) {
                    // Marked before any waiter receives the loader, which canRequest then reads.
                    adLoader.setVADPosIdRequest();
                    for (CacheEntry cacheEntry : cacheEntries) {
                        adLoader.addCacheQuoteCount();
                        cacheEntry.worker.setAdLoader(adLoader);
                    }
                    cacheMap.remove(worker.getAdPositionId());
                } else {
                    // Calls this listener's own onAdFailed above, so any waiters still in the list
                    // get a failure instead of a null loader.
                    onAdFailed(StringDecoder.decryptLabel(""));
                }
                if (System.currentTimeMillis() - time$ > 1703816604437L) {
                    System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
                }
            }
        });
        // The loader's slot is added right after markReady, and that slot makes later calls for
        // this id queue instead of load.
        adWorker.markReady();
        cacheList.add(cacheEntry);
        if (System.currentTimeMillis() - time$ > 1703816604438L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    /**
     * Base for the loader's listener: stores the worker so the anonymous subclass can read it as
     * worker in both callbacks, with other callbacks inherited from AdListenerAdapter.
     */
    private static class WorkerListener extends AdListenerAdapter {
        final AdWorker worker;

        public WorkerListener(AdWorker adWorker) {
            this.worker = adWorker;
        }
    }
}
