/*
 * Treats the permission as granted below API 19; from API 19 on, the answer comes from
 * FloatPermissionManager.isOpAllowed with op code 24.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class OpsPermissionCheck implements FloatPermissionManager.FloatPermissionChecker {
    public OpsPermissionCheck() {
    }

    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT >= 19?FloatPermissionManager.isOpAllowed(context, 24):true;
    }
}
