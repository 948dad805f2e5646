/*
 * Ends the current call through TelecomManager on API 28+. It does nothing and returns false when
 * the telecom service is missing or a decoded permission has not been granted.
 */
package com.wk.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.wp.host.StringDecoder;

public class TelecomEndStrategy implements CallEndStrategy {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean endCall(Context context) {
        TelecomManager tm = (TelecomManager) context.getSystemService(StringDecoder.decryptLabel(""));
        if (tm != null) {
            if (context.checkSelfPermission(StringDecoder.decryptLabel("")) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            // True means the request was made; the boolean that endCall itself returns is not
            // passed on.
            tm.endCall();
            return true;

        }
        return false;
    }
}
