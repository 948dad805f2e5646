/*
 * Both functions build a new IjkVideoPlayer on each call and return it as a VideoPlayer.
 */
package com.wk.callmodule.ui.media

import android.content.Context

object PlayerFactory {

        fun createPlayer(context: Context): VideoPlayer {
            return IjkVideoPlayer(context)
        }

    fun newPlayer(context: Context): VideoPlayer {
        return IjkVideoPlayer(context)
    }
}
