package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Floating-window permission from Android 6.0 on: the system's overlay setting. {@link #hasPermission} opens the
 * page where the user grants it (true when the page opened).
 */
public class Api23FloatPermission implements FloatPermissionManager.FloatPermissionChecker {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean hasPermission(Context context) {
        return openPage(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }

    static boolean openPage(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
