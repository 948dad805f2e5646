/*
 * Runs a callback once when a container leaves its window. bind registers an attach-state listener
 * on adContainer that removes itself on the first detach and then runs onUnbind. bindDestroy
 * passes one container for both container arguments.
 */
package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 广告视图从容器移走（离开窗口）时解除广告的视图注册
 */
public class AdViewBinder {

    public static void bind(ViewGroup bannerContainer, ViewGroup adContainer, Runnable onUnbind) {
        adContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener first means the callback runs only once, even if the
                // container is later attached and detached again.
                v.removeOnAttachStateChangeListener(this);
                onUnbind.run();
            }
        });
    }

    /**
     * 容器离开窗口时销毁其中的广告
     */
    public static void bindDestroy(FrameLayout container, View adView, Runnable onDestroy) {
        bind(container, container, onDestroy);
    }
}
