package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.AdLoaderDispatcher;
import unnamed.AdStatisticsUploader;
import unnamed.TimedBridge;

/**
 * 广告的抽象类
 */
public abstract class AdLoader extends LifeCycleLoader {

    protected boolean isTimeOut;
    protected String productADId;
    protected String sceneAdId;
    protected String positionId;
    protected int positionType;
    protected StatisticsAdBean mStatisticsAdBean;
    /*   广告 UI加载结果   */
    protected boolean mHasLoadResult;
    protected String AD_LOG_TAG = StringDecoder.decode("");
    protected boolean loadSucceed;
    protected boolean mIsNotifyShowEvent;
    protected SceneAdRequest mSceneAdRequest;

    /**
     * 广告事件回调监听
     */
    private class AdEventListener implements IAdListenerProxy {

        IAdListener listener;

        /** 广告加载失败时的回调 */
        @Override
        public void onAdFailed(String error) {
            long startTimeMs = System.currentTimeMillis();
            String log = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + error;

            // 加载超时，不进行任何操作。
            if (isTimeOut) {
            } else {
                resetLoadAdTimeOutHandler();
                onLoadAdFailed(error);
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdLoaded() {
            long startTimeMs = System.currentTimeMillis();
            if (LogUtils.isLogEnable()) {
                String idLog = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
                String sceneLog = StringDecoder.decode("") + getSceneKey(AdLoader.this) + StringDecoder.decode("") + getEcpm() + StringDecoder.decode("") + positionType + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + getAdSource(AdLoader.this).getRealSourceType() + StringDecoder.decode("") + getEventKey(AdLoader.this);
            }
            // 加载超时，不进行任何操作。
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String idLog = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
                }
                long costTime = System.currentTimeMillis() - startTimeMs;
                if (costTime > 1703816604323L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
                return;
            }
            String key = getEventKey(AdLoader.this);
            TimedBridge.recordEventWithValue(key, positionId, getSource().getSourceType(), 200, "");

            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            notifyLoadSucceed(AdLoader.this);
            long timeMills = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(timeMills);
            mStatisticsAdBean.setS2sRequestMaterialTime(timeMills);
            fixBidAutoStatistics(true);
            if (getStratifyGroup(AdLoader.this) != null && getStratifyGroup(AdLoader.this).getStrategyConfig() != null) {
                getStratifyGroup(AdLoader.this).getStrategyConfig().onLoaderBidding(AdLoader.this, true, getLoadIndex(AdLoader.this) == 0);
            }
            doAdLoadStatistics();

            String logTag = AD_LOG_TAG;
            String infoLog = AdLoader.this.toString() + StringDecoder.decode("") + productADId + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + getLoadTime(AdLoader.this);
            checkLoadState(AdLoader.this);
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(32);
                removeLoadMode(16);
            }
            if (getStratifyGroup(AdLoader.this) != null) {
                getStratifyGroup(AdLoader.this).postLoadFailed(AdLoader.this);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (listener != null) {
                listener.onAdShowFailed();
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowed() {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + SystemClock.uptimeMillis();
            // 展示事件只处理一次
            if (!mIsNotifyShowEvent) {
                getSourceInfo(AdLoader.this).setEnabled(mStatisticsAdBean.getIsSameResource());
                //记录有效展示次数
                AdLoadCounter.getInstance().recordLoad(AdLoader.this);
                mStatisticsAdBean.setTodayImpTimes(AdLoadCounter.getInstance().getPositionCount(positionType));
                // 设置总数
                mStatisticsAdBean.setTotalImpTimes(AdLoadCounter.getInstance().getPositionTotalCount(positionType));

                // 广告被展示
                AdShowRecorder.record(AdLoader.this);
                AdLoaderDispatcher.getInstance().onLoaded(AdLoader.this);
                if (isNeedRecord(AdLoader.this)) {
                    AdLoadCounter.getInstance().recordKey(getRecordKey(AdLoader.this));
                } else {
                    String logTag = StringDecoder.decode("");
                    String recordKey = StringDecoder.decode("") + getRecordKey(AdLoader.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
                AdCachePool2.getInstance().put(getSceneKey(AdLoader.this), mStatisticsAdBean);

                if (listener != null) {
                    listener.onAdShowed();
                }
                if (isVideo()) {
                    onVideoEvent(AdLoader.this, StringDecoder.decode(""));
                }
                doAdShowStatistics(mSceneAdRequest);
            }
            mIsNotifyShowEvent = true;
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onRewardFinish() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (listener != null) {
                listener.onRewardFinish();
            }
            if (isVideo()) {
                onVideoEvent(AdLoader.this, StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (listener != null) {
                listener.onSkippedVideo();
            }
            onVideoEvent(AdLoader.this, StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo error) {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (error != null ? error.toString() : StringDecoder.decode("")
            );
            AdStatisticsUploader.uploadStimulateError(mStatisticsAdBean, error);
            getSourceInfo(AdLoader.this).setActive(false);
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(error);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onStimulateSuccess() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            getSourceInfo(AdLoader.this).setActive(true);
            if (getWorker(AdLoader.this) != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(getWorker(AdLoader.this).getRequestNum(getEventKey(AdLoader.this)));
                statisticsAdBean.setUnitRequestType(getWorker(AdLoader.this).getRequestType(getEventKey(AdLoader.this)));
                AdStatisticsUploader.uploadStimulateSuccess(mStatisticsAdBean);
            }
            if (listener != null) {
                listener.onStimulateSuccess();
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onVideoFinish() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (listener != null) {
                listener.onVideoFinish();
            }
            if (isVideo()) {
                onVideoEvent(AdLoader.this, StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo error) {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + error.toString();
            if (listener != null && (listener instanceof IAdListener2)) {
                ((IAdListener2) listener).onAdShowFailed(error);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

    }
}
