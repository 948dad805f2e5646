/*
 * Loads one Pangle template-rendered Draw feed ad and shows it inside the banner container
 * supplied through the worker params. onTimerStarted builds an AdSlot and starts the request; when
 * the SDK answers, the first returned ad is kept in expressAd, given its listeners and rendered,
 * and only a successful render reports the ad as loaded. doShow later attaches the rendered view
 * to the container, and destroy releases it. Load errors, empty results and render failures all
 * pass control to loadNext. The bidding token and the advertiser information both depend on this
 * same slot setup and on the ad stored in expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 模板渲染 Draw 信息流广告
 */
public class ExpressBannerAd2 extends CsjBiddingAdLoader {

    public ExpressBannerAd2(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem sdkConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, sourceConfig, sdkConfig, adListener, adWorkerParams, requestId);
    }

    /**
     * Sizes the slot from the banner container when it has been laid out, and from the app screen
     * otherwise. For example, a container that still measures 0x0 gives the full screen width and
     * height. The express view size is converted to dp, while the image size stays in pixels. Both
     * loading and the bidding token use this builder, so their slots always match.
     */
    private AdSlot buildAdSlot4() {
        long start_0 = System.currentTimeMillis();
        int mWidth = ScreenUtils.getAppScreenWidth();
        int mHeight = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int tempW = container.getWidth();
                int tempH = container.getHeight();
                // Both dimensions must be positive, because a container that has not been measured
                // yet reports zero and would give a zero-size express view.
                if (tempW > 0 && tempH > 0) {
                    mWidth = tempW;
                    mHeight = tempH;
                }
            }
        }
        AdSlot.Builder slotBuilder = new AdSlot
                .Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(mWidth), PxUtils.px2dip(mHeight))
                .setImageAcceptedSize(mWidth, mHeight)
                .setOrientation(1);
        // The bid response is attached only when one is present; otherwise the slot is sent
        // without it.
        if (! TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
        }
        // 添加主竞价参数
        applyCsjPrimeIds(slotBuilder);

        AdSlot _res = slotBuilder.build();
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }

    /**
     * Holds the ad from the latest successful load. It is null before the first load and after
     * destroy, and doShow and fetchAdvertisersInfo both read it.
     */
    TTNativeExpressAd expressAd;

    @Override
    public void destroy() {
        long start_0 = System.currentTimeMillis();
        super.destroy();
        // destroy may run before any ad has arrived, hence the null check. Clearing the field
        // stops doShow from re-adding a destroyed view.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start_0 = System.currentTimeMillis();
        // The view is added only while it has no parent, so a second doShow does not add it again,
        // which ViewGroup.addView would reject. If there is no ad or no container, nothing is
        // shown and no error is reported.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long start_0 = System.currentTimeMillis();
        // Exceptions from the reflective lookup propagate to the caller unchanged.
        JSONObject _temp = fetchAdvertisersInfo();
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }

        return _temp;
    }

    @Override
    protected void onTimerStarted() {
        long start_0 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        // The callbacks run asynchronously after this method returns, so expressAd is still unset
        // when onTimerStarted finishes.
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start_1 = System.currentTimeMillis();
                String errorMsg = com.wp.host.oOooOooO.oo0OO0o("") + code + com.wp.host.oOooOooO.oo0OO0o("") + msg;
                // The failure is recorded with its code and message before the loader moves on to
                // the next source.
                loadFailStat(code + com.wp.host.oOooOooO.oo0OO0o("") + msg);
                loadNext();
                long cost = System.currentTimeMillis() - start_1;
                if(cost > 1703816607027L){
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start_1 = System.currentTimeMillis();
                // An empty or null result counts as a failure: the loader moves on without
                // recording a fail statistic.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long cost = System.currentTimeMillis() - start_1;
                    if(cost > 1703816607027L){
                        System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                    }
                    return;
                }
                // The slot requests a single ad, so only the first entry is used and stored for
                // doShow, destroy and the advertiser lookup.
                TTNativeExpressAd ad = expressAd = ads.get(0);
                applyRequestIds(ad.getMediaExtraInfo());
                // Listeners are attached before render is called so that the render callbacks
                // reach them.
                ad.setCanInterruptVideoPlay(true);
                ad.setDownloadListener(new AppDownloadListener(ExpressBannerAd2.this));
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long start_2 = System.currentTimeMillis();
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - start_2;
                        if(cost > 1703816607027L){
                            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long start_2 = System.currentTimeMillis();
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        long cost = System.currentTimeMillis() - start_2;
                        if(cost > 1703816607027L){
                            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long start_2 = System.currentTimeMillis();
                        String errorMsg = com.wp.host.oOooOooO.oo0OO0o("") + msg;
                        // A render failure also moves on to the next source and records the code
                        // and message.
                        loadNext();
                        loadFailStat(code + com.wp.host.oOooOooO.oo0OO0o("") + msg);
                        long cost = System.currentTimeMillis() - start_2;
                        if(cost > 1703816607027L){
                            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start_2 = System.currentTimeMillis();
                        // The ad is reported as loaded only after rendering succeeds, so the view
                        // is ready by the time doShow attaches it.
                        if(adListener != null){
                            adListener.onAdLoaded();
                        }
                        long cost = System.currentTimeMillis() - start_2;
                        if(cost > 1703816607027L){
                            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                        }
                    }
                });
                ad.render();
                long cost = System.currentTimeMillis() - start_1;
                if(cost > 1703816607027L){
                    System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        });
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Must be called only after a successful load, because a null expressAd throws. The value is
     * read from a field declared two superclasses above the ad's runtime class, and a method on
     * that object is then invoked. Any missing field or method, or a failed cast, is thrown to the
     * caller.
     */
    protected JSONObject fetchAdvertisersInfo() throws Throwable {
        long start_0 = System.currentTimeMillis();
        // 通过反射读取 SDK 内部对象上的广告主信息
        Field field = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(com.wp.host.oOooOooO.oo0OO0o(""));
        field.setAccessible(true);
        Object bidInfo = field.get(expressAd);
        Method method = bidInfo.getClass().getDeclaredMethod(com.wp.host.oOooOooO.oo0OO0o(""));
        JSONObject _temp = (JSONObject)method.invoke(bidInfo);
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }

        return _temp;
    }

    @Override
    protected String getBiddingToken2() {
        long start_0 = System.currentTimeMillis();
        // Uses the same slot that a load would use, so the token matches the size and bid settings
        // of the later request.
        String _res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816607027L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }
}
