package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import unnamed.AdStatisticsUploader;

public abstract class AdLoader extends LifeCycleLoader {

    protected String AD_LOG_TAG = StringDecoder.of("");

    protected String sceneAdId;

    protected String positionId;

    protected int positionType;

    protected IAdListener adListener;

    protected AdWorkerParams params;

    //当前加载器所请求的源
    private AdSource source;
    //缓存计数(仅[缓存]加载器有使用)
    private int cacheQuoteCount;

    protected Application application;

    protected Context context;
    // 是否已请求超时
    protected boolean isTimeOut;
    // 标注是否要统计广告展示次数
    private boolean needRecordShowCount;

    @Nullable
    private AdWorker mTargetWorker;

    protected NativeAd<?> nativeAdData;

    protected StatisticsAdBean mStatisticsAdBean;

    //策略index
    private int mCurrentIndex;
    private String mSessionId;
    private int impressionOrder;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * 前一个加载器
     */
    private AdLoader preLoader;
    /**
     * 下一个加载器
     */
    private AdLoader nextLoader;

    /**
     * 广告请求配置耗时
     */
    private long mRequestConfigTimeCost;

    // 最晚返回时间
    @Keep
    protected long bestWaiting;

    private String sessionId;

    protected SceneAdRequest mSceneAdRequest;

    private boolean hadShowFailStat;
    //展示广告
    private AdWorker showCacheAdWorker;
    private final Handler timeOutHandler;

    public void setTargetWorker(AdWorker adWorker, String reqSessionId) {
        this.mTargetWorker = adWorker;
        if (mTargetWorker.isLoadStarted()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.isPending()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.hasFlag1024()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.hasFlag256()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.isExpired()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getFlagsBinary());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isCached(reqSessionId));
        mStatisticsAdBean.setCachePrice(mTargetWorker.getPrice());
    }

    /**
     * 标记：VAD竞价聚合广告位发起的请求
     */
    public void setVADPosIdRequest() {
        addMode(4);
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.mStatisticsAdBean = statisticsAdBean;
    }

    public void setLimitConfig(PositionConfigBean positionConfigBean) {
        // 点位相关配置
        AdStatisticsUploader.fillPositionConfig(mStatisticsAdBean, positionConfigBean);
        mStatisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
        // 预估相关参数
        mStatisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(positionConfigBean.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
    }

    public void setRequestConfigTimeCost(long apiRequestConfigTimeCost) {
        mRequestConfigTimeCost = apiRequestConfigTimeCost;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        AD_LOG_TAG = parentAdLoaderStratifyGroup.groupId + StringDecoder.of("") + source.getSourceType();
    }

    public void setPreLoader(AdLoader preLoader) {

        this.preLoader = preLoader;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setHighEcpmPoolCache() {
        // 先移除 高价池广播 和 低价池广播
        removeMode(16);
        removeMode(32);
        addMode(8);
    }

    /**
     * 缓存计数减少
     */
    void subCacheQuoteCount() {
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String sessionId, IAdListener2 adListener) {
        String sessionTag = StringDecoder.of("") + sessionId + StringDecoder.of("") + this.sessionId;
        mStatisticsAdBean.setReqSessionId(sessionId);

        if (isCache() || isVADPosIdRequest()) {
            this.context = context;
            //这里做一层拦截，主要是拦截被 setIsCache() 设置完空引用的极端情况
            AdEventListener listener = new AdEventListener(adListener);
            this.adListener = listener;
            if (nativeAdData != null) {
                nativeAdData.setAdListener(listener);
            }
            this.params = params;
            this.showCacheAdWorker = showCacheAdWorker;


            if (isHighEcpmPoolCache() && showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.getPoolPositionId());
            }
        }
        return this;
    }

    // 广告加载器使用完毕之后，放到缓存池中，本方法负责做一些解引
    public AdLoader toCache() {
        this.context = null;
        if (nativeAdData != null)
            this.nativeAdData.setAdListener(null);

        if (this.adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }

        this.adListener = null;

        this.parentAdLoaderStratifyGroup = null;

        this.params = null;

        setIsCache();

        getStatisticsAdBean().setStgType(StringDecoder.of(""));

        if (this.mTargetWorker != null) {
            if (this.mTargetWorker.isLoadStarted()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isPending()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.hasFlag1024()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.hasFlag256()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isExpired()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isActive()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            }
        }
        return this;
    }

    // 开始计时，超时后回调 handleLoadFailed()
    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> handleLoadFailed(), bestWaiting);
    }

    protected void showFailStat(String error) {
        if (isTimeOut || hadShowFailStat) {
            return;
        }

        hadShowFailStat = true;

        if (mTargetWorker == null || getSource() == null) {
            return;
        }

        Pair<Integer, String> codeMsg = getCodeMsgFromMessage(error);
        int code = codeMsg.first;
        String msg = codeMsg.second;

        fillRealStatistics();

        String impressionType = StringDecoder.of(mTargetWorker.isActive() ? "" : "");
        int order = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(impressionType);
        mStatisticsAdBean.setImpressionOrder(order);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());

        AdWorker adWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        AdStatisticsUploader.trackShowFail(mStatisticsAdBean, adWorker.getSourceStatistics(), code, msg);
    }

    protected void trackC2SBidResult(boolean result, AdLoader result2SHighestAd) {
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }


        /**
         * 比价优胜
         * */
        int ecpm = 0;
        if (result2SHighestAd != null) {
            ecpm = (int) (result2SHighestAd.getEcpm() * 100);
        }

        AdStatisticsUploader.trackBidResult(mStatisticsAdBean, result, ecpm);
    }

    protected String makeRewardCallbackExtraData(boolean rewardExtraParamEncode) {
        // 优先使用接入方自定义的奖励参数
        ExtraRewardParamCreator extraRewardParamCreator = AdApplicationHolder.getParams().getExtraRewardParamCreator();
        if (extraRewardParamCreator != null) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.of(""), source.getSourceType());
            map.put(StringDecoder.of(""), sceneAdId);
            map.put(StringDecoder.of(""), positionId);
            map.put(StringDecoder.of(""), String.valueOf(getEcpm()));
            map.put(StringDecoder.of(""), mSessionId);

            String rewardExtraParam = extraRewardParamCreator.create(map);
            if (!TextUtils.isEmpty(rewardExtraParam)) {
                StringDecoder.of("");
                String logMsg = StringDecoder.of("") + rewardExtraParam;
                return rewardExtraParam;
            }
        }

        JSONObject rewardObject = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.of(""), Machine.getAndroidId(application));
            jsonObject.put(StringDecoder.of(""), AdApplicationHolder.getDeviceIdSource().getCdid());
            jsonObject.put(StringDecoder.of(""), getEcpm());
            jsonObject.put(StringDecoder.of(""), positionId);
            jsonObject.put(StringDecoder.of(""), positionType);
            jsonObject.put(StringDecoder.of(""), mSessionId);
            jsonObject.put(StringDecoder.of(""), mStatisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.of(""), makeRewardCallbackUserid());

            rewardObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rewardObject != null ? rewardObject.toString() : "";
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

}
