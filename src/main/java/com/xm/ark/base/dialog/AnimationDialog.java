/*
 * Abstract dialog where subclasses supply a layout id and an init hook. onCreate puts the layout
 * into a window with no title, a transparent background and full width, then calls init. show
 * fades the content in over 200 ms. dismiss fades it out before really closing, unless the window
 * or host activity is already gone.
 */
package com.xm.ark.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Dialog built from a layout, faded in when shown and out when dismissed.
 */
public abstract class AnimationDialog extends Dialog {
    /**
     * Fade length in milliseconds, used for both fade in and fade out.
     */
    private static final long DURATION = 200;

    public AnimationDialog(Context context) {
        super(context);
    }

    protected abstract void init();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs last, so the layout is already set when subclasses look up their views in init.
        init();
    }

    @Override
    public void show() {
        super.show();
        View content = findViewById(android.R.id.content);
        // Alpha is set to 0 right after showing, so the content starts invisible and rises to full
        // opacity over DURATION.
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(DURATION).start();
    }

    @Override
    public void dismiss() {
        View content = findViewById(android.R.id.content);
        // When the content is detached or the host activity is finishing or destroyed, the dialog
        // closes at once with no fade, and any running fade is cancelled first.
        if (!content.isAttachedToWindow() || isHostGone()) {
            content.animate().cancel();
            super.dismiss();
            return;
        }
        // The real Dialog.dismiss runs only as the fade's end action, so the dialog stays on
        // screen for DURATION ms after this method returns.
        content.animate().alpha(0f).setDuration(DURATION).withEndAction(AnimationDialog.super::dismiss).start();
    }

    /**
     * A context that is not an activity yields null here and counts as not gone, so the fade-out
     * still runs.
     */
    private boolean isHostGone() {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        return activity != null && !ActivityUtils.isActivityAlive(activity);
    }

    /**
     * Calls Dialog's own dismiss directly, skipping both the fade and the checks in dismiss().
     */
    public void dismissNoAnimation() {
        super.dismiss();
    }
}
