// Stand-in for ijkplayer (not served, native code): keeps the listeners and hands events on to them.
package tv.danmaku.ijk.media.player;

/**
 * Keeps one listener per event type, each replaced by its setter, and forwards each event to it
 * when set.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    protected final void notifyOnPrepared() {
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
    }

    /**
     * This stub always reports a 1:1 sample aspect ratio, unlike ijkplayer, which passes the
     * stream's own ratio.
     */
    protected final void notifyOnVideoSizeChanged(int width, int height) {
        if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }

    protected final void notifyOnSeekComplete() {
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
    }
}
