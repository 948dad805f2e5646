/*
 * Runs the first link of the finger guide loop: it listens to the activity's shared AnimatorSet,
 * shows the finger when the set starts and, when the set ends, unchecks the first switch and
 * queues the downward animator through startAfterDelay. It holds every animator the later step
 * listeners need, so those listeners reach both the animators and the activity through a chain of
 * back references that starts here.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.wp.host.StringDecoder;

class GuideAnimatorListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    final ObjectAnimator yDownAnimator;
    final ObjectAnimator yStep1Animator;
    final ObjectAnimator yStep2Animator;
    final ObjectAnimator yStep3Animator;
    final ObjectAnimator xBackAnimator;
    final ObjectAnimator xFromTenAnimator;
    final ObjectAnimator xFromMinusAnimator;

    /**
     * Field names do not follow parameter names: yStep1 gets step2Y, yStep2 gets step3Y, yStep3
     * gets step4Y, xBack gets step4X, and the two x-from fields get the pair the set plays.
     */
    GuideAnimatorListener(PermissionHwGuideActivity permissionHwGuideActivity,
                          ObjectAnimator yDownAnimator,
                          ObjectAnimator step1YAnimator,
                          ObjectAnimator step2YAnimator,
                          ObjectAnimator step3YAnimator,
                          ObjectAnimator step4XAnimator,
                          ObjectAnimator step1XAnimator10,
                          ObjectAnimator step1XAnimator) {
        this.activity = permissionHwGuideActivity;
        this.yDownAnimator = yDownAnimator;
        this.yStep1Animator = step1YAnimator;
        this.yStep2Animator = step2YAnimator;
        this.yStep3Animator = step3YAnimator;
        this.xBackAnimator = step4XAnimator;
        this.xFromTenAnimator = step1XAnimator10;
        this.xFromMinusAnimator = step1XAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");

        activity.switchBtn1.setChecked(false);
        activity.startAfterDelay(yDownAnimator, new GuideStepTwoListener(this));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.guideFinger.setVisibility(View.VISIBLE);
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
