package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import unnamed.AppUtils3;

/** Shows the guide's hint toast a little after the guide screen closes, over the settings page it opened. */
public class RomToastHelper {
    private static final long DELAY_MS = 500L;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showDelayed(final String text) {
        cancelDelayed();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils3.showToast(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_LONG);
            }
        }, DELAY_MS);
    }

    public static void cancelDelayed() {
        handler.removeCallbacksAndMessages(null);
    }
}
