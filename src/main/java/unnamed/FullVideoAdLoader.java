/*
 * Wraps a Baidu full-screen video ad as one ad source inside the ad core's loader framework.
 * loadAfterInit creates the SDK ad with a listener, applies request parameters built by the base
 * class, and starts the load. The listener turns SDK events into IAdListener callbacks. On a load
 * or download failure it records the failure and calls loadNext to hand off to the next source. In
 * bidding mode the price is read from the SDK's ECPM level once the video has downloaded. The
 * auction result goes back to the SDK as a win when the ad shows, or as a loss in biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullVideoAdLoader extends BaseAdWorker {

    /**
     * The SDK ad, created only in loadAfterInit and null before that. doShow and
     * getAdvertisersInformation dereference it without a check, so they require loadAfterInit to
     * have run first.
     */
    private FullScreenVideoAd fullScreenVideoAd;


    public FullVideoAdLoader(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx, config, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        // Every method here times its own body and prints the elapsed milliseconds only when that
        // value exceeds the fixed constant in the comparison below.
        long startTime = System.currentTimeMillis();
        // The base class does its own loss handling first. The SDK is notified only if an ad
        // object was actually created.
        super.biddingECPMLoss(winner);
        if (fullScreenVideoAd != null) {
            // Both the loss reason and the winner map come from the base class, built from the
            // winning loader.
            String reason = getBiddingLossReason();
            HashMap winnerInfo = buildBiddingLossInfo(winner);
            String message = StringDecoder.decryptLabel("") + getSource().getSourceType()
                    + StringDecoder.decryptLabel("") + positionId
                    + StringDecoder.decryptLabel("") + reason
                    + StringDecoder.decryptLabel("") + winnerInfo.toString();

            // Sends that same reason and winner map to the SDK so it knows this source lost the
            // auction.
            fullScreenVideoAd.biddingFail(reason, winnerInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Plays the ad held in fullScreenVideoAd; a null field here ends in a
        // NullPointerException.
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Identifies this source to the base class as a full-screen video type.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Delegates unchanged to the base class; the override adds only the timing.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The listener is an anonymous inner class, so its callbacks reach this loader's
        // adListener, positionId and base-class methods. The final false argument goes to the SDK
        // as given.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                // adListener may be null, so each callback checks it before forwarding.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("") + s;
                // Records the SDK's failure message, then loadNext moves loading to the next
                // source in the chain.
                loadFailStat(s);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The field is set before the SDK can fire callbacks, but it is checked again here
                // as a guard.
                if (fullScreenVideoAd != null) {
                    String biddingMessage = StringDecoder.decryptLabel("")
                            + getSource().getSourceType()
                            + StringDecoder.decryptLabel("") + positionId
                            + StringDecoder.decryptLabel("")
                            + fullScreenVideoAd.getECPMLevel();
                    // Showing counts as winning, so the ad's own ECPM level is reported back to
                    // the SDK as the winning price.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                // A failed video download is treated like a load failure: it records a stat and
                // falls through to the next source.
                loadFailStat(StringDecoder.decryptLabel(""));
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                // In bidding mode the SDK's ECPM level string is parsed to a double and stored as
                // this source's price. Because this happens before adListener.onAdLoaded, the
                // price is already set when the listener learns the ad is ready.
                if (isBiddingMode()) {
                    double ecpmPrice = parseEcpmPrice(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                String message = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606483L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        }, false);

        // Parameters are attached before load() so they apply to this request.
        fullScreenVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        // Loading is asynchronous; its outcome arrives through the listener callbacks above, not
        // through a return value.
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    // Reads a nested object out of the SDK ad through two reflected fields.
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each field is looked up by name, so any reflection failure propagates to the caller, as
        // the throws clause allows.
        ReflectUtils adReflect = ReflectUtils.reflect(fullScreenVideoAd);
        String outerFieldName = StringDecoder.decryptLabel("");
        ReflectUtils outerField = adReflect.field(outerFieldName);
        Object outerObject = outerField.get();
        // The second lookup runs on whatever object the first field held.
        ReflectUtils outerReflect = ReflectUtils.reflect(outerObject);
        String innerFieldName = StringDecoder.decryptLabel("");
        ReflectUtils innerField = outerReflect.field(innerFieldName);
        Object innerObject = innerField.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606483L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Returned as a plain Object with no type check; callers must cast it themselves.
        return innerObject;
    }

}
