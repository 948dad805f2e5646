/*
 * Loads one draw-style video feed ad through the SDK's native loader when the parent timer starts,
 * keeps the first returned ad in drawFeedAd and wraps it in a CsjNativeAd for the listener. On a
 * failed or empty load it passes the turn to the next loader and records the failure. doShow,
 * destroy and the reflective advertiser lookup all work on drawFeedAd, so they depend on a prior
 * successful load; doShow and fetchMediaExtraJson dereference it without a null check. Rendering
 * switches to a VideoDrawStyle when the worker params carry a banner container. Every method times
 * itself and prints the elapsed milliseconds only when they exceed maxTime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.CsjNativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 信息流--穿山甲--竞价
 */
@Deprecated
public class DrawFeedAdWorker extends CsjBiddingAdLoader {

    /**
     * 穿山甲返回的数据
     */
    private TTDrawFeedAd drawFeedAd;


    public DrawFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionItem, adListener, adWorkerParams, requestId);
    }

    @Override
    public void destroy() {
        // The SDK ad is released before the parent teardown; drawFeedAd stays null when no load
        // succeeded, hence the check.
        long destroyTimeBegin = System.currentTimeMillis();
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long destroyTimeEnd = System.currentTimeMillis();
        long totalTime = destroyTimeEnd - destroyTimeBegin;
        // Timing rule used throughout: totalTime is printed, immediately followed by the decoded
        // label with no separator, only when it is strictly greater than maxTime.
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long doShowTimeBegin = System.currentTimeMillis();

        // A null activity skips the download-activity hookup but still renders; drawFeedAd itself
        // must already be loaded or this line throws.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();

        long doShowTimeEnd = System.currentTimeMillis();
        long totalTime = doShowTimeEnd - doShowTimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to fetchMediaExtraJson and returns its JSONObject typed as Object; any
        // reflection failure propagates to the caller as a Throwable.
        long getAdvertisersInformationTimeBegin = System.currentTimeMillis();

        //反射获取 当前view的信息
        Object object = fetchMediaExtraJson();

        long getAdvertisersInformationTimeEnd = System.currentTimeMillis();
        long totalTime = getAdvertisersInformationTimeEnd - getAdvertisersInformationTimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
        return object;
    }

    protected JSONObject fetchMediaExtraJson() throws Throwable {
        long fetchMediaExtraJsonTimeBegin = System.currentTimeMillis();

        //反射获取 当前view的信息
        Class<? extends TTDrawFeedAd> drawClz = drawFeedAd.getClass();
        // The field is looked up two levels above the ad's runtime class because getDeclaredField
        // only sees fields declared on that exact class; a different hierarchy depth makes it
        // throw NoSuchFieldException.
        Class<?> expressClz = drawClz.getSuperclass().getSuperclass();
        Field mediaExtra = expressClz.getDeclaredField(StringDecoder.decryptLabel(""));
        // The field is not public, so access must be forced before get can read it.
        mediaExtra.setAccessible(true);
        Object mediaExtraObject = mediaExtra.get(drawFeedAd);
        String json = StringDecoder.decryptLabel("");
        Class<?> mediaExtraObjectClz = mediaExtraObject.getClass();
        // Finds a zero-argument method declared directly on the field value's runtime class; its
        // result is cast to JSONObject, so any other return type throws ClassCastException.
        Method getMediaExtra = mediaExtraObjectClz.getDeclaredMethod(json);
        JSONObject object = (JSONObject) getMediaExtra.invoke(mediaExtraObject);

        long fetchMediaExtraJsonTimeEnd = System.currentTimeMillis();
        long totalTime = fetchMediaExtraJsonTimeEnd - fetchMediaExtraJsonTimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
        return object;
    }

    @Override
    protected void onTimerStarted() {
        long onTimerStartedTimeBegin = System.currentTimeMillis();

        TTAdNative ttAdNative = createAdNative2();

        // The load is asynchronous: this method returns after dispatching the request, so its own
        // timing covers only the dispatch, and the outcome arrives in one of the two callbacks
        // below.
        ttAdNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> infoList) {
                long onDrawFeedAdLoadTimeBegin = System.currentTimeMillis();

                // A null or empty list is handled like an error: the next loader gets its turn
                // first, then the failure is recorded.
                if (infoList == null || infoList.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));

                    long onDrawFeedAdLoadTimeEnd = System.currentTimeMillis();
                    long totalTime = onDrawFeedAdLoadTimeEnd - onDrawFeedAdLoadTimeBegin;
                    long maxTime = 1703816607037L;
                    if (totalTime > maxTime) {
                        String msg = StringDecoder.decryptLabel("");
                        System.out.println(totalTime + msg);
                    }
                    return;
                }

                // Only the first ad is kept; any further ads in the list are ignored.
                drawFeedAd = infoList.get(0);
                // Request IDs are taken from the ad's media extra info before the ad is wrapped
                // and announced as loaded.
                applyRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // nativeAdData is the parent's field; the wrapper holds this worker and the same
                // listener.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener, DrawFeedAdWorker.this);
                // With no listener the load succeeds silently.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long onDrawFeedAdLoadTimeEnd = System.currentTimeMillis();
                long totalTime = onDrawFeedAdLoadTimeEnd - onDrawFeedAdLoadTimeBegin;
                long maxTime = 1703816607037L;
                if (totalTime > maxTime) {
                    String msg = StringDecoder.decryptLabel("");
                    System.out.println(totalTime + msg);
                }
            }

            @Override
            public void onError(int code, String message) {
                long onErrorTimeBegin = System.currentTimeMillis();

                // The failure text is the code, the decoded label and the message concatenated in
                // that order.
                loadNext();
                loadFailStat(code + StringDecoder.decryptLabel("") + message);
                StringDecoder.decryptLabel("");

                long onErrorTimeEnd = System.currentTimeMillis();
                long totalTime = onErrorTimeEnd - onErrorTimeBegin;
                long maxTime = 1703816607037L;
                if (totalTime > maxTime) {
                    String msg = StringDecoder.decryptLabel("");
                    System.out.println(totalTime + msg);
                }
            }
        });

        long onTimerStartedTimeEnd = System.currentTimeMillis();
        long totalTime = onTimerStartedTimeEnd - onTimerStartedTimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
    }

    @Override
    protected String getBiddingToken2() {
        long getBiddingToken2TimeBegin = System.currentTimeMillis();

        // The token is built from the same ad slot as the load request, with the two trailing
        // arguments fixed.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);

        long getBiddingToken2TimeEnd = System.currentTimeMillis();
        long totalTime = getBiddingToken2TimeEnd - getBiddingToken2TimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
        return biddingToken;
    }

    /**
     * 如果AdWorkerParams中存在bannerContainer，则使用VideoDrawStyle绘制
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Three outcomes: a parent render that is already a VideoDrawStyle is returned unchanged;
        // without params or a banner container the parent render is returned; otherwise a new
        // VideoDrawStyle replaces the parent render.
        long wrapperRenderTimeBegin = System.currentTimeMillis();

        render = super.wrapperRender(render);

        if (render instanceof VideoDrawStyle) {
            long wrapperRenderTimeEnd = System.currentTimeMillis();
            long totalTime = wrapperRenderTimeEnd - wrapperRenderTimeBegin;
            long maxTime = 1703816607037L;
            if (totalTime > maxTime) {
                String msg = StringDecoder.decryptLabel("");
                System.out.println(totalTime + msg);
            }
            return render;
        }

        // params may be null, so the container lookup is guarded here.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();

        if (bannerContainer == null) {
            long wrapperRenderTimeEnd = System.currentTimeMillis();
            long totalTime = wrapperRenderTimeEnd - wrapperRenderTimeBegin;
            long maxTime = 1703816607037L;
            if (totalTime > maxTime) {
                String msg = StringDecoder.decryptLabel("");
                System.out.println(totalTime + msg);
            }
            return render;
        }

        VideoDrawStyle drawStyle = new VideoDrawStyle(application,
                bannerContainer);

        // params is non-null at this point because the non-null container came from it.
        if (this.params.getDrawVideoBtnColors() != null) {
            drawStyle.setBtnBackgroundColors(this.params.getDrawVideoBtnColors());
        }

        // A text color of 0 is treated as unset, so the style keeps its own default text color.
        if (this.params.getDrawVideoBtnTextColor() != 0) {
            drawStyle.setBtnTextColor(this.params.getDrawVideoBtnTextColor());
        }

        long wrapperRenderTimeEnd = System.currentTimeMillis();
        long totalTime = wrapperRenderTimeEnd - wrapperRenderTimeBegin;
        long maxTime = 1703816607037L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
        return drawStyle;
    }
}
