/*
 * Handles the end of the yStep1 move: it checks the third switch and, 200 ms later, starts the
 * yStep2 animator with GuideStepFourListener attached to carry the chain on.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideStepThreeListener extends AnimatorListenerAdapter {
    final GuideStepTwoListener stepTwoListener;

    GuideStepThreeListener(GuideStepTwoListener stepTwoListener) {
        this.stepTwoListener = stepTwoListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepTwoListener.animatorListener.activity.switchBtn3.setChecked(true);
        stepTwoListener.animatorListener.activity.startAfterDelay(stepTwoListener.animatorListener.yStep2Animator,
                new GuideStepFourListener(this));
    }
}
