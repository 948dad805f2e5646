/*
 * Loads a single template-rendered banner through the ad SDK, renders it, and later places the
 * rendered view into the host's banner container. onTimerStarted builds the slot, requests one ad,
 * attaches the interaction listener and starts rendering. Render success stores the view and its
 * pixel size and reports loaded; load or render errors record a failure stat and move on with
 * loadNext. doShow relies on that stored view, adds dislike handling and wraps the view in a
 * centered FrameLayout. The same slot builder also feeds the bidding-token request, and destroy
 * releases the SDK ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲banner广告
 */
public class ExpressBannerAd extends CsjBiddingAdLoader {

    /**
     * First ad of the load result; cleared again in destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess, so doShow has nothing to add until rendering has succeeded.
     */
    private View adView;
    /**
     * Pixel size from PxUtils.dip2px of the rendered size; doShow uses it as an exact layout size
     * only when both values are positive.
     */
    private int adWidth;
    private int adHeight;

    /**
     * Kept in a field so doShow can reattach the same listener to the ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sspAdSource) {
        super(context, adSource, positionConfigItem, adListener, params, sspAdSource);
    }


    @Override
    protected void onTimerStarted() {
        AdSlot adSlot = buildAdSlot3();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // The failure stat joins the error code and the message into one string.
                loadFailStat(code + StringDecoder.decode("") + message);
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result counts as no fill: it goes to the next source with no
                // failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                StringDecoder.decode("");
                // The slot requests one ad, so only the first entry is used.
                expressAd = ads.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener(ExpressBannerAd.this));

                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String failMessage = StringDecoder.decode("") + msg;
                        loadFailStat(code + StringDecoder.decode("") + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = PxUtils.dip2px(width);
                        adHeight = PxUtils.dip2px(height);
                        StringDecoder.decode("");
                        if (adListener != null) {
                            // Loaded is reported only after rendering succeeds, not when the ad
                            // data arrives.
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressListener);
                // Rendering ends in either onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        // With no activity nothing is attached and no callback fires.
        if (activity == null) {
            StringDecoder.decode("");
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(expressListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike reason detaches the express view from its parent and
                    // reports the ad as closed.
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }

        // The parent check keeps a repeated doShow from adding a view that is already attached,
        // which Android rejects with an exception.
        if (adView != null && adView.getParent() == null) {
            // Without a banner container the view is never placed.
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup container = params.getBannerContainer();
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Each show adds a new wrapper that spans the container width, wraps its height
                // and is centered.
                FrameLayout root = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                container.addView(root, containerParams);

                // If the render size is unknown or zero, the view is added with the wrapper's
                // default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                    adParams.gravity = Gravity.CENTER;
                    root.addView(adView, adParams);
                } else {
                    root.addView(adView);
                }
            }
        }
    }


    @Override
    public void destroy() {
        // The SDK ad is destroyed after the parent's cleanup; adView itself stays referenced.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    private AdSlot buildAdSlot3() {
        // 320 dp stays the width when there is no container or it has no inner width yet, for
        // example before layout, when getWidth returns 0.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // Inner width in pixels, for example 1080 minus 24 left and 24 right padding gives
            // 1032, which is then converted with px2dip.
            int containerWidth = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (containerWidth > 0) {
                width = PxUtils.px2dip(containerWidth);
            }
        }
        // Only the width is fixed, with height passed as 0; the real size is read back in
        // onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty bid response makes the SDK load that bid's ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyCsjPrimeIds(builder);
        return builder.build();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getMediaExtraInfo2();
    }

    /**
     * 穿山甲信息基础信息
     */
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        // Null before an ad has loaded or after destroy.
        if (this.expressAd == null) {
            return null;
        }

        // Picks the class that declares the inner field: the runtime class when its superclass's
        // first interface is TTNativeExpressAd, otherwise the superclass, which is also used when
        // the superclass has no interfaces.
        Class<?>[] interfaces = expressAd.getClass().getSuperclass().getInterfaces();
        Class<?> clazz= expressAd.getClass();
        if (interfaces != null && interfaces.length > 0) {
            if(interfaces[0] == TTNativeExpressAd.class) {
                clazz = expressAd.getClass();
            }else{
                clazz = expressAd.getClass().getSuperclass();
            }
        }else{
            clazz = expressAd.getClass().getSuperclass();
        }

        // A missing field or method throws, and the error reaches the caller through the Throwable
        // signature.
        Field tNativeAdField = clazz.getDeclaredField(StringDecoder.decode(""));
        tNativeAdField.setAccessible(true);
        Object tNativeAdObj = tNativeAdField.get(expressAd);

        // Calls a no-argument method on the inner object and casts its result to JSONObject.
        Method mediaExtraInfoMethod = tNativeAdObj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) mediaExtraInfoMethod.invoke(tNativeAdObj);
        return jsonObject;
    }

    @Override
    protected String getBiddingToken2() {
        AdSlot slot = buildAdSlot3();
        // The token is built from the same slot as a normal load, so it carries the same width and
        // code id.
        String token =  TTAdSdk.getAdManager().getBiddingToken(slot, true, 5);
        return token;
    }
}
