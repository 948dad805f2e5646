/*
 * Loads and shows a full-screen video ad through TTAdSdk for the base bidding loader. When
 * onTimerStarted runs, it builds a vertical ad slot, with the bid result attached when one is
 * present, and starts an asynchronous load. A successful load stores the ad and a forwarding
 * interaction listener in fields, and doShow later reuses both to display the ad in an activity. A
 * failed load hands control to loadNext and records the failure. getBiddingToken2 builds the same
 * kind of slot to ask the SDK for a bidding token, and readExtraInfo reaches into the loaded ad by
 * reflection to return a JSON object.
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

public class FullScreenVideoAdWorker extends CsjBiddingAdLoader {
    public FullScreenVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, adSource, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Stays null until onFullScreenVideoAdLoad runs. doShow does nothing while it is null, but
     * readExtraInfo uses it without a check, so calling that method before a successful load
     * throws.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the load callback and set on the ad twice: once at load time and again in doShow
     * just before the ad is shown.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener;

    /**
     * Both loading and token requests use this slot, so the fixed 500x500 express size, deep-link
     * support and vertical orientation apply to each of them.
     */
    private AdSlot buildAdSlot6() {
        long t = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                // 设置全屏视频广告的方向
                .setOrientation(TTAdConstant.VERTICAL);

        // bidAdm is attached only when it is non-empty; without it the slot requests an ad with no
        // prior bid result.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build(), so whatever the base class sets on the builder becomes part of the
        // finished slot.
        applyCsjPrimeIds(builder);
        AdSlot adSlot = builder.build();
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        // When no ad has loaded, or the activity is null, the method returns without showing
        // anything and without sending any callback to adListener.
        long t = System.currentTimeMillis();
        if (fullScreenVideoAd != null) {
            if (activity == null) {
                return;
            }

            // A new download listener is created for every show, while the interaction listener is
            // the one stored at load time. The ad is shown under the GAME_GIFT_BONUS scene, with
            // null passed as the scene description.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        // Fixed at FULL_VIDEO for every instance of this worker.
        AdSourceType faas = AdSourceType.FULL_VIDEO;
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return faas;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long t = System.currentTimeMillis();
        // Any reflection failure inside readExtraInfo reaches the caller unchanged as a Throwable.
        JSONObject object = readExtraInfo();
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return object;
    }

    @Override
    protected boolean isVideo() {
        long t = System.currentTimeMillis();
        // Fixed at true for every instance of this worker.
        boolean value = true;
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return value;
    }

    /**
     * Called by the base class to start loading. The load result arrives later through the
     * anonymous listener, after this method has returned.
     */
    @Override
    protected void onTimerStarted() {
        long t = System.currentTimeMillis();
        // The slot carries bidAdm when it is set, so an earlier bid result decides which ad the
        // SDK loads.
        AdSlot adSlot = buildAdSlot6();

        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long t = System.currentTimeMillis();
                String errInfo = toString() + StringDecoder.decode("") +
                        sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // The next source is started before the failure is recorded. The recorded text is
                // the error code joined with the SDK message.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                long e = System.currentTimeMillis() - t;
                if (e > 1703816607031l) {
                    System.out.println(e + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long t = System.currentTimeMillis();
                String logData = toString() + StringDecoder.decode("") +
                        sceneAdId + StringDecoder.decode("") + positionId;

                // The ad is stored first so that doShow, readExtraInfo and the listeners below can
                // all reach it.
                fullScreenVideoAd = ad;

                // Passes the SDK's media extra info for the loaded ad to the base class's
                // applyRequestIds.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());

                ad.setDownloadListener(new AppDownloadListener(FullScreenVideoAdWorker.this));

                // Forwards each SDK event to adListener, checking for null every time; the
                // worker's own parts, such as the video tip, still run when adListener is null.
                adInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long t = System.currentTimeMillis();
                        String logData = StringDecoder.decode("");
                        if (adListener != null) {
                            // Closing always reports onRewardFinish and then onAdClosed, without
                            // checking whether onVideoComplete ran first.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1703816607031l) {
                            System.out.println(e + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long t = System.currentTimeMillis();
                        String logData = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows params' video tip text, or an empty string when params is null.
                        // onVideoComplete hides the tip again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                        long e = System.currentTimeMillis() - t;
                        if (e > 1703816607031l) {
                            System.out.println(e + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long t = System.currentTimeMillis();
                        String logData = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1703816607031l) {
                            System.out.println(e + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long t = System.currentTimeMillis();
                        String logData = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long e = System.currentTimeMillis() - t;
                        if (e > 1703816607031l) {
                            System.out.println(e + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long t = System.currentTimeMillis();
                        String logData = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                        long e = System.currentTimeMillis() - t;
                        if (e > 1703816607031l) {
                            System.out.println(e + StringDecoder.decode(""));
                        }
                    }
                };
                // The listener is attached at load time as well as in doShow, so the ad already
                // has it before the first show.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);

                if (adListener != null) {
                    // onAdLoaded fires only after the ad and its listener are stored, so a caller
                    // that shows the ad in response finds both ready.
                    adListener.onAdLoaded();
                }
                long e = System.currentTimeMillis() - t;
                if (e > 1703816607031l) {
                    System.out.println(e + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long t = System.currentTimeMillis();
                String logData = toString() +
                        StringDecoder.decode("");
                long e = System.currentTimeMillis() - t;
                if (e > 1703816607031l) {
                    System.out.println(e + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long t = System.currentTimeMillis();
                long e = System.currentTimeMillis() - t;
                if (e > 1703816607031l) {
                    System.out.println(e + StringDecoder.decode(""));
                }
            }
        });
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
    }

    /**
     * Reads a declared field of the ad's runtime class, opens it with setAccessible, then calls a
     * no-argument declared method on that field's value. A missing field or method throws a
     * reflection exception, and a null field value throws NullPointerException at the method
     * lookup.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long t = System.currentTimeMillis();
        Field mAdFieldExtraInfo = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mAdFieldExtraInfo.setAccessible(true);
        Object ad = mAdFieldExtraInfo.get(fullScreenVideoAd);
        Method extraInfo = ad.getClass().getDeclaredMethod(StringDecoder.decode(""));

        // 发起调用
        Object extra_info = extraInfo.invoke(ad);
        // A null result is returned as null, while a result of any other type throws
        // ClassCastException here.
        JSONObject jsonObject = (JSONObject) extra_info;
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return jsonObject;
    }

    @Override
    protected String getBiddingToken2() {
        long t = System.currentTimeMillis();
        // Builds a fresh slot, so a bidAdm set at this point is included in the token request. The
        // true and 8 arguments are passed to the SDK unchanged.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 8);
        long e = System.currentTimeMillis() - t;
        if (e > 1703816607031l) {
            System.out.println(e + StringDecoder.decode(""));
        }
        return token;
    }
}
