/*
 * Makes a window draw behind a transparent status bar, or colors the bar and pads the content
 * below it, and can switch the bar's icons to dark. setTranslate goes through translateDialog and
 * then enableLightStatusBar. Views that sit under the bar are pushed down by
 * setFadeStatusBarHeight, which reads the bar height from the platform dimen.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式（透明状态栏）、颜色、浅色模式与高度
 */
public class StatusBarUtil {

    /**
     * Leaves the icon color as it already is.
     */
    public static void setTranslate(Activity activity) {
        setTranslate(activity, false);
    }

    /**
     * @param lightStatusBar 状态栏文字与图标是否用深色
     */
    public static void setTranslate(Activity activity, boolean lightStatusBar) {
        translateDialog(activity.getWindow());
        if (lightStatusBar) {
            enableLightStatusBar(activity);
        }
    }

    /**
     * 给需要沉进状态栏的view增加状态栏的高度
     */
    public static void setFadeStatusBarHeight(Context context, View view) {
        // This is 0 when the platform dimen is missing, and then the view is unchanged.
        int statusHeight = getStatusBarHeight(context.getResources());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative.
        // For example, a 48px view with a 24px bar becomes 72px tall and gains 24px of top
        // padding. Each call adds the height again.
        if (params != null && params.height > 0) {
            params.height += statusHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void translateDialog(Window window) {
        // A translucent-status flag would override the color set below, so it is cleared first.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing keeps the existing flags. LAYOUT_FULLSCREEN lays the content out under the status
        // bar, and LAYOUT_STABLE keeps the insets steady while bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * @param lightStatusBar 状态栏文字与图标是否用深色
     * @param statusHeight   内容区域顶部留出的高度
     */
    public static void setStatusBar(Activity activity, boolean lightStatusBar, int color, int statusHeight) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (lightStatusBar) {
            enableLightStatusBar(activity);
        }
        View content = window.findViewById(android.R.id.content);
        if (content != null) {
            // The top padding is replaced rather than added to, so repeated calls do not stack.
            content.setPadding(content.getPaddingLeft(), statusHeight, content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looked up by name in the android package. A missing resource gives id 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void enableLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ed in with the other flags kept. Nothing in this class clears it again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏高度；取不到时按 25dp 算
     */
    public static int getStatusBarHeightFit(Resources res) {
        int height = getStatusBarHeight(res);
        // Fallback example: at density 3, 25 * 3 + 0.5 = 75.5, which truncates to 75px.
        return height > 0 ? height : (int) (25 * res.getDisplayMetrics().density + 0.5f);
    }
}
