/*
 * Two shared executors: a Handler on the main looper for post and runDelayed, and a cached thread
 * pool for runAsync and execute, which make the same call. Main-thread tasks run in order of their
 * due times whichever thread posts them. The pool creates threads as needed and reuses idle ones.
 */
package com.telravik.tool.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread (now or later) or on a background thread.
 */
public class DelayedExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runAsync(Runnable runnable) {
        background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }
}
