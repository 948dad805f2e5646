/*
 * Marks the end of the last downward move with no action of its own, keeping only its back
 * reference.
 */
package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

class GuideStepFiveListener extends AnimatorListenerAdapter {
    final GuideStepFourListener stepFourListener;

    GuideStepFiveListener(GuideStepFourListener stepFourListener) {
        this.stepFourListener = stepFourListener;
    }
}
