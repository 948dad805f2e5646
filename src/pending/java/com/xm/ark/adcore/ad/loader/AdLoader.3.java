package com.xm.ark.adcore.ad.loader;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager.SelectedStrategy;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsUploader;
import unnamed.TimedBridge;

public abstract class AdLoader extends LifeCycleLoader {

    protected IAdListener adListener;

    protected AdWorkerParams params;

    protected Application application; // application上下文

    protected Context context;    //页面上下文

    private String sessionId;   //广告加载链路ID

    protected boolean isTimeOut;   //加载超时

    private volatile int tryLoadCount = 0;    //尝试加载次数

    protected NativeAd<?> nativeAdData;  // 保存原生广告数据

    protected StatisticsAdBean mStatisticsAdBean;

    private int mode = 0;

    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    protected NativeInteractionDialog mNativeInteractionDialog;


    private AdLoader nextLoader;

    private String mCsjCallbackId;

    private Double mEcpmPrice; // 广告源的 eCPM 价格

    private AdSource source;
    protected int ecpmIndex;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;


    protected String portionId;
    protected String positionId;

    protected int loadingStatus; //加载流程标记位   按照位掩码的方式来确认唯一

    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD = false;

    @Deprecated
    protected boolean biddingS2sGetPriceSucceed = false; // 如果是bidding s2s，取到了价格

    private int cacheQuoteCount; //广告源参与的询价次数

