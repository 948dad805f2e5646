/*
 * Stores app settings in a multi-process MMKV instance used through the SharedPreferences
 * interface, moving any data left in the same-named SharedPreferences file into it on first
 * access. Every getter and setter goes through getPrefs, so the one-time migration runs before
 * whichever call comes first. Typed helpers such as getInt3, putLong4 and getBoolean3 take an
 * explicit key, and the named accessors bind them to the key constants and their defaults. Three
 * savers write a value only when it changes and stamp the current time into a paired timestamp
 * key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telravik.tool.utils.MmkvStore;
import com.tencent.mmkv.MMKV;
import com.wp.host.StringDecoder;

/**
 * 基于 MMKV 的偏好存储封装，首次使用时把同名 SharedPreferences 中的旧数据迁移进 MMKV
 */
public class AppPrefs {
    /**
     * Returns the MMKV instance itself wherever SharedPreferences is expected. A migration flag in
     * MmkvStore, read as true when absent, decides whether the legacy file is imported; it is
     * checked on every call, and once it is false the import never repeats, even after clearAll.
     */
    private static SharedPreferences getPrefs(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
        if (MmkvStore.getBoolean(StringDecoder.decryptLabel(""), true)) {
            SharedPreferences sp = context.getSharedPreferences(storeId, Context.MODE_MULTI_PROCESS);
            // The import must come before the clear below, or the legacy values would be erased
            // before they are copied.
            mmkv.importFromSharedPreferences(sp);
            sp.edit()
                    .clear()
                    .commit();
            // The flag is written last, so if the process stops before this line the next call
            // imports again from whatever the legacy file still holds.
            MmkvStore.putBoolean(StringDecoder.decryptLabel(""), false);
        }
        return mmkv;
    }

    public static int getIntDefault(String key, Context context) {
        return getInt3(key, 0, context);
    }

    public static int getInt3(String key, int defValue, Context context) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void setLaunchCount(int value, Context context) {
        putInt4(launchCountKey, value, context);
    }

    public static void putInt4(String key, int value, Context context) {
        // Each write calls commit and ignores its boolean result; all the put, remove and clear
        // helpers here follow the same pattern.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean3(String key, boolean defValue, Context context) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void setUserEnabled(boolean enabled, Context context) {
        putBoolean3(userKey, enabled, context);
    }

