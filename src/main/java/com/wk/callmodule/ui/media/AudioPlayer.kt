/*
 * Plays one audio source with MediaPlayer, doing all player commands on a private background
 * thread and reporting results back through listeners. Public calls such as setDataSource,
 * startPlayback, pausePlayback and release only queue message codes to PlayerHandler, which runs
 * them one at a time in the order they were sent. A source plays in this order: setDataSource
 * stores it and queues MSG_PREPARE; prepareAsync finishes in onPreparedListener; that listener
 * queues MSG_START. The prepared flag in BasePlayer is the shared state that gates start, seek and
 * isStarted. Listener callbacks go through DelayedExecutor.post rather than running on the handler
 * thread.
 */
package com.wk.callmodule.ui.media

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.telravik.tool.utils.DelayedExecutor
import com.wp.host.StringDecoder
import java.io.IOException

class AudioPlayer : BasePlayer() {

    private var startListener: StartListener? = null
    private var errorListener: ErrorListener? = null
    private var completeListener: PlayCompleteListener? = null

    /**
     * Sets the prepared flag before queuing MSG_START, because MSG_START does nothing unless
     * isBuffering is true.
     */
    private val onPreparedListener = MediaPlayer.OnPreparedListener { setPrepared(true)
        handler?.sendEmptyMessage(MSG_START)
    }

    // Replays from the start when looping, then notifies the listeners on the UI thread
    private val onCompletionListener = MediaPlayer.OnCompletionListener { if (isPaused()) {
        handler?.sendEmptyMessage(MSG_REPLAY)
    }
        DelayedExecutor.post {
            if (completeListener != null) completeListener!!.onComplete()
            getListener()?.onComplete()
        }   }

    /**
     * Sends the what and extra codes to errorListener as one string. Returning false marks the
     * error as unhandled, so MediaPlayer then also calls onCompletionListener.
     */
    private val onErrorListener= MediaPlayer.OnErrorListener { mediaPlayer, what, extra ->DelayedExecutor.post { if (errorListener != null) errorListener!!.onError(what.toString() + StringDecoder.decryptLabel("") + extra) }
        false
    }

    /**
     * Every finished seek queues MSG_START, so a seek on a prepared player also resumes playback.
     */
    private val onSeekCompleteListener = MediaPlayer.OnSeekCompleteListener { handler?.sendEmptyMessage(MSG_START)  }

    private var handlerThread: HandlerThread? = null
    private var handler: PlayerHandler? = null
    /**
     * Only the handler thread creates or releases this player, and it is set to null after
     * MSG_RELEASE.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Read directly on the caller's thread. For example, a 30000 ms track at position 12000 gives
     * 18000, and the value is 0 after release.
     */
    val remainingTime: Int
        get() {
            if (this.mediaPlayer != null) return this.mediaPlayer!!.duration - this.mediaPlayer!!.currentPosition
            return 0
        }

    init {
        // The thread must be started before its looper is read, because PlayerHandler needs a
        // non-null looper.
        handlerThread = HandlerThread(StringDecoder.decryptLabel(""))
        handlerThread?.start()
        handler = PlayerHandler(handlerThread?.looper)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnPreparedListener(onPreparedListener)
        mediaPlayer?.setOnCompletionListener(onCompletionListener)
        mediaPlayer?.setOnErrorListener(onErrorListener)
        mediaPlayer?.setOnSeekCompleteListener(onSeekCompleteListener)

    }

    fun setStartListener(startListener: StartListener?) {
        this.startListener = startListener
    }

    fun setCompleteListener(listener: PlayCompleteListener?) {
        this.completeListener = listener
    }

    fun setErrorListener(listener: ErrorListener?) {
        this.errorListener = listener
    }

    /**
     * A null or empty source is ignored. Otherwise the source is stored first, so MSG_PREPARE can
     * read it through getDataSource on the handler thread.
     */
    override fun setDataSource(dataSource: String?) {
        if (TextUtils.isEmpty(dataSource)) return
        setDataSourceInternal(dataSource)
        handler?.sendEmptyMessage(MSG_PREPARE)
    }

    /**
     * Before preparation finishes, MSG_START is dropped. In that case playback begins from
     * onPreparedListener instead.
     */
    override fun startPlayback() {
        handler?.sendEmptyMessage(MSG_START)
    }

