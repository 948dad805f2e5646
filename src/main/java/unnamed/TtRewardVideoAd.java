/*
 * Loads and shows a rewarded video ad through the TTAdNative SDK, as a bidding-capable loader.
 * onTimerStarted sends the load request. On success, the ad is kept in rewardVideoAd, request ids
 * are applied from its media extra info, a download listener and an interaction listener are
 * attached, and adListener gets onAdLoaded. On error, the loader moves on with loadNext and
 * records the failure. doShow depends on that earlier success: it reattaches the listener, starts
 * play monitoring under monitorKey and shows the ad. The interaction callbacks forward show,
 * click, skip, completion, reward and error events to adListener and update mStatisticsAdBean;
 * onAdShow and onVideoError end the monitoring that doShow began.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class TtRewardVideoAd extends CsjBiddingAdLoader {

    /**
     * Set only in onRewardVideoAdLoad and null until a load succeeds. While it is null, doShow
     * does nothing and fetchMediaExtraInfo throws a NullPointerException.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and attached both right after loading and again in doShow, so
     * the shown ad always reports to this listener.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    // 广告播放监控
    private String monitorKey;
    /**
     * One-element list that doShow passes to startMonitor together with monitorKey.
     */
    private ArrayList<String> monitorIds;

    public TtRewardVideoAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // The key joins a prefix, the position type and this object's hashCode, so two loaders for
        // the same position type still get different monitor keys.
        monitorKey = StringDecoder.jdDecrypt("") + positionConfigItem.getAdPositionType() + hashCode();
        monitorIds = new ArrayList<>();
        monitorIds.add(StringDecoder.jdDecrypt(""));
    }

    /**
     * Listeners that implement IAdListener2 receive the code and message wrapped in ErrorInfo;
     * plain listeners get the no-argument onAdShowFailed; a null adListener gets nothing. Only
     * onVideoError calls this, always with code -500.
     */
    private void notifyShowFailed(int errCode, String errMessage) {
        long time = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, errMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
    }

    //使用了反射 
    protected JSONObject fetchMediaExtraInfo() throws Throwable {
        long time = System.currentTimeMillis();
        // getDeclaredField looks only at fields declared on the ad's runtime class, not inherited
        // ones. If that class changes, this throws NoSuchFieldException, which propagates because
        // the method declares Throwable.
        Field vlistField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.jdDecrypt(""));
        vlistField.setAccessible(true);
        Object vlist = vlistField.get(rewardVideoAd);
        // Calls a no-argument method declared on the field's value and casts the result to
        // JSONObject; a different return type ends in ClassCastException.
        Method method = vlist.getClass().getDeclaredMethod(StringDecoder.jdDecrypt(""));
        JSONObject result = (JSONObject) method.invoke(vlist);
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
        return result;
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        // A call before a successful load, or with a null activity, returns silently and reports
        // no show failure.
        if (rewardVideoAd != null && activity != null) {
            //设置激励视频广告的交互监听
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // Monitoring must start before the show: onAdShow stops it, and the boolean that
            // stopMonitor returns becomes the isShowWithView statistic.
            AdActionControl.getInstance().startMonitor(monitorKey, monitorIds);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
    }

    //使用了fetchMediaExtraInfo 
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();
        // Any reflection failure from fetchMediaExtraInfo is not caught here and reaches the
        // caller.
        JSONObject result = fetchMediaExtraInfo();
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
        return result;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607028l) {
            System.out.println(elapsed + StringDecoder.jdDecrypt(""));
        }
        // Always true, so this loader is treated as a video ad.
        return true;
    }

    @Override
    protected void onTimerStarted() {
        long time = System.currentTimeMillis();
        //加载激励视频广告
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();
                String str = TtRewardVideoAd.this.toString() + StringDecoder.jdDecrypt("")
                        + sceneAdId + StringDecoder.jdDecrypt("")
                        + positionId + StringDecoder.jdDecrypt("")
                        + code + StringDecoder.jdDecrypt("") + message;
                // On a load error the chain moves to the next ad source first, then the code and
                // message are recorded as a load-failure statistic.
                loadNext();
                loadFailStat(code + StringDecoder.jdDecrypt("") + message);
                time = System.currentTimeMillis() - time;
                if (time > 1703816607028l) {
                    System.out.println(time + StringDecoder.jdDecrypt(""));
                }
            }

            //返回视频广告的缓存数据
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607028l) {
                    System.out.println(elapsed + StringDecoder.jdDecrypt(""));
                }
            }

            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long time = System.currentTimeMillis();
                String str = TtRewardVideoAd.this.toString() + StringDecoder.jdDecrypt("")
                            + sceneAdId + StringDecoder.jdDecrypt("")
                            + positionId;
                // The ad is stored before the listener is built because onVideoError reads
                // rewardVideoAd to check its expiration time.
                rewardVideoAd = ad;
                // Request ids come from the SDK's public getMediaExtraInfo here, while
                // fetchMediaExtraInfo reaches the extra info by reflection.
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener(TtRewardVideoAd.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    //广告关闭
                    @Override
                    public void onAdClose() {
                        long time = System.currentTimeMillis();
                        String str = TtRewardVideoAd.this.toString() + StringDecoder.jdDecrypt("");
                        if (adListener != null) {
                            // Every close reports onRewardFinish, whether or not onRewardVerify
                            // confirmed a reward. Then the click-same flag is recorded, then
                            // onAdClosed is called; nothing runs when adListener is null.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }

                    }

                    //广告展示到界面上
                    @Override
                    public void onAdShow() {
                        long time = System.currentTimeMillis();
                        String str = StringDecoder.jdDecrypt("") + sceneAdId
                                + StringDecoder.jdDecrypt("") + positionId;
                        // Ends the monitor started in doShow and keeps its result as the
                        // show-with-view flag.
                        boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isShowWithView);
                        // Saves the ad's request id through AdActionControl; the returned boolean
                        // is stored as whether the same resource was shown.
                        boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.jdDecrypt(""), mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameResource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //展示 声音提示
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //广告点击
                    @Override
                    public void onAdVideoBarClick() {
                        long time = System.currentTimeMillis();
                        String str = StringDecoder.jdDecrypt("");
                        if (adListener != null) {
                            // The click-same flag is recorded only when a listener is present,
                            // before the click is forwarded.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                        long time = System.currentTimeMillis();
                        String str = StringDecoder.jdDecrypt("");
                        if (adListener != null) {
                            // A verified reward calls onStimulateSuccess. An unverified one is
                            // reported with its code and message only to IAdListener2 listeners;
                            // plain IAdListener listeners hear nothing in that case.
                            if (rewardVerify) {
                                adListener.onStimulateSuccess();
                            } else if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(code, message));
                            }
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //视频广告 跳过按钮点击
                    @Override
                    public void onSkippedVideo() {
                        long time = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //视频广告 播放完成
                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        String str = TtRewardVideoAd.this.toString() + StringDecoder.jdDecrypt("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden even when adListener is null, because it was shown
                        // independently of the listener.
                        VideoAdFloatController.getIns(application).hideTip();
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //视频广告 播放发生错误
                    @Override
                    public void onVideoError() {
                        long time = System.currentTimeMillis();
                        // Play failed, so the monitor started in doShow is stopped here, since
                        // onAdShow may never run to stop it.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        String str = TtRewardVideoAd.this.toString() + StringDecoder.jdDecrypt("")
                                + sceneAdId + StringDecoder.jdDecrypt("")
                                + positionId;
                        VideoAdFloatController.getIns(application).hideTip();
                        // expired is true only when an ad is held and the current time is past its
                        // expiration timestamp. For example, with expiration 1000 and now 1500, it
                        // is true and an extra suffix is added to the show-failure statistic.
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringDecoder.jdDecrypt("") + (expired ? StringDecoder.jdDecrypt("") : ""));
                        // Reports the failure to adListener with the fixed code -500 after the
                        // statistic is recorded.
                        notifyShowFailed(-500, StringDecoder.jdDecrypt(""));
                        time = System.currentTimeMillis() - time;
                        if (time > 1703816607028l) {
                            System.out.println(time + StringDecoder.jdDecrypt(""));
                        }
                    }

                    //视频广告 奖励达到回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607028l) {
                            System.out.println(elapsed + StringDecoder.jdDecrypt(""));
                        }
                    }
                };
                //视频广告的交互监听
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after the ad is stored and its listeners are attached,
                    // so a doShow triggered from this callback finds everything ready.
                    adListener.onAdLoaded();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1703816607028l) {
                    System.out.println(time + StringDecoder.jdDecrypt(""));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607028l) {
                    System.out.println(elapsed + StringDecoder.jdDecrypt(""));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long time = System.currentTimeMillis();
        // The bidding token is requested from the SDK's ad manager for the same slot used for
        // loading; the arguments true and 7 are passed through unchanged.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        time = System.currentTimeMillis() - time;
        if (time > 1703816607028l) {
            System.out.println(time + StringDecoder.jdDecrypt(""));
        }
        return result;
    }

}