    public static void putLong4(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void setLastTime(long value, Context context) {
        putLong4(lastTimeKey, value, context);
    }

    public static void putString4(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void setAdEnabled(boolean enabled, Context context) {
        putBoolean3(adEnabledKey, enabled, context);
    }

    public static void removeKey(String key, Context context) {
        getPrefs(context).edit().remove(key).commit();
    }

    public static void setInstallTime(long value, Context context) {
        putLong4(installTimeKey, value, context);
    }

    public static void clearAll(Context context) {
        // Wipes every key in the MMKV store but leaves the migration flag in MmkvStore untouched,
        // so the already-emptied legacy file is not imported again.
        getPrefs(context).edit().clear().commit();
    }

    /**
     * Names both the MMKV instance and the legacy SharedPreferences file that getPrefs drains into
     * it.
     */
    public static final String storeId = StringDecoder.decryptLabel("");

    /**
     * Each key constant is used with a single value type, for example launchCountKey with int,
     * lastTimeKey with long and channelKey with String.
     */
    public static final String versionKey = StringDecoder.decryptLabel("");
    public static final String firstRunKey = StringDecoder.decryptLabel("");
    public static final String adEnabledKey = StringDecoder.decryptLabel("");
    public static final String intervalKey = StringDecoder.decryptLabel("");
    public static final String launchCountKey = StringDecoder.decryptLabel("");

    public static final String lastTimeKey = StringDecoder.decryptLabel("");
    public static final String channelKey = StringDecoder.decryptLabel("");
    public static final String userKey = StringDecoder.decryptLabel("");

    public static final String installTimeKey = StringDecoder.decryptLabel("");
    public static final String hasAgreedKey = StringDecoder.decryptLabel("");

    public static final String versionNameKey = StringDecoder.decryptLabel("");
    public static final String notifyKey = StringDecoder.decryptLabel("");
    public static final String splashKey = StringDecoder.decryptLabel("");
    public static final String installTimeValueKey = StringDecoder.decryptLabel("");

    public static final String soundKey = StringDecoder.decryptLabel("");
    public static final String vibrateKey = StringDecoder.decryptLabel("");
    public static final String debugKey = StringDecoder.decryptLabel("");

    public static boolean isFirstRun(Context context) {
        // Reads firstRunKey directly rather than through getBoolean3, with true as the default, so
        // a fresh install reports a first run until setFirstRun(false) is stored.
        return getPrefs(context).getBoolean(firstRunKey, true);
    }

    public static boolean isUserEnabled(Context context) {
        return getBoolean3(userKey, true, context);
    }

    public static void setVibrate(boolean enabled, Context context) {
        putBoolean3(vibrateKey, enabled, context);
    }

    public static void setChannel(String value, Context context) {
        // 值变化时才保存，并记录保存时间
        if (!TextUtils.equals(value, getChannel(context))) {
            // TextUtils.equals treats two nulls as equal, and a missing channel reads as an empty
            // string, so on a fresh store setChannel("") writes nothing and lastTimeKey stays 0.
            // Example: with "a" stored, setChannel("b") stores "b" and sets lastTimeKey to the
            // current millis; a second setChannel("b") does nothing.
            putString4(channelKey, value, context);
            setLastTime(System.currentTimeMillis(), context);
        }
    }

    public static void setSound(boolean enabled, Context context) {
        putBoolean3(soundKey, enabled, context);
    }

    public static void setInstallTimeValue(long value, Context context) {
        putLong4(installTimeValueKey, value, context);
    }

    /**
     * @param key     键
     * @param context 上下文
     * @return 键对应的值，不存在时为 false
     */
    public static boolean getBooleanFalse(String key, Context context) {
        return getBoolean3(key, false, context);
    }

    public static boolean isVibrateEnabled(Context context) {
        return getBoolean3(vibrateKey, true, context);
    }

    public static void saveVersionName(String versionName, Context context) {
        // 值变化时才保存，并记录保存时间
        if (!TextUtils.equals(versionName, getVersionName(context))) {
            putString4(versionNameKey, versionName, context);
            // A changed version name stamps installTimeKey, while saveVersion stamps
            // installTimeValueKey, so each saver has its own timestamp that the direct setters can
            // also overwrite.
            setInstallTime(System.currentTimeMillis(), context);
        }
    }

    public static long getLong3(String key, Context context) {
        // Missing keys read as 0L here, unlike getLongDefault, which takes the caller's default.
        return getPrefs(context).getLong(key, 0L);
    }

    public static boolean isSplashEnabled(Context context) {
        return getBoolean3(splashKey, true, context);
    }

    public static void setHasAgreed(boolean enabled, Context context) {
        putBoolean3(hasAgreedKey, enabled, context);
    }

    public static long getAdInterval(Context context) {
        // Falls back to 3,600,000, one hour when counted in milliseconds, until setAdInterval
        // stores another value.
        return getLongDefault(intervalKey, 3600000L, context);
    }

    public static String getVersion(Context context) {
        return getString3(versionKey, context);
    }

    public static long getLastTime(Context context) {
        return getLong3(lastTimeKey, context);
    }

    public static void setAdInterval(long value, Context context) {
        putLong4(intervalKey, value, context);
    }

    public static long getInstallTime(Context context) {
        return getLong3(installTimeKey, context);
    }

    public static String getString3(String key, Context context) {
        // An absent key reads as an empty string, so getVersion, getVersionName and getChannel can
        // be compared in the savers without a null check for that case.
        return getPrefs(context).getString(key, "");
    }

    public static boolean isHasAgreedFlag(Context context) {
        return getBooleanFalse(hasAgreedKey, context);
    }

    public static long getInstallTimeValue(Context context) {
        return getLong3(installTimeValueKey, context);
    }

    public static boolean isSoundEnabled(Context context) {
        return getBoolean3(soundKey, true, context);
    }

    public static int getLaunchCountInt(Context context) {
        return getIntDefault(launchCountKey, context);
    }

    public static void setSplashEnabled(boolean enabled, Context context) {
        putBoolean3(splashKey, enabled, context);
    }

    public static String getVersionName(Context context) {
        return getString3(versionNameKey, context);
    }

    public static String getChannel(Context context) {
        return getString3(channelKey, context);
    }

    public static boolean isAdEnabled(Context context) {
        // Ads and the agreement flag default to off, while the user, sound, vibrate, notify,
        // splash and debug flags default to on when never written.
        return getBoolean3(adEnabledKey, false, context);
    }

    public static void putBoolean3(String key, boolean value, Context context) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean isNotifyEnabled(Context context) {
        return getBoolean3(notifyKey, true, context);
    }

    public static long getLongDefault(String key, long def, Context context) {
        return getPrefs(context).getLong(key, def);
    }

    public static void setDebug(boolean enabled, Context context) {
        putBoolean3(debugKey, enabled, context);
    }

    public static void setNotify(boolean enabled, Context context) {
        putBoolean3(notifyKey, enabled, context);
    }

    public static boolean isDebug(Context context) {
        return getBoolean3(debugKey, true, context);
    }

    public static void setFirstRun(boolean enabled, Context context) {
        putBoolean3(firstRunKey, enabled, context);
    }

    public static void saveVersion(String version, Context context) {
        // 值变化时才保存，并记录保存时间
        if (!TextUtils.equals(version, getVersion(context))) {
            putString4(versionKey, version, context);
            setInstallTimeValue(System.currentTimeMillis(), context);
        }
    }
}
