// Stand-in for ijkplayer's IjkMediaPlayer (not served; its FFmpeg libraries are native): the playback is
// handed on to android.media.MediaPlayer. FFmpeg tuning options have no MediaPlayer counterpart and are not kept.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Forwards each call to one android.media.MediaPlayer and relays its events to the listeners kept
 * by AbstractMediaPlayer.
 */
public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> notifyOnPrepared());
        player.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height));
        player.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        player.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
    }

    /**
     * This stub ignores every option, unlike ijkplayer, which hands each one to its native FFmpeg
     * player.
     */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void reset() {
        dataSource = null;
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return player.isLooping();
    }
}
