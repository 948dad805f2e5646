/*
 * Loads and shows an express interstitial ad through the Baidu mobads SDK, and passes its
 * lifecycle events to the base ad worker and the host's IAdListener. loadAfterInit creates the ad,
 * attaches a listener and starts the request. The listener reports a finished load from
 * onVideoDownloadSuccess, and routes failures to failure stats plus loadNext. doShow later shows
 * that same interstitialAd instance, so it depends on loadAfterInit having run first. In bidding
 * mode the ad's eCPM level becomes the source price, and a lost bid is reported back to the ad
 * through biddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adapter that maps the SDK's interstitial callbacks onto the worker's load, show, click and close
 * events.
 */
public class BaiduInterstitialWorker extends BaseAdWorker {

    /**
     * Set only by loadAfterInit, and replaced on every load; null before the first load, which is
     * why doShow and biddingECPMLoss check it.
     */
    private ExpressInterstitialAd interstitialAd;


    /**
     * Only forwards its arguments to the base worker; no SDK object exists until loadAfterInit
     * runs.
     */
    public BaiduInterstitialWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionRitId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionRitId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();

        interstitialAd = new ExpressInterstitialAd(application, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                loadFailStat(i, s);
                loadNext();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                loadFailStat(StringDecoder.decode(""));
                loadNext();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();

                notifyShowFailed(-100, StringDecoder.decode(""));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                // The ad is treated as loaded once its video is cached
                if (isBiddingMode()) {
                    // In bidding mode the price is read from getECPMLevel and stored before
                    // adListener.onAdLoaded fires, so the source already carries its price when
                    // the load is announced.
                    double adPrice = parseEcpmPrice(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(adPrice);
                }
                if (adListener != null) {
                    StringDecoder.decode("");
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }

            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();

                StringDecoder.decode("");
                loadFailStat(i, s);
                loadNext();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1703816606479L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
            }
        });

        // Parameters must be attached before load(), because the request starts at that call.
        interstitialAd.setRequestParameters(createRequestParametersBuilder().build());
        interstitialAd.load();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (interstitialAd != null) {
            String reason = getBiddingLossReason();
            HashMap extMap = buildBiddingLossInfo(adLoader);
            String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + reason + StringDecoder.decode("") + extMap.toString();
            // Passes the reason and the map from buildBiddingLossInfo to the SDK ad's biddingFail.
            interstitialAd.biddingFail(reason, extMap);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();

        Object instance = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get();
        Object rawAd = ReflectUtils.reflect(instance).field(StringDecoder.decode("")).get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return rawAd;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean flag = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return flag;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
        return adSourceType;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606479L) {
            System.out.println(costTime + StringDecoder.decode(""));
        }
    }

}
