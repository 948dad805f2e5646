/*
 * Adapts a NativeUnifiedADData to NativeAd. Title, description, icon, image list and isIsApp come
 * from the SDK object, and the source is always null. doRegister installs an event listener that
 * turns exposure into notifyAdShow and clicks into notifyAdClick, then binds the container and
 * click views. Errors and status changes are not forwarded.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 优量汇自渲染广告的素材
 */
public class UnifiedNativeAdWrapper extends NativeAd<NativeUnifiedADData> {

    public UnifiedNativeAdWrapper(NativeUnifiedADData nativeAd, VideoOption videoOption, String sceneAdId,
                                  String sourceType, String positionId, IAdListener adListener) {
        super(nativeAd, adListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return mNativeAdObj.getImgList();
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.isAppAd();
    }

    @Override
    protected void doRegister(ViewGroup container, List<View> clickViews) {
        // The listener is set before bindAdToView, so it is already in place when the bound view
        // starts reporting exposure and clicks.
        mNativeAdObj.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShow();
            }

            @Override
            public void onADClicked() {
                notifyAdClick();
            }

            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // No layout parameters are passed, so the SDK's default placement applies.
        mNativeAdObj.bindAdToView(container.getContext(), container, null, clickViews);
    }

    @Override
    public void unRegisterView() {
    }
}
