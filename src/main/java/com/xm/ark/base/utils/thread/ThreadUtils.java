/*
 * Runs work on the main thread through one Handler, and background work on a shared cached pool; a
 * single scheduler thread handles delayed background work. A delayed UI task can be cancelled by
 * passing the same Runnable to removeFromUiThread.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 主线程与全局工作线程的任务调度
 */
public class ThreadUtils {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private static final ExecutorService GLOBAL_WORK = Executors.newCachedThreadPool();

    private static final ScheduledExecutorService GLOBAL_DELAY = Executors.newSingleThreadScheduledExecutor();

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param runNowIfMainThread 已在主线程时是否立即执行，否则总是投递到主线程队列
     */
    public static void runInUIThread(Runnable runnable, boolean runNowIfMainThread) {
        // Running inline keeps the task in order with the caller's code. Passing false always
        // queues the task, so it runs in a later main-thread message.
        if (runNowIfMainThread && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        GLOBAL_WORK.execute(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        // The scheduler thread only waits out the delay, then hands the task to the cached pool,
        // so a long task does not hold back other delayed ones.
        GLOBAL_DELAY.schedule(() -> GLOBAL_WORK.execute(runnable), delayMillis, TimeUnit.MILLISECONDS);
    }
}
