/*
 * A singleton that holds the showing splash ad, its view and the decor view until
 * clearSplashStaticData, together with a support flag. It runs the shrink animation that turns the
 * splash into a corner window. These fields have no synchronization, so it is meant to be used
 * from the UI thread.
 */
package com.xm.ark.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.xm.ark.adcore.utils.common.ViewUtils;

/**
 * 穿山甲开屏的"点睛"小窗：开屏结束时把开屏视图缩小，留在页面角落
 */
public class SplashClickEyeManager {

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private static final int ANIMATION_TIME = 300;
    private static final float CLICK_EYE_SCALE = 0.3f;

    private boolean supportSplashClickEye;
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        this.supportSplashClickEye = support;
    }

    /**
     * 记下展示中的开屏，小窗存在期间保留
     */
    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
        // Also resets the support flag, so each splash has to enable it again.
        supportSplashClickEye = false;
    }

    /**
     * 把开屏视图缩向右下角，结束后从页面移除，由广告网络在容器中展示小窗
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, AnimationCallback callback) {
        if (splashView == null || container == null) {
            return;
        }
        // The callback is invoked without a null check. The start is reported before the animation
        // runs, passing its 300 ms duration.
        callback.onAnimationStart(ANIMATION_TIME);
        // A pivot at the bottom-right corner makes the view shrink toward that corner. At 0.3, a
        // view 1080 px wide ends up 324 px wide.
        splashView.setPivotX(splashView.getWidth());
        splashView.setPivotY(splashView.getHeight());
        // This animates the splashView parameter, which shadows the stored field.
        splashView.animate().scaleX(CLICK_EYE_SCALE).scaleY(CLICK_EYE_SCALE).setDuration(ANIMATION_TIME)
                .withEndAction(() -> {
                    // The view leaves its parent only once the animation has ended, and only then
                    // is the end reported.
                    ViewUtils.removeParent(splashView);
                    callback.onAnimationEnd();
                }).start();
    }

    public interface AnimationCallback {

        /**
         * delay is the animation length in milliseconds.
         */
        void onAnimationStart(int delay);

        void onAnimationEnd();
    }
}
