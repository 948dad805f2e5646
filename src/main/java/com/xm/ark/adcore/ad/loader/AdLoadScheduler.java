/*
 * Keeps one process-wide queue of ad workers waiting to refill their cache, with each worker in it
 * at most once. Enqueue calls move a worker to the front or back and post next() to the UI thread.
 * next() takes one worker off the head and reloads a copy of it unless the worker is still
 * loading.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 缓存的广告展示后补充缓存：按顺序为广告对象再预加载一次（{@link AdWorker#reload()}）
 */
class AdLoadScheduler {

    private static final AdLoadScheduler INSTANCE = new AdLoadScheduler();

    private final Deque<AdWorker> queue = new ArrayDeque<>();

    static AdLoadScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * 为加载组的广告对象排队补充缓存
     */
    synchronized void enqueueGroup(AdLoaderStratifyGroup group, boolean front) {
        if (group == null || group.getWorker() == null) {
            return;
        }
        AdWorker worker = group.getWorker();
        // Removing the worker first keeps it in the queue only once, so a second enqueue just
        // moves it.
        queue.remove(worker);
        if (front) {
            queue.addFirst(worker);
        } else {
            queue.addLast(worker);
        }
        schedule();
    }

    synchronized void removeGroup(AdLoaderStratifyGroup group) {
        if (group != null) {
            queue.remove(group.getWorker());
        }
    }

    /**
     * 优先为该广告对象补充缓存
     */
    synchronized void offerFront(AdWorker worker) {
        queue.remove(worker);
        queue.addFirst(worker);
        schedule();
    }

    private void schedule() {
        // Each enqueue posts one next(), and each next() polls one worker.
        ThreadUtils.runInUIThread(this::next, false);
    }

    private void next() {
        AdWorker worker;
        synchronized (this) {
            // Only the poll is done under the lock; the loading check and the reload run outside
            // it.
            worker = queue.pollFirst();
        }
        if (worker != null && !worker.isLoading()) {
            // A worker that is still loading is dropped from the queue, not re-queued. reload() is
            // called on AdWorker.copy(worker), not on the queued worker.
            AdWorker.copy(worker).reload();
        }
    }
}
