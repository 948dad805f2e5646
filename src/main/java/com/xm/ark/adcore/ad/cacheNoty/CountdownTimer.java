/*
 * Counts down on the main thread in fixed steps. start posts a tick one interval later, and each
 * tick reports the time left and the step number and then reposts itself. The last tick reports
 * Integer.MAX_VALUE as the step instead. cancel removes a pending tick, and start is ignored while
 * the timer is running.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程按间隔计时的倒计时：每个间隔回调 {@link #onTick(long)} 与 {@link #onTickStep(int)}，
 * 结束时以 {@link Integer#MAX_VALUE} 回调 {@link #onTickStep(int)}
 */
abstract class CountdownTimer {

    private final long totalMillis;

    private final long intervalMillis;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int step;

    private boolean running;

    /**
     * intervalMillis needs to be positive: with 0 the remaining time never drops, so ticks repeat
     * until cancel is called.
     */
    CountdownTimer(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            // Example: total 3000 and interval 1000 give a tick with 2000 left at step 1 and 1000
            // left at step 2. Then 0 is left, which ends the timer with
            // onTickStep(Integer.MAX_VALUE), so onTick never sees 0. step * intervalMillis is
            // computed as a long.
            long remaining = totalMillis - step * intervalMillis;
            if (remaining <= 0) {
                running = false;
                onTickStep(Integer.MAX_VALUE);
                return;
            }
            onTick(remaining);
            onTickStep(step);
            handler.postDelayed(this, intervalMillis);
        }
    };

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        step = 0;
        handler.postDelayed(tick, intervalMillis);
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    protected abstract void onTickStep(int step);
}
