/*
 * Renders a native ad as a splash screen whose height is not wrapped, and destroy detaches the ad
 * view from its parent.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.utils.common.ViewUtils;

/**
 * 以开屏样式渲染原生广告：铺满开屏容器，销毁时从容器移除
 */
public class SplashStyle extends BaseNativeAdRender {

    public SplashStyle(Context context, ViewGroup container) {
        super(context);
        setWrapHeight(false);
    }

    public void destroy() {
        ViewUtils.removeParent(getAdContainer());
    }
}
