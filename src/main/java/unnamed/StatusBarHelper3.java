/*
 * Paints a colored strip behind the translucent status bar, or removes it again. setStatusBarColor
 * sets the translucent flag, swaps in a fresh tagged colored view at the top of the decor view,
 * and pushes the content's first child down by the status bar height. setTranslucentStatus removes
 * that view and pulls the child back up. Both use view tags as state, so repeated calls neither
 * stack views nor shift the margin twice.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.wk.wallpapersdk.R;
import com.wp.host.StringDecoder;

@TargetApi(19)
class StatusBarHelper3 {

    /**
     * One tag marks the added colored view and the other marks a child whose top margin is already
     * shifted; the class keeps no other state between calls.
     */
    private static final String STATUS_BAR_VIEW_TAG = com.wp.host.StringDecoder.decryptLabel("");
    private static final String SHIFTED_VIEW_TAG = com.wp.host.StringDecoder.decryptLabel("");

    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        //设置FLAG_TRANSLUCENT_STATUS
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup decorView = (ViewGroup) window.findViewById(android.R.id.content);
        View mChildView = decorView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        // Removing before adding keeps repeated calls from piling up colored views in the decor
        // view.
        removeStatusBarView(activity);
        addStatusBarView(activity, statusColor, statusBarHeight);
        // The colored view lies on the decor view over the top strip, so the content is shifted
        // down by the same height to keep it from being covered.
        applyLayoutMargin(mChildView, statusBarHeight);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }

        // Stops here unless a view with the resource id looked up by name exists; only then is the
        // action bar size resolved and passed to StatusBarUtils2 as padding.
        if (activity.findViewById(activity.getResources().getIdentifier(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), activity.getPackageName())) == null) {
            return;
        }

        TypedValue typedValue = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            int resId = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
            StatusBarUtils2.setStatusBarPadding(activity, resId);
        }
    }

    private static void removeStatusBarView(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup)window.getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }

    private static void restoreLayoutMargin(View mChildView, int statusBarHeight) {
        if (mChildView == null) {
            return;
        }

        // Undoes only a shift that this class made, as marked by the tag; with a 72 px bar, a
        // margin of 72 goes back to 0 and the tag is cleared.
        if (SHIFTED_VIEW_TAG.equals(mChildView.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
            layoutParams.topMargin -= statusBarHeight;
            mChildView.setLayoutParams(layoutParams);
            mChildView.setTag(null);
        }
    }

    private static void applyLayoutMargin(View mChildView, int statusBarHeight) {
        if (mChildView == null) {
            return;
        }

        if (!SHIFTED_VIEW_TAG.equals(mChildView.getTag())) {
            // The cast requires the child's layout params to be FrameLayout ones, or it throws
            // ClassCastException. The tag makes the shift happen once: a margin of 0 becomes 72
            // for a 72 px bar, and a second call leaves it at 72.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
            layoutParams.topMargin += statusBarHeight;
            mChildView.setLayoutParams(layoutParams);
            mChildView.setTag(SHIFTED_VIEW_TAG);
        }
    }

    private static View addStatusBarView(Activity activity, int statusColor, int statusBarHeight) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(statusColor);
        statusBarView.setTag(STATUS_BAR_VIEW_TAG);
        decorView.addView(statusBarView);
        return statusBarView;
    }

    /**
     * Returns 0 when the dimension resource is not found, which gives a zero-height colored view
     * and leaves the margin unchanged.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        //设置FLAG_TRANSLUCENT_STATUS
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = decorView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        removeStatusBarView(activity);
        restoreLayoutMargin(mChildView, statusBarHeight);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }
    }
}
