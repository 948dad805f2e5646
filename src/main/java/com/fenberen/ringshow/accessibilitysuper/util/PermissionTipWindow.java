/*
 * Shows a full-screen tip view, inflated from a layout resource, as an overlay window on top of
 * other apps, and takes it down again. show() and hide() share the floatView and windowManager
 * fields: show() first removes any view it attached earlier and then attaches a new one, so at
 * most one view is attached at a time. hide() detaches that view and clears floatView, so hide()
 * should follow show() and a repeated hide() does nothing.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.test.rommatch.R;
import com.test.rommatch.util.AppContextHolder;
import com.wp.host.StringDecoder;

/**
 * 悬浮窗提示框
 *
 */
public class PermissionTipWindow {

    /**
     * The attached overlay view, or null when nothing is shown; hide() nulls it so the next show()
     * skips the removal step.
     */
    private View floatView;
    private WindowManager windowManager;


    public void show() {

        // Removing the old view before inflating a new one keeps two overlays from stacking when
        // show() is called twice; it uses the windowManager kept from the earlier call.
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
        windowManager = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(StringDecoder.decryptLabel(""));
        floatView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.dialog_floating_window_permission_tips, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 (O) onward apps must use TYPE_APPLICATION_OVERLAY for overlays; older
        // versions fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The window never takes key focus, and touches outside its bounds go to the windows
        // beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        windowManager.addView(floatView, params);
    }

    public void hide() {
        if (floatView != null) {
            // The view's own window params are zeroed and its children detached before the window
            // is removed.
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) floatView.getLayoutParams();
            p.width = 0;
            p.height = 0;
            if (floatView instanceof ViewGroup) {
                ((ViewGroup) floatView).removeAllViews();
            }
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

}
