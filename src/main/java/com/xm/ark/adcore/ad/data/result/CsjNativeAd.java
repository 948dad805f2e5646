/*
 * Adapts a TTNativeAd to NativeAd. Title, description and image list come from the SDK object,
 * while the icon and source are always null and isIsApp is always false. doRegister hands the
 * container and click views to the SDK and turns its click, creative-click and show callbacks into
 * the base class's notifications.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 穿山甲自渲染广告（信息流、Draw 视频）的素材
 */
public class CsjNativeAd extends NativeAd<TTNativeAd> {

    public CsjNativeAd(TTNativeAd nativeAd, IAdListener adListener, AdLoader adLoader) {
        super(nativeAd, adListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return mNativeAdObj.getImageList();
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    protected void doRegister(ViewGroup container, List<View> clickViews) {
        // The same clickViews list serves as both the normal and the creative click views, and
        // both click callbacks lead to notifyAdClick, so the listener cannot tell them apart.
        mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void unRegisterView() {
    }
}
