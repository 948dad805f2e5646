/*
 * Adapts the SDK's express (template-rendered) feed ad to the shared ad-worker base. It loads one
 * express response, records its eCPM when bidding, renders it, and later adds the rendered view to
 * the banner container supplied in the worker params. The constructor binds a native manager to
 * the inherited position id. loadAfterInit starts the request, and the listener stores the first
 * returned response in expressResponse. doShow, biddingECPMLoss and getAdvertisersInformation all
 * read that field, so they only act after a load has stored a response. Every load or render
 * failure records a failure stat and then calls loadNext, so the worker chain moves on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Baidu mobads express (template-rendered) feed ad.
 */

public class BaiduExpressAd extends BaseAdWorker {
    /**
     * Created once per worker and reused for every load request, so all requests from this worker
     * target the same position.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad receives a non-empty list, and overwritten by each later successful
     * load. The show, bidding-loss and advertiser-information paths all depend on it, and the show
     * and bidding-loss paths check it for null first.
     */
    private ExpressResponse expressResponse;

    /**
     * The manager is built after the super call, so that it can use the inherited positionId
     * field.
     */
    public BaiduExpressAd(Context ctx
            , AdSource source
            , PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener adListener
            , AdWorkerParams params
            , String sdkSupplierId)
    {
        super(ctx, source, positionConfigItem, adListener, params, sdkSupplierId);
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    /**
     * Reads a field of the stored response by reflection rather than through the SDK's public API.
     * Reflection failures are not caught here; they propagate to the caller through the declared
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(expressResponse)
                .field(StringDecoder.decryptLabel(""))
                .get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
        return o;
    }

    /**
     * Always reports the feed source type, whatever style the loaded response has.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Adds nothing to the base decision; it only passes the base result through.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Builds request parameters from the base builder and starts an asynchronous load, so this
     * method returns before any ad exists. All outcomes arrive through the listener below. Every
     * failure callback follows the same pattern: loadFailStat, then loadNext.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = createRequestParametersBuilder().build();
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long funcStartTime = System.currentTimeMillis();
                //返回一个N个ExpressResponse对象的列表,目前我们不支持多条Ad加载。
                StringDecoder.decryptLabel("");
                // A null or empty list counts as a load failure. From a non-empty list only the
                // first response is kept, and any others are ignored.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decryptLabel(""));
                    loadNext();
                }else{
                    expressResponse = list.get(0);
                    // In bidding mode, the SDK's eCPM level string is converted to a double by
                    // parseEcpmPrice and stored as this source's price before rendering starts.
                    // That lets the bidding logic compare it against other sources.
                    if(isBiddingMode()){
                        double ecpm = parseEcpmPrice(expressResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The listener is attached before render() is called, so the render-success
                    // and render-failure callbacks cannot fire while no listener is set.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdUnionClick() {
                            long funcStartTime = System.currentTimeMillis();
                            StringDecoder.decryptLabel("");
                            long funcCostTime = System.currentTimeMillis() - funcStartTime;
                            if (funcCostTime > 1703816606486L) {
                                System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long funcStartTime = System.currentTimeMillis();
                            StringDecoder.decryptLabel("");
                            // adListener may be null, so each forward to the host is guarded.
                            if(adListener != null){
                                adListener.onAdClicked();
                            }
                            long funcCostTime = System.currentTimeMillis() - funcStartTime;
                            if (funcCostTime > 1703816606486L) {
                                System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long funcStartTime = System.currentTimeMillis();
                            StringDecoder.decryptLabel("");

                            // Exposure is reported to the host first. The SDK is then told that
                            // the bid won, using the response's own eCPM level, so the win is
                            // reported when the ad is shown rather than when it loads.
                            if(adListener != null){
                                adListener.onAdShowed();
                            }
                            if(expressResponse != null){

                                String adLogStr = StringDecoder.decryptLabel("")
                                        + getSource().getSourceType()
                                        + StringDecoder.decryptLabel("")
                                        + positionId
                                        + StringDecoder.decryptLabel("")
                                        + expressResponse.getECPMLevel();
                                expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                            }
                            long funcCostTime = System.currentTimeMillis() - funcStartTime;
                            if (funcCostTime > 1703816606486L) {
                                System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float v, float v1) {
                            long funcStartTime = System.currentTimeMillis();
                            String adLogStr = StringDecoder.decryptLabel("")
                                    + v
                                    + StringDecoder.decryptLabel("")
                                    + v1;
                            if(adListener != null){
                                adListener.onAdLoaded();
                            }
                            long funcCostTime = System.currentTimeMillis() - funcStartTime;
                            if (funcCostTime > 1703816606486L) {
                                System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            long funcStartTime = System.currentTimeMillis();
                            String msg = i + StringDecoder.decryptLabel("") + s;
                            String msgStr = StringDecoder.decryptLabel("") + msg;
                            loadFailStat(msg);
                            loadNext();

                            long funcCostTime = System.currentTimeMillis() - funcStartTime;
                            if (funcCostTime > 1703816606486L) {
                                System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                            }
                        }
                    });
                    // Starts template rendering. Its result arrives asynchronously through
                    // onAdRenderSuccess or onAdRenderFail on the listener set above.
                    expressResponse.render();
                }
                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                long funcStartTime = System.currentTimeMillis();
                String errorStr = errorCode + StringDecoder.decryptLabel("") + msg;
                String errorMsg = StringDecoder.decryptLabel("") + errorStr;
                //加载失败
                loadFailStat(errorStr);
                loadNext();

                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long funcStartTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");


                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long funcStartTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onLpClosed() {
                long funcStartTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String msg) {
                long funcStartTime = System.currentTimeMillis();
                String errorStr = errorCode + StringDecoder.decryptLabel("") + msg;
                String errorMsg = StringDecoder.decryptLabel("") + errorStr;
                loadFailStat(errorStr);
                loadNext();

                long funcCostTime = System.currentTimeMillis() - funcStartTime;
                if (funcCostTime > 1703816606486L) {
                    System.out.println(funcCostTime + StringDecoder.decryptLabel(""));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
    }
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if(expressResponse != null){
            String lossMsg = getBiddingLossReason();
            HashMap<String, Object> map = buildBiddingLossInfo(loader);
            String logStr = StringDecoder.decryptLabel("") + getSource().getSourceType()
                    + StringDecoder.decryptLabel("") + positionId
                    + StringDecoder.decryptLabel("") + lossMsg
                    + StringDecoder.decryptLabel("") + map.toString();
            expressResponse.biddingFail(lossMsg, map);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
    }


    @Override
    protected void doShow(Activity activity) {

        long startTime = System.currentTimeMillis();
        //advert data validation
        if(expressResponse == null || !expressResponse.isAdAvailable()){
            notifyShowFailed(-100,
                    StringDecoder.decryptLabel(""));
        }else{
            View view = expressResponse.getExpressAdView();
            if(params.getBannerContainer() != null && view != null){
                ViewGroup.LayoutParams layoutParams;
                // Wide-style ads get three quarters of the screen width, and the multiplication
                // happens before the integer division. For example, 1081 * 3 = 3243, and 3243 / 4
                // = 810 px. All other styles fill the container's width, and the height wraps the
                // content in both cases.
                if(expressResponse.getStyleType() == STYLE_TYPE_WIDE){
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth()*3/4,ViewGroup.LayoutParams.WRAP_CONTENT);
                }else{
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is attached, so SDK interactions triggered
                // from the visible view have an activity to use.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(view,layoutParams);


            }else{
                notifyShowFailed(-100,
                        StringDecoder.decryptLabel(""));

            }

        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1703816606486L) {
            System.out.println(costTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The style type value compared with getStyleType in doShow; only this value gets the
     * three-quarter-width layout.
     */
    private static final int STYLE_TYPE_WIDE = 41;

}
