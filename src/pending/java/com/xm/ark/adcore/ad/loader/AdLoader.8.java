package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewBinder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.manager.AdShowRecorder;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.AdWorkerBean;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.CacheRecord;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;
import unnamed.AdStatisticsUploader;
import unnamed.AdTrackingRecord;
import unnamed.InstallTracker;

/**
 * 广告加载 基类
 */
public abstract class AdLoader extends LifeCycleLoader {

    private AdWorker showCacheAdWorker;
    protected String positionId;
    protected AdWorkerParams params;
    protected String productADId;
    protected String sceneAdId;

    protected Application application;
    protected boolean loadSucceed;
    protected int positionType;
    protected int adStyle;
    protected SceneAdRequest mSceneAdRequest;
    protected boolean mIsClose;

    /**
     * 是否已经调用过展示
     */
    private boolean hasTransferShow;

    private int impressionOrder;

    @Nullable
    private AdWorker mTargetWorker;

    private String sessionId;

    protected String AD_LOG_TAG = StringDecoder.decryptLabel("");

    private Double mEcpmPrice;
    private String mCsjCallbackId;
    private String mSessionId;
    private boolean enableShakeViewNRender;

    /**
     * 广告信息（展示、点击时上报需要用到）
     */
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * 广告数据
     */
    protected NativeAd<?> nativeAdData;
    /**
     * 所属的分层加载器
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    protected void doAdClickStatistics(SceneAdRequest sceneRequest, String sceneAdId, String positionId) {
        if (getSource() != null) {
            try {


                //事件统计
                StatisticsManager.getInstance(application)
                        .reportAdClick(sceneRequest, positionId, sceneAdId, adStyle, this.getExtraStatistics(), this.getTransparentStatistics());

                //广告渠道点击
                if (mTargetWorker != null) {
                    StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                    statisticsAdBean.setUnitRequestNum(mTargetWorker.getCount(sessionId));
                    statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                    AdStatisticsUploader.uploadClick(mStatisticsAdBean);
                }
                StatisticsManager.getInstance(application)
                        .reportUroiEvent(this.mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_click,
                                getSource().getSourceType(), mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 展示统计
     */
    protected void doAdShowStatistics(SceneAdRequest sceneRequest, String sceneAdId, String positionId) {
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application)
                        .reportAdShow(sceneRequest, positionId, sceneAdId, adStyle, this.getExtraStatistics(), this.getTransparentStatistics());
                AdWorker tempAdWorker = this.mTargetWorker;

                if (tempAdWorker != null) {
                    //广告曝光类型
                    String impressionType = StringDecoder.decryptLabel(tempAdWorker.isActive() ? "" : "");
                    int impressionOrder = this.getImpressionOrder();

                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker adWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : this.mTargetWorker;
                    AdStatisticsUploader.uploadShow(mStatisticsAdBean, adWorker.getSourceStatistics(), 200, "");
                }

                StatisticsManager.getInstance(application)
                        .reportUroiEvent(this.mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_show,
                                getSource().getSourceType(),
                                mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());


                if (AdApplicationHolder.hasCacheRecord()) {

                    CacheRecord cacheRecord = AdApplicationHolder.getCacheRecord();

                    StatisticsManager.getInstance(application).reportCacheRecord(cacheRecord.getKey(), cacheRecord.getValue());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int mSpecifyAdStyle = -1;

    /**
     * 原生广告渲染
     */
    protected INativeAdRender renderNativeView(Activity activity) {

        if (params == null) {
            return null;
        }

        ContextWrapper context = activity;
        if (activity == null) {
            context = this.application;
        }

        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer == null) {
            return null;
        }

        INativeAdRender adRender = null;

        if (params.getCusStyleRenderFactory() != null) {
            adRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
        }

        if (adRender == null) {
            adRender = NativeAdLayFactory.getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
        }

        if (adRender instanceof BaseNativeAdRender) {
            BaseNativeAdRender baseRender = (BaseNativeAdRender) adRender;
            baseRender.setAdStyle(adStyle);
            baseRender.setShakeEnable(enableShakeViewNRender);
        }

        /*
         * 包装渲染对象
         */
        adRender = wrapperRender(adRender);

        adRender.setEnableDownloadGuide(false);


        adRender.setWrapHeight(isWrapHeight());

        adRender.setDisplayMarquee(params.isDisPlayMarquee());

        // 容器宽度已知时，让广告视图左右边界与容器对齐
        int bannerWidth = bannerContainer.getWidth();
        ViewGroup adContainer = adRender.getAdContainer();

        ViewGroup bannerContainer2 = adRender.getBannerContainer();

        if (bannerWidth > 0) {
            adContainer.setLeft(0);
            adContainer.setRight(bannerWidth);

            bannerContainer2.setLeft(0);
            bannerContainer2.setRight(bannerWidth);
        }

        // 从原父布局移除后挂载 adContainer
        if (adContainer.getParent() != null) {
            String hasParentMessage = adContainer + StringDecoder.decryptLabel("");
            if (adContainer.getParent() instanceof ViewGroup) {
                String removeMessage = adContainer + StringDecoder.decryptLabel("");
                ((ViewGroup) (adContainer.getParent())).removeView(adContainer);
            }
        }

        bannerContainer.addView(adContainer);


        // 扩展内容
        if (adRender instanceof BaseNativeAdRender) {
            StringDecoder.decryptLabel("");
            ((BaseNativeAdRender) adRender).setExtraInfos(getExtraInfos());

        }

        adRender.setNativeDate(nativeAdData);

        adRender.setDisplayMarquee(params.isDisPlayMarquee());

        //  控制点击热区
        adRender.getAdContainer().setClickable(true);


        AdViewBinder.bind(bannerContainer, adContainer, () -> unregisterAdView());


        return adRender;
    }

