/*
 * Adapts a GDT (Tencent) unified interstitial ad, loaded as a full-screen ad, into the app's
 * reward-video worker contract built on BaseAdWorker2. loadAd needs an Activity. It creates the
 * SDK ad with a listener that turns SDK events into IAdListener calls, applies the configured mute
 * option and then starts the load. After onADReceive has stored eCPM and extra data, the base
 * class can call doShow, notifyWin, notifyLoss or getAdvertisersInformation, and destroy releases
 * the SDK object. Every one of these methods reads the single interstitialAD field that loadAd
 * assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 描述：   广点通的激励视屏加载器
 */

public class GdtRewardVideoAdWorker extends BaseAdWorker2 {

    /**
     * Stays null until loadAd gets past the Activity check, which is why doShow, destroy,
     * notifyWin and notifyLoss each test it first. getExtraInfoJson and onADReceive use it without
     * any check.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to the base worker. The SDK object is not created here, only
     * later in loadAd.
     */
    public GdtRewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Has an effect only once interstitialAD exists, so loadAd calls it after construction and
     * before loadFullScreenAD. That way the option applies to the load that follows.
     */
    private void applyVideoOption() {
        // The start time serves only the elapsed check at the end of the method, which prints just
        // when the measured duration passes a fixed threshold. No result of the method depends on
        // it, and the same pattern repeats in every method below.
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            // 0 表示未配置声音，1 表示静音
            if (mutedConfig != 0) {
                // Any nonzero value other than 1 means sound on. For example, mutedConfig 2 gives
                // muted = false, so the video autoplays with sound, while 0 skips the block and
                // leaves the SDK default in place.
                boolean muted = (mutedConfig == 1);
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted) //true表示自动静音播放, false表示自动有声播放
                        .setDetailPageMuted(muted) //详情页是否静音
                        .build();
                // Sets the same flag for inline autoplay and for the detail page, so the two
                // screens can never disagree.
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        boolean video = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return video;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an Activity, not just the Context. Without one, the worker
        // records a failure and hands off to the next source straight away.
        if (getActivity() == null) {
            String message =StringDecoder.decryptLabel("");
            // loadNext runs before loadFailStat, so the fallback source starts loading even if the
            // statistic call is slow.
            loadNext();
            loadFailStat(message);
            // The toast appears only in debug builds and includes sceneAdId, so a tester can tell
            // which placement had no Activity.
            if (AdApplicationHolder.getParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decryptLabel("")+sceneAdId+" "+message, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Single listener for this load. It maps SDK lifecycle events onto adListener, and every
        // callback guards against a null adListener.
        UnifiedInterstitialADListener plForScreen = new UnifiedInterstitialADListener() {

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {
                    System.out.println(elapsed+ StringDecoder.decryptLabel(""));}
            }

            // Reward and close are both sent on every close, reward first, whether or not
            // onVideoComplete fired before it. Listeners that grant rewards should expect
            // onRewardFinish immediately followed by onAdClosed.
            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {
                System.out.println(elapsed+ StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                setEcpmInfo(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                saveExtraInfo(interstitialAD.getExtraInfo());
                // Marks the load as successful for the base class. The onNoAD path never sets it.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Video events
                // from a failed load therefore never reach this worker.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime = System.currentTimeMillis();
                        String message = StringDecoder.decryptLabel("") + videoDuration;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append(StringDecoder.decryptLabel("")).append((adError != null) ? (StringDecoder.decryptLabel("") + adError.getErrorMsg() + StringDecoder.decryptLabel("") + adError.getErrorCode()) : "");
                        errorMessage.toString();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                long startTime = System.currentTimeMillis();
                reportLoadFail("", 0, 3);
                String message = StringDecoder.decryptLabel("") + adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decryptLabel("")+adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
                }
            }
        };
        // Read again here because the closure above does not hold the Activity. Both values come
        // from the same getActivity call path checked at the start.
        Activity activity = getActivity();
        // An empty or null bidToken selects the plain constructor. Any other token selects the
        // bidding constructor, which receives a null fourth argument and the token.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, plForScreen);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, plForScreen, null, bidToken);
        }
        applyVideoOption();
        // The load runs asynchronously. Its result arrives later through onADReceive or onNoAD on
        // the listener built above.
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The worker is typed as reward video even though the SDK object is an interstitial. This
        // type tells the rest of the framework how to treat it.
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {
            System.out.println(elapsed+ StringDecoder.decryptLabel(""));}
        return sourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject information = getExtraInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607097L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return information;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Always true, because onADReceive always calls setEcpmInfo with the SDK's eCPM and level.
        boolean supported = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return supported;
    }

    @Override
    protected void notifyLoss(String lossReason, int toByPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            String lossMessage = StringDecoder.decryptLabel("") + getSource().getSourceType()
                    + StringDecoder.decryptLabel("") + positionId
                    + StringDecoder.decryptLabel("") + lossReason + StringDecoder.decryptLabel("") + toByPrice;
            interstitialAD.sendLossNotification(toByPrice, 1, lossReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }

    // 通过反射逐层读取 SDK 内部对象，取出广告的原始 JSON 数据
    protected JSONObject getExtraInfoJson() throws Throwable {
        // Needs loadAd to have created interstitialAD. A null field makes getClass throw a
        // NullPointerException before any lookup runs.
        long startTime = System.currentTimeMillis();
        // The first lookup starts at the class two levels above the ad's runtime class. Each later
        // step reads a field from the object returned by the step before.
        Object sdkField = FieldHelp.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decryptLabel(""));
        // Each step reads a field from the previous result, so the chain depends on the SDK's
        // internal layout. A renamed field or a null intermediate throws, and
        // getAdvertisersInformation passes that up.
        Object innerField = FieldHelp.getField(sdkField, sdkField.getClass(), StringDecoder.decryptLabel(""));
        Object nestedField = FieldHelp.getField(innerField, innerField.getClass(), StringDecoder.decryptLabel(""));
        Object dataField = FieldHelp.getField(nestedField, nestedField.getClass(), StringDecoder.decryptLabel(""));
        // The last field is declared on the superclass of dataField's class, not on the class
        // itself. The value is cast to JSONObject, so a value of any other type throws a
        // ClassCastException.
        JSONObject extraJson = (JSONObject) FieldHelp.getField(dataField, dataField.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607097L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
        return extraJson;
    }

    @Override
    protected void notifyWin() {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607096L) {System.out.println(elapsed+ StringDecoder.decryptLabel(""));
        }
    }
}
