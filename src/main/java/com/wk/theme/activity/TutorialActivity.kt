/*
 * Plays a video inside the activity's content container and ties the player's lifetime to the
 * activity. initVideoPlayer builds a VideoPlayView, attaches a state listener, adds the view to
 * R.id.content and then sets the URL. Playback starts only when the load-complete callback fires.
 * The player is paused and resumed with the activity and released when the window detaches.
 */
package com.wk.theme.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.StatusBarHelper
import com.wk.theme.R
import com.wk.theme.databinding.ActivityTutorialBinding
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.view.ToastHelper
import com.wp.host.StringDecoder

class TutorialActivity : AbstractActivity<ActivityTutorialBinding>() {

    /**
     * onPause, onResume and onDetachedFromWindow all use this lateinit field, so initVideoPlayer
     * must run first or they throw UninitializedPropertyAccessException.
     */
    private lateinit var videoView: VideoPlayView

    protected override fun initVideoPlayer() {
        StatusBarHelper.setFullScreen(this, false)
        videoView = VideoPlayView(this)
        videoView.setOnVideoStateListener(VideoStateListener())
        findViewById<ViewGroup>(R.id.content).addView(videoView)

        // Registered before setVideoUrl so the callback is in place before loading begins.
        videoView.setLoadCompleteListener {
            videoView.play()  // 当视频加载完成后调用play()
        }
        videoView.setVideoUrl(StringDecoder.decryptLabel(""))
    }

    protected override fun createBinding(inflater: LayoutInflater): ActivityTutorialBinding {
        return ActivityTutorialBinding.inflate(inflater)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after super, and the player is not touched again after this.
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    /**
     * No extra setup is needed, because all player work is in initVideoPlayer.
     */
    protected override fun onExtraInit() {
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity and can only log and show
     * toasts.
     */
    class VideoStateListener : VideoPlayView.OnVideoStateListener{
        override fun onProgressChanged(progress: Int) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),StringDecoder.decryptLabel(""))
        }

        override fun onBufferUpdate(percent: Int) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""))
        }

        override fun onVideoCompleted() {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),StringDecoder.decryptLabel(""))
        }

        override fun onSeekComplete(position: Int) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""))
        }

        /**
         * The toast text is the message, a colon, then the code; errMsg "timeout" with errCode -1
         * shows "timeout:-1".
         */
        override fun onError(errCode: Int, errMsg: String) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + errCode)
            ToastHelper.showToast("$errMsg:$errCode")
        }

        override fun onVideoPrepared() {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),StringDecoder.decryptLabel(""))
        }

        /**
         * isPlaying is an Int, and like most callbacks here its argument is not logged.
         */
        override fun onPlayStateChanged(isPlaying: Int) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
        }

        override fun onVideoStopped(position: Int) {
            DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""))
        }
    }

}
