/*
 * Lets a caller build a native ad render for a given style, context, banner container and ad.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 按广告样式创建原生广告的渲染
 */
public interface INativeAdRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup bannerContainer, NativeAd<?> nativeAd);
}
