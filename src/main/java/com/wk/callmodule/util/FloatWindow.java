/*
 * Shows one view as a system overlay window and removes it again, either on request or after a
 * delay posted to the UI thread. showView keeps the view in a weak reference and caches a
 * WindowManager, and removeView reads both, so only the most recently shown view can be removed
 * through this class. showTemporarily chains the two with a fixed two-second delay.
 */
package com.wk.callmodule.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.test.rommatch.util.RomScreenUtil;
import com.wk.callmodule.call.CallOverlayManager;
import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.lang.ref.WeakReference;

public class FloatWindow {
    /**
     * Only the last view passed to showView is held here; showing a second view replaces it, and
     * the first can then no longer be removed by this class.
     */
    private static WeakReference<View> viewRef;
    /**
     * Fetched once from the first view's context and reused for every later view.
     */
    private static WindowManager windowManager;

    public static void showTemporarily(View view) {
        showView(view);
        // After 2000 ms removeView runs on the UI thread; if the view is already gone or was never
        // attached, that call does nothing.
        removeViewDelayed(2000L);
    }

    private static void initWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(StringDecoder.decryptLabel(""));
        }
    }

    public static void showView(View view) {
        if (view == null) {
            return;
        }
        viewRef = new WeakReference<>(view);
        initWindowManager(view.getContext());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = getWindowType();
        // Takes the first flag set only when the device model matches a decoded string and
        // permission state 32/4 does not resolve to 3; any other model or state takes the second
        // set.
        if (Build.MODEL.equals(StringDecoder.decryptLabel("")) &&
                PermissionChecker2.resolvePermissionState(view.getContext(), 32, 4) != 3) {
            layoutParams.flags = 1720;
        } else {
            layoutParams.flags = 526008;
        }
        layoutParams.format = 1;
        layoutParams.gravity = 49;
        layoutParams.x = 0;
        layoutParams.y = 200;
        // Width comes from the status bar height helper, and height is notch height plus status
        // bar height, so the window's size follows the device's top inset values.
        layoutParams.width = RomScreenUtil.getStatusBarHeight(view.getContext());
        layoutParams.height = RomScreenUtil.getNotchHeight(view.getContext()) + CallOverlayManager.getStatusBarHeight(view.getResources());
        if (viewRef.get() != null) {
            // Any exception from addView is printed and swallowed, and viewRef then points at a
            // view that has no parent.
            try {
                windowManager.addView(viewRef.get(), layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void removeView() {
        // The parent check makes removal a no-op for a view that never got attached; in that case
        // viewRef is left as it is.
        if (viewRef == null || viewRef.get() == null || windowManager == null || viewRef.get().getParent() == null) return;
        windowManager.removeViewImmediate(viewRef.get());
        viewRef = null;
    }

    public static int getWindowType() {
        // TYPE_PHONE is not allowed for app overlays from Android O on, so newer devices get
        // TYPE_APPLICATION_OVERLAY.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public static void removeViewDelayed(long delayMillis) {
        ThreadUtils.runInUIThreadDelayed(FloatWindow::removeView, delayMillis);
    }
}
