/*
 * Defines an abstract player contract and leaves all playback controls to subclasses, while the
 * base class keeps the shared state: a PlayerListener, prepared and paused flags, and a nullable
 * data source string. Subclasses change that state through protected setters and read it through
 * protected getters. Only setListener is public, so outside code can attach callbacks but cannot
 * change the flags.
 */
package com.wk.callmodule.ui.media

abstract class BasePlayer {

    private var listener: PlayerListener? = null
    private var prepared = false
    private var paused = false
    private var dataSource: String? = null
    abstract fun setDataSource(str: String?)
    abstract fun release()
    abstract fun pausePlayback()
    abstract fun resumePlayback()
    abstract fun setLooping(looping: Boolean)
    abstract fun startPlayback()
    abstract fun isBuffering(): Boolean
    abstract fun setVolume(leftVolume: Float, rightVolume: Float)
    abstract fun stopPlayback()
    abstract fun isStarted(): Boolean
    abstract fun seekTo(position: Int)

    protected fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    protected fun setDataSourceInternal(dataSource: String?) {
        this.dataSource = dataSource
    }

    protected fun setPrepared(prepared: Boolean) {
        this.prepared = prepared
    }

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    protected fun setListenerInternal(listener: PlayerListener?) {
        this.listener = listener
    }

    protected fun getListener() = listener

    protected fun isPrepared() = prepared

    protected fun isPaused() = paused

    protected fun getDataSource() = dataSource


    /**
     * Callbacks for playback events; the base class only stores the listener, so calling these
     * methods is up to subclasses.
     */
    interface PlayerListener {
        fun onComplete()

        fun onError()

        fun onPause()

        fun onPlay()

        fun onStop()
    }


}
