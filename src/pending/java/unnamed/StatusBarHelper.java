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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.test.rommatch.R;
import com.wp.host.StringDecoder;

@TargetApi(19)
class StatusBarHelper {

    private static final String fakeViewTag = StringDecoder.decode("");
    /**
     * Tag kept on the content child while it carries the added top margin, so the margin is added
     * at most once and removed only if present.
     */
    private static final String marginAppliedTag = StringDecoder.decode("");

    static void setTranslucentStatus(Activity activity, int color) {
        Window window = activity.getWindow();
        // 67108864 == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.addFlags(67108864);
        // The content frame is a FrameLayout, which is why addTopMargin can cast its child's
        // params to FrameLayout.LayoutParams.
        ViewGroup viewGroup = (ViewGroup) window.findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        removeFakeView(activity);
        addFakeStatusBar(activity, color, statusBarHeight);
        addTopMargin(childAt, statusBarHeight);
        if (childAt != null) {
            // Turning off fitsSystemWindows stops the child from also receiving the status-bar
            // inset as padding on top of the margin.
            childAt.setFitsSystemWindows(false);
        }
        // Looks up a view id by a decoded name in the app's package. The action bar height is
        // applied only when that view exists in this activity.
        int identifier = activity.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), activity.getPackageName());
        if (activity.findViewById(identifier) != null) {
            TypedValue typedValue = new TypedValue();
            boolean resolveAttribute = activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
            if (resolveAttribute) {
                // Converts the theme's actionBarSize to pixels for the current display before
                // passing it to StatusBarUtils.applyActionBarHeight.
                int complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
                StatusBarUtils.applyActionBarHeight(activity, complexToDimensionPixelSize);
            }
        }
    }

    private static void removeFakeView(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        // Only the first view with the tag is removed; because every setter calls this before
        // adding, there is never more than one.
        View findViewWithTag = viewGroup.findViewWithTag(fakeViewTag);
        if (findViewWithTag != null) {
            viewGroup.removeView(findViewWithTag);
        }
    }

    static void setTranslucentStatusSimple(Activity activity) {
        activity.getWindow().addFlags(67108864);
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        removeFakeView(activity);
        // Undoes only a margin that addTopMargin added (checked by its tag), using the current
        // status-bar height.
        removeTopMargin(childAt, getStatusBarHeight(activity));
        if (childAt != null) {
            childAt.setFitsSystemWindows(false);
        }
    }

    static void setupCollapsingToolbar(final Activity activity, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int color) {
        Window window = activity.getWindow();
        window.addFlags(67108864);
        ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(false);
        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.setFitsSystemWindows(false);
        // Expects the CollapsingToolbarLayout to have a child at index 0.
        collapsingToolbarLayout.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);
        // A null tag means the toolbar has not been grown yet. Boolean.TRUE is set afterwards, so
        // later calls skip this block.
        if (toolbar.getTag() == null) {
            // The toolbar must be a direct child of CollapsingToolbarLayout, whose LayoutParams
            // extend FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            // Example: a 168 px toolbar with a 63 px status bar becomes 231 px high with 63 px
            // more top padding, so its content stays below the status bar.
            layoutParams.height += statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight + toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setTag(Boolean.TRUE);
        }
        int statusBarHeight2 = getStatusBarHeight(activity);
        // The requested color is only replaced by black when both the class and the field are missing
        int fallbackColor = ViewCompat.MEASURED_STATE_MASK;
        try {
            // Probes for a class named by a decoded string; if it loads, the caller's colour
            // becomes the fallback.
            Class.forName(StringDecoder.decode(""));
            fallbackColor = color;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Probes WindowManager.LayoutParams for a declared field named by a decoded string; if
            // the field is missing, the fallback colour is used.
            WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
            color = fallbackColor;
        }
        StatusBarHelper.setTranslucentStatusSimple(activity);
        final View addFakeStatusBar = addFakeStatusBar(activity, color, statusBarHeight2);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior == null || !(behavior instanceof AppBarLayout.Behavior)) {
            addFakeStatusBar.setAlpha(0.0f);
        } else if (Math.abs(((AppBarLayout.Behavior) behavior).getTopAndBottomOffset()) > appBarLayout.getHeight() - collapsingToolbarLayout.getScrimVisibleHeightTrigger()) {
            addFakeStatusBar.setAlpha(1.0f);
        } else {
            addFakeStatusBar.setAlpha(0.0f);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private static final int STATE_COLLAPSED = 0;
            private static final int STATE_EXPANDED = 1;
            // Starts at 0 (STATE_COLLAPSED), so the fade-out branch does nothing until the first
            // switch to STATE_EXPANDED.
            private int state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout2, int offset) {
                // The threshold is the total scroll range minus 56 dp converted by
                // StatusBarUtils.dp2px. For example, a 500 px range with 168 px from dp2px
                // switches at |offset| ≥ 332.
                if (Math.abs(offset) >= appBarLayout2.getTotalScrollRange() - StatusBarUtils.dp2px(activity, 56.0f)) {
                    // The state field makes each switch run once per crossing instead of on every
                    // offset callback.
                    if (this.state != STATE_EXPANDED) {
                        this.state = STATE_EXPANDED;
                        // Dark status-bar mode is set only when StatusBarUtils reports that it is
                        // not already on.
                        if (!StatusBarUtils.isStatusBarDarkMode(activity, true)) {
                            StatusBarUtils.setStatusBarDarkMode(activity, true);
                        }
                        // Fades in only from exactly 0 alpha. While a fade is running, alpha lies
                        // between 0 and 1, so that fade is not restarted.
                        if (addFakeStatusBar.getAlpha() == 0.0f) {
                            addFakeStatusBar.animate().cancel();
                            addFakeStatusBar.animate().alpha(1.0f).setDuration((long) collapsingToolbarLayout.getScrimAnimationDuration()).start();
                        }
                    }
                } else if (this.state != 0) {
                    this.state = 0;
                    if (!StatusBarUtils.isStatusBarDarkMode(activity, false)) {
                        StatusBarUtils.setStatusBarDarkMode(activity, false);
                    }
                    if (addFakeStatusBar.getAlpha() == 1.0f) {
                        addFakeStatusBar.animate().cancel();
                        addFakeStatusBar.animate().alpha(0.0f).setDuration((long) collapsingToolbarLayout.getScrimAnimationDuration()).start();
                    }
                }
            }
        });
    }

    private static void removeTopMargin(View view, int offset) {
        if (view != null && marginAppliedTag.equals(view.getTag())) {
            // Assumes FrameLayout.LayoutParams, as used by children of the content frame.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin -= offset;
            view.setLayoutParams(layoutParams);
            view.setTag(null);
        }
    }

    private static void addTopMargin(View view, int offset) {
        if (view != null && !marginAppliedTag.equals(view.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            String str = marginAppliedTag;
            // The tag is set together with the margin, so a later call with the tag present
            // changes nothing.
            layoutParams.topMargin += offset;
            view.setLayoutParams(layoutParams);
            view.setTag(str);
        }
    }

    private static View addFakeStatusBar(Activity activity, int color, int height) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        View view = new View(activity);
        // -1 is MATCH_PARENT, so the view spans the full width at status-bar height, pinned to the
        // top of the decor view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, height);
        layoutParams.gravity = Gravity.TOP;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(color);
        view.setTag(fakeViewTag);
        viewGroup.addView(view);
        return view;
    }

    private static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return identifier > 0 ? context.getResources().getDimensionPixelOffset(identifier) : 0;
    }

    /**
     * Unlike setupCollapsingToolbar, this variant probes for no fallback colour and leaves dark
     * mode alone. It also fades using the same height-minus-scrim-trigger test as its initial
     * alpha.
     */
    static void setupCollapsingToolbarFullscreen(final Activity activity, AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int color) {
        Window window = activity.getWindow();
        window.addFlags(67108864);
        View childAt = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        childAt.setFitsSystemWindows(false);
        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);
        // Same one-time toolbar growth as setupCollapsingToolbar, guarded by the toolbar's tag.
        if (toolbar.getTag() == null) {
            FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            layoutParams.height += statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight + toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setTag(Boolean.TRUE);
        }
        // Used as a flag: it becomes 1 when the app bar has already scrolled past the scrim
        // trigger.
        int showScrim = 0;
        int statusBarHeight2 = getStatusBarHeight(activity);
        removeFakeView(activity);
        removeTopMargin(childAt, statusBarHeight2);
        final View addFakeStatusBar = addFakeStatusBar(activity, color, statusBarHeight2);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior == null || !(behavior instanceof AppBarLayout.Behavior)) {
            addFakeStatusBar.setAlpha(0.0f);
        } else {
            if (Math.abs(((AppBarLayout.Behavior) behavior).getTopAndBottomOffset()) > appBarLayout.getHeight() - collapsingToolbarLayout.getScrimVisibleHeightTrigger()) {
                showScrim = 1;
            }
            if (showScrim != 0) {
                addFakeStatusBar.setAlpha(1.0f);
            } else {
                addFakeStatusBar.setAlpha(0.0f);
            }
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout2, int offset) {
                // There is no state field here; the alpha checks alone decide, so a fade already
                // in flight is left alone.
                if (Math.abs(offset) > appBarLayout2.getHeight() - collapsingToolbarLayout.getScrimVisibleHeightTrigger()) {
                    if (addFakeStatusBar.getAlpha() == 0.0f) {
                        addFakeStatusBar.animate().cancel();
                        addFakeStatusBar.animate().alpha(1.0f).setDuration((long) collapsingToolbarLayout.getScrimAnimationDuration()).start();
                    }
                } else if (addFakeStatusBar.getAlpha() == 1.0f) {
                    // Fades back to alpha 0 over the scrim animation duration once the app bar is
                    // above the trigger again.
                    addFakeStatusBar.animate().cancel();
                    addFakeStatusBar.animate().alpha(0.0f).setDuration((long) collapsingToolbarLayout.getScrimAnimationDuration()).start();
                }
            }
        });
    }
}
