package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's own screen for a permission type (the activity class the permission fixer was started from),
 * bringing it back in front of the system settings page once the permission is granted.
 */
public class SettingsLauncher {
    public static void openAppSettings(Context context, Class<?> targetClass, int type) {
        Intent intent = new Intent(context, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
