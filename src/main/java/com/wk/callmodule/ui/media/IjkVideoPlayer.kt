/*
 * Implements VideoPlayer on an IjkMediaPlayer that is created and configured once in init. Its
 * prepared, size, info and seek callbacks are forwarded to the listeners stored in VideoPlayer.
 * The expected order is setDataSource, prepare, then start or pause. prepare runs asynchronously,
 * and the prepared callback marks the player prepared and starts playback unless pause came first.
 */
package com.wk.callmodule.ui.media

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder
import com.blankj.utilcode.util.LogUtils
import com.wp.host.StringDecoder
import java.io.IOException
import tv.danmaku.ijk.media.player.AbstractMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkVideoPlayer(context: Context) : VideoPlayer() {

    /**
     * Clears the paused flag so a pending onPrepared will start playback. isPaused() here returns
     * the prepared flag, so mediaPlayer.start is only called directly once preparation has
     * finished, and any exception it throws is ignored.
     */
    override fun start() {
        setIsPaused(false)
        if (isPaused()) {
            try {
                mediaPlayer.start()
            } catch (e: Exception) {
            }
        }
    }

    override fun stop() {
        mediaPlayer.stop()
    }

    /**
     * The flag is set before pausing so preparedListener does not start playback if preparation is
     * still running.
     */
    override fun pause() {
        setIsPaused(true)
        mediaPlayer.pause()
    }

    override fun setSurface(surface: Surface?) {
        mediaPlayer.setSurface(surface)
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder)
    }

    /**
     * Clearing the prepared flag stops start() from calling the released player.
     */
    override fun release() {
        mediaPlayer.release()
        setIsPrepared(false)
    }

    /**
     * A blank data source, as when setDataSource was never called, skips preparation. Looping is
     * enabled on every prepare. If setting the source throws an IOException, the player is reset.
     */
    override fun prepare() {
        if (getDataSource().isBlank()) return
        try {
            mediaPlayer.dataSource = getDataSource()
            mediaPlayer.isLooping = true
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            reset()
        }
    }

    /**
     * Stops playback if it is running, resets the native player, and reapplies configurePlayer so
     * the next prepare uses the same options. Failures are logged, not rethrown.
     */
    override fun reset() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.reset()
            configurePlayer(mediaPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(StringDecoder.decryptLabel(""))
        }
    }

    /**
     * Returns the prepared flag from VideoPlayer; the stored paused flag is read through
     * isPaused2().
     */
    override fun isPaused(): Boolean {
        return isPrepared()
    }

    private var mediaPlayer: AbstractMediaPlayer

    /**
     * Declared before init so it already exists when init registers it. The prepared callback runs
     * before the flag is set, so inside onPrepared isPrepared() still reads false.
     */
    private val preparedListener = object : IMediaPlayer.OnPreparedListener {
        override fun onPrepared(mediaPlayer: IMediaPlayer) {
            getPreparedCallback()?.onPrepared()
            setIsPrepared(true)
            if (!isPaused2()) {
                this@IjkVideoPlayer.mediaPlayer.start()
            }
        }
    }

    init {
        mediaPlayer = IjkMediaPlayer().apply { configurePlayer(this) }
        mediaPlayer.setOnPreparedListener(preparedListener)
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height, _, _ ->
            getVideoSizeListener()?.onVideoSizeChanged(width, height)
        }
        // Forwards only buffering start, buffering end and first-frame rendering; returning false
        // reports the info as not handled.
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> getBufferingListener()?.onBufferingStart()
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> getBufferingListener()?.onBufferingEnd()
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> getBufferingListener()?.onRenderingStart()
            }
            false
        }

        // The completion listener fires when a seek finishes; no end-of-playback listener is
        // registered here.
        mediaPlayer.setOnSeekCompleteListener {
            getCompletionListener()?.onCompletion()
        }
    }

    /**
     * Applies a fixed list of format, player and codec options, but only to an IjkMediaPlayer.
     * Option names come from StringDecoder.decryptLabel and values are passed as written. It is
     * called from init and after every reset.
     */
    private fun configurePlayer(player: AbstractMediaPlayer) {
        if (player is IjkMediaPlayer) {
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 10240L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 5L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 512000L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 60L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 7L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 842225234L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 0L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 0L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_CODEC, StringDecoder.decryptLabel(
                    ""
                ), 8L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 100L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER, StringDecoder.decryptLabel(
                    ""
                ), 0L
            )
            player.setOption(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT, StringDecoder.decryptLabel(
                    ""
                ), 1L
            )
        }
    }
}
