// Stand-in for the MSA device-id SDK (com.bun.miitmdid), which is not served. The SDK's own id service
// is not rebuilt: the query answers with the id the system gives this device
// (Settings.Secure.ANDROID_ID), which is null when the system has none, and returns 0.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(true, () -> id);
        return 0;
    }
}
