/*
 * Shows a short message in a custom toast layout near the bottom of the screen, after a reflective
 * AppOpsManager check of whether this app's op is allowed. show() takes the custom path when the
 * op is allowed and calls showFallbackToast otherwise. A single Toast and its latest view are kept
 * in static fields and reused across calls. Exceptions in the check or the display are printed and
 * swallowed.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastUtils2
{
    private static final String tag = StringDecoder.decryptLabel("");
    private static Toast currentToast;
    private static View currentView;

    public static boolean isToastPermitted(Context context) {
        // Starts as true, so below API 19, or when any reflective step throws, the toast counts as
        // permitted.
        boolean permitted = true;

        try {
            if(Build.VERSION.SDK_INT >= 19) {
                // Ask AppOpsManager through reflection whether the op is allowed for this app
                AppOpsManager appOps = (AppOpsManager)context.getSystemService(StringDecoder.decryptLabel(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String packageName = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(StringDecoder.decryptLabel(""), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // The op field is static, so the object passed to Field.get below is ignored.
                Field opField = appOpsClass.getDeclaredField(StringDecoder.decryptLabel(""));
                int mode = ((Integer)checkMethod.invoke(appOps, new Object[]{Integer.valueOf(((Integer)opField.get(Integer.class)).intValue()), Integer.valueOf(uid), packageName})).intValue();

                // Any mode other than 0, which is AppOpsManager.MODE_ALLOWED, counts as denied.
                if(mode != 0) {
                    permitted = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return permitted;
    }

    public static void show(Context context, String text, int duration) {
        if(isToastPermitted(context)) {
            StringDecoder.decryptLabel("");
            showCustomToast(context, text, duration);
        } else {
            StringDecoder.decryptLabel("");
            showFallbackToast(text, duration);
        }
    }

    private static void showCustomToast(Context context, String text, int duration) {
        try {
            // Null, empty or whitespace-only text shows nothing and leaves the stored toast
            // untouched.
            if(text != null && !TextUtils.isEmpty(text.trim())) {
                Context appContext = context.getApplicationContext();
                currentView = LayoutInflater.from(appContext).inflate(R.layout.custom_toast, (ViewGroup)null);
                TextView textView = (TextView)currentView.findViewById(R.id.toast_text);
                textView.setMaxLines(2);
                textView.setText(text);

                // The existing toast is reused; only below API 11 is it cancelled first, and on
                // later releases it is reconfigured and shown again without cancelling.
                if(currentToast != null) {
                    if(Build.VERSION.SDK_INT < 11) {
                        currentToast.cancel();
                    }
                } else {
                    currentToast = new Toast(appContext.getApplicationContext());
                }

                // Non-positive durations become 0, which is Toast.LENGTH_SHORT; positive values
                // pass through, so 1 gives Toast.LENGTH_LONG.
                if(duration > 0) {
                    currentToast.setDuration(duration);
                } else {
                    currentToast.setDuration(0);
                }

                currentToast.setView(currentView);
                // bottom, horizontally centered
                int gravity = 81;
                int xOffset = 0;
                // The 60 dp offset is converted to pixels for the current display, lifting the
                // toast above the bottom edge.
                int yOffset = DisplayUtils.dpToPx(appContext, 60);
                currentToast.setGravity(gravity, xOffset, yOffset);
                currentToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showFallbackToast(String text, int duration) {}
}
