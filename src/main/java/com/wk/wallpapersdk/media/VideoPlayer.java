/*
 * Abstract playback contract used by the preview screen. It holds the state subclasses read: the
 * data source, the size listener and the prepared flag. DefaultVideoPlayer sets that flag when
 * preparation completes and clears it on stop, reset or release.
 */
package com.wk.wallpapersdk.media;

import android.view.Surface;
import android.view.SurfaceHolder;

public abstract class VideoPlayer {

    protected boolean prepared = false;

    protected String dataSource;
    protected VideoSizeListener videoSizeListener;


    /**
     * Only the last listener set is kept; DefaultVideoPlayer skips size reports while it is null.
     */
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    /**
     * Only stored here; it takes effect when the subclass prepares.
     */
    public void setDataSource(String fileName) {
        this.dataSource = fileName;
    }

    public abstract void stop();

    public abstract void release();

    public abstract void pause();

    public abstract void setVolume(float left, float right);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void start();

    public abstract void prepare();

    public abstract void setSurface(Surface surface);

    public abstract long getDuration();

    public abstract boolean isPrepared();

    public abstract boolean isPlaying();

    public abstract void reset();

    public interface VideoSizeListener {
        void onVideoSizeChanged(int w, int h);
    }

}
