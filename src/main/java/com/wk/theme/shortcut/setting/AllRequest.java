package com.wk.theme.shortcut.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Probes the launcher's shortcut permission (ROM provider, AppOps, launcher reflection, the
 * launcher's shortcut table; 0 granted, -1 denied, 1 ask, 2 unknown) and, unless it is known to be
 * granted, opens the app's settings page so the user can turn it on.
 */
public class AllRequest implements Startable {
    private final Context context;

    public AllRequest(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        int status = ShortcutStatusChecker.queryProviderStatus(context);
        if (status == 2) {
            status = ShortcutStatusChecker.checkAppOpsShortcut(context);
        }
        if (status == 2) {
            status = ShortcutStatusChecker.checkShortcutByReflection(context);
        }
        if (status == 2) {
            status = ShortcutStatusChecker.checkPackageInShortcuts(context);
        }
        if (status != 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
