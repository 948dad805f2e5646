/*
 * Hands jump data to the system when it parses as a URI with a well-formed scheme. It returns true
 * only if an activity was actually started.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 跳转数据是带 scheme 的链接时，交给系统打开
 */
public class SchemeActionHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        Uri uri = Uri.parse(data.trim());
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.matches("[a-zA-Z][a-zA-Z0-9+.-]*")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed so that a non-Activity context can start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
