/*
 * Loads and shows a CSJ splash ad for one ad-source layer and reports its lifecycle to the shared
 * IAdListener. onTimerStarted builds an AdSlot and asks the SDK to load it. A render success
 * stores the ad in splashAd, which doShow, getReflectionTarget and the reflective bidding lookup
 * all read later; load or render failures hand off to loadNext. In icon mode, doShow attaches a
 * SplashClickEyeController so the SDK can later turn the splash into a small icon through the
 * singleton SplashClickEyeManager, whose static data is cleared on close or after the icon
 * appears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class SplashAdWorker3 extends CsjBiddingAdLoader {

    /**
     * Set only in onSplashRenderSuccess and null until then, so doShow, getReflectionTarget and
     * getBiddingJson depend on a prior successful render; getBiddingJson dereferences it directly.
     */
    private CSJSplashAd splashAd;
    /**
     * Assigned only in bindClickEye; showIconToast checks it for null, so in icon mode with no
     * bound view the toast logic is skipped.
     */
    private com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager;
    /**
     * Read once from the layer config; it selects the custom AdSlot in buildAdSlot8, the icon
     * binding in doShow, and the cleanup branch in onSplashAdClose.
     */
    private final boolean useIcon;
    /**
     * Keeps the controller registered with the SDK referenced from this worker after bindClickEye
     * returns.
     */
    private SplashClickEyeController clickEyeListener;

    public SplashAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem layer, IAdListener adListener,
                          AdWorkerParams adWorkerParams, String realRequestSource) {
        super(context, adSource, layer, adListener, adWorkerParams, realRequestSource);
        this.useIcon = layer.isUseIcon();
    }

    @Override
    protected Object getReflectionTarget() {
        long blockStart = System.currentTimeMillis();
        // Returns the currently stored ad instance, which is null before any render succeeds.
        CSJSplashAd target = splashAd;
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return target;
    }

    protected JSONObject getBiddingJson() throws Throwable {
        long blockStart = System.currentTimeMillis();
        // Looks up a declared field on the superclass of the ad's runtime class, reads it, then
        // calls a no-argument declared method on that value and casts the result to JSONObject. A
        // missing field or method, a null value or a non-JSON return surfaces as the thrown
        // Throwable, which getAdvertisersInformation passes on.
        Field wrapperField = splashAd.getClass().getSuperclass().getDeclaredField(
                com.wp.host.StringDecoder.decryptLabel(""));
        // Needed because getDeclaredField can return a non-public field, which Field.get would
        // reject with IllegalAccessException.
        wrapperField.setAccessible(true);
        Object responseWrapper = wrapperField.get(splashAd);
        Method getRawMethod = responseWrapper.getClass().getDeclaredMethod(
                com.wp.host.StringDecoder.decryptLabel(""));
        JSONObject result = (JSONObject) getRawMethod.invoke(responseWrapper);
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return result;
    }

    private AdSlot buildAdSlot8() {
        long blockStart = System.currentTimeMillis();
        AdSlot result;
        // Without icon mode the inherited buildAdSlot is used unchanged. In icon mode the slot is
        // built here from positionId, sized to the banner container, with the bid adm when present
        // and the prime ids from applyCsjPrimeIds. getBiddingToken2 also calls this method, so the
        // token request and the load use the same kind of slot.
        if (!useIcon) {
            result = buildAdSlot();
        } else {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container not yet laid out reports 0 for width or height. For example, 0x0
                // falls back to the app screen size, while a measured 720x1280 container is used
                // as is.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // withBid is added only when a bid adm string exists, so non-bidding loads send a
            // plain slot.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyCsjPrimeIds(builder);
            result = builder.build();
        }
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    protected void onTimerStarted() {
        long blockStart = System.currentTimeMillis();
        // The final argument of loadSplashAd is a 5000 ms timeout. Results arrive only through the
        // listener; this method does not wait for them.
        AdSlot adSlot = buildAdSlot8();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTime = System.currentTimeMillis();
                // Moves on to the next source first, then records the failure as the error code
                // and message joined by a separator string.
                loadNext();
                loadFailStat(error.getCode() + com.wp.host.StringDecoder.decryptLabel("") + error.getMsg());
                com.wp.host.StringDecoder.decryptLabel("");
                long finishTime = System.currentTimeMillis() - startTime;
                if (finishTime > 1703816607036L) {
                    System.out.println(finishTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long startTime = System.currentTimeMillis();
                com.wp.host.StringDecoder.decryptLabel("");
                // The ad counts as loaded here rather than in onSplashLoadSuccess. It is stored,
                // request ids are copied from its media extra info, and onAdLoaded fires. The
                // show, click and close callbacks are registered before doShow can display it.
                splashAd = csjSplashAd;
                applyRequestIds(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Ads of any other interaction type get no download listener.
                if (csjSplashAd.getInteractionType() == 4) {
                    //下载广告设置下载监听
                    csjSplashAd.setDownloadListener(new AppDownloadListener(SplashAdWorker3.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long showStart = System.currentTimeMillis();
                        com.wp.host.StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long showCost = System.currentTimeMillis() - showStart;
                        if (showCost > 1703816607035L) {
                            System.out.println(showCost + com.wp.host.StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long clickStart = System.currentTimeMillis();
                        com.wp.host.StringDecoder.decryptLabel("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long clickCost = System.currentTimeMillis() - clickStart;
                        if (clickCost > 1703816607035L) {
                            System.out.println(clickCost + com.wp.host.StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd closedAd, int closeType) {
                        long closeBlock = System.currentTimeMillis();
                        // showIconToast runs before the switch and before any manager data is
                        // cleared below, so it can still read the support flag.
                        String closeCode = com.wp.host.StringDecoder.decryptLabel("") + closeType;
                        showIconToast();
                        // Close types 2 and 4 are reported as onVideoFinish. Types 1 and 3 and any
                        // other value are reported as onAdClosed, so each close produces exactly
                        // one listener call when a listener is set.
                        switch (closeType) {
                            case 1:
                                com.wp.host.StringDecoder.decryptLabel("");
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                com.wp.host.StringDecoder.decryptLabel("");
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                }
                                break;
                            case 3:
                                com.wp.host.StringDecoder.decryptLabel("");
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                        }
                        // The support flag is set true only in onSplashClickEyeReadyToShow. In
                        // icon mode, if it is still false at close, the splash info stored by
                        // bindClickEye is cleared here.
                        boolean isShowIcon = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance()
                                .isSupportSplashClickEye();
                        if (useIcon && !isShowIcon) {
                            com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager =
                                    com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
                            eyeManager.clearSplashStaticData();
                        }
                        long closeCostTime = System.currentTimeMillis() - closeBlock;
                        if (closeCostTime > 1703816607035L) {
                            System.out.println(closeCostTime + com.wp.host.StringDecoder.decryptLabel(""));
                        }
                    }
                });
                long splashSuccessCostTime = System.currentTimeMillis() - startTime;
                if (splashSuccessCostTime > 1703816607036L) {

                    System.out.println(splashSuccessCostTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                long renderStart = System.currentTimeMillis();
                // Handled like a load failure; splashAd is not assigned, so it keeps whatever
                // value it had before.
                loadNext();
                loadFailStat(error.getCode() + com.wp.host.StringDecoder.decryptLabel("") + error.getMsg());
                com.wp.host.StringDecoder.decryptLabel("");
                long renderCostTime = System.currentTimeMillis() - renderStart;
                if (renderCostTime > 1703816607036L) {
                    System.out.println(renderCostTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                // Load success alone is not reported; the worker waits for the render callback.
                long splashLoadSuccessStart = System.currentTimeMillis();
                // doNothing

                long finishTime = System.currentTimeMillis() - splashLoadSuccessStart;
                if (finishTime > 1703816607036L) {
                    System.out.println(finishTime + com.wp.host.StringDecoder.decryptLabel(""));
                }
            }
        }, 5000);
        long loadSplashCostTime = System.currentTimeMillis() - blockStart;
        if (loadSplashCostTime > 1703816607036L) {
            System.out.println(loadSplashCostTime + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long blockStart = System.currentTimeMillis();
        // Does nothing unless an ad is stored and params provide a banner container. In icon mode
        // the click-eye controller is bound to the SDK's splash view using that same container.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            if (useIcon) {
                com.wp.host.StringDecoder.decryptLabel("");
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                com.wp.host.StringDecoder.decryptLabel("");
            }
        }
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long blockStart = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return type;
    }

    @Override
    protected String getBiddingToken2() {
        long blockStart = System.currentTimeMillis();
        // A fresh slot is built on each call; the true and 3 arguments go straight to the SDK's
        // getBiddingToken.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 3);
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return token;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long blockStart = System.currentTimeMillis();
        // Depends on a rendered ad and rethrows any reflection error from getBiddingJson.
        JSONObject biddingJson = getBiddingJson();
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return biddingJson;
    }

    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View clickEyeView) {
        long blockStart = System.currentTimeMillis();
        // Returns early on a null ad or view, leaving eyeManager and clickEyeListener unchanged.
        if (splashAd == null || clickEyeView == null) {
            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return;
        }
        // The animation flag comes from params; when it is false the controller later skips the
        // icon animation.
        clickEyeListener = new SplashClickEyeController(activity, splashAd, params.getBannerContainer(),
                clickEyeView, params.isShouldShowTTSplashAnim());
        splashAd.setSplashClickEyeListener(clickEyeListener);
        eyeManager = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
        // The singleton keeps the ad, its view and the activity's decor view. The controller's
        // callbacks and onSplashAdClose clear this data later.
        eyeManager.setSplashInfo(splashAd, clickEyeView, activity.getWindow().getDecorView());
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    private void showIconToast() {
        long blockStart = System.currentTimeMillis();
        // A toast appears only in icon mode, with a bound manager, in a debug build, and when the
        // icon is not supported. The message ends with the support flag value.
        if (!useIcon) {
            com.wp.host.StringDecoder.decryptLabel("");
        } else if (eyeManager != null) {
            boolean isShowIcon = eyeManager.isSupportSplashClickEye();
            String iconMsg = com.wp.host.StringDecoder.decryptLabel("") + isShowIcon;
            if (com.xm.ark.adcore.core.AdApplicationHolder.isDebug() && !isShowIcon) {
                Toast.makeText(context, iconMsg, Toast.LENGTH_SHORT).show();
            }
        }
        long blockCost = System.currentTimeMillis() - blockStart;
        if (blockCost > 1703816607036L) {
            System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown splash. It holds the activity through a
     * SoftReference, so after the activity is collected the calls that check it return without
     * acting. Ready-to-show marks support in the manager and starts the icon animation. Close
     * clears the manager's stored data.
     */
    public static class SplashClickEyeController implements CSJSplashAd.SplashClickEyeListener {
        private static final String logTag = com.wp.host.StringDecoder.decryptLabel("");
        private CSJSplashAd splashAd;
        private SoftReference<Activity> activityRef;
        private ViewGroup container;
        private View clickEyeView;
        /**
         * When false, showClickEye returns before animating, even though support has already been
         * flagged in the manager.
         */
        private boolean clickEyeEnabled = false;

        public SplashClickEyeController(Activity activity, CSJSplashAd splashAd, ViewGroup container, View clickEyeView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeClose() {
            long blockStart = System.currentTimeMillis();
            com.wp.host.StringDecoder.decryptLabel("");
            com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
            eyeManager.isSupportSplashClickEye();
            // Closing the icon releases the ad and views held by the manager.
            eyeManager.clearSplashStaticData();

            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long blockStart = System.currentTimeMillis();
            com.wp.host.StringDecoder.decryptLabel("");

            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            long blockStart = System.currentTimeMillis();
            com.wp.host.StringDecoder.decryptLabel("");
            com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
            // The flag is set before showClickEye runs its checks, so it stays true even if the
            // animation is skipped. onSplashAdClose reads it to decide whether to clear.
            eyeManager.setSupportSplashClickEye(true);

            showClickEye(ad);

            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }


        private void finishActivity() {
            long blockStart = System.currentTimeMillis();
            // Does nothing once the soft reference has been cleared.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            } else {
                long blockCost = System.currentTimeMillis() - blockStart;
                if (blockCost > 1703816607036L) {
                    System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return;
            }

            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        // 展示点睛ICON
        private void showClickEye(final CSJSplashAd ad) {
            long blockStart = System.currentTimeMillis();
            // Requires a live activity, the stored ad and the container; if any one is missing,
            // the call ends without a callback.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long blockCost = System.currentTimeMillis() - blockStart;
                if (blockCost > 1703816607036L) {
                    System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return;
            }

            if (!clickEyeEnabled) {
                long blockCost = System.currentTimeMillis() - blockStart;
                if (blockCost > 1703816607036L) {
                    System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return;
            }

            com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
            // The manager animates the splash view within the container. Only when the animation
            // ends is the SDK's icon view shown in that container, and the manager's data is
            // cleared after that call, not before.
            eyeManager.startSplashClickEyeAnimation(clickEyeView, container, new com.xm.ark.adcore.ad.utils.SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    long showStart = System.currentTimeMillis();
                    ad.showSplashClickEyeView(container);
                    com.xm.ark.adcore.ad.utils.SplashClickEyeManager eyeManager = com.xm.ark.adcore.ad.utils.SplashClickEyeManager.getInstance();
                    eyeManager.clearSplashStaticData();

                    long showCost = System.currentTimeMillis() - showStart;
                    if (showCost > 1703816607036L) {
                        System.out.println(showCost + com.wp.host.StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onAnimationStart(int delay) {
                    long hideStart = System.currentTimeMillis();

                    long hideCost = System.currentTimeMillis() - hideStart;
                    if (hideCost > 1703816607036L) {
                        System.out.println(hideCost + com.wp.host.StringDecoder.decryptLabel(""));
                    }
                }
            });
            long blockCost = System.currentTimeMillis() - blockStart;
            if (blockCost > 1703816607036L) {
                System.out.println(blockCost + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }
    }

}
