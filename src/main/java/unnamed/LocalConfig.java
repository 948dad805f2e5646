/*
 * Reads the ANDROID_ID secure setting through the utilcode application context, and returns an
 * empty string if it is null.
 */
package unnamed;

import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

public class LocalConfig {
    public static String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