    public void show(Activity activity, int mSpecifyAdStyle) {
        this.mSpecifyAdStyle = mSpecifyAdStyle;
        fillRealStatistics();
        // 展示期间临时使用指定的样式，结束后恢复
        int originalAdStyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }
        if (loadSucceed) {
            if (hasTransferShow) {
                String repeatShowMessage = toString()
                        + StringDecoder.decryptLabel("")
                        + productADId + StringDecoder.decryptLabel("") + sceneAdId
                        + StringDecoder.decryptLabel("") + positionId;
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showCache(activity, mSpecifyAdStyle);
                } else {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(503);
                    info.setMessage(StringDecoder.decryptLabel(""));
                    onAdShowFailed(info);
                }
            } else {
                hasTransferShow = true;
                String cacheKey = null;
                if (mTargetWorker != null) {
                    cacheKey = mTargetWorker.getCacheKey();
                    AdShowRecorder.of(this, mTargetWorker, AD_LOG_TAG).record(mStatisticsAdBean, this);
                    String positionMessage = StringDecoder.decryptLabel("")
                            + getSceneAdId() + StringDecoder.decryptLabel("")
                            + getPositionId()
                            + StringDecoder.decryptLabel("");
                    String loaderMessage = toString()
                            + StringDecoder.decryptLabel("") + productADId
                            + StringDecoder.decryptLabel("") + sceneAdId
                            + StringDecoder.decryptLabel("") + positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        String groupMessage = parentAdLoaderStratifyGroup.stratifyTag
                                + StringDecoder.decryptLabel("")
                                + positionId;
                    } else {
                        String groupMessage = StringDecoder.decryptLabel("")
                                + positionId;
                    }
                }
                AdWorker showWorker;
                if (getShowCacheAdWorker() != null) {
                    showWorker = getShowCacheAdWorker();
                } else {
                    showWorker = getTargetWorker();
                }
                mStatisticsAdBean.setBeforeShowTime(showWorker.getBeforeShowTime(showWorker.getRequestRecord().getRequestKey()));
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED, AdSourceType.STREAM});
                }
                checkPushCache(cacheKey);
            }
        } else {
            String notLoadedMessage = toString() + StringDecoder.decryptLabel("")
                    + productADId + StringDecoder.decryptLabel("") + sceneAdId
                    + StringDecoder.decryptLabel("") + positionId;
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showCache(activity, mSpecifyAdStyle);
            } else {
                ErrorInfo info = new ErrorInfo();
                info.setCode(503);
                info.setMessage(StringDecoder.decryptLabel(""));
                onAdShowFailed(info);
            }
        }
        this.adStyle = originalAdStyle;
    }

    private class AdEventListener implements IAdListenerProxy {
        IAdListener listener;

        AdEventListener(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            return listener;
        }

        @Override
        public void onAdExtraReward(AdWorkerBean awb) {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");

            //广告渠道 激励
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();

                statisticsAdBean.setUnitRequestNum(mTargetWorker.getCount(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                AdStatisticsUploader.uploadReward(mStatisticsAdBean);
            }

            if (listener != null && (listener instanceof IAdListener2)) {
                ((IAdListener2) listener).onAdExtraReward(awb);
            }

        }

        @Override
        public void onAdClicked() {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
            if (listener != null) {
                listener.onAdClicked();
            }

            com.xm.ark.adcore.utils.prefs.AdStateStore.saveTimeNow(AdApplicationHolder.getApplication());
            String adAppPackageName = mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(adAppPackageName) && AppUtils.isAppInstalled(adAppPackageName)) {
                mStatisticsAdBean.setInstall(true);//是否安装该app
            }
            doAdClickStatistics(mSceneAdRequest);

            InstallTracker.getInstance().onAdClick(AdTrackingRecord.create(mStatisticsAdBean));
        }

        @Override
        public void onAdClosed() {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
            mIsClose = true;

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();

                statisticsAdBean.setUnitRequestNum(mTargetWorker.getCount(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                AdStatisticsUploader.uploadClose(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onAdClosed();
            }
            removeObserver();
        }
    }

    protected abstract void doShow(Activity meActivity);

    protected abstract void loadAfterInit();

    /**
     * 加载失败统计
     *
     */
    protected void loadFailStat(int errCode, String msg) {
        loadFailStat(errCode + StringDecoder.decryptLabel("") + msg);
    }


}
