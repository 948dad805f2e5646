/*
 * Sends one server-to-server bid request per loadBid call as a protobuf POST and passes the
 * outcome to an ICommonRequestListener. A single lazily created instance, reached through
 * getInstance, picks one of two request paths based on AdLoaderConfig. The default path sends a
 * CSJS2SBiddingBean.Req and forwards the Resp as received. The custom path sends a
 * CSJS2SBiddingCustomBean.BidRequest and converts its BidResponse into that same Resp type. Both
 * paths report failure with only the exception message, so callers handle one response type
 * whichever path ran.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * Controller for CSJ server-to-server bid requests.
 * Switches between a custom and the default request protocol.
 */
public final class BiddingController extends BaseNetController {

    /**
     * Private so that the holder's instance is the only one; the application context given to the
     * base class is the mContext later passed to each request builder.
     */
    private BiddingController() {
        super(AdApplicationHolder.getContext());
    }

    /**
     * The JVM initializes this nested class once, on the first getInstance call, so the controller
     * is created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final BiddingController instance = new BiddingController();
    }

    /**
     * Get the function name.
     *
     * @return null
     */
    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607038L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Returns null; both request paths build their own URLs instead of relying on a function
        // name.
        return null;
    }

    /**
     * Get the singleton instance of BiddingController.
     *
     * @return BiddingController instance
     */
    public static BiddingController getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingController controller = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607038L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return controller;
    }

    /**
     * Load a bid, using the custom protocol when the loader config enables it
     * and the default protocol otherwise.
     *
     * @param token     SDK token
     * @param ip        IP address (only used by the custom protocol)
     * @param listener  Success/failure callback
     */
    public void loadBid(String token, String mAdSlotId, String img_type, String ip,
                        ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The config is read on every call, so a change takes effect on the next bid; the default
        // path drops ip because its request has no field for it.
        if (AdLoaderConfig.getInstance().isCustomBiddingEnabled()) {
            requestCustomBid(token, mAdSlotId, img_type, ip, listener);
        } else {
            requestBid(token, mAdSlotId, img_type, listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607038L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Request a bid using the default protocol.
     *
     * @param token     SDK token
     * @param listener  Success/failure callback
     */
    private void requestBid(String token, String mAdSlotId, String img_type,
                            ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        // The callbacks below run when the response or error arrives, not before this method
        // returns, so the timing here covers only building and sending the request.
        long startTime = System.currentTimeMillis();
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(ProtobufUtils.toNonNullString(token))
                        .addAdsLots(StringDecoder.decryptLabel("") + AdApplicationHolder.getAppIdentifier()
                                + StringDecoder.decryptLabel("") + mAdSlotId + StringDecoder.decryptLabel("")
                                + img_type)
                        .build())
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(),
                        StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("")))
                .Method(Request.Method.POST)
                .Success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    if (LogUtils.isLogEnable()) {
                        StringDecoder.decryptLabel("");
                        String logMessage = StringDecoder.decryptLabel("") + JsonFormat.printToString(resp);
                    }
                    // The default-protocol response is passed on unchanged.
                    listener.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816607038L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                }).Fail(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the message reaches the listener, and Throwable.getMessage can be null
                    // when the error carries none.
                    listener.onFail(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816607038L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                }).build())
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607038L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Request a bid using the custom protocol.
     *
     * @param token     SDK token
     * @param ip        IP address
     * @param listener  Success/failure callback
     */
    private void requestCustomBid(String token, String mAdSlotId, String img_type, String ip,
                                  ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        // The request id comes from AdStatisticsUploader.createSessionId, and customResponse()
        // tells the builder to parse the BidResponse type; the ad slot id is built the same way as
        // on the default path.
        long startTime = System.currentTimeMillis();
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(mContext,
                CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).customResponse()
                .RequestProtobuf(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(ProtobufUtils.toNonNullString(AdStatisticsUploader.createSessionId()))
                        .setAdxName(StringDecoder.decryptLabel(""))
                        .setIp(ProtobufUtils.toNonNullString(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decryptLabel("") + AdApplicationHolder.getAppIdentifier()
                                        + StringDecoder.decryptLabel("") + mAdSlotId + StringDecoder.decryptLabel("")
                                        + img_type).build())
                        .setSdkToken(ProtobufUtils.toNonNullString(token))
                        .build())
                .Url(StringDecoder.decryptLabel(""))
                .Method(Request.Method.POST)
                .Success(response -> {
                    long callbackStart = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    String logMessage = StringDecoder.decryptLabel("")
                            + JsonFormat.printToString(response);
                    // Converts the custom response into the default Resp type so the listener sees
                    // one shape; status code, reason and description are always copied, even when
                    // there are no ads.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is used; with zero ads, price, adm and notice URLs stay at
                    // their protobuf defaults.
                    if (response.getAdsCount() > 0) {
                        // price arrives in cents
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creativeAdm = response.getAds(0).getCreative();
                        // adm and the notice URLs are copied only when at least one win or loss
                        // URL exists; for example, 0 win and 1 loss URL copies adm and that single
                        // loss URL, while 0 and 0 leaves adm unset even if the creative has one.
                        if ((creativeAdm.getWinNoticeUrlCount() > 0) || (creativeAdm.getLossNoticeUrlCount() > 0)) {
                            builder.setAdm(creativeAdm.getAdm());
                            for (String str : creativeAdm.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(str);
                            }
                            for (String str : creativeAdm.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(str);
                            }
                        }
                    }
                    // The listener gets the converted Resp, never the raw BidResponse.
                    listener.onSuccess(builder.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816607038L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                }).Fail(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Failure reporting matches the default path: only the message, which may be
                    // null.
                    listener.onFail(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703816607038L) {
                        System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
                    }
                }).build())
                .request();
        // As on the default path, this measures only request setup, because the response arrives
        // later through the callbacks.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607038L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
