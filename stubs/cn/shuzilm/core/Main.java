// Stand-in for the Shumeng device-id SDK (cn.shuzilm.core), which is not served. The SDK's own id
// service is not rebuilt: both id queries answer with the id the system gives this device
// (Settings.Secure.ANDROID_ID), which is null when the system has none.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

public final class Main {
    private Main() {
    }

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        getOpenAnmsID(context, listener);
    }
}
