/*
 * Loads one express banner ad through the ad SDK, renders it, and places its view in the banner
 * container taken from the worker parameters. onTimerStarted builds an AdSlot sized to that
 * container and requests one banner. Its callback keeps the first ad in expressAd and creates
 * interactionListener, whose render callbacks either report the ad as loaded or move on with
 * loadNext. doShow only acts after such a load: it binds the download, interaction and dislike
 * callbacks again and adds the view to the container. getBiddingToken2 reuses createAdSlot for the
 * token request, and onDestroy releases the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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

public class ExpressBannerAd3 extends CsjBiddingAdLoader {

    /**
     * 广告自身对象
     */
    private TTNativeExpressAd expressAd;

    /**
     * Height in dp passed to setExpressViewAcceptedSize. No code in this class writes it, so it
     * stays 0 unless assigned from outside.
     */
    protected int bannerHeight = 0;

    /**
     * Assigned in the same load callback that assigns expressAd, so whenever doShow gets past its
     * null check on expressAd, this listener already exists and can be bound again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the parent loader and keeps no state of its own.
     */
    public ExpressBannerAd3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,IAdListener baseAdListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context,adSource,positionConfigItem, baseAdListener,adWorkerParams,positionId);
    }

    /**
     * Builds the request slot for a single ad. The width in dp defaults to 320 and is replaced by
     * the container's inner width when that width can be measured. For example, a container 1080
     * px wide with 24 px padding on each side gives 1032 px, which px2dip converts to dp.
     */
    private AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            int width = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            // A container that has not been laid out yet reports width 0. In that case the 320
            // default is kept, so the request never asks for a zero-width ad.
            if (width > 0) {
                i = PxUtils.px2dip(width);
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(i, bannerHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bid response string makes the slot carry the won bid. Without one, the slot
        // is a plain request.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            adSlotBuilder.withBid(this.bidAdm);
        }
        // Must run before build(), because the builder's settings are only read when build() is
        // called.
        applyCsjPrimeIds(adSlotBuilder);
        AdSlot slot = adSlotBuilder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
        return slot;
    }

    
    /**
     * 将横幅广告添加到容器中展示
     * @param activity activity
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without showing when no ad has loaded, or when the ad view already has a parent,
        // such as on a second doShow call after the first one attached it. Adding a view that
        // already has a parent makes ViewGroup.addView throw IllegalStateException.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816607029L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
                return;
            }
            return;
        }
        // With no container there is nowhere to put the view, so showing does nothing and reports
        // nothing.
        if (params == null || params.getBannerContainer() == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816607029L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
                return;
            }
            return;
        }

        //绑定下载监听
        expressAd.setDownloadListener(new AppDownloadListener(this));
        // 绑定事件监听
        expressAd.setExpressInteractionListener(interactionListener);

        //设置消息反馈按钮
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            // Runs when the user picks a dislike reason. It detaches the ad view from its parent
            // and reports the ad as closed. expressAd is checked again because onDestroy may have
            // set it to null before this callback runs.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (expressAd != null) {
                    ViewUtils.removeParent(expressAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1703816607029L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onCancel() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1703816607029L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1703816607029L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
            }
        });
        // The view is attached only after the download, interaction and dislike callbacks are all
        // bound, so none of its events arrive before those callbacks are in place.
        params.getBannerContainer().addView(expressAd.getExpressAdView());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Delegates to the reflection reader. Any exception it throws passes straight to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject reflectAdvertisersInfo = reflectAdvertisersInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
        return reflectAdvertisersInfo;
    }

    @Override
    protected void onTimerStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot is built when the timer starts, so the container width measured at that moment
        // decides the requested ad size.
        AdSlot slot = createAdSlot();
        TTAdNative adNative = this.createAdNative2();
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Records the failure as the code and message joined by a decoded separator, then
                // moves on with loadNext.
                loadFailStat(code + StringDecoder.decryptLabel("") + message);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1703816607029L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty result calls loadNext without recording a failure stat, unlike
                // onError.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis2;
                    if (l > 1703816607029L) {
                        System.out.println(l + StringDecoder.decryptLabel(""));
                        return;
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in the slot.
                expressAd = ads.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                //绑定下载监听
                expressAd.setDownloadListener(new AppDownloadListener(ExpressBannerAd3.this));
                // 绑定事件监听
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        StringDecoder.decryptLabel("");
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1703816607029L) {
                            System.out.println(l + StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Resets the inherited flags mIsClick and mIsNotifyShowEvent to false on
                        // each impression, before the showed event is reported.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        StringDecoder.decryptLabel("");
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1703816607029L) {
                            System.out.println(l + StringDecoder.decryptLabel(""));
                        }
                    }

                    // A render failure is handled like a load failure: the loader moves on with
                    // loadNext and never reports the ad as loaded.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        loadNext();
                        StringDecoder.decryptLabel("");
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1703816607029L) {
                            System.out.println(l + StringDecoder.decryptLabel(""));
                        }
                    }

                    // adListener learns that the ad is ready only here, once rendering has
                    // succeeded. Ad data arriving in onNativeExpressAdLoad is not enough.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // 回调可展示
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        StringDecoder.decryptLabel("");
                        long l = System.currentTimeMillis() - currentTimeMillis3;
                        if (l > 1703816607029L) {
                            System.out.println(l + StringDecoder.decryptLabel(""));
                        }
                    }
                };
                //绑定监听
                expressAd.setExpressInteractionListener(interactionListener);
                //执行渲染
                expressAd.render();
                long l = System.currentTimeMillis() - currentTimeMillis2;
                if (l > 1703816607029L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

    // 通过反射读取广告对象内部的广告主信息
    protected JSONObject reflectAdvertisersInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the ad object whose name comes from a decoded label. getDeclaredField
        // only searches the ad's exact runtime class, not its superclasses, and throws
        // NoSuchFieldException if the name is not found. A call made before any load, or after
        // onDestroy, fails with NullPointerException because expressAd is null.
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
        // setAccessible lets get() read the field even when it is not public.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(expressAd);
        // Looks up a method with no parameters, again by decoded name, on the field's runtime
        // class. It throws NoSuchMethodException if the method is absent, or NullPointerException
        // if the field held null.
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decryptLabel(""));
        // The result is cast to JSONObject, so any other return type throws ClassCastException.
        // All of these exceptions propagate out of the method.
        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj, new Object[0]);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
        return jSONObject;
    }

    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent cleanup runs first. After that, the ad is destroyed and the reference
        // cleared, so a later doShow returns early instead of attaching a destroyed view.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot exactly as a real load would, so the token request carries the
        // container width and bannerHeight as they stand when it is called.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816607029L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
        return biddingToken;
    }
}
