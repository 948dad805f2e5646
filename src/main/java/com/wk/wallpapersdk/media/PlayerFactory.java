/*
 * Creates VideoPlayer instances; every path, whatever the message, returns a new
 * DefaultVideoPlayer.
 */
package com.wk.wallpapersdk.media;

import android.content.Context;

public class PlayerFactory {



    public static VideoPlayer create(int message, Context context) {
        switch (message) {
            case PlayerMessage.PREPARE:
                return new DefaultVideoPlayer();
            case PlayerMessage.START:
                return new DefaultVideoPlayer();
            default:
                return new DefaultVideoPlayer();
        }
    }

    public static VideoPlayer createDefault(Context context) {
        return new DefaultVideoPlayer();
    }

    /**
     * The values match DefaultVideoPlayer's MSG_PREPARE, MSG_START and MSG_STOP codes, but create
     * tests only PREPARE and START.
     */
    public interface PlayerMessage {
        int PREPARE = 0x02;
        int START = 0x08;
        int STOP = 0x04;
    }

}
