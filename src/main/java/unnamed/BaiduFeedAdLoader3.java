/*
 * Adapts the Baidu native feed ad SDK to the BaseAdWorker loading flow. The constructor creates a
 * BaiduNativeManager for positionId. loadAfterInit then requests feed ads. On success it keeps the
 * first NativeResponse, records its ECPM price in bidding mode, wraps it in a BaiduNativeAd and
 * signals onAdLoaded. On failure or an empty result it records a load-fail stat and moves on to
 * the next loader. doShow attaches a listener that reports a bidding win to Baidu when the ad is
 * shown, and then renders the view; biddingECPMLoss reports a loss instead. The nativeResponse
 * field is set by the load callback and read by the show, loss and reflection code, so those steps
 * depend on a completed load.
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

public class BaiduFeedAdLoader3 extends BaseAdWorker {

    /**
     * Set only in onNativeLoad, to the first response of a successful load. It stays null until
     * then, which is why the loss and win paths check it before calling Baidu.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader in the constructor and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader3(Context context, AdSource adSource,
                              PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                              AdWorkerParams adWorkerParams, String appPosId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, appPosId);
        // 初始化信息流管理器
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        // The base-class loss handling runs first. Baidu is told about the loss only if a response
        // was actually loaded, since without one there is no bid to report.
        super.biddingECPMLoss(nextLoader);
        if (nativeResponse != null) {
            String lossReason = getBiddingLossReason();
            HashMap<String, Object> map = buildBiddingLossInfo(nextLoader);
            String lossLog = StringDecoder.decryptLabel("") + getSource().getSourceType()
                    + StringDecoder.decryptLabel("") + positionId
                    + StringDecoder.decryptLabel("") + lossReason
                    + StringDecoder.decryptLabel("") + map.toString();
            // 通知百度ecpm比价失败
            nativeResponse.biddingFail(lossReason, map);
        }
        // Elapsed time of this method; the next line prints it only when it exceeds a fixed
        // threshold, and every method here ends with the same pair of lines.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without loaded ad data no show listener is attached, but the view is still rendered
        // below.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // 监听曝光，成功竞价
                    if (BaiduFeedAdLoader3.this.isBiddingMode() && nativeResponse != null) {
                        String winLog = StringDecoder.decryptLabel("") + BaiduFeedAdLoader3.this.getSource().getSourceType()
                                + StringDecoder.decryptLabel("") + positionId
                                + StringDecoder.decryptLabel("") + nativeResponse.getECPMLevel();
                        // 通知百度竞价成功
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
                }
            });
        }
        // Set before renderNativeView is called, so the rendering step sees this style value.
        adStyle = 2;
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports the FEED source type.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Defers entirely to the base class; the override adds only the timing check.
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
        return isSupportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the base-class builder and are built afresh on each load call.
        final RequestParameters requestParameters = createRequestParametersBuilder().build();
        // 加载广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decryptLabel("") + message;
                String logMessage = StringDecoder.decryptLabel("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                // A null or empty list is handled like a failure: the stat is recorded and the
                // next loader is tried, while nativeResponse keeps whatever value it held before.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    loadFailStat(StringDecoder.decryptLabel(""));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = nativeResponses.get(0);
                // The parsed price is stored only in bidding mode, so a non-bidding load leaves
                // the current source price untouched.
                if (isBiddingMode()) {
                    // 计算ecpm
                    double ecpm = parseEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // nativeAdData is created before onAdLoaded fires, so a doShow triggered by that
                // notification finds it already set.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // 广告加载成功
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decryptLabel("") + message;
                String logMessage = StringDecoder.decryptLabel("") + errorMessage;
                loadFailStat(errorMessage);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                // Closing the landing page is forwarded to adListener as an ad close, but only
                // when a listener is set.
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeResponse by reflection, using a name supplied by StringDecoder.
        // Nothing here catches errors, so any reflection failure reaches the caller through the
        // declared Throwable.
        Object property = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decryptLabel("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1703816606482L){System.out.println(elapsed + StringDecoder.decryptLabel(""));}
        return property;

    }


}
