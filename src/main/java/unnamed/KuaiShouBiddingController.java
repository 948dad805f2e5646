/*
 * Sends a server-to-server bid request for one ad unit and delivers a KuaiShouS2SBiddingBean.Resp,
 * or an error message, to the caller's ICommonRequestListener. requestBid chooses the path from
 * AdLoaderConfig on each call: a protobuf POST through ProtobufNetRequest, or a JSON POST through
 * Volley. The JSON reply is mapped field by field into the same Resp type, so the listener sees
 * one type on both paths. One instance is created lazily through a holder class and reached by
 * getInstance. Each method times itself with System.currentTimeMillis and prints the elapsed value
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingController extends BaseNetController {

    /**
     * Binds the controller to the application context held by AdApplicationHolder at the moment
     * InstanceHolder is first loaded.
     */
    protected KuaiShouBiddingController() {
        super(AdApplicationHolder.getApplication());
    }

    /**
     * The JVM loads this class, and so builds INSTANCE, only on the first getInstance call, and
     * class initialization runs that construction once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final KuaiShouBiddingController INSTANCE = new KuaiShouBiddingController();
    }

    /**
     * The URL joins host3 with two decoded path parts. The request sends strategyId as the SDK
     * token and a single AdImpInfo whose posId is adUnitId. Long.parseLong throws
     * NumberFormatException for a non-numeric id such as "abc". Nothing here catches it, so it
     * leaves requestBid instead of reaching onFail, unlike on the JSON path.
     */
    private void requestWithProtobuf(String strategyId, String adUnitId, ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> commonRequestListener) {
        long startTime = System.currentTimeMillis();
        String url = NetSeverUtils.getUrl(
                NetSeverUtils.getHost3(),
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));

        KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(ProtobufUtils.toNonNullString(strategyId))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(adUnitId)).build())
                .build();

        ProtobufNetRequest invokeBid = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(
                        this.mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(request)
                .Url(url)
                .Method(Request.Method.POST)
                .Success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // JsonFormat is run over the response only when logging is enabled.
                    if (LogUtils.isLogEnable()) {
                        StringDecoder.decryptLabel("");
                        String responseText = StringDecoder.decryptLabel("") + JsonFormat.printToString(resp);
                    }
                    commonRequestListener.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816605914L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                })
                .Fail(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The listener receives only the error's message, which can be null if the
                    // error carries none.
                    commonRequestListener.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816605914L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                })
                .build();
        // request() only dispatches the call, and the callbacks run later, so elapsed below covers
        // building and dispatching, not the round trip.
        invokeBid.request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds a body with sdkVersion, s2sToken and strategyId at the top level, plus an array
     * holding a single object with adUnitId and the number 1. A JSONException or any other
     * exception thrown while building or enqueuing is caught at the end and reported at once
     * through onFail.
     */
    private void requestWithJson(String strategyId, String adUnitId, String sdkVersion, String s2sToken, ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> commonRequestListener) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decryptLabel("");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decryptLabel(""), sdkVersion);
            jsonObject.put(StringDecoder.decryptLabel(""), s2sToken);
            jsonObject.put(StringDecoder.decryptLabel(""), strategyId);

            JSONArray item = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put(StringDecoder.decryptLabel(""), adUnitId);
            jsonObject1.put(StringDecoder.decryptLabel(""), 1);
            // Setting index 0 of the empty array yields a one-element array.
            item.put(0, jsonObject1);
            jsonObject.put(StringDecoder.decryptLabel(""), item);

            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");

            String urlText = StringDecoder.decryptLabel("") + url;
            StringDecoder.decryptLabel("");

            String bodyText = StringDecoder.decryptLabel("") + jsonObject.toString();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");


            // Volley sends jsonObject as the POST body and hands the parsed reply, or a
            // VolleyError, to the two lambdas below.
            JsonObjectRequest invokeBid = new JsonObjectRequest(
                    Request.Method.POST, url, jsonObject,
                    response -> {
                        long callbackStart = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");

                        String responseUrlText = StringDecoder.decryptLabel("") + url;
                        StringDecoder.decryptLabel("");

                        String responseText = StringDecoder.decryptLabel("") + response.toString();
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");

                        try {
                            // Missing fields fall back to defaults rather than failing: result and
                            // llsid to -1, errorMsg to an empty string.
                            long result = response.optLong(StringDecoder.decryptLabel(""), -1);
                            String errorMsg = response.optString(StringDecoder.decryptLabel(""), "");
                            long llsid = response.optLong(StringDecoder.decryptLabel(""), -1);

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginRespBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decryptLabel(""), ""))
                                    .setCookie(response.optString(StringDecoder.decryptLabel(""), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decryptLabel(""), ""))
                                    .setExtra(response.optString(StringDecoder.decryptLabel(""), ""));

                            // A null or empty array adds no bids. Elements that are not objects
                            // are skipped because optJSONObject returns null for them, so [{...},
                            // "x", {...}] yields two AdBids.
                            JSONArray adBids = response.optJSONArray(StringDecoder.decryptLabel(""));
                            if (adBids != null && adBids.length() > 0) {
                                for (int i = 0; i < adBids.length(); i++) {
                                    JSONObject bids = adBids.optJSONObject(i);
                                    if (bids != null) {
                                        ksOriginRespBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(bids.optLong(StringDecoder.decryptLabel(""), -1))
                                                .setEcpm(bids.optLong(StringDecoder.decryptLabel(""), 0))
                                                .setBidEcpm(bids.optLong(StringDecoder.decryptLabel(""), 0))
                                                .setWinNoticeUrl(bids.optString(StringDecoder.decryptLabel(""), ""))
                                                .setLossNoticeUrl(bids.optString(StringDecoder.decryptLabel(""), ""))
                                                .build());
                                    }
                                }
                            }

                            // requestId is llsid as text, so 123456 becomes "123456" and a missing
                            // llsid gives "-1".
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(ksOriginRespBuilder.build())
                                    .build();
                            // onSuccess sits inside the try, so an exception thrown by the
                            // listener itself is caught below and also produces an onFail call
                            // after onSuccess.
                            commonRequestListener.onSuccess(resp);
                        } catch (Exception e) {
                            commonRequestListener.onFail(e.getMessage());
                        }

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1703816605914L) {
                            System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                        }
                    },
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        // Starts from a decoded default that is kept only when Volley passes a
                        // null error.
                        String errorMessage = StringDecoder.decryptLabel("");
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }

                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");

                        String errorUrlText = StringDecoder.decryptLabel("") + url;
                        StringDecoder.decryptLabel("");

                        String errorText = StringDecoder.decryptLabel("") + errorMessage;
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");

                        commonRequestListener.onFail(errorMessage);

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1703816605914L) {
                            System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                        }
                    }
            );

            // Enqueues on the shared Volley queue from NetWorker; the network work and callbacks
            // happen later, off this call.
            NetWorker.getRequestQueue(AdApplicationHolder.getApplication()).add(invokeBid);
        } catch (Exception e) {
            commonRequestListener.onFail(e.getMessage());
        }
        // Measures only body building and enqueueing, because the response arrives asynchronously.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns the one shared controller; the first call triggers InstanceHolder loading and so the
     * constructor, which the inner timing brackets.
     */
    public static KuaiShouBiddingController getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingController instance;
        long holderStart = System.currentTimeMillis();
        instance = InstanceHolder.INSTANCE;
        long holderElapsed = System.currentTimeMillis() - holderStart;
        if (holderElapsed > 1703816605913L) {
            System.out.println(holderElapsed + StringDecoder.decryptLabel(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decryptLabel("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return funName;
    }

    @Override
    protected String getHost() {
        long startTime = System.currentTimeMillis();
        String host3 = NetSeverUtils.getHost3();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return host3;
    }

    /**
     * Public entry point: returns once the request is dispatched, and the result reaches the
     * listener later. s2sToken and the SDK version are sent only on the JSON path; the protobuf
     * path ignores them.
     */
    public final void requestBid(String strategyId, String adUnitId, String s2sToken,
                                 ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> commonRequestListener) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so a config change switches the path for later requests
        // without touching ones already in flight.
        if (AdLoaderConfig.getInstance().useJsonBidding()) {
            requestWithJson(strategyId, adUnitId, AdLoaderConfig.getInstance().getSdkVersion(), s2sToken, commonRequestListener);
        } else {
            requestWithProtobuf(strategyId, adUnitId, commonRequestListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605914L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
