package unnamed;

import android.content.Context;
import android.content.Intent;

/** Floating-window permission on MIUI before Android 6.0: AppOps op 24, granted on MIUI's app permission page. */
public class MiuiFloatPermission extends OpsPermissionCheck {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean hasPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return Api23FloatPermission.openPage(context, intent);
    }
}
