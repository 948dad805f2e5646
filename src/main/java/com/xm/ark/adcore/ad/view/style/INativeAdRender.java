/*
 * Fills a native ad's material into a view: the setters tune the display, setNativeDate supplies
 * the ad, and the getters expose the ad view and its banner slot.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 原生广告的渲染：把素材填进广告视图
 */
public interface INativeAdRender {

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);

    /**
     * 广告视图
     */
    ViewGroup getAdContainer();

    /**
     * 广告视图中放置广告网络横幅的容器
     */
    ViewGroup getBannerContainer();

    void setNativeDate(NativeAd<?> nativeAd);
}
