/*
 * Adapts a KsNativeAd to NativeAd. The SDK's app name serves as the title and its ad description
 * as the description, while the icon, image list and source are always null and isIsApp is always
 * false. doRegister passes the container and click views to the SDK and forwards its callbacks.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 快手自渲染广告的素材
 */
public class KsNativeAdWrapper extends NativeAd<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd nativeAd, IAdListener adListener) {
        super(nativeAd, adListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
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
        // Click and show callbacks go to notifyAdClick and notifyAdShow, which reach whichever
        // listener the ad holds at that moment.
        mNativeAdObj.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void unRegisterView() {
    }
}
