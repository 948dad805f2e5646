/*
 * Mutable set of options for one ad request, filled by the caller before the request and read back
 * through getters.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

import org.json.JSONObject;

/**
 * 广告请求参数
 */
public class AdWorkerParams {

    /**
     * The caller's view group for the ad network's banner, null when never set.
     */
    private ViewGroup bannerContainer;

    private boolean useCache;

    private boolean forceCache;

    private String adScene;

    private JSONObject eventDataJsonObject;

    private INativeAdRenderFactory cusStyleRenderFactory;

    private boolean disPlayMarquee;
    private String videoTips;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    public String getAdScene() {
        return adScene;
    }

    /**
     * 事件附加数据，随统计上报
     */
    public JSONObject getEventDataJsonObject() {
        // Created lazily, so every call returns the same object until resetEventDataJsonObject,
        // and keys added by callers accumulate. After a reset the next call starts a new empty
        // object.
        if (eventDataJsonObject == null) {
            eventDataJsonObject = new JSONObject();
        }
        return eventDataJsonObject;
    }

    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }

    /**
     * 接入方自定义的原生广告渲染
     */
    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }
    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) { this.cusStyleRenderFactory = cusStyleRenderFactory; }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    /**
     * 视频广告播放时的悬浮提示
     */
    public String getVideoTips() {
        return videoTips;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    /**
     * 穿山甲开屏结束时是否以"点睛"小窗留在页面上
     */
    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }
}
