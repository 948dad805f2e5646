/*
 * Plays audio from a Uri on the music stream. Each call releases the previous MediaPlayer and
 * builds a new one, and release frees the current player.
 */
package com.wk.callmodule.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri

class UriPlayer {

    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
    }

    fun play(context: Context, uri: Uri, looping: Boolean) {
        try {
            player?.release()
            player = MediaPlayer()

            player?.stop()
            player?.reset()
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player?.setDataSource(context, uri)
            player?.isLooping = looping
            // Playback starts in the prepared callback because prepareAsync returns before the
            // source is ready.
            player?.setOnPreparedListener { player?.start() }
            player?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
