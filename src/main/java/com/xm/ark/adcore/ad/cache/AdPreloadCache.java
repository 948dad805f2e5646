/*
 * A single shared instance keeps at most one loaded AdLoader per ad product id, each counted fresh
 * for cacheDurationMillis (45 minutes by default) after it loaded. Requests from preload and
 * loadAd pass through loadAdWithForce, which skips ids that are cached and fresh or already
 * loading, queues the request once MAX_PENDING loads are in flight, and otherwise starts an
 * AdWorker and records the request. When a load ends, the in-flight entry is released, one queued
 * request is started, and refreshAll may reload expired entries. Callers read loaders with
 * getLoader, which leaves them cached, or take them with pollLoader, which removes them.
 */
package com.xm.ark.adcore.ad.cache;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadCache {
    private static final String TAG = com.wp.host.StringDecoder.decryptLabel("");
    /**
     * Limit on the size of loadingRequests; once it is reached, new requests wait in
     * pendingRequests instead of starting a load.
     */
    private static final int MAX_PENDING = 5;
    /**
     * Keyed by product id and filled only by a successful load; expired entries stay here until
     * overwritten, polled or removed, and getLoader simply stops returning them.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load timestamps in milliseconds read by isExpired; pollLoader and removeLoader leave them in
     * place, so a timestamp lasts until the next successful load for that id overwrites it.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Static and read at check time, so changing it re-times entries that are already cached and
     * also changes how often refreshAll may run.
     */
    private static long cacheDurationMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first refreshAll call already passes the time test.
     */
    private volatile long lastCleanTime;
    /**
     * Reads and writes through containsRequest, removeRequests and addRequest hold the lock.
     */
    private volatile Set<SceneAdRequest> loadingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Unbounded FIFO queue with no duplicate check; loadPendingRequest drains it one request per
     * finished load.
     */
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    private AdPreloadCache() {
    }

    /**
     * Each finished load calls this once, so one freed slot starts at most one queued request;
     * with no top activity the queue is left untouched, and a polled request with an empty product
     * id is dropped.
     */
    private void loadPendingRequest() {
        long currentTime = System.currentTimeMillis();
        Activity activity = AdApplicationHolder.getTopActivity();
        if (activity != null) {
            SceneAdRequest peek = pendingRequests.poll();
            if (peek != null && !TextUtils.isEmpty(peek.getAdProductId())) {
                loadAd(activity, peek);
            }
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Runs only when a full cache period has passed since the last run and nothing is loading or
     * queued, then reloads each expired entry with the SceneAdRequest its loader was built from.
     */
    private void refreshAll() {
        long currentTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        boolean shouldClean = (now - lastCleanTime >= cacheDurationMillis) && loadingRequests.size() == 0 && pendingRequests.size() == 0;
        if (!shouldClean) {
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }
        com.wp.host.StringDecoder.decryptLabel("");
        // The next run is timed from this run's start, not from when the reloads end.
        lastCleanTime = now;
        // A ConcurrentHashMap key view is weakly consistent, so loads that finish during the loop
        // cannot make the iteration throw.
        Set<String> set = loaders.keySet();
        for (String productId : set) {
            if (loaders.get(productId) == null || isExpired(productId)) {
                Activity activity = AdApplicationHolder.getTopActivity();
                if (activity != null) {
                    final AdLoader loader = loaders.get(productId);
                    if (loader != null) {
                        // An expired entry passes the cache check in loadAdWithForce, so the
                        // reload goes ahead; past the in-flight limit these reloads are queued
                        // like any other request.
                        loadAd(activity, loader.getSceneAdRequest());
                    }
                }
            }
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    private static volatile AdPreloadCache instance;

    /**
     * Double-checked locking: the volatile field makes the instance built under the class lock
     * visible to threads that skip the lock.
     */
    public static AdPreloadCache getInstance() {
        long currentTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloadCache.class) {
                try {
                    if (instance == null) {
                        instance = new AdPreloadCache();
                    }
                } catch (Throwable e) {
                    long dTime = System.currentTimeMillis() - currentTime;
                    if (dTime > 1703816604177L) {
                    System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
                    }
                    throw e;
                }
            }
        }
        AdPreloadCache result = instance;
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Matches by product id rather than by request object, so two distinct requests for the same
     * id count as a duplicate.
     */
    private boolean containsRequest(SceneAdRequest request) {
        long currentTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (SceneAdRequest req : loadingRequests) {
                if (req.getAdProductId().equals(request.getAdProductId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }
    }

    private void enqueueRequest(SceneAdRequest request) {
        long currentTime = System.currentTimeMillis();
        pendingRequests.add(request);
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A missing timestamp counts as expired; with the 45-minute default (2,700,000 ms), an entry
     * loaded exactly 2,700,000 ms ago is already expired because the test is >=.
     */
    private boolean isExpired(String productId) {
        long currentTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(productId);
        boolean result = (loadTime == null || System.currentTimeMillis() - loadTime >= cacheDurationMillis);
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Matches are collected first and removed afterwards so the HashSet is not changed while it is
     * being iterated.
     */
    private void removeRequests(String productId) {
        long currentTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<SceneAdRequest> itemsToRemove = new ArrayList<>();
            for (SceneAdRequest req : loadingRequests) {
                if (req.getAdProductId().equals(productId)) {
                    itemsToRemove.add(req);
                }
            }
            loadingRequests.removeAll(itemsToRemove);
        } finally {
            lock.writeLock().unlock();
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }
    }

    private void addRequest(SceneAdRequest request) {
        long currentTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Removes the entry only if it is the same instance the caller holds, so a newer loader cached
     * for that id is kept.
     */
    public void removeLoader(String productId, AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        if (loaders.get(productId) == loader) {
            loaders.remove(productId);
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A null or empty list does nothing; each id gets a new request and goes through loadAd, so
     * the cache, duplicate and limit checks still apply.
     */
    public void preload(Activity activity, List<String> productIds) {
        long currentTime = System.currentTimeMillis();
        if (productIds != null && !productIds.isEmpty()) {
            for (String productId : productIds) {
                loadAd(activity, new SceneAdRequest(productId));
            }
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    public void loadAdWithForce(Activity activity, SceneAdRequest request, boolean force) {
        long currentTime = System.currentTimeMillis();
        // Without an activity that has an application context, nothing is recorded or queued.
        if (activity == null || activity.getApplicationContext() == null) {
            com.wp.host.StringDecoder.decryptLabel("");
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }

        final String productId = request.getAdProductId();
        if (loaders.get(productId) != null && !isExpired(productId)) {
            String logMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }

        if (containsRequest(request)) {
            String logMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }

        // Too many loads in flight: queue the request until one finishes.
        if (loadingRequests.size() >= MAX_PENDING) {
            // With five loads in flight a sixth request waits here; when one finishes,
            // removeRequests brings the count to four and loadPendingRequest starts it.
            enqueueRequest(request);
            String logMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }

        String logMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        // The force flag passes straight into the worker params; loadAd always passes false.
        params.setForceCache(force);
        final AdWorker adWorker = new AdWorker(activity, request, params);
        adWorker.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long currentTime = System.currentTimeMillis();
                AdLoader loader = adWorker.getLoader();
                if (loader != null) {
                    // The cache stores the result of toCache rather than the worker's loader
                    // itself.
                    loaders.put(productId, loader.toCache());
                    loadTimes.put(productId, System.currentTimeMillis());
                    com.wp.host.StringDecoder.decryptLabel("");
                    String loadedMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
                    // The in-flight entry is released first so loadPendingRequest sees a free slot
                    // and refreshAll can find the loading set empty.
                    removeRequests(productId);
                    loadPendingRequest();
                    refreshAll();
                }
                long dTime = System.currentTimeMillis() - currentTime;
                if (dTime > 1703816604176L) {
                System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long currentTime = System.currentTimeMillis();
                // A failure caches nothing and leaves any older loader and timestamp for the id as
                // they were, but still frees the slot in the same order as a success.
                removeRequests(productId);
                loadPendingRequest();
                com.wp.host.StringDecoder.decryptLabel("");
                String failedMessage = com.wp.host.StringDecoder.decryptLabel("") + productId;
                refreshAll();
                long dTime = System.currentTimeMillis() - currentTime;
                if (dTime > 1703816604176L) {
                System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }
        });
        // The request is recorded before reload() so that repeat calls during the load are
        // rejected and a callback fired from inside reload still finds the entry to clear.
        addRequest(request);
        adWorker.reload();
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns a fresh loader without removing it; an expired one yields null but stays in the map.
     */
    public AdLoader getLoader(String productId) {
        long currentTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(productId);
        if (loader != null && !isExpired(productId)) {
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return loader;
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return null;
    }

    /**
     * Zero makes every entry expired at once, since elapsed time is always >= 0, and also lets
     * refreshAll run on every call when idle.
     */
    public void setCacheDuration(int minutes) {
        long currentTime = System.currentTimeMillis();
        cacheDurationMillis = TimeUnit.MINUTES.toMillis(minutes);
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Hands a fresh loader out once by removing it from the cache; a null id or an expired or
     * missing entry yields null.
     */
    public AdLoader pollLoader(String productId) {
        long currentTime = System.currentTimeMillis();
        if (productId == null) {
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return null;
        }
        AdLoader loader = getLoader(productId);
        if (loader != null) {
            AdLoader result = loaders.remove(productId);
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604177L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return result;
        }
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return null;
    }

    public void loadAd(Activity activity, SceneAdRequest request) {
        long currentTime = System.currentTimeMillis();
        loadAdWithForce(activity, request, false);
        long dTime = System.currentTimeMillis() - currentTime;
        if (dTime > 1703816604177L) {
        System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }
}
