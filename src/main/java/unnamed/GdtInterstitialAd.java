/*
 * Adapts a UnifiedInterstitialAD from the com.qq.e SDK to the BaseAdWorker2 lifecycle. loadAd
 * builds the SDK ad with a listener (plus a bid token when one is set), applies the mute options
 * and starts the load. The listener's callbacks report clicks, closes, exposure and loads to
 * adListener, and on failure they move on to the next source. doShow, destroy, notifyWin and
 * notifyLoss act on the stored interstitialAD, which stays null until loadAd reaches the
 * construction step, so before that those methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseAdWorker2 {
    /**
     * The SDK ad object, created in loadAd. The listener callbacks, show, destroy, bid
     * notifications and advertiser extraction all read this one field.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(Context context, AdSource parameter, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, parameter, positionConfigItem, listener, adWorkerParams, requestId);
    }


    /**
     * A mutedConfig of 0 leaves the SDK's default video options untouched. A value of 1 mutes both
     * autoplay and the detail page, and any other non-zero value, for example 2, sets both to
     * unmuted. It does nothing while interstitialAD is still null.
     */
    private void applyMuteConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null && this.mutedConfig != 0) {
            boolean mute = this.mutedConfig == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAD.setVideoOption(videoOption);
        }
        // Elapsed time is compared with a fixed threshold and printed with a label only when it
        // exceeds it; the same pattern closes every method below.
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base worker is torn down first, then the SDK ad. The null check covers destroy being
        // called before loadAd, or after loadAd returned early for lack of an Activity.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // The options are set again right before show, so the SDK ad gets a VideoOption built
            // from the mutedConfig value at show time, not just at load time.
            applyMuteConfig();
            // If no ad was ever constructed, nothing is shown and no callback fires.
            interstitialAD.show(activity);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from the reflective field walk is passed to the caller unchanged, since
        // both methods declare Throwable.
        Object object = extractAdvertiserJson();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return object;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        // Always true; the ECPM figures themselves are stored by setEcpmInfo in onADReceive.
        return true;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is constructed with an Activity, so without one the attempt is dropped.
        // loadNext passes the request on, loadFailStat records the message, and debug builds also
        // show a toast with sceneAdId. The return keeps the code below from running with a null
        // Activity.
        if (getActivity() == null) {
            String message = StringDecoder.decryptLabel("");
            //继续请求下一条广告
            loadNext();
            //加载失败的监控
            loadFailStat(message);
            if (AdApplicationHolder.getParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decryptLabel("") + sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
            }
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1703816607100L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Callbacks read interstitialAD when they fire, not when the listener is created; the
        // field is assigned below before loadAD starts the request.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADClicked() {
                //被点击
                long currentTimeMillis = System.currentTimeMillis();
                // The decoded label is not stored or used here.
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADExposure() {
                //表示广告展示成功
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    // Exposure is what counts as the ad being shown; onADOpened below forwards
                    // nothing.
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            // Leaving the app, opening, render results and video caching are received but not
            // forwarded to adListener.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADReceive() {
                //成功接收到广告位的请求时
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                //优量汇ecpm计算
                setEcpmInfo(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                //竞价广告相关信息
                saveExtraInfo(interstitialAD.getExtraInfo());
                // loadSucceed is set before onAdLoaded, so a listener that checks it during that
                // call already sees true.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("") + adError.getErrorMsg();
                // The failure is reported with fixed arguments, then the next source is tried, the
                // same as when no Activity is present.
                reportLoadFail("", 0, 3);
                //继续请求下一条广告
                loadNext();
                //加载失败的监控
                loadFailStat(adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg());
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1703816607100L) {
                    System.out.println(cost + StringDecoder.decryptLabel(""));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one uses the plain constructor.
        // Any other token uses the bidding constructor, with null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }
        // Mute options are set before loadAD so the request goes out with them.
        applyMuteConfig();
        interstitialAD.loadAD();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }


    protected JSONObject extractAdvertiserJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The advertiser JSON is found by reading private fields through FieldHelp. The first
        // lookup starts on the SDK ad's grandparent class, each next one on the runtime class of
        // the value just read, and the last one on that value's superclass. A null along the way
        // throws NullPointerException at getClass(), and a non-JSONObject result throws
        // ClassCastException at the cast; both reach the caller.
        Object obj1 = FieldHelp.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decryptLabel(""));
        obj1 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decryptLabel(""));
        obj1 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decryptLabel(""));
        obj1 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decryptLabel(""));
        obj1 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decryptLabel(""));
        obj1 = FieldHelp.getField(obj1, obj1.getClass(), StringDecoder.decryptLabel(""));
        JSONObject adJsonObj = (JSONObject) FieldHelp.getField(obj1, obj1.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return adJsonObj;
    }


    @Override
    protected void notifyLoss(String winnerPlatformName, int nextPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            String remark = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + winnerPlatformName + StringDecoder.decryptLabel("") + nextPrice;
            // Loss is reported to the SDK with the next price, a fixed reason code of 1 and the
            // winning platform's name, but only once an ad exists.
            interstitialAD.sendLossNotification(nextPrice, 1, winnerPlatformName);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void notifyWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            //媒体竞胜上报
            interstitialAD.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1703816607100L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }
}
