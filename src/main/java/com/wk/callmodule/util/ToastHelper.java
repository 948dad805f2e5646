/*
 * Shows short messages as toasts, plus one shared guide toast that is limited to one showing every
 * five seconds. Most guide-toast paths end in showThrottledGuideToast. showGuideMessage uses the
 * same time check, while showGuideToastImmediately skips it but still updates the timestamp.
 * scheduleRepeatingToast and showGuideToastRepeatedly call the throttled path again and again on
 * timers. showAppNameToastIfPending builds its text around the app name, with wording chosen by
 * the phone's ROM.
 */
package com.wk.callmodule.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.utils.AppConstants;
import com.test.rommatch.util.RomMatcher;
import com.test.rommatch.util.RomScreenUtil;
import com.wk.callmodule.R;
import com.wk.callmodule.ui.view.GuideToastView;
import com.wp.host.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ToastHelper {
    /**
     * These three fields are created together in scheduleRepeatingToast, and cancelScheduledToast
     * resets all of them to null.
     */
    private static Runnable dismissRunnable;
    private static Handler handler;
    private static Runnable showRunnable;
    /**
     * Time of the last guide toast, shared as the throttle by showThrottledGuideToast,
     * showGuideMessage and showGuideToastImmediately.
     */
    private static long lastShownTime;
    /**
     * One toast is reused for every guide message, so the text, icon and gravity set on it carry
     * over between calls unless a call overwrites them.
     */
    private static Toast guideToast;
    /**
     * Set by showAppNameToastIfPending(true) and kept until resetToasts, so later calls with false
     * still show the toast.
     */
    private static boolean appNameToastPending;
    /**
     * Set by suppressToasts and cleared by resetToasts; only showAppNameToastIfPending reads it.
     */
    private static boolean suppressed;

    static {
        // If building the toast fails, the error is printed and guideToast stays null.
        try{
            guideToast= new Toast(Utils.getApp());
            guideToast.setView(new GuideToastView(Utils.getApp()));
            guideToast.setDuration(Toast.LENGTH_LONG);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showShortToast(CharSequence charSequence) {
        Toast.makeText(Utils.getApp(), charSequence, Toast.LENGTH_SHORT).show();
    }

    public static void showToastWithGravity(CharSequence charSequence, int i, int i2) {
        try {
            View inflate = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_mine_sync, null);
            ((TextView) inflate.findViewById(R.id.tv_message)).setText(charSequence);
            Toast toast = new Toast(Utils.getApp());
            ((WindowManager) Utils.getApp().getSystemService(StringDecoder.decryptLabel(""))).getDefaultDisplay().getHeight();
            // i2 sets the gravity, the y offset comes from the cutout-height helper with 100, and
            // i sets the duration.
            toast.setGravity(i2, 0, RomScreenUtil.getCutoutHeight(Utils.getApp(), 100));
            toast.setDuration(i);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showGuideToast(CharSequence charSequence, Drawable drawable) {
        showThrottledGuideToast(charSequence, false, drawable);
    }

    public static void showLongToast(CharSequence charSequence) {
        Toast.makeText(Utils.getApp(), charSequence, Toast.LENGTH_LONG).show();
    }

    // Shows the guide toast at most once every five seconds.
    public static void showThrottledGuideToast(CharSequence charSequence, boolean z, Drawable drawable) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The gap must be strictly over 5000 ms: a call 4,000 ms after the last showing is
            // dropped and one at 5,001 ms is shown. Dropped calls are not queued.
            if (currentTimeMillis - lastShownTime > 5000) {
                lastShownTime = currentTimeMillis;
               ((GuideToastView)guideToast.getView()).setMessage(charSequence);
                ((GuideToastView)guideToast.getView()).setHighlighted(z);
                ((GuideToastView)guideToast.getView()).setIcon(drawable);
                guideToast.setGravity(Gravity.TOP, 0, RomScreenUtil.getCutoutHeight(Utils.getApp(), 140));
                guideToast.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static void resetToasts() {
        appNameToastPending = false;
        suppressed = false;
    }

    public static void suppressToasts() {
        suppressed = true;
    }

    public static void showAppGuideToast(CharSequence charSequence, boolean z) {
        showThrottledGuideToast(charSequence, z, AppConstants.getAppIcon(Utils.getApp(), Utils.getApp().getPackageName()));
    }

    public static void showCenteredToast(CharSequence charSequence, int i) {
        try {
            View inflate = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_mine_sync, null);
            ((TextView) inflate.findViewById(R.id.tv_message)).setText(charSequence);
            Toast toast = new Toast(Utils.getApp());
            ((WindowManager) Utils.getApp().getSystemService(StringDecoder.decryptLabel(""))).getDefaultDisplay().getHeight();
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(i);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showLongCenteredToast(CharSequence charSequence) {
        showCenteredToast(charSequence, Toast.LENGTH_LONG);
    }

    public static void scheduleGuideToast(CharSequence charSequence) {
        scheduleRepeatingToast(charSequence, false);
    }

    public static void showGuideToastImmediately(CharSequence charSequence, Drawable drawable) {
        // Skips the five-second check but records the time, so throttled guide calls in the next
        // five seconds are dropped; with no try block, any failure reaches the caller.
        lastShownTime = System.currentTimeMillis();
        ((GuideToastView)guideToast.getView()).setMessage(charSequence);
        ((GuideToastView)guideToast.getView()).setIcon(drawable);
        guideToast.setGravity(Gravity.CENTER, 0, 0);
        guideToast.show();
    }

    public static void showGuideToastWithoutIcon(CharSequence charSequence) {
        showAppGuideToast(charSequence, false);
    }

    public static void showAppNameToastIfPending(boolean z) {
        if (z) {
            appNameToastPending = true;
        }
        if (appNameToastPending && !suppressed) {
            // Prefix and suffix differ by ROM: vivo, MIUI whose last line equals a decoded string,
            // and every other ROM each wrap the app name in their own pair.
            if (RomMatcher.isVivo()) {
                showGuideToastWithoutIcon(StringDecoder.decryptLabel("")+ Utils.getApp().getResources().getString(R.string.app_name) + StringDecoder.decryptLabel(""));
            } else if (RomMatcher.isMiui() && StringDecoder.decryptLabel("").equals(RomMatcher.getLastLine())) {
                showGuideToastWithoutIcon(StringDecoder.decryptLabel("")+ Utils.getApp().getResources().getString(R.string.app_name) + StringDecoder.decryptLabel(""));
            } else {
                showGuideToastWithoutIcon(StringDecoder.decryptLabel("")+ Utils.getApp().getResources().getString(R.string.app_name) + StringDecoder.decryptLabel(""));
            }
        }
    }

    // Repeats the guide toast until the dismiss runnable cancels it after one minute.
    public static void scheduleRepeatingToast(final CharSequence charSequence, final boolean z) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // showRunnable is built only while it is null, so it keeps the text and flag of the first
        // call after cancelScheduledToast; later calls reuse them.
        if (showRunnable == null) {
            showRunnable = new Runnable() {
                @Override
                public void run() {
                    showAppGuideToast(charSequence, z);
                    // Reposts itself every 5050 ms, just over the 5000 ms throttle, so each repeat
                    // is shown and not dropped.
                    handler.postDelayed(showRunnable, 5050);
                }
            };
        }
        if (dismissRunnable == null) {
            dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    cancelScheduledToast();
                }
            };
        }
        // The first showing comes after 600 ms and everything stops at 60,000 ms, so showings fall
        // at 600 + k·5050 ms for k = 0 to 11, which is twelve toasts. Each further call posts
        // another chain of the same runnable on top of the ones already running.
        handler.postDelayed(showRunnable, 600);
        handler.postDelayed(dismissRunnable, 60000);
    }

    public static void cancelScheduledToast() {
        // removeCallbacks drops every pending post of each runnable, which ends all chains at
        // once. The fields are then cleared so the next schedule builds new runnables with the new
        // text.
        if (!(handler == null || showRunnable == null)) {
            handler.removeCallbacks(dismissRunnable);
            handler.removeCallbacks(showRunnable);
        }
        dismissRunnable = null;
        handler = null;
        showRunnable = null;
    }


    public static void showGuideToastRepeatedly(final CharSequence charSequence) {
        Observable.just(1);
        // Emits 1 to 6, the first at once and then every 2800 ms. With the 5000 ms throttle,
        // emissions at 0, 2800, 5600, 8400, 11200 and 14000 ms show toasts only at 0, 5600 and
        // 11200, given that none was shown in the five seconds before.
        Observable.intervalRange(1, 6, 0, 2800, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Long aLong) {
                showAppGuideToast(charSequence, false);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static void showGuideMessage(String message) {
        // Null or empty text returns before the throttle timestamp is touched.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastShownTime > 5000) {
                lastShownTime = currentTimeMillis;
                ((GuideToastView)guideToast.getView()).setText(message);
                guideToast.setGravity(Gravity.TOP, 0, RomScreenUtil.getCutoutHeight(Utils.getApp(), 140));
                guideToast.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
