/*
 * Loads one Baidu feed ad after SDK init, wraps the first returned response in a NativeAd and
 * reports the outcome to the shared ad listener, or records a failure and calls loadNext. In
 * bidding mode the response's ECPM level sets this source's price, showing the ad reports a
 * bidding win and losing reports a bidding failure with a reason and info map. The nativeResponse
 * field is written by the load callback and read by doShow, biddingECPMLoss and
 * getAdvertisersInformation, so those need a successful load first to do any Baidu work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAdLoader2 extends BaseAdWorker {

    /**
     * Created once in the constructor and bound to positionId, so every load on this worker uses
     * the same placement.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until a load returns at least one response; doShow and biddingECPMLoss check it
     * before calling into Baidu.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener,
                             final AdWorkerParams adWorkerParams, String adType) {
        super(ctx, adsource, positionConfig, adListener, adWorkerParams, adType);
        // positionId is read after the super call returns, so the base constructor must already
        // have set it.
        baiduNativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        // If no ad was loaded, the listener wrapping is skipped but the style is still set and
        // renderNativeView still runs.
        NativeAd nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            // Wraps adListener, and super.onAdShowed() keeps the normal show event flowing before
            // the bidding win is reported.
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if(BaiduFeedAdLoader2.this.isBiddingMode() && nativeResponse != null){
                        String info = StringDecoder.decrypt("") + BaiduFeedAdLoader2.this.getSource().getSourceType() + StringDecoder.decrypt("") +  positionId +StringDecoder.decrypt("")+ nativeResponse.getECPMLevel();
                        // The response's own ECPM level is sent back as the winning price, the
                        // same value used for ranking at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });

        }
        // Set before renderNativeView so rendering sees this style.
        adStyle = 2 ;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }


    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decrypt("");
                // A null or empty list is treated as a failed load, so the chain moves on instead
                // of showing nothing.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decrypt(""));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                nativeResponse = list.get(0);

                if (isBiddingMode()) {
                    //竞价排序
                    double curEcpmPrice = parseEcpmPrice(nativeResponse.getECPMLevel());
                    // parseEcpmPrice turns the level string into a number, and that becomes this
                    // source's price for ranking.
                    setCurADSourceEcpmPrice(curEcpmPrice);
                }
                // style type 37 is rendered as a video ad
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoder.decrypt("");
                    // The cast to XAdNativeResponse on the next line assumes the SDK returns that
                    // class for this style.
                    BaiduNativeAd nativeAd = new BaiduNativeAd(context, nativeResponse, adListener);
                    nativeAdData = nativeAd;
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoder.decrypt("");
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);

                }

                // Fired only after nativeAdData is set, so a listener that reacts by showing finds
                // the ad ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                // The error text puts the reason code before the SDK message.
                String errorMessage = reasonCode + StringDecoder.decrypt("") + message;
                String logMessage = StringDecoder.decrypt("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decrypt("");
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decrypt("");
            }


            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decrypt("");
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                // Handled the same way as onNativeFail: a failure stat, then the next source.
                String errorMessage = reasonCode + StringDecoder.decrypt("") + message;
                String logMessage = StringDecoder.decrypt("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();
            }
        });
    }

    //======================竞价相关信息===============================

    /**
     * 如果未竞价成功的话，则调用此方法，告知百度的竞价服务器
     */
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        // The base loss handling runs first, then Baidu is told only if a response exists.
        super.biddingECPMLoss(loader);
        if (nativeResponse != null) {
            String lossCode = getBiddingLossReason();
            // Built from the loader that won, so the info map describes the winning source.
            HashMap map = buildBiddingLossInfo(loader);
            String info = StringDecoder.decrypt("") + getSource().getSourceType()
                    + StringDecoder.decrypt("") + positionId
                    + StringDecoder.decrypt("") + lossCode
                    + StringDecoder.decrypt("") + map.toString();
            nativeResponse.biddingFail(lossCode, map);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a field of the response by reflection; any reflection failure reaches the caller
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
    }

}
