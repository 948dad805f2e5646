/*
 * Runs an ad load through KsAdSDK, either as a server-to-server bid or, outside bidding mode, by
 * starting the base loader's timer. In bidding mode loadAfterInit asks the SDK for a bid token and
 * sends it through KuaiShouBiddingController. It then rewrites the first returned bid so its bid
 * price and win-notice URL carry the server ecpm, and stores the rewritten response as JSON in
 * bidResponse, which createSceneBuilder adds to every scene it builds. Failures are posted to the
 * UI thread, ignored after a timeout, and otherwise hand off to the next loader and fire the loss
 * notice. onBiddingWon and onBiddingLost fill placeholders in notice URL templates and send them
 * as GET requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses build on the protected helpers createSceneBuilder, runIfSdkLoaded and
 * applyPlacementRequestId, while the bidding handshake and notice reporting stay here.
 */
public abstract class KsBiddingLoader extends BiddingAdLoader {

    /**
     * Index placed into the loss-notice URL: SOURCE_PRIMARY when the winning loader's source type
     * matches one decoded name, SOURCE_SECONDARY otherwise, including when no higher loader is
     * set.
     */
    private static final int SOURCE_PRIMARY = 1;
    private static final int SOURCE_SECONDARY = 2;
    /**
     * Rewritten bid response as protobuf JSON text; null until a bid succeeds, and once set it is
     * sent with every scene createSceneBuilder builds, including the one used for later token
     * requests.
     */
    protected String bidResponse;

