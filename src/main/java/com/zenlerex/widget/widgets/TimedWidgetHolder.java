/*
 * Adds frame-playback state to RemoteViews holders: whether playback is on, the current frame, the
 * total frame count and a fixed 70 ms frame interval. At construction it creates a Handler on the
 * main looper and gets the AppWidgetManager for its context. Both are exposed so subclasses can
 * schedule frames and push updated RemoteViews. playAnim$default fills in the default delay and
 * repeat values before calling playAnim.
 */
package com.zenlerex.widget.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class TimedWidgetHolder<T extends BaseWidgetConfig> extends RemoteViewsWidgetHolder<T> {
    /**
     * Fixed frame period in milliseconds; it has no setter.
     */
    private final long intervalMs = 70L;
    private boolean playing;
    private int currentFrame;
    private int totalFrames;
    private final AppWidgetManager appWidgetManager;
    private final Handler handler;

    public final long getIntervalMs() {
        return this.intervalMs;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final void setCurrentFrame(int currentFrame) {
        this.currentFrame = currentFrame;
    }

    public final void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
    }

    public final int getCurrentFrame() {
        return this.currentFrame;
    }

    public final int getTotalFrames() {
        return this.totalFrames;
    }

    public final AppWidgetManager getAppWidgetManager() {
        return this.appWidgetManager;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public boolean supportsAnimation() {
        return true;
    }

    @Override
    public boolean isRepeating() {
        return true;
    }

    public void onFrameChanged(int frameIndex) {
    }

    public TimedWidgetHolder(Context context, String key) {
        super(context, key);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread builds
        // the holder.
        this.handler = new Handler(Looper.getMainLooper());
        this.appWidgetManager = AppWidgetManager.getInstance(context);
    }

    public void playAnim(int fromIndex, int toIndex, int delay, boolean repeat) {
    }

    /**
     * Bit 4 resets delay to 0 and bit 8 resets repeat to false, while fromIndex and toIndex are
     * always used as given. For example, mask 12 plays with no delay and no repeat.
     */
    public static void playAnim$default(TimedWidgetHolder timedWidgetHolder, int fromIndex, int toIndex, int delay, boolean repeat, int mask, Object superCall) {
        // A non-null superCall is refused with an exception before any argument is used.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playAnim");
        }
        if ((mask & 4) != 0) {
            delay = 0;
        }
        if ((mask & 8) != 0) {
            repeat = false;
        }
        timedWidgetHolder.playAnim(fromIndex, toIndex, delay, repeat);
    }
}
