/*
 * Loads one Baidu feed ad for a placement and wraps it for the ad framework. The constructor
 * creates a BaiduNativeManager bound to positionId, and loadAfterInit then requests feed ads. On
 * success it keeps the first response in nativeResponse, records its eCPM when bidding, and builds
 * nativeAdData before notifying adListener. Empty results and both failure callbacks record a
 * failure and call loadNext. doShow and biddingECPMLoss read the stored response to report a
 * bidding win on display or a loss with its reason, so they report nothing until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

/**
 * 百度信息流广告 加载
 */
public class BaiduFeedAdLoader extends BaseAdWorker {

    /**
     * Created once in the constructor and used for every feed request of this placement.
     */
    private BaiduNativeManager baiduNativeManager;


    /**
     * First response of the last successful load; it stays null until onNativeLoad receives a
     * non-empty list, and the loss report, the show callback and getAdvertisersInformation all
     * read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, adSource, positionConfigItem, adWorkerListener,  adWorkerParams, adType);

        // Uses positionId as set by the super constructor, so this line must stay after the super
        // call.
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);

    }


    /**
     * Marks this loader as a feed source for the framework.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return type;
    }

    /**
     * Keeps the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return supportCalculateECPM;
    }

    /**
     * After the base handling, passes Baidu the loss reason from getBiddingLossReason and the
     * details built from failAdLoader. When no response has been loaded, only the base handling
     * runs.
     */
    @Override
    protected void biddingECPMLoss(AdLoader failAdLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(failAdLoader);
        if (nativeResponse != null) {
            String ecpmPrice = getBiddingLossReason();
            HashMap biddingResult = buildBiddingLossInfo(failAdLoader);

            String logMessage = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + ecpmPrice
                    + StringDecoder.decryptLabel("") + biddingResult.toString();

            nativeResponse.biddingFail(ecpmPrice, biddingResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds the request parameters, sets the width from the banner container, and starts an
     * asynchronous feed load. The callbacks below finish the load.
     */
    @Override

    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = createRequestParametersBuilder();

        // The width stays 0 and is not sent when params or its container is missing or not yet
        // laid out. For example, a container 720 pixels wide leads to setWidth(720).
        int bannerWidth = 0;
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                bannerWidth = bannerContainer.getWidth();
            }
        }
        if (bannerWidth > 0) {
            builder.setWidth(bannerWidth);
        }
        baiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            // Only the first response in the list is used, and a null or empty list counts as a
            // failure.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decryptLabel(""));

                    // Hands the placement on after the failure; the return leaves nativeResponse
                    // and nativeAdData untouched.
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816606489L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                // Stored before the bidding check so that later loss or win reports can reach this
                // response.
                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    // The eCPM level string is parsed into a double and recorded as this source's
                    // price, but only in bidding mode.
                    double ecpm = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Style type 37 gets BaiduNativeAd with the context, and its material is preloaded
                // through a cast to XAdNativeResponse, so the response must be of that type. Every
                // other style gets BaiduNativeAd2.
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoder.decryptLabel("");

                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoder.decryptLabel("");

                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }

                // onAdLoaded fires only after nativeAdData has been set, so listeners can already
                // use it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            // The code and message are joined into one failure text for loadFailStat, and loadNext
            // then moves on, as with an empty list.
            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i + StringDecoder.decryptLabel("") + s;
                String logMessage = StringDecoder.decryptLabel("") + msg;
                loadFailStat(msg);

                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            // Handled the same way as onNativeFail.
            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i + StringDecoder.decryptLabel("") + s;
                String logMessage = StringDecoder.decryptLabel("") + msg;
                loadFailStat(msg);

                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            // The video download and landing page callbacks trigger no framework action.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606489L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reads one field of the stored Baidu response by reflection, with the field name taken from
     * StringDecoder. Callers must handle the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object reflected = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decryptLabel("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return reflected;
    }


    /**
     * Wraps adListener so that a show also reports the bidding win to Baidu, then renders the
     * native view. Without nativeAdData, only the rendering runs.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported at the eCPM level the response itself gave, and only in
                    // bidding mode.
                    if (isBiddingMode() && nativeResponse != null) {
                        String logMessage = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816606489L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

            });
        }
        ///加载原生广告样式
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606490L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
