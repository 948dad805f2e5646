package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Floating-window permission on 360 (QiKU) phones before Android 6.0: AppOps op 24, granted in the overlay settings. */
public class QikuFloatPermission extends OpsPermissionCheck {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean hasPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity"));
        return Api23FloatPermission.openPage(context, intent);
    }
}
