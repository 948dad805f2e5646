package unnamed;

import android.content.Context;
import android.content.Intent;

/** Floating-window permission on Flyme: AppOps op 24, granted on Flyme's app security page. */
public class FlymeFloatPermission extends OpsPermissionCheck {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean hasPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        return Api23FloatPermission.openPage(context, intent);
    }
}
