/*
 * Checks whether the app may draw floating overlay windows. The private constructor picks one
 * FloatPermissionChecker for the device, based on API level and ROM, and that choice is held by a
 * lazily created singleton. The instance methods delegate to the checker, with hasPermission first
 * requiring isSupported. The static isOpAllowed queries an AppOps operation directly through
 * reflection.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class FloatPermissionManager {
    private static final String TAG = "FloatPermissionCompat";
    private static FloatPermissionManager instance;
    private FloatPermissionChecker impl;

    private FloatPermissionManager() {
        // Below API 23, ROM checks run in order (MIUI, Flyme, Huawei, Qiku) and the first match
        // wins. Any other device gets an anonymous checker that reports unsupported and no
        // permission.
        if (Build.VERSION.SDK_INT < 23) {
            if (DeviceUtils.isMiui()) {
                impl = new MiuiFloatPermission();
            } else if (DeviceUtils.isFlyme()) {
                impl = new FlymeFloatPermission();
            } else if (DeviceUtils.isHuawei()) {
                impl = new HuaweiFloatPermission();
            } else if (DeviceUtils.isQiku()) {
                impl = new QikuFloatPermission();
            } else {
                impl = new OpsPermissionCheck() {


                    @Override
                    public boolean isSupported() {
                        return false;
                    }

                    @Override
                    public boolean hasPermission(Context context) {
                        return false;
                    }
                };
            }
        }  else {
            // From API 23 on, only Flyme keeps a ROM-specific checker; every other device uses
            // Api23FloatPermission.
            if (DeviceUtils.isFlyme()) {
                impl = new FlymeFloatPermission();
            } else {
                impl = new Api23FloatPermission();
            }
        }
    }

    public static FloatPermissionManager getInstance() {
        // The instance is created on first use, and the checker chosen then serves all later
        // calls.
        if (instance == null) {
            instance = new FloatPermissionManager();
        }

        return instance;
    }

    @TargetApi(19)
    public static boolean isOpAllowed(Context context, int op) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {

                Class clazz = AppOpsManager.class;
                // checkOp(int, int, String) is looked up by reflection and called with the
                // caller's uid from Binder and this package name. The method gives true only when
                // the mode equals MODE_ALLOWED. Any reflection failure, or an API level below 19,
                // leaves the result false.
                Method method = clazz.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                int value = (Integer) method.invoke(manager, new Object[]{Integer.valueOf(op), Binder.getCallingUid(), context.getPackageName()});

                result = value == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return result;
    }

    public boolean isSupported2() {
        return impl.isSupported();
    }

    public boolean checkPermission(Context context) {
        // Unlike hasPermission, this delegates without first checking isSupported.
        return impl.checkPermission(context);
    }

    public boolean hasPermission(Context context) {
        if (!isSupported2()) return false;

        return impl.hasPermission(context);
    }


    public interface FloatPermissionChecker {
        boolean isSupported();

        boolean checkPermission(Context context);

        boolean hasPermission(Context context);


    }
}
