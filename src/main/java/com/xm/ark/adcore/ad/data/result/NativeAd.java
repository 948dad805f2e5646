/*
 * Base for wrapped native ads from ad SDKs. Subclasses map the SDK object's fields to title,
 * description, image and similar getters. In doRegister they connect the SDK's interaction
 * callbacks to notifyAdShow, notifyAdClick and notifyAdShowFailed, which forward to mAdListener.
 * registerView is the public entry point and calls the list form of doRegister.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 广告网络返回的原生（自渲染）广告素材
 *
 * @param <T> 广告网络的素材对象
 */
public abstract class NativeAd<T> {

    protected final T mNativeAdObj;

    /**
     * Not final: setAdListener can replace it, and events after that go to the new listener, while
     * null silences them.
     */
    protected IAdListener mAdListener;

    protected List<String> mImageUrlList;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.mAdListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.mAdListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract boolean isIsApp();

    public abstract void unRegisterView();

    /**
     * 广告网络的标识图（资源 id，没有时为 0）与其地址
     */
    public int getAdTag() {
        return 0;
    }

    public String getAdTagUrl() {
        return null;
    }

    /**
     * 素材自带的视图（如视频），没有时为 null
     */
    public View getAdvancedView() {
        return null;
    }

    public String getBtnText() {
        return null;
    }

    public String getSourceType() {
        return null;
    }

    /**
     * 渲染时登记广告视图，广告网络据此上报展示与点击
     */
    public void registerView(ViewGroup container, List<View> clickViews) {
        doRegister(container, clickViews);
    }

    /**
     * Empty by default, so a subclass that does not override it registers nothing and reports no
     * show or click.
     */
    protected void doRegister(ViewGroup container, List<View> clickViews) {
    }

    protected void doRegister(ViewGroup container, View clickView) {
    }

    protected void notifyAdShow() {
        if (mAdListener != null) {
            mAdListener.onAdShowed();
        }
    }

    protected void notifyAdShowFailed(ErrorInfo errorInfo) {
        // An IAdListener2 gets the ErrorInfo, a plain IAdListener gets the no-argument call, and
        // with no listener nothing happens.
        if (mAdListener instanceof IAdListener2) {
            ((IAdListener2) mAdListener).onAdShowFailed(errorInfo);
        } else if (mAdListener != null) {
            mAdListener.onAdShowFailed();
        }
    }

    protected void notifyAdClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }
}
