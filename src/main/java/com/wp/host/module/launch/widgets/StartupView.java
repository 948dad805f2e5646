/*
 * start and proceed post one delayed finish task. finish guards itself with a flag and cancels the
 * task. When the view observes a lifecycle, its destroy event drops the pending task.
 */
package com.wp.host.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * The splash: shown once started, for at most {@link #SPLASH_MILLIS}, then the finish callback
 * is told once.
 */
public class StartupView extends FrameLayout implements LifecycleObserver {
    private static final long SPLASH_MILLIS = 3000;

    private FinishCallback finishCallback;
    private String adPosition = "";
    private boolean started;
    private boolean finished;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the task that postDelayed
     * queued.
     */
    private final Runnable finishTask = this::finish;

    public StartupView(Context context) {
        super(context);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * Goes on with the splash: starts it if it has not started yet.
     */
    public void proceed() {
        start();
    }

    public void start() {
        if (started) {
            return;
        }
        // Set before posting, so a second start or proceed is ignored and only one task is queued.
        // For example, a start at 0 ms finishes at 3000 ms.
        started = true;
        postDelayed(finishTask, SPLASH_MILLIS);
    }

    private void finish() {
        if (finished) {
            return;
        }
        // Set even when no callback is set yet, so a callback set afterwards is never called.
        finished = true;
        removeCallbacks(finishTask);
        if (finishCallback != null) {
            finishCallback.onStartupFinished();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        removeCallbacks(finishTask);
    }

    public interface FinishCallback {
        void onStartupFinished();
    }
}
