/*
 * Wraps an Android MediaPlayer as a VideoPlayer that loops its source. Most public control calls
 * only post a message code to PlayerHandler, which performs the matching MediaPlayer call, while
 * the listeners set in init pass prepare, size, buffering and completion events back to the
 * VideoPlayer callbacks. The prepared flag is shared state: it is set when async preparation
 * finishes and cleared by stop, release and reset, and start takes effect only while it is set.
 * The paused flag records intent, so a start requested before preparation is carried out once
 * preparation completes.
 */
package com.wk.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import com.wp.host.StringDecoder

class MediaPlayerImpl : VideoPlayer() {
    companion object {
        /**
         * Message codes for PlayerHandler; each is matched by equality in handleMessage, so only
         * their distinctness matters.
         */
        private const val MSG_PREPARE = 0x02
        private const val MSG_STOP = 0x04
        private const val MSG_START = 0x08
        private const val MSG_PAUSE = 0x10
        private const val MSG_RELEASE = 0x20
        private const val MSG_REPLAY = 0x40
        private const val MSG_RESET = 0x80
    }

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Runs when prepareAsync finishes. The flag is set before MSG_START is posted so the handler's
     * isReady check passes; if pause was called earlier, the player stays prepared but idle until
     * start is called.
     */
    private val preparedListener = MediaPlayer.OnPreparedListener { mp ->
        getPreparedCallback()?.onPrepared()

        setIsPrepared(true)
        if (!isPaused2()) {
            handler?.sendEmptyMessage(MSG_START)
        }
    }
    /**
     * Playback loops: each completion posts MSG_REPLAY, which seeks to 0 and starts again.
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        handler?.sendEmptyMessage(MSG_REPLAY)
    }

    /**
     * Returning false leaves the error unhandled, so MediaPlayer then calls the completion
     * listener, which posts a replay.
     */
    private val errorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        return@OnErrorListener false
    }

    private val videoSizeChangeListener =
        MediaPlayer.OnVideoSizeChangedListener { mp, width, height ->
            getVideoSizeListener()?.onVideoSizeChanged(width, height)
        }

    /**
     * Three info codes map to buffering callbacks; other codes are ignored, and returning false
     * reports none as handled.
     */
    private val infoListener = MediaPlayer.OnInfoListener { mp, what, extra ->
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                getBufferingListener()?.onRenderingStart()
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                getBufferingListener()?.onBufferingStart()
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                getBufferingListener()?.onBufferingEnd()
            }
        }
        return@OnInfoListener false
    }

    init {
        handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread?.start()
        // The handler is bound to the main looper, so every message in PlayerHandler runs on the
        // main thread, not on handlerThread.
        val looper = Looper.getMainLooper()
        handler = PlayerHandler(looper)

        this.mediaPlayer = MediaPlayer()
        this.mediaPlayer?.setOnPreparedListener(preparedListener)
        this.mediaPlayer?.setOnCompletionListener(completionListener)
        this.mediaPlayer?.setOnErrorListener(errorListener)
        this.mediaPlayer?.setOnVideoSizeChangedListener(videoSizeChangeListener)
        this.mediaPlayer?.setOnInfoListener(infoListener)
    }

    override fun stop() {
        handler?.sendEmptyMessage(MSG_STOP)
    }

    override fun getDuration(): Long {
        // Duration in milliseconds as reported by MediaPlayer; 0 only when no player exists.
        return this.mediaPlayer?.duration?.toLong() ?: 0
    }

    override fun pause() {
        // The flag is set at once so a preparation that completes after this call does not
        // auto-start.
        setIsPaused(true)
        handler?.sendEmptyMessage(MSG_PAUSE)
    }

    override fun setSurface(surface: Surface?) {
        this.mediaPlayer?.setSurface(surface)
    }

    override fun isPlaying(): Boolean {
        var isPlaying = false
        // MediaPlayer.isPlaying can throw in some states, so it is queried only after preparation,
        // and any exception reads as not playing.
        if (mediaPlayer != null && isReady()) {
            try {
                isPlaying = mediaPlayer?.isPlaying ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isPlaying
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        this.mediaPlayer!!.setVolume(leftVolume, rightVolume)
    }

    override fun setDisplay(holder: SurfaceHolder) {
        this.mediaPlayer?.setDisplay(holder)
    }

    fun isReady(): Boolean {
        return isPrepared()
    }

    override fun isPaused(): Boolean {
        return isPaused2()
    }

    override fun reset() {
        handler?.sendEmptyMessage(MSG_RESET)
    }

    override fun release() {
        handler?.sendEmptyMessage(MSG_RELEASE)
        // quitSafely lets messages already queued on handlerThread finish before its looper stops.
        handlerThread?.quitSafely()
    }

    override fun prepare() {
        // With an empty or null data source nothing is posted, so the player never becomes
        // prepared.
        if (TextUtils.isEmpty(getDataSource())) {
            return
        }
        handler?.sendEmptyMessage(MSG_PREPARE)
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun start() {
        // Before preparation the handler drops MSG_START, but the cleared flag lets the prepared
        // listener start playback later.
        setIsPaused(false)
        handler?.sendEmptyMessage(MSG_START)
    }

    inner class PlayerHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PREPARE -> {
                    if (mediaPlayer != null) {
                        try {
                            // If a source was already set without a reset, setDataSource throws;
                            // the exception is printed and no preparation starts.
                            mediaPlayer?.setDataSource(this@MediaPlayerImpl.getDataSource())
                            mediaPlayer?.prepareAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                MSG_START -> {
                    if (mediaPlayer != null && this@MediaPlayerImpl.isReady()) {
                        mediaPlayer?.start()
                    }
                }
                MSG_PAUSE -> {
                    mediaPlayer?.pause()
                }
                MSG_STOP -> {
                    mediaPlayer?.apply {
                        // Only a playing player is stopped and marked unprepared; a paused one
                        // stays prepared, so a later start resumes it.
                        if (isPlaying) {
                            stop()
                            setIsPrepared(false)
                        }
                    }
                }
                MSG_RELEASE -> {
                    if (mediaPlayer != null) {
                        mediaPlayer?.release()
                        setIsPrepared(false)
                    }
                }
                MSG_REPLAY -> {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer?.seekTo(0)
                            mediaPlayer?.start()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
                MSG_RESET -> {
                    if (mediaPlayer != null) {
                        try {
                            // The outer isPlaying is used because it checks readiness and swallows
                            // exceptions before querying MediaPlayer.
                            if (this@MediaPlayerImpl.isPlaying()) {
                                mediaPlayer?.stop()
                            }
                            mediaPlayer?.reset()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Prepared is cleared even if reset threw, so starts are ignored until
                        // prepare completes again.
                        setIsPrepared(false)
                    }
                }
            }
        } // end of handleMessage
    } // end of inner class
}
