/*
 * Toggles a light status bar for an Activity through reflection. setLightStatusBar looks up an
 * Activity method and a LayoutParams field by decoded names and caches them in static fields. If
 * the method is found it is invoked; otherwise applyWindowFlag uses a LayoutParams flag below M
 * and the decor view's system UI visibility from M on. Reflection failures in setLightStatusBar
 * and applyLayoutFlag are caught and give false.
 */
package unnamed;

import static com.wp.host.StringDecoder.decryptLabel;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Sets or clears the lightModeFlag bits and writes back only on change; it reports true even
     * when nothing changed.
     */
    private static boolean applyViewFlag(View view, boolean lightMode) {
        int systemUiVisibility = view.getSystemUiVisibility();
        int newVisibility;
        if (lightMode) {
            newVisibility = systemUiVisibility | lightModeFlag;
        } else {
            newVisibility = systemUiVisibility & (~lightModeFlag);
        }
        if (newVisibility != systemUiVisibility) {
            view.setSystemUiVisibility(newVisibility);
        }
        return true;
    }

    /**
     * Below M a flag mask is read from a LayoutParams field with a decoded name. From M on, the
     * cached field is reset to 0 before the view flag is applied. Without a decor view the result
     * is false.
     */
    private static boolean applyWindowFlag(Window window, boolean mode) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return applyLayoutFlag(window.getAttributes(), decryptLabel(""), mode);
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            writeLayoutFlag(window, 0);
            return applyViewFlag(decorView, mode);
        }
        return false;
    }

    /**
     * Written by setLightStatusBar and read by writeLayoutFlag, which does nothing until the field
     * lookup has succeeded.
     */
    private static Field layoutFlagField;
    private static int lightModeFlag;
    private static Method activityLightModeMethod;

    public static boolean setLightStatusBar(Activity activity, boolean mode) {
        boolean flag = false;
        // 版本小于4.4，绝对不考虑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                activityLightModeMethod = Activity.class.getMethod(decryptLabel(""), boolean.class);
            } catch (NoSuchMethodException e) {
                // 解码结果未使用
                decryptLabel("");
                decryptLabel("");
            }
            try {
                layoutFlagField = WindowManager.LayoutParams.class.getField(decryptLabel(""));
            } catch (NoSuchFieldException e) {
                decryptLabel("");
                decryptLabel("");
            }
            // A found method takes priority. If invoking it throws, the result stays false and the
            // window path is not tried.
            if (activityLightModeMethod != null) {
                try {
                    activityLightModeMethod.invoke(activity, mode);
                    flag = true;
                } catch (Exception e) {
                    decryptLabel("");
                    decryptLabel("");
                }
            } else {
                flag = applyWindowFlag(activity.getWindow(), mode);
            }
        }
        return flag;
    }

    /**
     * Reads a mask from the field flagName and ORs it into, or clears it from, a second declared
     * int field. With old 0x0, mask 0x10 and mode true, the new value is 0x10 and the result is
     * true; if the bits are already in the requested state, it returns false.
     */
    private static boolean applyLayoutFlag(WindowManager.LayoutParams layoutParams, String flagName, boolean mode) {
        try {
            Field flagField = layoutParams.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            int flag = flagField.getInt(layoutParams);
            flagField = layoutParams.getClass().getDeclaredField(decryptLabel(""));
            flagField.setAccessible(true);
            int oldFlags = flagField.getInt(layoutParams);
            int newFlags;
            if (mode) {
                newFlags = oldFlags | flag;
            } else {
                newFlags = oldFlags & (~flag);
            }
            // 只有当新旧flag不一样时才会进行存储并返回true
            if (oldFlags != newFlags) {
                flagField.setInt(layoutParams, newFlags);
                return true;
            }
        } catch (Exception e) {
            decryptLabel("");
            decryptLabel("");
        }
        return false;
    }

    /**
     * Writes only when the value differs, then calls setAttributes so the window applies the
     * change.
     */
    private static void writeLayoutFlag(Window window, int value) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutFlagField != null) {
            try {
                if (layoutFlagField.getInt(layoutParams) != value) {
                    layoutFlagField.set(layoutParams, value);
                    window.setAttributes(layoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
