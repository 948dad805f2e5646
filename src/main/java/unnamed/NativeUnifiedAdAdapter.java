package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.data.result.UnifiedNativeAdWrapper;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter that loads one native unified ad through the SDK, wraps it as the shared nativeAdData,
 * and forwards show, bidding and lifecycle events to it.
 */
public class NativeUnifiedAdAdapter extends BaseAdWorker2 {
    /**
     * Set only in onADLoaded from the first returned ad; stays null until a load succeeds, so the
     * lifecycle and bidding methods below check it before use.
     */
    private NativeUnifiedADData unifiedAd;

    public NativeUnifiedAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Like the other methods here, the body is bracketed by a timer, and the print runs only
        // when elapsed milliseconds exceed the constant threshold.
        long start = System.currentTimeMillis();

        NativeAd wrappedAd = this.nativeAdData;
        if (wrappedAd != null) {
            // The listener is attached before rendering so that show events from the render pass
            // go through AdEventListener, whose onAdShowed calls super so the wrapped adListener
            // still gets notified.
            wrappedAd.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long start = System.currentTimeMillis();

                    super.onAdShowed();

                    long costTime = System.currentTimeMillis() - start;
                    if (costTime > 1703816607094L) {
                        System.out.println(costTime + StringDecoder.decode(""));
                    }
                }
            });
        }
        // Runs even when nativeAdData is null, such as when no load succeeded, in which case no
        // listener was attached.
        renderNativeInteraction(activity);

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();

        // Delegates to getAdvertiserInfo, so any reflection failure there propagates out through
        // the throws clause.
        JSONObject advertiserInfo = getAdvertiserInfo();

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return advertiserInfo;
    }

    @Override
    public boolean isSupportCache() {
        long start = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();

        // Callbacks arrive asynchronously after loadData; success builds nativeAdData and signals
        // adListener, and either an empty result or an error hands off to loadNext.
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long start = System.currentTimeMillis();

                // A null or empty list is treated like a failed load but, unlike onNoAD, reports
                // no failure stats.
                if (ads == null || ads.isEmpty()) {
                    loadNext();

                    long costTime = System.currentTimeMillis() - start;
                    if (costTime > 1703816607094L) {
                        System.out.println(costTime + StringDecoder.decode(""));
                    }
                    return;
                }
                // Only the first ad is kept, matching the count of 1 requested from loadData.
                unifiedAd = ads.get(0);
                // ECPM and extra info are recorded before nativeAdData is built and onAdLoaded
                // fires, so they are in place by the time listeners react.
                setEcpmInfo(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                saveExtraInfo(unifiedAd.getExtraInfo());

                VideoOption videoOption = null;
                // mutedConfig 0 leaves videoOption null; 1 builds an option muted for both
                // autoplay and detail page; any other value, e.g. 2, gives isMuted false and
                // builds an unmuted option.
                if (mutedConfig != 0) {
                    boolean isMuted = mutedConfig == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(isMuted)
                            .setDetailPageMuted(isMuted)
                            .build();
                }

                nativeAdData = new UnifiedNativeAdWrapper(
                        unifiedAd,
                        videoOption,
                        sceneAdId,
                        getSource().getSourceType(),
                        positionId,
                        adListener);

                // Set just before adListener.onAdLoaded so a listener that checks loadSucceed sees
                // true.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1703816607094L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();

                // Failure is reported first, then loadNext moves on, then loadFailStat records the
                // error code joined with its message.
                reportLoadFail("", 0, 3);
                String msg = StringDecoder.decode("") + error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                loadNext();
                loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());

                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1703816607094L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }
        };

        // TextUtils.isEmpty is true for null or a zero-length token, so only a non-empty bidToken
        // selects the bidding constructor.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(bidToken) ?
                new NativeUnifiedAD(application, positionId, loadListener) :
                new NativeUnifiedAD(application, positionId, loadListener, bidToken);
        nativeUnifiedAD.loadData(1);

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    protected JSONObject getAdvertiserInfo() throws Throwable {
        long start = System.currentTimeMillis();

        // Walks three reflective hops: a field on the ad's own class, then a field on that
        // object's class, then a field declared on the superclass of the second object, which is
        // cast to JSONObject.
        Object delegate = FieldHelp.getField(unifiedAd, unifiedAd.getClass(), StringDecoder.decode(""));

        Object da = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decode(""));
        JSONObject jo = (JSONObject) FieldHelp.getField(da,
                da.getClass().getSuperclass(),
                StringDecoder.decode(""));

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return jo;
    }

    /**
     * loss反馈
     */
    @Override
    protected void notifyLoss(String winSourceId, int elrMaxPrice) {
        long start = System.currentTimeMillis();

        if (unifiedAd != null) {
            String msg = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + winSourceId + StringDecoder.decode("") + elrMaxPrice;
            // The loss is sent with elrMaxPrice as the price, 1 as the reason code and winSourceId
            // as the winner; nothing is sent if no ad loaded.
            unifiedAd.sendLossNotification(elrMaxPrice, 1, winSourceId);
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected void onDestroy() {
        long start = System.currentTimeMillis();
        // The base cleanup runs before the SDK ad is destroyed; unifiedAd is not cleared
        // afterwards.
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected void onResume() {
        long start = System.currentTimeMillis();
        // The base resume runs first; the SDK ad is resumed only if a load has succeeded.
        super.onResume();

        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected void notifyWin() {
        long start = System.currentTimeMillis();

        if (unifiedAd != null) {
            // winPrice comes from the base class and must be set before this call for the SDK to
            // receive the intended price.
            unifiedAd.sendWinNotification(winPrice);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1703816607094L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }
}
