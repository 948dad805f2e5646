package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.Keep;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.device.Machine;

import unnamed.AdStatisticsUploader;
import unnamed.ChannelState;
import unnamed.TimedBridge;

public abstract class AdLoader extends LifeCycleLoader {
    private final Handler timeOutHandler;
    protected final int property;
    protected String sceneAdId;
    @Keep
    protected long bestWaiting;
    protected boolean isTimeOut;
    protected ChannelState channelState;
    protected int loadingStatus;
    protected String positionId;
    protected String productADId;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    protected StatisticsAdBean mStatisticsAdBean;
    protected int ecpmIndex;
    protected Double curADSourceEcpmPrice;
    protected boolean isBiddingWin;

    protected NativeInteractionDialog mNativeInteractionDialog;
    protected long cacheTime;
    protected boolean mHasLoadResult;
    protected NativeAd<?> nativeAdData;
    protected Application application;
    protected int adStyle;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;
    private int priorityS;
    private int errorClickRate;
    private int maxCountDownTime;
    private boolean hadCallLoadNext;
    private volatile int tryLoadCount = 0;
    private int cacheExpireTime = 30;
    private boolean hasCallLoadFailStat;
    private boolean parentHasProcess;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private AdSource source;
    private String sessionId;

    public boolean isVADPosIdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMode = hasMode(4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return hasMode;
    }

    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getAdSourceType() == AdSourceType.REWARD_VIDEO
                || getAdSourceType() == AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return z;
    }

    protected boolean isWrapHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return false;
    }

    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = toString() + StringDecoder.decode("")
                + this.productADId + StringDecoder.decode("") + this.sceneAdId
                + StringDecoder.decode("") + this.positionId;
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604325L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return;
        }
        int tryLoadCount = this.tryLoadCount;
        if (tryLoadCount >= 1) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            this.timeOutHandler.postDelayed(() -> onLoadTimeout(), this.bestWaiting);
            String requestMessage = StringDecoder.decode("") + this.positionId
                    + StringDecoder.decode("") + this.ecpmIndex
                    + StringDecoder.decode("") + this.bestWaiting
                    + StringDecoder.decode("");
            this.mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            int property = this.property;
            int interceptCode = TimedBridge.checkIntercept(this.positionId, this.source.getSourceType(),
                    this.mStatisticsAdBean.getCrowdId(), property == 5 || property == 2,
                    this.mStatisticsAdBean.getAdEcpm() == 0.0);
            // a non-zero code means this request is intercepted and the next source is tried
            if (interceptCode != 0) {
                this.mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsUploader.uploadIntercept(this.mStatisticsAdBean, interceptCode);
                loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604325L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                }
                return;
            }
            checkAndInit((success, initMessage) -> onInitFinished(success, initMessage));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void loadFailStat(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = getSource().getSourceType() + StringDecoder.decode("") + this.positionId
                + StringDecoder.decode("") + str;
        if (!this.isTimeOut) {
            if (!this.hasCallLoadFailStat) {
                this.hasCallLoadFailStat = true;
                if (getSource() != null) {
                    Pair<Integer, String> codeMsgFromMessage = getCodeMsgFromMessage(str);
                    int intValue = codeMsgFromMessage.first.intValue();
                    String str2 = codeMsgFromMessage.second;
                    fillRealStatistics();
                    long currentTimeMillis2 = SystemClock.uptimeMillis();
                    this.mStatisticsAdBean.setFinishRequestTime(currentTimeMillis2);
                    if (isBiddingMode() && isBiddingModeS2s() && this.mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
                        this.mStatisticsAdBean.setS2sRequestPriceTime(currentTimeMillis2);
                    }
                    this.mStatisticsAdBean.setS2sRequestMaterialTime(currentTimeMillis2);
                    fixBidAutoStatistics(false);
                    AdLoaderStratifyGroup adLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
                    if (adLoaderStratifyGroup != null && adLoaderStratifyGroup.getStrategyConfig() != null) {
                        this.parentAdLoaderStratifyGroup.getStrategyConfig()
                                .removeAndDisconnect(this, false,
                                        this.priorityS == 0);
                        this.parentAdLoaderStratifyGroup.getStrategyConfig()
                                .uploadLoadFail(this.mStatisticsAdBean, intValue, str2);
                    } else {
                        AdStatisticsUploader.uploadLoadFail(this.mStatisticsAdBean, intValue, str2);
                    }
                    TimedBridge.recordEventWithValue(this.sessionId, this.positionId,
                            getSource().getSourceType(), intValue, str2);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703816604325L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                    return;
                }
                return;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703816604325L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
        }
    }

    protected void loadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.isTimeOut && !this.hadCallLoadNext) {
            this.hadCallLoadNext = true;
            this.mHasLoadResult = true;
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(16);
                removeLoadMode(32);
                this.biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }
            resetLoadAdTimeOutHandler();
            AdLoaderStratifyGroup adLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
            if (adLoaderStratifyGroup != null) {
                StringDecoder.decode("");
                adLoaderStratifyGroup.postNotifyLoadFailed(this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604325L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                    return;
                }
                return;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703816604325L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                return;
            }
            return;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703816604325L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
        }
    }

    protected String makeRewardCallbackExtraData() {
        long currentTimeMillis = System.currentTimeMillis();
        String rewardCallbackExtraData = makeRewardCallbackExtraData(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return rewardCallbackExtraData;
    }

    protected String makeRewardCallbackUserid() {
        long currentTimeMillis = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(""), AdApplicationHolder.getUserId(),
                Machine.getAndroidId(this.application));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return format;
    }

    public void markParentHasProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        this.parentHasProcess = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void markPriceHighest() {
        long currentTimeMillis = System.currentTimeMillis();
        this.isBiddingWin = true;
        String message = StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode("")
                + getEcpmByProperty();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    void onChannelTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelState.timeout = true;
        this.mHasLoadResult = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void onLoadAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = AdLoader.class.getSimpleName() + StringDecoder.decode("")
                + this.productADId + StringDecoder.decode("") + this.sceneAdId
                + StringDecoder.decode("") + this.positionId
                + StringDecoder.decode("") + str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void removeLoadMode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadingStatus = (~i) & this.loadingStatus;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void renderNativeInteraction(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeInteractionView2 interactionView =
                new NativeInteractionView2(this.application, this.adStyle, this.params,
                        this.nativeAdData, new AdListenerAdapter() {
                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Dialog nativeInteractionDialog = AdLoader.this.mNativeInteractionDialog;
                        if (nativeInteractionDialog != null && nativeInteractionDialog.isShowing()) {
                            AdLoader.this.mNativeInteractionDialog.dismiss();
                        }
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(
                                    currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        long currentTimeMillis = System.currentTimeMillis();
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onVideoFinish();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }
                }) {
                    @Override
                    protected IInteractionAdRender customizeRender(IInteractionAdRender iInteractionAdRender) {
                        long currentTimeMillis = System.currentTimeMillis();
                        IInteractionAdRender wrapperRender = AdLoader.this.wrapperRender(iInteractionAdRender);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                        return wrapperRender;
                    }
                };
        interactionView.setErrorClickRate(this.errorClickRate);
        interactionView.setTotalCountdownTime(this.maxCountDownTime);
        interactionView.render();
        if (activity != null) {
            NativeInteractionDialog nativeInteractionDialog = new NativeInteractionDialog(activity);
            this.mNativeInteractionDialog = nativeInteractionDialog;
            nativeInteractionDialog.setContentView(interactionView);
            this.mNativeInteractionDialog.show();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void renderNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeView(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void resetLoadAdTimeOutHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        this.timeOutHandler.removeCallbacksAndMessages(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setAdCodeSharePoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        removeMode(8);
        removeMode(32);
        addMode(16);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setAdWorkerParams(AdWorkerParams adWorkerParams) {
        long currentTimeMillis = System.currentTimeMillis();
        this.params = adWorkerParams;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setBestWaiting(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bestWaiting = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setBottomAdPoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        removeMode(8);
        removeMode(16);
        addMode(32);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setCacheExpireTime(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheExpireTime = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setCacheTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheTime = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void setCurADSourceEcpmPrice(Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.curADSourceEcpmPrice = d;
        StatisticsAdBean statisticsAdBean = this.mStatisticsAdBean;
        if (statisticsAdBean != null && d != null) {
            statisticsAdBean.setAdEcpm(d);
            this.mStatisticsAdBean.setAdEcpmReveal(d);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }
}
