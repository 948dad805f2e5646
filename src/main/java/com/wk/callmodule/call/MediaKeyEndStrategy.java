/*
 * Ends a call the way a headset button press would. It lists the media sessions visible to the
 * NotificationService listener component and sends a headset-hook down and up to the session owned
 * by a decoded package name.
 */
package com.wk.callmodule.call;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.test.rommatch.service.NotificationService;
import com.wp.host.StringDecoder;

import java.util.List;

public class MediaKeyEndStrategy implements CallEndStrategy {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean endCall(Context context) {
        try {
            Handler mHandler = new Handler();
            MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getApplicationContext().getSystemService(StringDecoder.decryptLabel(""));
            ComponentName componentName = new ComponentName(context.getApplicationContext(), NotificationService.class);
            // Needs notification access for that component; without it this throws, and the catch
            // returns false, as it does for any other failure.
            List<MediaController> mMediaControllers = mediaSessionManager.getActiveSessions(componentName);
            for (MediaController mediaController : mMediaControllers) {
                if (StringDecoder.decryptLabel("").equals(mediaController.getPackageName())) {
                    mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                    mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                    // True means the press was delivered to the first matching session. It does
                    // not confirm that the call ended.
                    return true;

                }
            }
            // Reached when no session belongs to the target package.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
