/*
 * Handles the end of the downward move queued by GuideAnimatorListener: it checks the second
 * switch and, 200 ms later, starts the yStep1 animator with GuideStepThreeListener attached.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GuideStepTwoListener extends AnimatorListenerAdapter {
    final GuideAnimatorListener animatorListener;

    GuideStepTwoListener(GuideAnimatorListener guideAnimatorListener) {
        this.animatorListener = guideAnimatorListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animatorListener.activity.switchBtn2.setChecked(true);
        animatorListener.activity.startAfterDelay(animatorListener.yStep1Animator, new GuideStepThreeListener(this));
    }
}
