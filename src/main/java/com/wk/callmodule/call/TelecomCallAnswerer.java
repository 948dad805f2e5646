/*
 * Answers the currently ringing call through TelecomManager. It returns false without acting when
 * the service is missing or the permission check fails, and returns true once the answer request
 * has been issued.
 */
package com.wk.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.wp.host.StringDecoder;

public class TelecomCallAnswerer implements ContextCondition {

    /**
     * acceptRingingCall needs API 26, so callers must check the SDK level before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean check(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(StringDecoder.decryptLabel(""));
        if (telecomManager == null
                || context.checkSelfPermission(StringDecoder.decryptLabel("")) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        telecomManager.acceptRingingCall();
        return true;
    }

}
