/*
 * Wraps one VideoView that fills the frame and forwards its events. Preparation reaches both the
 * state listener and the load-complete callback; completion and errors reach the state listener.
 * pause and resume act only when the playing state actually changes. release reports the last
 * position before stopping.
 */
package com.wk.wallpaper.realpage.details.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * 视频播放控件: 按地址加载, 加载完成后回调, 播放状态通知监听者
 */
class VideoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnVideoStateListener {
        fun onProgressChanged(progress: Int)
        fun onBufferUpdate(percent: Int)
        fun onVideoCompleted()
        fun onSeekComplete(position: Int)
        fun onError(errCode: Int, errMsg: String)
        fun onVideoPrepared()
        fun onPlayStateChanged(isPlaying: Int)
        fun onVideoStopped(position: Int)
    }

    private val videoView = VideoView(context)
    private var stateListener: OnVideoStateListener? = null
    private var loadCompleteListener: (() -> Unit)? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Listeners are read when the event fires, so setting them after init still works as long
        // as preparation has not happened yet.
        videoView.setOnPreparedListener {
            stateListener?.onVideoPrepared()
            loadCompleteListener?.invoke()
        }
        videoView.setOnCompletionListener { stateListener?.onVideoCompleted() }
        videoView.setOnErrorListener { _, what, extra ->
            stateListener?.onError(what, extra.toString())
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and does not go on to the completion listener.
            true
        }
    }

    fun setOnVideoStateListener(listener: OnVideoStateListener) {
        stateListener = listener
    }

    fun setLoadCompleteListener(listener: () -> Unit) {
        loadCompleteListener = listener
    }

    fun setVideoUrl(url: String) {
        videoView.setVideoURI(Uri.parse(url))
    }

    fun play() {
        videoView.start()
        // Play state is reported as 1 for playing and 0 for paused; play reports 1 even if the
        // video was already playing.
        stateListener?.onPlayStateChanged(1)
    }

    fun pause() {
        if (videoView.isPlaying) {
            videoView.pause()
            stateListener?.onPlayStateChanged(0)
        }
    }

    fun resume() {
        if (!videoView.isPlaying) {
            videoView.start()
            stateListener?.onPlayStateChanged(1)
        }
    }

    fun release() {
        // Position is read first so the stopped callback gets where playback was.
        val position = videoView.currentPosition
        videoView.stopPlayback()
        stateListener?.onVideoStopped(position)
    }
}
