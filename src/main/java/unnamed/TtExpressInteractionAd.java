/*
 * Loads and shows one interaction express ad through the com.bytedance open ad SDK, as a loader
 * built on CsjBiddingAdLoader. When the base class starts its timer, onTimerStarted builds an ad
 * slot, requests one ad, keeps the first result, wires the listeners and renders it. Render
 * success reports loaded to adListener, while SDK errors, empty results and render failures pass
 * control on through loadNext. Afterwards, doShow displays the stored ad on an activity and
 * destroy releases it, while getBiddingToken2 reuses the same slot construction. Every method
 * times itself and prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtExpressInteractionAd extends CsjBiddingAdLoader {

    /**
     * Set from the first ad of a successful load, and null before that and after destroy; doShow
     * does nothing while it is null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built in the load callback and attached again in doShow, so show-time clicks, impressions
     * and dismissals reach adListener.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Style code from the position config, read once at construction. It picks the express height
     * ratio in scaleExpressHeight.
     */
    private int adStyle;

    public TtExpressInteractionAd(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener adListener, AdWorkerParams adWorkerParams,
                                  String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Calls super.destroy first, then destroys and clears the stored ad, so a later doShow becomes
     * a no-op.
     */
    @Override
    public void destroy() {
        long tt=System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Shows only when an ad has loaded and an activity is given. The listeners are set again just
     * before showing, with a fresh AppDownloadListener bound to this loader.
     */
    @Override
    protected void doShow(Activity activity) {
        long tt=System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Delegates to getAdvertiserJson, so any reflection failure there reaches the caller as a
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long tt=System.currentTimeMillis();
        Object ob= getAdvertiserJson();
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return ob;
    }


    @Override
    protected void onTimerStarted() {
        long tt=System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        // The request is asynchronous: this method returns before expressAd is set, and its own
        // timing covers only issuing the request.
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long tt=System.currentTimeMillis();
                // Records the failure as the SDK code and message joined by a decoded separator,
                // then moves on with loadNext.
                loadFailStat(code+ StringDecoder.decryptLabel("")+msg);
                loadNext();
                long tt_2=System.currentTimeMillis()-tt;
                if (tt_2>1703816607025l){
                    System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long tt=System.currentTimeMillis();
                // A null or empty list is handled like a failure, but only loadNext runs here,
                // with no loadFailStat call.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long tt_2=System.currentTimeMillis()-tt;
                    if (tt_2>1703816607025l){
                        System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1) in the slot.
                expressAd = ads.get(0);
                // Passes the ad's media extra info to applyRequestIds before any listener is
                // wired.
                applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener(TtExpressInteractionAd.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long tt=System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long tt_2=System.currentTimeMillis()-tt;
                        if (tt_2>1703816607025l){
                            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long tt=System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long tt_2=System.currentTimeMillis()-tt;
                        if (tt_2>1703816607025l){
                            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long tt=System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long tt_2=System.currentTimeMillis()-tt;
                        if (tt_2>1703816607025l){
                            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                        }
                    }

                    // Loaded is reported only once rendering succeeds, not when the SDK first
                    // returns the ad.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long tt=System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long tt_2=System.currentTimeMillis()-tt;
                        if (tt_2>1703816607025l){
                            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                        }
                    }

                    // A render failure skips loadFailStat and goes straight to loadNext.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long tt=System.currentTimeMillis();
                        loadNext();
                        long tt_2=System.currentTimeMillis()-tt;
                        if (tt_2>1703816607025l){
                            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                        }
                    }
                };
                // The listener is assigned before render() so that render success or failure is
                // delivered to it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long tt_2=System.currentTimeMillis()-tt;
                if (tt_2>1703816607025l){
                    System.out.println(tt_2+ StringDecoder.decryptLabel(""));
                }
            }

        });
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds a one-ad slot for positionId with deep links allowed, an express size 350 wide with a
     * height chosen by style, and an image size of 640x320. A non-empty bidAdm switches the slot
     * to bid mode, and applyCsjPrimeIds adds its ids before build. Both loading and the bidding
     * token use this slot.
     */
    private AdSlot buildAdSlot2() {
        long tt=System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(350, scaleExpressHeight(350))
                .setImageAcceptedSize(640, 320);
        // 如果用户传入了bidAdm 则使用竞价模式
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyCsjPrimeIds(builder);
        AdSlot adslot=builder.build();
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return adslot;
    }

    /**
     * Integer math divides first. For width 350, style 53 gives 350/2*3 = 175*3 = 525 and style 54
     * gives 350/3*2 = 116*2 = 232 rather than 233. Style 52 keeps the width, and any other style
     * yields height 0.
     */
    private int scaleExpressHeight(int width) {
        long tt=System.currentTimeMillis();
        if (adStyle == 52) {
            long tt_2=System.currentTimeMillis()-tt;
            if (tt_2>1703816607025l){
                System.out.println(tt_2+ StringDecoder.decryptLabel(""));
            }
            return width;
        } else if (adStyle == 53) {
            int y_width=width / 2 * 3;
            long tt_2=System.currentTimeMillis()-tt;
            if (tt_2>1703816607025l){
                System.out.println(tt_2+ StringDecoder.decryptLabel(""));
            }
            return y_width;
        } else if (adStyle == 54) {
            int y_width=width / 3 * 2;
            long tt_2=System.currentTimeMillis()-tt;
            if (tt_2>1703816607025l){
                System.out.println(tt_2+ StringDecoder.decryptLabel(""));
            }
            return y_width;
        }
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return 0;
    }

    // 通过反射读取广告内部对象的数据
    protected JSONObject getAdvertiserJson() throws Throwable {
        long tt=System.currentTimeMillis();
        // Reads a field declared directly on the ad's runtime class, found by decoded name.
        // getDeclaredField ignores superclasses, so it throws if the field lives elsewhere, and it
        // throws NullPointerException if expressAd is null.
        Field mRawField = expressAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
        // Without this, get() would throw IllegalAccessException for a field that this class
        // cannot access.
        mRawField.setAccessible(true);

        Object mRawFieldImpl = mRawField.get(expressAd);
        // Invokes a no-argument method declared on the field value's own class and casts the
        // result to JSONObject. A null field value, a missing method or a non-JSONObject result
        // makes this throw.
        JSONObject data = (JSONObject) mRawFieldImpl.getClass()
                .getDeclaredMethod(StringDecoder.decryptLabel("")).invoke(mRawFieldImpl);
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return data;
    }

    @Override
    protected String getBiddingToken2() {
        long tt=System.currentTimeMillis();
        // Asks the SDK manager for a bidding token for the same slot used for loading, passing the
        // boolean and the 2 through as given.
        String str=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 2);
        long tt_2=System.currentTimeMillis()-tt;
        if (tt_2>1703816607025l){
            System.out.println(tt_2+ StringDecoder.decryptLabel(""));
        }
        return str;

    }
}
