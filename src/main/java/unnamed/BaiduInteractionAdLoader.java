/*
 * Loads one Baidu feed ad for an interaction position through BaiduNativeManager, keeps the first
 * response, and wraps it as the worker's native ad. loadAfterInit starts the request, and its
 * callback fills nativeResponse and nativeAdData. doShow and the bidding methods read those fields
 * later, so they only act on a response after a successful load. Failed or empty loads record a
 * stat and hand control to loadNext. getAdvertisersInformation reads a field of the stored
 * response by reflection.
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
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduInteractionAdLoader extends BaseAdWorker {
    /**
     * Built once in the constructor from the context and positionId, and reused by loadAfterInit.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; each bidding path checks it for null
     * before use.
     */
    private NativeResponse nativeResponse;

    public BaiduInteractionAdLoader(Context context,
                                    AdSource adSource,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    IAdListener adListener,
                                    AdWorkerParams extParams,
                                    String moduleTag) {
        super(context, adSource, positionConfigItem, adListener, extParams, moduleTag);
        // positionId is the field set up by the base class, so the manager targets the position
        // this worker was configured with.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long tmLong = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String lossReason = getBiddingLossReason();
            HashMap<String, Object> lossExt = buildBiddingLossInfo(adLoader);
            String mesgSub = "";
            mesgSub += StringDecoder.decode("") + getSource().getSourceType();
            mesgSub += StringDecoder.decode("") + positionId;
            mesgSub += StringDecoder.decode("") + lossReason;
            mesgSub += StringDecoder.decode("") + lossExt.toString();
            nativeResponse.biddingFail(lossReason, lossExt);
        }
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
    }

    @Override
    protected void doShow(Activity activity) {
        long tmLong = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {

                @Override
                public void onAdShowed() {
                    long tmLong = System.currentTimeMillis();
                    // The super call keeps the base AdEventListener handling of the show event
                    // before the bidding result is sent.
                    super.onAdShowed();
                    if (isBiddingMode() && nativeResponse != null) {
                        String mesgSub = "";
                        mesgSub += StringDecoder.decode("") + getSource().getSourceType();
                        mesgSub += StringDecoder.decode("") + positionId;
                        mesgSub += StringDecoder.decode("") + nativeResponse.getECPMLevel();
                        // The win is reported only in bidding mode, with the same ECPM level the
                        // response offered.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long tmCha = System.currentTimeMillis() - tmLong;
                    if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
                }
            });
        }
        renderNativeInteraction(activity);
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long tmLong = System.currentTimeMillis();
        AdSourceType tempVar = AdSourceType.INTERACTION;
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
        return tempVar;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long tmLong = System.currentTimeMillis();
        boolean tempVar = super.isSupportCalculateECPM();
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
        return tempVar;
    }

    @Override
    protected void loadAfterInit() {
        long tmLong = System.currentTimeMillis();
        // Request parameters come from the base class builder, with nothing added here.
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long tmLong = System.currentTimeMillis();
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long tmLong = System.currentTimeMillis();
                String mesgSub = reason + StringDecoder.decode("") + message;
                String logMsg = StringDecoder.decode("") + mesgSub;
                loadFailStat(mesgSub);
                loadNext();
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long tmLong = System.currentTimeMillis();
                StringDecoder.decode("");
                // A null or empty list is handled like a failure: a stat is recorded and loadNext
                // runs, so nativeResponse keeps its earlier value.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    long tmCha = System.currentTimeMillis() - tmLong;
                    if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
                    return;
                }
                // Only the first response is kept, and any others in the list are ignored.
                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    // In bidding mode the ECPM level string is parsed into a price and stored as
                    // this source's current price, before listeners hear of the load.
                    double ecpmPrice = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // The wrapper is created before onAdLoaded, so a listener that shows the ad at
                // once finds nativeAdData set for doShow.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // adListener may be null; the load still completes and nativeAdData stays set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int reason, String message) {
                long tmLong = System.currentTimeMillis();
                String mesgSub = reason + StringDecoder.decode("") + message;
                String logMsg = StringDecoder.decode("") + mesgSub;
                loadFailStat(mesgSub);
                loadNext();
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                long tmLong = System.currentTimeMillis();
                StringDecoder.decode("");
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long tmLong = System.currentTimeMillis();
                StringDecoder.decode("");
                long tmCha = System.currentTimeMillis() - tmLong;
                if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
            }
        });
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long tmLong = System.currentTimeMillis();
        Object tempVar = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long tmCha = System.currentTimeMillis() - tmLong;
        if (tmCha > 1703816606484L) System.out.println(tmCha + StringDecoder.decode(""));
        return tempVar;
    }
}