    override fun stopPlayback() {
        handler?.sendEmptyMessage(MSG_STOP)
    }


    override fun pausePlayback() {
        handler?.sendEmptyMessage(MSG_PAUSE)
    }

    /**
     * quitSafely still delivers messages that are already due, so MSG_RELEASE runs before the
     * thread ends. Commands sent after this call are not handled.
     */
    override fun release() {
        handler?.sendEmptyMessage(MSG_RELEASE)
        handlerThread?.quitSafely()
    }

    /**
     * The looping flag is stored with setPaused and read back with isPaused in
     * onCompletionListener.
     */
    override fun setLooping(looping: Boolean) {
        setPaused(looping)
    }

    /**
     * Exceptions from isPlaying are printed, and the method then reports the player as not
     * playing.
     */
    override fun isStarted(): Boolean {
        if (mediaPlayer != null && isBuffering()) {
            try {
                return mediaPlayer!!.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    override fun setVolume(left: Float, right: Float) {
        mediaPlayer?.setVolume(left, right)
    }

    override fun resumePlayback() {
        handler?.sendEmptyMessage(MSG_START)
    }

    fun resetPlayback() {
        handler?.sendEmptyMessage(MSG_RESET)
    }

    /**
     * Seeks only on a prepared player, and afterwards onSeekCompleteListener starts playback.
     */
    override fun seekTo(position: Int) {
        if (mediaPlayer != null && isBuffering()) {
            try {
                mediaPlayer!!.seekTo(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun isBuffering(): Boolean {
        return isPrepared()
    }

    fun stopPlayback2() {
        handler?.sendEmptyMessage(MSG_STOP)
    }

    private inner class PlayerHandler (looper: Looper?) :
        Handler(looper!!) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // prepareAsync returns at once. An IOException is printed, and the player then
                // stays unprepared.
                MSG_PREPARE -> if (mediaPlayer != null) {
                    try {
                        mediaPlayer?.setDataSource(getDataSource())
                        mediaPlayer?.prepareAsync()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                MSG_START -> {
                    if (mediaPlayer != null && isBuffering()) {
                        mediaPlayer!!.start()
                        // The duration is read on the handler thread before posting, so
                        // startListener gets the value that was current at start.
                        val duration = mediaPlayer!!.duration
                        DelayedExecutor.post {
                            if (startListener != null)
                                startListener!!.onStart(duration)
                            getListener()?.onPlay()
                        }
                    }
                }
                // A paused player is not stopped and keeps its prepared flag.
                MSG_STOP -> if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.stop()
                        setPrepared(false)
                    }
                }
                // After this branch mediaPlayer is null. Because every branch checks for null, any
                // later message does nothing.
                MSG_RELEASE -> if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                    setPrepared(false)
                    mediaPlayer = null
                }
                MSG_PAUSE -> if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.pause()
                        if (getListener() != null) {
                            DelayedExecutor.post {getListener()?.onPause()  }
                        }
                    }
                }
                // This branch is queued only from onCompletionListener when looping. It restarts
                // the track from position 0.
                MSG_REPLAY ->if (mediaPlayer != null) {
                    try {
                        mediaPlayer!!.seekTo(0)
                        mediaPlayer!!.start()
                        if (getListener() != null)
                            DelayedExecutor.post {getListener()?.onPlay()  }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }

                }
                // reset returns the player to its idle state so a new source can be prepared.
                // Clearing the prepared flag makes start and seek do nothing until then.
                MSG_RESET -> {
                    if (mediaPlayer != null) {
                        try {
                            if (isStarted()) {
                                mediaPlayer!!.stop()
                            }
                            mediaPlayer!!.reset()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setPrepared(false)
                    }
                }
            }
        }
    }

    interface ErrorListener {
        fun onError(msg: String?)
    }

    interface StartListener {
        fun onStart(duration: Int)
    }

    interface PlayCompleteListener {
        fun onComplete()
    }

    companion object {
        /**
         * These are distinct message what codes. PlayerHandler only compares them for equality.
         */
        private val MSG_PREPARE = 2
        private val MSG_STOP = 4
        private val MSG_START = 8
        private val MSG_PAUSE = 16
        private val MSG_RELEASE = 32
        private val MSG_REPLAY = 64
        private val MSG_RESET = 128
    }
}
