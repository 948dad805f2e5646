/*
 * Loads, shows and reports one full-screen video ad from TTAdSdk on top of the CsjBiddingAdLoader
 * base class. onTimerStarted starts an asynchronous load for the slot from buildAdSlot. A
 * successful load stores the ad, records its request ids, attaches a download listener and an
 * interaction listener that forwards each playback event to adListener, and only then reports
 * onAdLoaded. A failed load moves on with loadNext and records the failure. doShow later
 * reattaches the same listener and plays the stored ad, while getAdvertisersInformation and
 * getBiddingToken2 read data about that ad or its slot.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

import android.app.Activity;

/**
 * 全屏视频 加载过程
 * 1.加载广告对象 onFullScreenVideoAdLoad
 * 2.展示广告对象 show
 * 3.广告物料下载完成的回调 onFullScreenVideoCached
 */
public class FullScreenVideoAdWrapper extends CsjBiddingAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and null until a load succeeds; a later successful load
     * replaces it. getExtraInfo calls getClass on it, so it must run after a load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built anew on each successful load and kept here so doShow can attach it again just before
     * playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only stores the arguments through the base class; nothing is requested until onTimerStarted
     * runs.
     */
    public FullScreenVideoAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
    /**
     * Reads a JSONObject held inside the SDK ad object by reflection. It fetches a declared field
     * from the ad's runtime class, reads that field's value, and calls a no-argument declared
     * method on that value. getDeclaredField and getDeclaredMethod search only the exact runtime
     * class and not its superclasses. A missing member, a failed invoke or a result that is not a
     * JSONObject throws, and the error reaches the caller unchanged.
     */
    protected JSONObject getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field innerField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
        // Without this, reading a private field throws IllegalAccessException.
        innerField.setAccessible(true);
        Object innerObject = innerField.get(fullScreenVideoAd);
        Method infoMethod = innerObject.getClass().getDeclaredMethod(StringDecoder.decryptLabel(""));
        // A null return passes through the cast and is returned as null.
        JSONObject extraInfo = (JSONObject) infoMethod.invoke(innerObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return extraInfo;
    }

    /**
     * Does nothing if no ad has loaded yet or no activity is given. The listener is set again
     * before the call so that events from this showing reach the listener built at load time.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns the same JSONObject that getExtraInfo reads, so any reflection failure there
     * propagates out of this method as well.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = getExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return extraInfo;
    }

    /**
     * Always returns true, since this loader handles only the full-screen video type.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * Returns as soon as the request has been handed to the SDK. Its outcome arrives later through
     * exactly one of the listener's onError or onFullScreenVideoAdLoad paths.
     */
    @Override
    protected void onTimerStarted() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        // Uses the same slot builder as getBiddingToken2, so the bidding token and the load
        // describe the same request.
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            /**
             * @param i 错误码
             * @param s 错误消息
             */
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = toString() + StringDecoder.decryptLabel("")+ sceneAdId + StringDecoder.decryptLabel("")+ positionId +StringDecoder.decryptLabel("") + i + StringDecoder.decryptLabel("")+s;
                // Moves on to the next candidate before recording the failure. The recorded text
                // joins the SDK error code and its message, so code 40001 and message "x" are
                // stored together with a label between them.
                loadNext();
                loadFailStat(i + StringDecoder.decryptLabel("")+ s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607034L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            /**
             * @param ttFullScreenVideoAd
             * 加载广告物料成功回调
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                String message = toString() + StringDecoder.decryptLabel("")+ sceneAdId + StringDecoder.decryptLabel("")+positionId;
                // Stored before anything else so that the later steps and doShow all work on this
                // newly loaded ad.
                fullScreenVideoAd = ttFullScreenVideoAd;
                //记录请求id
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                //设置下载监听
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdWrapper.this));
                //设置交互监听
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    //广告关闭的回调
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            // On close, the host listener is told the reward has finished and then
                            // that the ad closed, in that order, whether the video completed or
                            // was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607034L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    //视频广告展示回调
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        String message = StringDecoder.decryptLabel("")+ sceneAdId + StringDecoder.decryptLabel("")+positionId;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        //悬浮提示控件
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607034L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    //视频广告点击的回调
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        // Clicks on the video bar are the only clicks this listener forwards as
                        // onAdClicked.
                        if (adListener != null) adListener.onAdClicked();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607034L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    //跳过视频的回调
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607034L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    //视频播放完成
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // In this listener, the floating tip is hidden only here. Skipping the
                        // video or closing the ad leaves the tip as it is.
                        VideoAdFloatController.getIns(application).hideTip();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607034L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                };
                // Attached here at load time as well as in doShow, so events raised before doShow
                // runs still reach the listener.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Reported last, after every listener has been attached, so a show started from
                // onAdLoaded finds the ad fully wired.
                if (adListener != null) adListener.onAdLoaded();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607034L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            /**
             * 广告物料加载完成的回调（无参版本）
             */
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                String message = toString() + StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607034L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            /**
             * @param ttFullScreenVideoAd
             * 广告物料加载完成的回调
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607034L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token for the same slot that onTimerStarted
        // would load, passing the fixed arguments unchanged, and returns the token as the SDK
        // gives it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return biddingToken;
    }
}
