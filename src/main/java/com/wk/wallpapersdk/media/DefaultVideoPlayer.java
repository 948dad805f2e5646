/*
 * Wraps an Android MediaPlayer so that its state-changing commands run one at a time on a
 * dedicated HandlerThread. Start, pause, stop, prepare, reset and release only enqueue a message,
 * and setSurface enqueues a runnable, so these take effect in call order on that thread.
 * setVolume, setDisplay and getDuration act on the MediaPlayer directly on the caller's thread.
 * Preparation is asynchronous: the prepared callback sets the inherited prepared flag and enqueues
 * a start, and completion enqueues a seek to the beginning plus a start, so the video loops.
 */
package com.wk.wallpapersdk.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.wp.host.StringDecoder;

public class DefaultVideoPlayer extends VideoPlayer {
    private static final String EMPTY = "";
    private MediaPlayer mediaPlayer;
    /**
     * Started in the constructor and stopped by release; its name comes from a decoded label.
     */
    private HandlerThread handlerThread = new HandlerThread(StringDecoder.decryptLabel(""));
    private Handler handler;

    /**
     * These what codes are only compared for equality in PlayerHandler. PREPARE, START and STOP
     * share their values with PlayerFactory.PlayerMessage.
     */
    private static final int MSG_PREPARE = 0x02;
    private static final int MSG_RESET = 0x80;
    private static final int MSG_START = 0x08;
    private static final int MSG_PAUSE = 0x10;
    private static final int MSG_STOP = 0x04;
    private static final int MSG_RELEASE = 0x20;
    private static final int MSG_SEEK_START = 0x40;


    /**
     * Sets prepared before enqueuing MSG_START, because the start case does nothing while prepared
     * is false.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            handler.sendEmptyMessage(MSG_START);
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Seeking to zero and starting again on completion makes playback loop until it is
            // paused, stopped, reset or released.
            handler.sendEmptyMessage(MSG_SEEK_START);
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false makes MediaPlayer go on to call the completion listener, so an error
            // also leads to a seek-and-start attempt; its IllegalStateException is caught there.
            return false;
        }
    };

    public DefaultVideoPlayer() {
        handlerThread.start();
        // getLooper returns null for a thread that was never started, so handlerThread.start() has
        // to come first.
        handler = new PlayerHandler(handlerThread.getLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP:
                    // prepared is cleared only when a stop actually happened; stopping an idle or
                    // paused player leaves the flag unchanged.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        prepared = false;
                    }
                    break;
                case MSG_START:
                    if (mediaPlayer != null && isPrepared()) mediaPlayer.start();
                    break;
                case MSG_PAUSE:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
                    break;
                case MSG_RELEASE:
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        prepared = false;
                    }
                    break;
                // setDataSource is legal only in the idle state, which is why the activity resets
                // before preparing. A failure here is printed and swallowed, leaving prepared
                // false so later starts are ignored.
                case MSG_PREPARE:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setDataSource(dataSource);
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_RESET:
                    if (mediaPlayer != null) {
                        try {
                            // Stops first if playing, then resets to idle; prepared is cleared
                            // even if reset threw.
                            if (isPlaying()) mediaPlayer.stop();
                            mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        prepared = false;
                    }
                    break;
                case MSG_SEEK_START:
                    if (mediaPlayer != null) {
                        try {
                            // An IllegalStateException, for example after release, is printed and
                            // ignored.
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void stop() {
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void release() {
        handler.sendEmptyMessage(MSG_RELEASE);
        // quitSafely lets messages already in the queue, this release included, run before the
        // looper exits; commands sent after this are not processed.
        handlerThread.quitSafely();
    }

    @Override
    public void pause() {
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    @Override
    public void setVolume(float left, float right) {
        // Runs immediately on the caller's thread instead of going through the queue.
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void start() {
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void prepare() {
        // With a null or empty data source nothing is queued, so the player never becomes prepared
        // or starts.
        if (TextUtils.isEmpty(dataSource)) return;
        handler.sendEmptyMessage(MSG_PREPARE);
    }

    @Override
    public void setSurface(Surface surface) {
        // Posted as a runnable so the surface is attached after an earlier queued reset and before
        // a later prepare.
        handler.post(() -> mediaPlayer.setSurface(surface));
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPlaying() {
        // Returns false without touching MediaPlayer until prepared, and also when MediaPlayer
        // throws, for example after release.
        if (mediaPlayer != null && isPrepared()) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void reset() {
        handler.sendEmptyMessage(MSG_RESET);
    }
}
