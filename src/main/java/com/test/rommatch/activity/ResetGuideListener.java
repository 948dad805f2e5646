/*
 * Closes and restarts the guide loop when the horizontal return animator ends. One second after
 * that end it puts the switches back to the first-checked state and hides the finger; three
 * seconds after it, it replays the activity's AnimatorSet, whose GuideAnimatorListener shows the
 * finger again and begins the next pass.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class ResetGuideListener extends AnimatorListenerAdapter {
    final GuideStepFourListener stepFourListener;

    ResetGuideListener(GuideStepFourListener stepFourListener) {
        this.stepFourListener = stepFourListener;
    }

    private void resetGuide() {
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.switchBtn1.setChecked(true);
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.switchBtn2.setChecked(false);
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.switchBtn3.setChecked(false);
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.switchBtn4.setChecked(false);
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.guideFinger.setVisibility(View.GONE);
    }

    private void playPair(ObjectAnimator first, ObjectAnimator second) {
        // The set already carries GuideAnimatorListener from startGuideAnimation, so starting it
        // here begins a new pass without adding a listener.
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.animatorSet.play(first).with(second);
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.animatorSet.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.handler.postDelayed(() -> {
            resetGuide();
        }, 1000L);

        // Both delays count from the same end event, so the finger stays hidden for about two
        // seconds between reset and replay.
        stepFourListener.stepThreeListener.stepTwoListener.animatorListener.activity.handler.postDelayed(() -> {
            playPair(stepFourListener.stepThreeListener.stepTwoListener.animatorListener.xFromTenAnimator,
                    stepFourListener.stepThreeListener.stepTwoListener.animatorListener.xFromMinusAnimator);
        }, 3000L);
    }
}
