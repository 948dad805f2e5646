/*
 * Handles the end of the yStep2 move: it checks the fourth switch and then, each after the 200 ms
 * wait, starts the yStep3 animator and the horizontal return animator side by side.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideStepFourListener extends AnimatorListenerAdapter {
    final GuideStepThreeListener stepThreeListener;

    GuideStepFourListener(GuideStepThreeListener stepThreeListener) {
        this.stepThreeListener = stepThreeListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepThreeListener.stepTwoListener.animatorListener.activity.switchBtn4.setChecked(true);
        stepThreeListener.stepTwoListener.animatorListener.activity.startAfterDelay(
                stepThreeListener.stepTwoListener.animatorListener.yStep3Animator, new GuideStepFiveListener(this));
        // Only the return animator leads on, through ResetGuideListener, to the restart of the
        // loop.
        stepThreeListener.stepTwoListener.animatorListener.activity.startAfterDelay(
                stepThreeListener.stepTwoListener.animatorListener.xBackAnimator, new ResetGuideListener(this));
    }
}
