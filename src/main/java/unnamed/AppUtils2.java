/*
 * Static device and app helpers. The version code is read once from PackageManager and cached.
 * Device info combines one field read from a text file with Build properties. The four invoke*
 * methods call a static method, found by reflection on a class whose name is decoded at runtime,
 * and return a fallback whenever the lookup or the call fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.wp.host.StringDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class AppUtils2 {
    /**
     * Zero means not read yet, so an app whose versionCode really is 0 queries PackageManager
     * again on every call.
     */
    private static volatile int cachedVersionCode;

    public static int getVersionCode(Context context) {
        if (cachedVersionCode != 0) {
            return cachedVersionCode;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                // The cache is only set on success; a null PackageInfo or a thrown exception
                // leaves 0, which is then returned.
                cachedVersionCode = packageInfo.versionCode;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cachedVersionCode;
    }

    public static String[] getDeviceInfo() {
        // Four slots, each starting from a decoded default that stays in place if its source below
        // is unavailable: index 0 is from the file, 1 is the OS release, 2 is the model and 3 is
        // the display build string.
        String[] info = new String[]{
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("")
        };
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(StringDecoder.decryptLabel("")), 8192);
            // Only the first line is read and only its third field is kept. For example, a line
            // that splits into [a, b, c, d] sets info[0] to c, while one with two fields keeps the
            // default.
            String[] values = bufferedReader.readLine().split(StringDecoder.decryptLabel(""));
            if (values.length > 2) {
                info[0] = values[2];
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            info[1] = Build.VERSION.RELEASE;
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        info[2] = Build.MODEL;
        info[3] = Build.DISPLAY;
        return info;
    }

    public static String invokeStringStatic(String value, String defaultValue) {
        try {
            // The static method is matched by exact parameter types (String, String). Any failure,
            // whether a missing class, a missing method, an invocation error or a failed cast,
            // returns defaultValue.
            Method getMethod = Class.forName(StringDecoder.decryptLabel("")).getMethod(StringDecoder.decryptLabel(""), String.class, String.class);
            return (String) getMethod.invoke(null, value, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int invokeIntStatic(String value, int defaultValue) {
        try {
            Method getMethod = Class.forName(StringDecoder.decryptLabel("")).getMethod(StringDecoder.decryptLabel(""), String.class, Integer.TYPE);
            // If the invoked method returns null, unboxing to int throws NullPointerException, and
            // the catch turns that into defaultValue. The same holds for the long variant below.
            return (Integer) getMethod.invoke(null, value, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String invokeStatic(String key) {
        try {
            Method getMethod = Class.forName(StringDecoder.decryptLabel("")).getMethod(StringDecoder.decryptLabel(""), String.class);

            // Unlike the other three, this variant has no caller-supplied fallback and returns
            // null on any failure.
            return (String) getMethod.invoke(null, key);
        } catch (Exception e) {

            return null;
        }
    }

    public static long invokeLongStatic(String value, long defaultValue) {
        try {
            Method getMethod = Class.forName(StringDecoder.decryptLabel("")).getMethod(StringDecoder.decryptLabel(""), String.class, Long.TYPE);
            return (Long) getMethod.invoke(null, value, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }

    }
}
