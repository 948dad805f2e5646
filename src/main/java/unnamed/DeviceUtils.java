/*
 * Detects which vendor ROM the device runs and checks whether an intent resolves to an activity.
 * The property-based checks go through getSystemProperty, which starts a getprop process on every
 * call; the others compare Build.MANUFACTURER. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class DeviceUtils {

    private static final String TAG = "Utils";

    public static boolean isFlyme() {
        String displayId = getSystemProperty("ro.build.display.id");
        if (TextUtils.isEmpty(displayId)) {
            return false;
        }
        // The first test is case-sensitive, while the lowercased second one accepts any
        // capitalisation, such as "Flyme 8".
        return displayId.contains("flyme") || displayId.toLowerCase().contains("flyme");
    }

    public static boolean isHuawei() {
        // A case-sensitive substring match, so a lower-case manufacturer string does not count.
        return Build.MANUFACTURER.contains("HUAWEI");
    }


    public static boolean isQiku() {
        return Build.MANUFACTURER.contains("QiKU");
    }

    /**
     * @return whether some activity can handle the intent
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    /**
     * @return miui version code, return -1 if not miui or not parsable
     */
    public static int getMiuiVersion() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // Drops the first character and parses the rest, so "V12" gives 12. A
                // one-character value or a non-numeric rest throws and falls through to -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception e) {
                String str = "get miui version code error, version : " + version;
            }
        }
        return -1;
    }

    /**
     * @return emui version, return 4 if it cannot be read
     */
    public static double getEmuiVersion() {
        try {
            String version = getSystemProperty("ro.build.version.emui");
            // With no underscore, indexOf gives -1 and the whole string is parsed. "EmotionUI_4.1"
            // gives 4.1, and a null property throws, so the method returns 4.
            int i = version.indexOf("_");
            return Double.parseDouble(version.substring(i + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the first output line is read. readLine gives null if nothing was printed, and
            // an IOException also returns null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            String str = "Unable to read sysprop " + propName;
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
        return line;
    }

    public static boolean isMiui(){
        // Any non-empty value counts, even one that getMiuiVersion cannot parse.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

}
