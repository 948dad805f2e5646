/*
 * Holds one lazily created MediaPlayer shared by the whole app, which plays a raw resource once or
 * a Uri with optional looping on the music stream. Each play call stops and resets this same
 * player before loading, so a new request cuts off the current sound. Playback starts in the
 * prepared callback.
 */
package com.wk.callmodule.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.RawRes
import java.io.IOException

object XPlayer {

    private fun startWhenPrepared(player: MediaPlayer?) {
        mediaPlayer.start()
    }

    private val mediaPlayer by lazy { MediaPlayer() }

    private fun startUriWhenPrepared(player: MediaPlayer?) {
        mediaPlayer.start()
    }

    fun playRawResource(context: Context, @RawRes resId: Int) {
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // The offset and declared length pick out the resource's bytes inside the packaged file.
        context.resources.openRawResourceFd(resId).apply {
            mediaPlayer.setDataSource(fileDescriptor, startOffset, declaredLength)
        }
        mediaPlayer.isLooping = false
        mediaPlayer.setOnPreparedListener(::startWhenPrepared)
        mediaPlayer.prepareAsync()
    }

    fun stop2() {
        mediaPlayer.stop()
    }

    /**
     * An IOException from setDataSource is passed on to the caller.
     */
    @Throws(IOException::class)
    fun playUri(context: Context, uri: Uri, looping: Boolean) {
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.setDataSource(context, uri)
        mediaPlayer.isLooping = looping
        mediaPlayer.setOnPreparedListener(::startUriWhenPrepared)
        mediaPlayer.prepareAsync()
    }
}
