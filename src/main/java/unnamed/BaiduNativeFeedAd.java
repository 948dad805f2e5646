/*
 * Adapts a Baidu native feed ad to the BaseAdWorker lifecycle. The constructor creates one
 * BaiduNativeManager for positionId, and loadAfterInit requests a single feed ad sized to the
 * screen width at 16:9. The asynchronous FeedAdListener callbacks either record a failure and hand
 * over to loadNext, or keep the first NativeResponse, wrap it in nativeAdData and notify
 * adListener. doShow needs a banner container, attaches a listener that reports a bidding win at
 * show time, then renders. The nativeResponse field is set only by a successful load, and the
 * bidding-loss and reflection methods read it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

public class BaiduNativeFeedAd extends BaseAdWorker {
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                             IAdListener listener, AdWorkerParams params, String adPosId) {
        super(ctx, adSource, item, listener, params, adPosId);
        // The manager is final and is used once, by the request in loadAfterInit; it is keyed by
        // the positionId the superclass holds once super() has run.
        nativeManager = new BaiduNativeManager(ctx, positionId, true);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loadBean) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loadBean);
        // With no loaded response there is nothing to report to the SDK, so only the superclass
        // loss handling runs.
        if (nativeResponse != null) {
            // The value from getBiddingLossReason becomes the first argument to biddingFail,
            // alongside the map built from loadBean.
            final String auctionId = getBiddingLossReason();
            HashMap<String, Object> biddingEcpmLossParams = this.buildBiddingLossInfo(loadBean);
            String logStr = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + auctionId + StringDecoder.decode("") + biddingEcpmLossParams.toString();
            nativeResponse.biddingFail(auctionId, biddingEcpmLossParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without params or a container there is nowhere to render, so the show is turned into a
        // load failure and the next source is tried instead.
        if (this.params==null || this.params.getBannerContainer()==null) {
            loadFailStat(StringDecoder.decode(""));
            loadNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816606487L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }
        else {
            // The show listener is attached only when a load produced nativeAdData, but
            // renderNativeView is called in either case.
            if (this.nativeAdData!=null) {
                this.nativeAdData.setAdListener(new AdEventListener(this.adListener, null) {
                    @Override
                    public void onAdShowed() {
                        long startTime = System.currentTimeMillis();
                        super.onAdShowed();
                        // The win is reported at show time, not at load, and only in bidding mode,
                        // using the same eCPM level string that was parsed into the price during
                        // onNativeLoad.
                        if (isBiddingMode() && nativeResponse!=null) {
                            String logStr = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse.getECPMLevel();
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816606487L) {
                            System.out.println(elapsed + StringDecoder.decode(""));
                        }
                    }
                });
            }
            renderNativeView();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816606487L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED for this worker, whatever the creative turns out to be.
        AdSourceType adSourceType0 = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSourceType0;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Delegates unchanged; kept as an override only to add the timing check.
        boolean isSupportCalculateECPM0 = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return isSupportCalculateECPM0;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        // Always true, so this worker is treated as a video ad even when the returned creative is
        // not a video.
        return true;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        //screenwidth: 获得屏幕的宽度
        int screenwidth = ScreenUtils.getAppScreenWidth();
        // Height keeps a 16:9 ratio, e.g. a width of 1080 gives 1080 / 1.777… = 607.5, truncated
        // by the int cast to 607.
        int height = (int) (screenwidth / (16f / 9f));

        RequestParameters requestParameters = createRequestParametersBuilder()
                .setWidth(screenwidth)
                .setHeight(height).build();
        // Results arrive through these callbacks after loadAfterInit has returned, so nothing
        // after this call may assume an ad exists.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNativeFail(final int code, final String msg) {
                long startTime = System.currentTimeMillis();
                // The failure message joins the SDK error code and its message so both reach
                // loadFailStat.
                final String errorMsg = code + StringDecoder.decode("") + msg;
                String logStr = StringDecoder.decode("") + errorMsg;
                // The failure is recorded for this source before loadNext moves on, so the
                // statistic belongs to this attempt and not to the fallback.
                loadFailStat(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNativeLoad(final List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                // A null or empty list is handled like onNoAd: a failure is recorded and the next
                // source is loaded.
                if (list==null || list.size()==0) {
                    final String errorMsg = StringDecoder.decode("");
                    loadFailStat(errorMsg);
                    loadNext();
                }
                else {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    nativeResponse = list.get(0);
                    // The price is set only in bidding mode, from the eCPM level string that
                    // doShow later passes to biddingSuccess.
                    if (isBiddingMode()) {
                        double ecpmPrice = parseEcpmPrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmPrice);
                    }

                    // nativeAdData is assigned before onAdLoaded fires, so listeners that react to
                    // the load can already reach the wrapped ad.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                    // The cast assumes the SDK returns its XAdNativeResponse implementation; any
                    // other NativeResponse type would throw ClassCastException here and skip
                    // onAdLoaded.
                    XAdNativeResponse tmpXAdNativeResponse = (XAdNativeResponse) nativeResponse;
                    tmpXAdNativeResponse.preloadVideoMaterial();
                    // adListener can be null, in which case the load still completes but nobody is
                    // told.
                    if (adListener!=null)
                        adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAd(final int code, final String msg) {
                long startTime = System.currentTimeMillis();
                final String errorMsg = code + StringDecoder.decode("") + msg;
                String logStr = StringDecoder.decode("") + errorMsg;
                // Handled the same way as onNativeFail: the code and message are recorded and the
                // next source is loaded.
                loadFailStat(errorMsg);
                loadNext();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            /**
             * 视频广告下载成功回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                // The outcome of the video preload does not change state or the load flow;
                // onAdLoaded has already fired from onNativeLoad.
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816606487L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // This needs a completed load, because nativeResponse is set only in onNativeLoad; it
        // reads a field of the response object by reflection, and any reflection error propagates
        // through the declared Throwable.
        ReflectUtils field = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(""));
        Object obj = field.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816606487L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return obj;
    }
}
