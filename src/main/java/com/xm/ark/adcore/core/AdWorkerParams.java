package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

import org.json.JSONObject;

/**
 * 广告请求参数
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    private boolean useCache;

    private boolean forceCache;

    private String adScene;

    private JSONObject eventDataJsonObject;

    private INativeAdRenderFactory cusStyleRenderFactory;

    private boolean disPlayMarquee;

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

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }
}
