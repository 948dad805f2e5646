/*
 * Ends the active call by disconnecting the telecom Call that CallManager tracks.
 */
package com.wk.callmodule.call;

import android.content.Context;
import android.os.Build;

/**
 * Android P 以下挂断：没有 TelecomManager.endCall，交给 InCallService 当前的 call 断开
 */
public class LegacyEndStrategy implements CallEndStrategy {
    @Override
    public boolean endCall(Context context) {
        // android.telecom.Call arrived in API 23, so older versions report failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        android.telecom.Call call = CallManager.getInstance().getActiveCall();
        if (call == null) {
            return false;
        }
        call.disconnect();
        return true;
    }
}