    private Map<String, String> getExtraInfos() {
        long funId = System.currentTimeMillis();
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringDecoder.decryptLabel(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringDecoder.decryptLabel(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));
        }
        return extraInfos;
    }

    private boolean hasMode(int mode3) {
        long funId = System.currentTimeMillis();
        boolean result = (mode & mode3) == mode3;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
        return result;
    }

    /**
     * 将原生广告信息合并到统计数据中
     */
    private void mergeAdInfoStatistcs() {
        long funId = System.currentTimeMillis();
        if (nativeAdData == null) {
            long endIn = System.currentTimeMillis();
            if ((endIn - funId) > 1703816604326L) {
                System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

            }
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());

        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }


    private void unregisterAdView() {
        long funId = System.currentTimeMillis();
        nativeAdData.unRegisterView();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));
        }
    }

    private void onAdShowFailed(ErrorInfo errorInfo) {
        long funId = System.currentTimeMillis();
        if (adListener == null) {
            long endIn = System.currentTimeMillis();
            if ((endIn - funId) > 1703816604325L) {
                System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

            }
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 加载超时：记录失败并加载下一个广告
     */
    private void handleLoadTimeout() {
        long funId = System.currentTimeMillis();
        int errorCode;
        String errorMsg;
        boolean isBiddingMode = isBiddingMode() && isBiddingModeS2s();
        if (isBiddingMode) {
            errorCode = 511;
            errorMsg = StringDecoder.decryptLabel("");
        } else {
            errorCode = 500;
            errorMsg = StringDecoder.decryptLabel("");
        }

        TimedBridge.recordEventWithValue(sessionId, positionId, source.getSourceType(), errorCode, errorMsg);
        loadNext();
        loadFailStat(errorCode + StringDecoder.decryptLabel("") + errorMsg);
        isTimeOut = true;

        String message1 = StringDecoder.decryptLabel("") +
                positionId + StringDecoder.decryptLabel("") +
                ecpmIndex + StringDecoder.decryptLabel("");

        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 上报广告请求
     */
    private void reportAdRequest(boolean isReal, String adPositionId) {
        long funId = System.currentTimeMillis();
        // 上报广告请求
        loadAfterInit();
        TimedBridge.recordEvent(sessionId, positionId, source.getSourceType());
        //情况 source为空？？？
        if (source != null) {
            StatisticsManager.getInstance(application).reportAdOperate(mCsjCallbackId,
                    positionId,
                    UROIAdEnum.Operate.ad_request,
                    source.getSourceType(),
                    mEcpmPrice,
                    null);
        }
        tryLoadCount++;

        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    private void handleLoadFailed() {
        long funId = System.currentTimeMillis();
        loadNext();
        loadFailStat(StringDecoder.decryptLabel(""));
        isTimeOut = true;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    private void removeMode(int mode1) {
        long funId = System.currentTimeMillis();
        mode = mode & ~mode1;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    private void setIsCache() {
        long funId = System.currentTimeMillis();
        removeMode(1);
        addMode(2);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    public void addCacheQuoteCount() {
        long funId = System.currentTimeMillis();
        cacheQuoteCount++;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void addLoadMode(int mode) {
        long funId = System.currentTimeMillis();
        loadingStatus |= mode;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 统计分层中 bid 结果
     *
     * @param selected    bid 结果
     * @param ecpmInteval 所处 ecpm 区间
     */
    void appendAutoStrategyStatistics(SelectedStrategy selected,
                                      @Nullable AutoStrategyConfig.EcpmInterval ecpmInteval) {
        long funId = System.currentTimeMillis();
        mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(selected.label) ? selected.label : selected.platform);
        mStatisticsAdBean.setBidSourceIdMax(selected.positionName);
        mStatisticsAdBean.setBidPrice(selected.bidPrice);
        mStatisticsAdBean.setBidPriceMax(selected.minPrice);
        mStatisticsAdBean.setAutoStrategyVersion(selected.strategyId);
        if (mStatisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
            mStatisticsAdBean.setAutoStrategyType(mStatisticsAdBean.getAutoStrategyTypeConfig());
        } else {
            mStatisticsAdBean.setAutoStrategyType(2);
        }
        if (selected.item != null) {
            mStatisticsAdBean.setBidLevel(selected.item.getAbscissa());
            mStatisticsAdBean.setBidRange(selected.item.getBidPriceLow(), selected.item.getBidPriceHigh());
        }
        if (ecpmInteval != null) {
            mStatisticsAdBean.setWtfLevel(ecpmInteval.getOrdinate());
            mStatisticsAdBean.setWtfRange(ecpmInteval.getEcpmGapLow(), ecpmInteval.getEcpmGapHigh());
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void biddingECPMLoss(AdLoader home) {
        long funId = System.currentTimeMillis();
        String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("") + home.getSource().getSourceType() + StringDecoder.decryptLabel("") + home.getPositionId() + StringDecoder.decryptLabel("") + home.getEcpmByProperty();
        trackC2SBidResult(false, home);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void biddingECPMWin(AdLoader home) {

        long funId = System.currentTimeMillis();
        if (home != null) {
            String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("") + home.getSource().getSourceType() + StringDecoder.decryptLabel("") + home.getPositionId() + StringDecoder.decryptLabel("") + home.getEcpmByProperty();
        } else {
            String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("");
        }

        trackC2SBidResult(true, home);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * bidding s2s 取价成功：标记加载状态并通知所在分层
     */
    protected void biddingS2SGetPriceSuccess() {
        long funId = System.currentTimeMillis();
        addLoadMode(2);
        biddingS2sGetPriceSucceed = true;

        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (parentAdLoaderStratifyGroup instanceof AdChain) {
            ((AdChain) parentAdLoaderStratifyGroup).onS2sPriceSuccess(this);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void biddingS2sHadLoadGetNoAD() {
        long funId = System.currentTimeMillis();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void debugToast(String text) {
        long funId = System.currentTimeMillis();
        if (AdApplicationHolder.isDebugMode()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    public void destroy() {
        long funId = System.currentTimeMillis();
        String destroyMessage = this + StringDecoder.decryptLabel("") + portionId + StringDecoder.decryptLabel("");

        try {
            if (mNativeInteractionDialog != null) {
                String dismissMessage = StringDecoder.decryptLabel("") + portionId + StringDecoder.decryptLabel("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {
        }

        context = null;
        if (adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        if (isDestroy.compareAndSet(false, true) && nextLoader != null) {
            nextLoader.destroy();
        }
        params = null;
        removeObserver();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    public void disconnect() {
        long funId = System.currentTimeMillis();
        if (adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        long funId = System.currentTimeMillis();
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdLoadStatistics() {
        long funId = System.currentTimeMillis();
        if (getSource() != null) {
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getStrategyConfig() != null) {
                parentAdLoaderStratifyGroup.getStrategyConfig().recordStatistics(mStatisticsAdBean,
                        200, "");
            } else {
                AdStatisticsUploader.uploadStatistics(mStatisticsAdBean,
                        200,
                        "");
            }
            StatisticsManager.getInstance(application).reportAdOperate(mCsjCallbackId,
                    positionId,
                    UROIAdEnum.Operate.ad_fill,
                    getSource().getSourceType(),
                    mEcpmPrice,
                    null);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        long funId = System.currentTimeMillis();
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 设置自动分层统计类型及最佳等待时间
     *
     * @param bestWaitingTime 最佳等待时间
     */
    void fixBidAlgorithmStatistics(long bestWaitingTime) {
        long funId = System.currentTimeMillis();
        mStatisticsAdBean.setAutoStrategyType(4);
        mStatisticsAdBean.setStratifyBestWaiting(bestWaitingTime);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }


}
