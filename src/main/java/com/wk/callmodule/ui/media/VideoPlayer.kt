/*
 * Declares the abstract video player contract and stores the state its implementations share. That
 * state is optional listeners for video size, buffering, completion and preparation, a data source
 * string, and paused and prepared flags. Public open setters let callers attach listeners and a
 * source. Protected getters and Internal setters let subclasses read state and clear listeners
 * with null.
 */
package com.wk.callmodule.ui.media

import android.view.Surface
import android.view.SurfaceHolder

abstract class VideoPlayer {

    abstract fun start()

    abstract fun stop()

    abstract fun pause()

    abstract fun setSurface(surface: Surface?)

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun isPlaying(): Boolean

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun setDisplay(surfaceHolder: SurfaceHolder)

    abstract fun release()

    abstract fun prepare()

    abstract fun reset()

    /**
     * Separate from the stored paused flag, which subclasses read through isPaused2().
     */
    abstract fun isPaused(): Boolean

    private var videoSizeListener: VideoSizeListener? = null
    private var bufferingListener: BufferingListener? = null
    private var completionListener: CompletionListener? = null
    /**
     * Non-null and empty by default; IjkVideoPlayer.prepare treats a blank value as no source.
     */
    private var dataSource: String = ""
    private var preparedCallback: PreparedCallback? = null
    private var isPaused = false

    protected fun getBufferingListener() = bufferingListener

    protected fun getVideoSizeListener() = videoSizeListener

    protected fun getCompletionListener() = completionListener

    protected fun isPaused2() = isPaused

    protected fun isPrepared() = isPrepared

    protected fun getPreparedCallback() = preparedCallback

    protected fun getDataSource() = dataSource

    protected fun setIsPaused(isPaused: Boolean) {
        this.isPaused = isPaused
    }


    /**
     * Set by subclasses when preparation finishes and cleared on release.
     */
    protected fun setIsPrepared(prepared: Boolean) {
        this.isPrepared = prepared
    }

    private var isPrepared = false

    open fun setVideoSizeListener(listener: VideoSizeListener) {
        videoSizeListener = listener
    }

    /**
     * Unlike the public setters, the Internal setters accept null, so subclasses can detach a
     * listener.
     */
    protected fun setVideoSizeListenerInternal(listener: VideoSizeListener?) {
        videoSizeListener = listener
    }

    open fun setBufferingListener(listener: BufferingListener) {
        bufferingListener = listener
    }

    protected fun setBufferingListenerInternal(listener: BufferingListener?) {
        bufferingListener = listener
    }

    protected fun setCompletionListenerInternal(listener: CompletionListener?) {
        completionListener = listener
    }

    open fun setDataSource(dataSource: String) {
        this.dataSource = dataSource
    }

    protected fun setDataSourceInternal(dataSource: String) {
        this.dataSource = dataSource
    }

    protected fun setPreparedCallbackInternal(callback: PreparedCallback?) {
        preparedCallback = callback
    }

    open fun setPreparedCallback(callback: PreparedCallback) {
        preparedCallback = callback
    }

    open fun setCompletionListener(listener: CompletionListener) {
        completionListener = listener
    }

    /**
     * Each fun interface here has a single method, so callers can pass a lambda.
     */
    fun interface PreparedCallback {
        fun onPrepared()
    }

    interface BufferingListener {
        fun onBufferingStart()

        fun onRenderingStart()

        fun onBufferingEnd()
    }

    fun interface VideoSizeListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    fun interface CompletionListener {
        fun onCompletion()
    }
}
