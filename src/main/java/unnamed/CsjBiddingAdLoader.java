/*
 * Loads ByteDance open ad SDK ads through server-to-server bidding. In bidding mode it asks
 * BiddingController for a bid using the subclass's token, keeps the returned markup in bidAdm, and
 * hands the price and the win and loss notice URL lists to applyS2sPrice. Any failure is moved to
 * the UI thread, where the loader moves on to the next source, records a failure stat and sends
 * loss notices. Win, loss and monitor URLs held by the base class are parsed as JSON string arrays
 * and each one is fired with a GET. Subclasses call buildAdSlot, setAdvertisersEvent and
 * applyRequestIds to build the SDK request and fill the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 头条bidding 动态ADM
 * */
public abstract class CsjBiddingAdLoader extends BiddingAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    protected boolean  renderControlEnabled;
    /**
     * Ad markup from the latest bid response. startBiddingTimer may rewrite it with the win price,
     * and buildAdSlot attaches it only when it is non-empty.
     */
    protected String   bidAdm;

    protected CsjBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener novelAdAdapter, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, novelAdAdapter, adWorkerParams, sceneAdId);
    }

    /**
     * Once the base class has flagged a timeout, nothing happens, so a late failure cannot advance
     * the chain again. Otherwise the loader moves on, logs the code joined to the message, and
     * sends loss notices.
     */
    private void handleLoadFailure(String statusCode, String message) {
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(statusCode + StringDecoder.decryptLabel("") + message);
        onBiddingLost();
    }

    /**
     * 在主线程处理加载失败
     */
    private void postLoadFailure(String statusCode, String message) {
        // Bid callbacks can arrive off the main thread, and handleLoadFailure changes loader
        // state, so it is always posted with runInUIThread.
        ThreadUtils.runInUIThread(() -> handleLoadFailure(statusCode, message));
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * 请求在线竞价广告
     */
    @Override
    protected void loadAfterInit() {
        // Outside bidding mode no bid request is made and the timer path starts at once.
        if (!isBiddingMode()) {
            onTimerStarted();
            return;
        }
        // Without a token no request can be built, so the loader fails with code 504 and makes no
        // network call.
        if (TextUtils.isEmpty(getBiddingToken2())) {
            postLoadFailure(String.valueOf(504), StringDecoder.decryptLabel(""));
            return;
        }
        // Fallback status, used when the response has no status or its price cannot be applied.
        final String statusCodeDefault = String.valueOf(512);
        ICommonRequestListener calllbacklistener = new ICommonRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                // The listener contract passes Object, and the cast assumes the bid request always
                // yields a CSJS2SBiddingBean.Resp.
                CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) obj;
                dispatchBiddingResponse(resp);

            }

            @Override
            public void onFail(String errorMsg) {
                String message = TextUtils.isEmpty(errorMsg) ? StringDecoder.decryptLabel("") : errorMsg;
                // A transport failure reports code 510, with a fixed message when errorMsg is
                // empty.
                postLoadFailure(String.valueOf(510), message);
            }

            public void dispatchBiddingResponse(CSJS2SBiddingBean.Resp resp) {
                ThreadUtils.runInUIThread(() -> {
                    // The status is compared as a string, and an empty value falls back to 512.
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = statusCodeDefault;
                    }
                    // Stored before the success check, so bidAdm keeps the response markup even
                    // when the bid is then treated as failed.
                    bidAdm = resp.getAdm();

                    // Success needs both the expected status and non-empty markup. The price is
                    // parsed from its string form, so "1234.5" becomes 1234.5. A non-numeric
                    // price, or an exception from applyS2sPrice, drops into the failure path with
                    // status 512.
                    if (StringDecoder.decryptLabel("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                        Double price = null;
                        try {
                            price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            applyS2sPrice(bidAdm, price, JSON.toJSONString(resp.getWinNoticeUrlList()), JSON.toJSONString(resp.getLossNoticeUrlList()));
                            // Returning here keeps a successful bid out of the failure report
                            // below.
                            return;
                        } catch (Exception e) {
                            statusCode = statusCodeDefault;
                        }
                    }
                    // Every other outcome reports the response status and desc, or a fixed message
                    // when desc is empty.
                    String desc = resp.getDesc();
                    String message = TextUtils.isEmpty(desc) ? StringDecoder.decryptLabel("") : desc;
                    postLoadFailure(statusCode, message);
                });
            }
        };
        // Sends the token, sceneAdId, positionId and ip. The listener above receives either the
        // parsed response or an error string.
        BiddingController.getInstance().loadBid(getBiddingToken2(), sceneAdId, positionId, ip, calllbacklistener);
    }

    @Override
    protected void startBiddingTimer() {
        // Converts biddingWinEcpm by dividing it by 1000 and then by 100, so 150000 becomes 1.5.
        double winEcpmFixed = biddingWinEcpm / 1000.0 / 100.0;
        // Unless the config disables it, one fixed token in bidAdm is replaced with that value
        // before the base timer starts.
        if (!AdLoaderConfig.getInstance().isAdmPriceReplaceDisabled()) {
            bidAdm =  bidAdm.replace(StringDecoder.decryptLabel(""), String.valueOf(winEcpmFixed));

        }
        super.startBiddingTimer();
    }

    @Override
    protected void onBiddingWon() {
        //客户端-s2s竞胜上报
        if (s2sWinToken != null && isBiddingMode()) {
            // s2sWinToken is read as a JSON array of URL strings. Each URL gets a fire-and-forget
            // GET whose callbacks do nothing.
            List<String> s2sList = JSON.parseArray(s2sWinToken, String.class);
            if (s2sList != null) {
                for (String url : s2sList) {
                    GETNetRequest.requestBuilder(AdApplicationHolder.getApplication())
                            .Url(url)
                            .Success(response -> onWinNoticeSuccess(response))
                            .Fail(error -> onWinNoticeFail(error))
                            .build()
                            .request();
                }
            }
        }

    }

    /**
     * 竞胜通知上报回调
     **/
    private void onWinNoticeSuccess(final String response) {


    }

    /**
     * 竞胜通知上报回调，出现问题，不做额外处理
     **/
    private void onWinNoticeFail(VolleyError error) {

    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        // Base handling runs first. Then each monitor URL from s2sBidId has one fixed substring
        // replaced and is requested once.
        super.biddingS2sHadLoadGetNoAD();
        //[s2s竞价监测上报]
        List<String> biddingMonitorList = JSON.parseArray(s2sBidId, String.class);
        if (biddingMonitorList != null) {
            for (String monitorUrl : biddingMonitorList) {
                String bidUrl = monitorUrl.replace(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
                GETNetRequest.requestBuilder(AdApplicationHolder.getApplication())
                        .Url(bidUrl)
                        .Success(response -> onTrackSuccess(response))
                        .Fail(error -> onBiddingS2sFail(error))
                        .build()
                        .request();
            }
        }
    }

    /**
     * 竞价监测上报成功
     **/
    private void onTrackSuccess(String response) {


    }

    /**
     * 竞价监测上报失败，不做额外处理
     **/
    private void onBiddingS2sFail(VolleyError error) {
    }

    @Override
    protected void onBiddingLost() {
        //客户端-竞败上报-加载失败
        if (s2sBidId != null && isBiddingMode()) {
            // Maps the winning loader's source type to a reporting name. It stays empty when there
            // is no higherLoader or the type matches none of the branches.
            String highestChannel = "";
            if (higherLoader != null) {
                // equals is called on this value, so getSourceType must not return null here.
                String channelName = higherLoader.getSource().getSourceType();
                if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else if (channelName.equals(StringDecoder.decryptLabel(""))) {
                    highestChannel = StringDecoder.decryptLabel("");
                } else {
                    highestChannel = "";
                }

            }
            // Each loss URL gets three replacements in turn: a fixed substitution, then
            // roundedEcpm, then highestChannel. It is then sent as a GET with no-op callbacks.
            List<String> s2sList = JSON.parseArray(s2sBidId, String.class);
            if (s2sList != null) {
                for (String url : s2sList) {
                    //替换上报链接中的参数
                    String lossUrlWithECPM = url.replace(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
                            .replace(StringDecoder.decryptLabel(""), String.valueOf(roundedEcpm))
                            .replace(StringDecoder.decryptLabel(""), highestChannel);
                    GETNetRequest.requestBuilder(AdApplicationHolder.getApplication())
                            .Url(lossUrlWithECPM)
                            .Success(response -> onReportSuccess(response))
                            .Fail(error -> onLossNoticeFail(error))
                            .build()
                            .request();
                }
            }

        }
    }
    /**
     * 竞败通知上报回调
     **/
    private void onReportSuccess(final String response) {

    }

    /**
     * 竞败通知上报回调，出现问题，不做额外处理
     **/
    private void onLossNoticeFail(VolleyError error) {

    }

    // ========================= 头条 能力 ========================
    protected abstract String getBiddingToken2();

    /**
     * Prime rit and load sequence are set only when the config flag is on. Otherwise the builder
     * is left unchanged.
     */
    protected void applyCsjPrimeIds(AdSlot.Builder builder) {
        if (AdLoaderConfig.getInstance().isCsjPrimeRitEnabled()) {
            builder.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        }
    }

    /**
     * Starts from the app screen size, given in px for images and in dp for express views. It
     * requests one ad with deep links enabled and orientation 1, and carries the reward user id
     * and extra data from the base class.
     */
    protected AdSlot buildAdSlot() {
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(appScreenWidth, appScreenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyCsjPrimeIds(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Markup is attached only when a bid supplied it, so non-bidding loads build a plain slot.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);//添加 adm
        }
        // Splash slots use the banner container's measured size when both sides are positive. For
        // example, a 1080x1920 px container gives an image size of 1080x1920 and an express size
        // converted to dp. A container not yet laid out reports 0 and falls back to the screen
        // size. A null params or container keeps the size set above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null) {
                ViewGroup bannerContainer = adWorkerParams.getBannerContainer();
                if (bannerContainer != null) {
                    int width = bannerContainer.getWidth();
                    int height = bannerContainer.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        builder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * Creates a new TTAdNative bound to the loader context on every call.
     */
    protected TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
    /**
     * Subclasses can return the SDK object whose class name is logged when reading advertiser
     * metadata fails. Null skips that logging.
     */
    protected Object getReflectionTarget() {
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        // Parses a JSON string nested in the advertiser info, adds two top-level fields to it, and
        // copies five fields into the statistics bean. Any Throwable is caught. The finally block
        // still copies whatever adInfo was built, and stores nothing when parsing failed.
        JSONObject adInfo = null;
        try {
            // The cast needs an org.json JSONObject. Any other type throws, and the catch below
            // handles it.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decryptLabel(""))) {
                adInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("")));
                adInfo.put(StringDecoder.decryptLabel(""), advertisersInformation.optString(StringDecoder.decryptLabel(""), null));
                adInfo.put(StringDecoder.decryptLabel(""), advertisersInformation.optString(StringDecoder.decryptLabel(""), null));
            }
        } catch (Throwable e) {
            StringDecoder.decryptLabel("");
            if (getReflectionTarget() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            if (adInfo != null) {
                mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decryptLabel(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decryptLabel(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decryptLabel(""), null));
                mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decryptLabel(""), null));
                mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decryptLabel(""), null));
            }
        }
    }

    /**
     * 记录 csj 请求 id
     */
    protected void applyRequestIds(Map<String, Object> map) {
        // A null map is ignored. Of the two ids read by key, only String values are stored, and
        // any other type is skipped.
        if (map != null) {
            Object rid1 = map.get(StringDecoder.decryptLabel(""));
            Object rid2 = map.get(StringDecoder.decryptLabel(""));

            if (rid1 instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) rid1);
            }
            if (rid2 instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) rid2);
            }
        }
    }

}
