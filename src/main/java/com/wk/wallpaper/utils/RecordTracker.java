package com.wk.wallpaper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.wk.wallpaper.R;

import java.lang.ref.WeakReference;

/**
 * The loading dialog shown while a wallpaper is applied or an ad is fetched: {@code start}/{@code begin} show it
 * over the activity, {@code finish}/{@code stop}/{@code stopLoading} take it away.
 */
public class RecordTracker {
    private static WeakReference<Dialog> loading;

    public static void begin(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String message) {
        finish();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_record_loading);
        TextView text = dialog.findViewById(R.id.tv_loading);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        dialog.setCancelable(false);
        dialog.show();
        loading = new WeakReference<>(dialog);
    }

    public static void finish() {
        Dialog dialog = loading == null ? null : loading.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loading = null;
    }

    public static void stop() {
        finish();
    }

    public static void stopLoading() {
        finish();
    }
}
