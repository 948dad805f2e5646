package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Floating-window permission on EMUI before Android 6.0: AppOps op 24, granted in the system manager's window list. */
public class HuaweiFloatPermission extends OpsPermissionCheck {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean hasPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        return Api23FloatPermission.openPage(context, intent);
    }
}
