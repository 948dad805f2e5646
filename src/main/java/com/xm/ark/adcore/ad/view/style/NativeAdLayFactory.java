/*
 * Maps an ad style number to the render that draws it.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 按广告样式取原生广告的渲染
 */
public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup bannerContainer, NativeAd<?> nativeAd) {
        // Style 29 gets NativeAdStyle29, and every other value falls back to BaseNativeAdRender.
        return adStyle == 29 ? new NativeAdStyle29(context) : new BaseNativeAdRender(context);
    }
}