    public KsBiddingLoader(Context context, AdSource loaderConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, loaderConfig, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // ecpm is computed for this loader only in bidding mode, where the price comes from the
        // server bid.
        return isBiddingMode();
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            // A null or empty token, including the case where the SDK load manager is absent, ends
            // the load with code 504 before any network request is made.
            String token = getBidRequestToken2();
            if (TextUtils.isEmpty(token)) {
                dispatchLoadFail(String.valueOf(504), StringDecoder.decode(""));
                return;
            }

            // 开始请求快手S2S
            KuaiShouBiddingController.getInstance().requestBid(token, positionId, ip, new ICommonRequestListener() {

                // The response is cast to KuaiShouS2SBiddingBean.Resp, so the controller must
                // deliver that type; any other type throws ClassCastException here.
                @Override
                public void onSuccess(Object response) {
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) response);
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
                    // errorCode and errorMsg start from the server's result and message, so a
                    // result other than 1, or result 1 with no bids, fails with the server's own
                    // code.
                    String errorCode = "";
                    String errorMsg = "";

                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse =
                            response.getKsOriginResponse();
                    errorCode = String.valueOf(ksOriginResponse.getResult());
                    errorMsg = ksOriginResponse.getErrorMsg();

                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList =
                            ksOriginResponse.getAdBidsList();


                    // 1成功 0失败
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {

                        // Only the first bid is used; any further bids are left unchanged in the
                        // stored response.
                        KuaiShouS2SBiddingBean.AdBids adBid = adBidsList.get(0);
                        // 这里需要用服务端返回的ecpm
                        String bidEcpm = String.valueOf(adBid.getBidEcpm());
                        String winNoticeUrl = adBid.getWinNoticeUrl();

                        // This server value replaces the placeholder in the win-notice URL and
                        // overwrites the bid ecpm in the stored copy.
                        long ecpmLong = adBid.getEcpm();

                        if (!TextUtils.isEmpty(winNoticeUrl)) {
                            // 上报的时候 用服务端返回的ecpm
                            winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(ecpmLong));
                        }

                        if (!TextUtils.isEmpty(bidEcpm)) {
                            // 保存改写后的原始返回，供后续加载使用
                            try {
                                // Protobuf messages are immutable, so the first bid is rebuilt
                                // through builders and set back at index 0; the other fields of
                                // the response are copied unchanged.
                                KuaiShouS2SBiddingBean.KsOriginResponse updatedResponse = ksOriginResponse
                                        .toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0)
                                                .toBuilder()
                                                .setBidEcpm(ecpmLong)
                                                .setWinNoticeUrl(winNoticeUrl)
                                                .build())
                                        .build();

                                bidResponse = JsonFormat.printToString(updatedResponse);
                                // The server value is divided by 100 to get the price passed on,
                                // so an ecpm of 1250 becomes 12.5.
                                Double ecpm = adBid.getEcpm() / 100.0;
                                // applyS2sPrice gets the JSON, the price and both notice URLs, and
                                // the return skips the failure path below.
                                applyS2sPrice(bidResponse, ecpm, winNoticeUrl, adBid.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // Any exception while rebuilding or printing the response becomes
                                // code 512, overriding the server's code.
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    // Defaults fill in only the parts still empty, such as a blank server message,
                    // before the failure is dispatched.
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode("");
                    }
                    dispatchLoadFail(errorCode, errorMsg);
                }

                @Override
                public void onFail(String error) {
                    // Network or controller failures use code 510 with the listener's error text.
                    dispatchLoadFail(String.valueOf(510), error);
                }
            });
        } else {
            // Outside bidding mode no token or server request is made; control goes straight to
            // the base loader's timer.
            onTimerStarted();
        }
    }

    /**
     * Copies one entry of the extra map into the statistics bean as the placement request id; a
     * null map or a missing entry leaves the bean untouched, and any non-null value is stored
     * through toString.
     */
    protected void applyPlacementRequestId(Map<String, Object> extra) {
        if (extra != null) {
            Object requestId = extra.get(StringDecoder.decode(""));
            if (requestId != null) {
                mStatisticsAdBean.setPlacementRequestId(requestId.toString());
            }
        }
    }

    @Override
    protected void onBiddingWon() {
        // s2sWinToken is used as the win-notice URL template; nothing is sent when it is null.
        String winNoticeUrl = s2sWinToken;
        if (winNoticeUrl != null) {
            String startTag = AD_LOG_TAG + StringDecoder.decode("");
            String ecpmMessage = StringDecoder.decode("") + getEcpmByProperty();
            // Two placeholders are filled in turn: one with this loader's ecpm from
            // getEcpmByProperty and one with biddingWinEcpm.
            winNoticeUrl = winNoticeUrl.replace(
                    StringDecoder.decode(""),
                    String.valueOf(getEcpmByProperty()));
            winNoticeUrl = winNoticeUrl.replace(
                    StringDecoder.decode(""),
                    String.valueOf(biddingWinEcpm));

            String urlTag = AD_LOG_TAG + StringDecoder.decode("");
            String urlMessage = StringDecoder.decode("") + winNoticeUrl;

            // The GET is built with the application from AdApplicationHolder, and its outcome goes
            // to onWinNoticeSuccess or reportWinNoticeError.
            GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdApplicationHolder.getApplication())
                    .Url(winNoticeUrl)
                    .Success(result -> onWinNoticeSuccess(result))
                    .Fail(error -> reportWinNoticeError(error))
                    .build();
            request.request();
        }
    }

    @Override
    protected void onBiddingLost() {
        // s2sBidId is used as the loss-notice URL template; a null value means no loss notice is
        // sent, and this also holds for failed loads routed here by handleLoadFail.
        String lossNoticeUrl = s2sBidId;
        if (lossNoticeUrl != null) {
            int sourceIndex = SOURCE_SECONDARY;
            // With no higherLoader the name is empty, so sourceIndex stays SOURCE_SECONDARY and
            // the name falls through to the last else branch.
            String name = higherLoader != null ? higherLoader.getSource().getSourceType() : "";
            if (name.equals(StringDecoder.decode(""))) {
                sourceIndex = SOURCE_PRIMARY;
            }
            // For a secondary winner its source type is mapped onto one of three fixed names or a
            // default; a primary winner always gets a single fixed name.
            if (sourceIndex == SOURCE_SECONDARY) {
                if (name.equals(StringDecoder.decode(""))) {
                    name = StringDecoder.decode("");
                } else if (name.equals(StringDecoder.decode(""))) {
                    name = StringDecoder.decode("");
                } else if (name.equals(StringDecoder.decode(""))) {
                    name = StringDecoder.decode("");
                } else {
                    name = StringDecoder.decode("");
                }
            } else {
                name = StringDecoder.decode("");
            }

            String bidTag = AD_LOG_TAG + StringDecoder.decode("");
            String bidMessage = StringDecoder.decode("") + s2sBidId;

            // Three placeholders are replaced in order with roundedEcpm, the source index and the
            // mapped name; String.replace changes every occurrence of each.
            lossNoticeUrl = lossNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(roundedEcpm))
                    .replace(StringDecoder.decode(""), String.valueOf(sourceIndex))
                    .replace(StringDecoder.decode(""), name);

            String urlTag = AD_LOG_TAG + StringDecoder.decode("");
            String urlMessage = StringDecoder.decode("") + lossNoticeUrl;

            GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdApplicationHolder.getApplication())
                    .Url(lossNoticeUrl)
                    .Success(result -> onUrlReportSuccess(result))
                    .Fail(error -> reportUrlError(error))
                    .build();
            request.request();
        }
    }

    /**
     * Returns null when the SDK load manager is missing; otherwise the token comes from a scene
     * built by createSceneBuilder, so it carries the same position id and reward data as the later
     * load.
     */
    private String getBidRequestToken2() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }

        KsScene ksScene = createSceneBuilder().build();
        String token = KsAdSDK.getLoadManager().getBidRequestToken(ksScene);
        return token;
    }

    protected KsScene.Builder createSceneBuilder() {
        // positionId must parse as a long; a non-numeric id throws NumberFormatException here and
        // in every caller.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> extraData = new HashMap<>();
        // Both reward callback values go into one map under two decoded keys; if the keys were
        // equal the second put would replace the first.
        extraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        extraData.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extraData);

        // Scenes built before any successful bid carry no bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }

        return builder;
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo advertisersInformation;
        try {
            // The cast sits inside the try, so a failure in getAdvertisersInformation or a wrong
            // type ends the method without touching the statistics.
            advertisersInformation = (AdInfo) getAdvertisersInformation();
        } catch (Throwable tr) {
            tr.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if (advertisersInformation == null){
            return;
        }
        if (advertisersInformation.adBaseInfo != null) {
            // With an app name, the app, developer and package names are recorded; without one,
            // the product name is stored as the app name, and the description is stored in both
            // cases.
            if (!TextUtils.isEmpty(advertisersInformation.adBaseInfo.appName)) {
                //app
                mStatisticsAdBean.setAdAppName(advertisersInformation.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(advertisersInformation.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(advertisersInformation.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(advertisersInformation.adBaseInfo.productName);
            }
            //desc
            mStatisticsAdBean.setAdDesc(advertisersInformation.adBaseInfo.adDescription);
        }

    }

    /**
     * When the SDK load manager is absent the runnable never runs; the chain moves to the next
     * loader and a load failure is recorded instead.
     */
    protected void runIfSdkLoaded(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
    }

    /**
     * Failure handling is always posted to the UI thread, whatever thread reported it.
     */
    private void dispatchLoadFail(String errorCode, String errorMessage) {
        ThreadUtils.runInUIThread(() -> handleLoadFail(errorCode, errorMessage));
    }

    private void handleLoadFail(String errorCode, String errorMessage) {
        // After a timeout the failure is ignored, so neither loadNext nor the loss notice runs.
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode("") + errorMessage);
        // A failed load is also reported as a lost bid, which sends the loss notice when s2sBidId
        // is set.
        onBiddingLost();
    }

    /**
     * Success callback of the win-notice GET from onBiddingWon.
     */
    private void onWinNoticeSuccess(String result) {
        String tag = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Failure callback of the win-notice GET, receiving the Volley error.
     */
    private void reportWinNoticeError(VolleyError error) {
        String tag = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Success callback of the loss-notice GET from onBiddingLost.
     */
    private void onUrlReportSuccess(String result) {
        String tag = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Failure callback of the loss-notice GET.
     */
    private void reportUrlError(VolleyError error) {
        String tag = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
