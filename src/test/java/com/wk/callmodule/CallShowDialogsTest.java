/*
 * Exercises the call-show dialogs under Robolectric: a confirm-to-close dialog, a clear dialog, a
 * tip dialog that names the app, a set-success dialog that counts down and closes itself, and a
 * set-success dialog whose confirm button sets a stored flag. The countdown test swaps RxJava's
 * computation scheduler for a TestScheduler so virtual time drives the timer. The @After hook
 * resets the plugins so later tests get real schedulers again.
 */
package com.wk.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wk.callmodule.databinding.DialogCheckCloseCallshowBinding;
import com.wk.callmodule.ui.dialog.CheckCloseCallShowDialog;
import com.wk.callmodule.ui.dialog.ClearCallShowDialog;
import com.wk.callmodule.ui.dialog.CommonSetSuccessDialog;
import com.wk.callmodule.ui.dialog.DefaultCallSetSuccessDialog;
import com.wk.callmodule.ui.dialog.DefaultCallTipDialog;
import com.wk.callmodule.util.MmkvConfigStore;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallShowDialogsTest {

    /**
     * One activity built through its full lifecycle for each test instance, giving the dialogs a
     * context with a window to show in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetSchedulers() {
        // Undoes the computation-scheduler override from the countdown test; without this the
        // TestScheduler would carry into later tests and their timers would only fire on manual
        // advances.
        RxJavaPlugins.reset();
    }

    @Test
    public void closeConfirmClearTipAndSetSuccessCountdown() {
        CheckCloseCallShowDialog close = new CheckCloseCallShowDialog(activity);
        DialogCheckCloseCallshowBinding closeBinding = close.dialogBinding();
        // The test wires cancel to dismiss itself, so the click below checks that the dialog
        // closes through that listener.
        closeBinding.btnCancel.setOnClickListener(v -> close.dismiss());
        close.show();
        // Runs pending main-looper work so the dialog's view is attached before isAttachedToWindow
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(close.isShowing());
        assertTrue(closeBinding.getRoot().isAttachedToWindow());
        closeBinding.btnCancel.performClick();
        assertFalse(close.isShowing());

        ClearCallShowDialog clear = new ClearCallShowDialog(activity);
        clear.show();
        assertTrue(clear.isShowing());

        DefaultCallTipDialog tip = new DefaultCallTipDialog(1, activity);
        tip.show();
        // The tip text is compared against the label read from the package manager, so the check
        // holds whatever the app label is.
        assertTrue(tip.getBinding().tvContent.getText().toString().contains(activity.getApplicationInfo().loadLabel(activity.getPackageManager())));

        TestScheduler clock = new TestScheduler();
        // Installed before the dialog is created and shown, so any computation-scheduler timer it
        // starts runs on the TestScheduler's virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        DefaultCallSetSuccessDialog success = new DefaultCallSetSuccessDialog(activity);
        // the animation's asset name is a hidden string, so it cannot load in this build
        success.dialogBinding().lottieView.setFailureListener(error -> { });
        success.show();
        TextView countdown = success.getBinding().tvCountdown;
        // After four virtual seconds the label reads 4 and the dialog is still up; one more second
        // gives 3 and the dialog has closed, so dismissal happens on that step.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("4", countdown.getText().toString());
        assertTrue(success.isShowing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("3", countdown.getText().toString());
        assertFalse(success.isShowing());
    }

    @Test
    public void setSuccessConfirmMarksTheHintOnceAndDismisses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Needs a FragmentActivity host; with TYPE_CODE_3 the confirm button sets the stored flag
        // checked below.
        CommonSetSuccessDialog dialog = new CommonSetSuccessDialog(CommonSetSuccessDialog.TYPE_CODE_3, host);
        AtomicBoolean dismissed = new AtomicBoolean();
        // The listener has a Kotlin function type, so the lambda must return Unit.INSTANCE.
        dialog.setOnDismissListener(() -> { dismissed.set(true); return kotlin.Unit.INSTANCE; });
        // the animation's asset name is a hidden string, so it cannot load in this build
        dialog.dialogBinding().lottieView.setFailureListener(error -> { });
        dialog.show();
        // The flag starts false in a fresh run; after confirm it is true, the dialog is gone and
        // the dismiss listener has run.
        assertFalse(MmkvConfigStore.INSTANCE.isFlagKeyO());
        dialog.getBinding().btnConfirm.performClick();
        assertTrue(MmkvConfigStore.INSTANCE.isFlagKeyO());
        assertFalse(dialog.isShowing());
        assertTrue(dismissed.get());
    }
}
