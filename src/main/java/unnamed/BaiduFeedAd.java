/*
 * Adapts a Baidu native feed ad to the base ad worker's load, bid and show flow. The constructor
 * binds a BaiduNativeManager to the position ID, and loadAfterInit asks it for a feed ad. On
 * success the first NativeResponse is kept, priced when bidding, wrapped as the worker's native ad
 * data, and the ad listener is told it loaded. On failure a stat is recorded and loadNext hands
 * over to the next source. After a load, doShow reports a bidding win when the ad is shown, and
 * biddingECPMLoss reports a lost auction to the same response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdWorker {

    /**
     * Set only in onNativeLoad, so it stays null until a load succeeds; the bidding loss and show
     * paths check for null before using it.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd(Context context,
                       AdSource adSourceBean,
                       PositionConfigBean.PositionConfigItem positionConfigBean,
                       IAdListener adWorkerListener,
                       AdWorkerParams adWorkerParams,
                       String adSdkSupplierId) {
        super(context, adSourceBean, positionConfigBean, adWorkerListener, adWorkerParams, adSdkSupplierId);
        // positionId is read after the super call, so it comes from the state the base worker set
        // up from the position config.
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Runs the base loss handling first. Only if an ad was loaded does it also pass the loss
     * reason and the extra map from buildBiddingLossInfo to the Baidu response; with no ad, only
     * the base handling happens.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String reason = getBiddingLossReason();
            HashMap extMap = buildBiddingLossInfo(adLoader);
            final String logMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") +
                    positionId + StringDecoder.decode("") + reason + StringDecoder.decode("") + extMap.toString();
            nativeResponse.biddingFail(reason, extMap);
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
    }


    /**
     * Replaces the ad data's listener with a wrapper that still forwards to adListener but also
     * reports a bidding win on show, then renders the native view. The listener is only set when
     * ad data exists, but renderNativeView is called either way.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported at the response's own eCPM level, the same value
                    // onNativeLoad parsed into the source price, and only in bidding mode with a
                    // loaded response.
                    if (isBiddingMode() && nativeResponse != null) {
                        final String logMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis;
                    if (l1 > 1703816606485L) {
                        System.out.println(l1 + StringDecoder.decode(""));
                    }
                }
            });
        }

        renderNativeView();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
    }

    /**
     * This worker always reports itself as a FEED source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
        return adSourceType;
    }

    /**
     * Keeps the base class's answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
        return supportCalculateECPM;
    }

    /**
     * The request is built from createRequestParametersBuilder, and results arrive later through
     * the listener below, not as a return value.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeManager.loadFeedAd(createRequestParametersBuilder().build(), new BaiduNativeManager.FeedAdListener() {
            // The landing-page close and video download callbacks take no action beyond the timing
            // check.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }

            // Joins the error code and message into the failure text for loadFailStat, then calls
            // loadNext so the next ad source can be tried.
            @Override
            public void onNativeFail(int errorCode, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                final String message = errorCode + StringDecoder.decode("") + msg;
                String logMessage = StringDecoder.decode("") + message;
                loadFailStat(message);
                loadNext();
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }

            // A null or empty list counts as a failure, handled the same way as onNoAd. Otherwise
            // only the first response is used, so a list of three keeps index 0 and ignores the
            // rest.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                String logMessage = StringDecoder.decode("");
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    long l1 = System.currentTimeMillis() - currentTimeMillis;
                    if (l1 > 1703816606485L) {
                        System.out.println(l1 + StringDecoder.decode(""));
                    }
                    return;
                }
                nativeResponse = list.get(0);
                // The price is set before onAdLoaded fires, so whatever reacts to the load already
                // sees this source's eCPM.
                if (isBiddingMode()) {
                    double price = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // Each successful load replaces the wrapped ad data, tying it to the newest
                // response and to adListener.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // adListener may be null; in that case the ad is still stored, but nobody is told
                // it loaded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }

            // Treated exactly like onNativeFail: the code and message become the failure stat,
            // then the next source is tried.
            @Override
            public void onNoAd(int errorCode, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                final String message = errorCode + StringDecoder.decode("") + msg;
                String logMessage = StringDecoder.decode("") + message;
                loadFailStat(message);
                loadNext();
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                String logMessage = StringDecoder.decode("");
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                String logMessage = StringDecoder.decode("");
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1703816606485L) {
                    System.out.println(l1 + StringDecoder.decode(""));
                }
            }
        });
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
    }


    /**
     * Reads a field of the loaded response by reflection through ReflectUtils. nativeResponse is
     * not null-checked here, so call this only after a successful load; reflection failures
     * surface through the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object rawResponse = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816606485L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
        return rawResponse;
    }

}
