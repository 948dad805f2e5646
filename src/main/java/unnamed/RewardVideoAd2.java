/*
 * Loads and shows one full-screen video ad through TTAdNative and reports it to the ad framework
 * as a reward video source. onTimerStarted builds an AdSlot and starts an asynchronous load. On
 * success the callback stores the ad and builds the interaction listener in the two fields, then
 * signals onAdLoaded. On error it moves to the next source and records the failure. doShow and
 * extractAdvertiserInfo read those fields later, so both depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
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
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲激励广告
 */
public class RewardVideoAd2 extends CsjBiddingAdLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad and stays null until a load succeeds; doShow checks
     * it for null, extractAdvertiserInfo does not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

      /**
       * Rebuilt on every successful load, replacing the previous one; it forwards SDK playback
       * events to adListener and is attached again in doShow.
       */
      private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments pass straight to CsjBiddingAdLoader; this class adds no setup of its own.
     */
    public RewardVideoAd2(Context ctx, AdSource sceneAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loadListener, AdWorkerParams requestInfo, String appId) {
        super(ctx, sceneAdSource, positionConfigItem, loadListener, requestInfo, appId);
    }

    /**
     * 构造广告请求
     */
    private AdSlot buildAdSlot7() {
        long s1 = System.currentTimeMillis();

        // Requests the ad for the base field positionId, with a 500x500 express size, deep links
        // allowed and vertical orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and "" alike, so a bid payload is attached only when
        // bidAdm holds text; otherwise the slot asks for an ordinary ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build() so whatever the base class adds to the builder is part of the
        // returned slot.
        applyCsjPrimeIds(builder);
        AdSlot ret = builder.build();
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return ret;
    }

    // 调用穿山甲sdk 执行展示广告
    @Override
    protected void doShow(Activity activity) {
        long s1 = System.currentTimeMillis();

        // If no ad has loaded yet, or the activity is null, nothing is shown and no listener
        // callback fires from here.
        if (fullScreenVideoAd != null && activity != null) {
            // Both listeners are set again at show time, with a fresh AppDownloadListener bound to
            // this loader.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // Shown under the GAME_GIFT_BONUS scene, with null for the scene-name argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long s1 = System.currentTimeMillis();
        // Reports the REWARD_VIDEO type even though the SDK object is a full-screen video ad.
        AdSourceType rett = AdSourceType.REWARD_VIDEO;
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return rett;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long s1 = System.currentTimeMillis();
        // Any reflection failure from extractAdvertiserInfo propagates unchanged, because this
        // method declares throws Throwable.
        JSONObject ret = extractAdvertiserInfo();
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return ret;
    }

    @Override
    protected boolean isVideo() {
        long s1 = System.currentTimeMillis();
        // Always true, because this loader handles only video ads.
        boolean rett = true;
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return rett;
    }

    /**
     * 发起实际的广告请求。
     */
    @Override
    protected void onTimerStarted() {
        long s1 = System.currentTimeMillis();

        // The slot is rebuilt for each request, so a bidAdm set before the timer fires is
        // included.
        AdSlot adSlot = buildAdSlot7();
        // The result arrives later through this callback; this method returns as soon as the load
        // has started.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long s1 = System.currentTimeMillis();
                String tag = toString() + StringDecoder.decode("") + RewardVideoAd2.this.sceneAdId + StringDecoder.decode("") + RewardVideoAd2.this.positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // loadNext runs before the failure is recorded, so the fallback starts first. The
                // stat text is the error code followed by the SDK message.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1703816607033L) {
                    System.out.println(s2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long s1 = System.currentTimeMillis();
                String tag = toString() + StringDecoder.decode("") + RewardVideoAd2.this.sceneAdId + StringDecoder.decode("") + RewardVideoAd2.this.positionId;
                // The ad is stored before any listener is notified, so doShow and
                // extractAdvertiserInfo can find it once onAdLoaded fires.
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info map and handed to the base
                // class.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(RewardVideoAd2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long s1 = System.currentTimeMillis();
                        String tag = StringDecoder.decode("") + RewardVideoAd2.this.sceneAdId + StringDecoder.decode("") + RewardVideoAd2.this.positionId;
                        // Each playback callback checks adListener for null, so events after the
                        // listener is cleared are dropped silently.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the video tip text from params, or an empty tip when params is
                        // null; onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application)
                                .showTip((params != null ? params.getVideoTips() : ""));
                        long s2 = System.currentTimeMillis() - s1;
                        if (s2 > 1703816607032L) {
                            System.out.println(s2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long s1 = System.currentTimeMillis();
                        String tag2 = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long s2 = System.currentTimeMillis() - s1;
                        if (s2 > 1703816607032L) {
                            System.out.println(s2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long s1 = System.currentTimeMillis();
                        String tag2 = StringDecoder.decode("");
                        if (adListener != null) {
                            // onRewardFinish fires on every close, followed by onAdClosed. After a
                            // skip, the order is onSkippedVideo and then the same pair, because
                            // completion is not checked.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long s2 = System.currentTimeMillis() - s1;
                        if (s2 > 1703816607033L) {
                            System.out.println(s2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long s1 = System.currentTimeMillis();
                        String tag2 = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // The tip is hidden only when the video completes; onSkippedVideo and
                        // onAdClose leave it as it is.
                        VideoAdFloatController.getIns(application)
                                .hideTip();
                        long s2 = System.currentTimeMillis() - s1;
                        if (s2 > 1703816607033L) {
                            System.out.println(s2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long s1 = System.currentTimeMillis();
                        String tag2 = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }

                        long s2 = System.currentTimeMillis() - s1;
                        if (s2 > 1703816607033L) {
                            System.out.println(s2 + StringDecoder.decode(""));
                        }
                    }
                };
                // Attached right after loading as well as in doShow, so the ad has the listener
                // even before a show is requested.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null) {
                    // Signalled last, so a caller that shows the ad from onAdLoaded finds both
                    // fields already set.
                    adListener.onAdLoaded();
                }
                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1703816607033L) {
                    System.out.println(s2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long s1 = System.currentTimeMillis();
                String tag = toString() + StringDecoder.decode("");

                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1703816607033L) {
                    System.out.println(s2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long s1 = System.currentTimeMillis();

                long s2 = System.currentTimeMillis() - s1;
                if (s2 > 1703816607033L) {
                    System.out.println(s2 + StringDecoder.decode(""));
                }
            }
        });

        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
    }

    // 通过反射读取广告对象内部的广告主信息
    protected JSONObject extractAdvertiserInfo() throws Throwable {
        long s1 = System.currentTimeMillis();
        // Reads a private field declared directly on the ad's runtime class; getDeclaredField does
        // not search superclasses. A missing field throws NoSuchFieldException, and calling this
        // before a load succeeds throws NullPointerException.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object obj = field.get(fullScreenVideoAd);

        // Calls a no-argument method declared on the field's value and casts the result to
        // JSONObject; a different return type throws ClassCastException.
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject ret = (JSONObject) method.invoke(obj);
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return ret;
    }

    // 请求穿山甲获取biddingToken
    @Override
    protected String getBiddingToken2() {
        long s1 = System.currentTimeMillis();
        // Builds the same slot the load uses, including bidAdm when present, and asks the SDK ad
        // manager for a bidding token for it.
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);
        long s2 = System.currentTimeMillis() - s1;
        if (s2 > 1703816607033L) {
            System.out.println(s2 + StringDecoder.decode(""));
        }
        return ret;
    }

}
