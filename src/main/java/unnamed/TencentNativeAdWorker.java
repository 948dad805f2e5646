/*
 * Loads one unified native ad through the SDK's NativeUnifiedAD, wraps it for the host's rendering
 * and event pipeline, and passes bidding, lifecycle and display calls on to it. loadAd starts the
 * request, and its listener either stores the first returned ad in unifiedAd and builds
 * nativeAdData, or falls through to loadNext on an empty or failed result. Most later calls, such
 * as notifyWin, notifyLoss, onResume, onDestroy and applyAppInfo, skip the SDK ad while unifiedAd
 * is null, so they only act after a successful load. readAdvertiserJson and applyAppInfo read
 * extra advertiser and app data from the same stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.data.result.UnifiedNativeAdWrapper;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class TencentNativeAdWorker extends BaseAdWorker2 {

    /**
     * Holds the first ad from the latest successful load and stays null until onADLoaded receives
     * a non-empty list. Bidding notifications, lifecycle calls and the reflective read all share
     * it.
     */
    private NativeUnifiedADData unifiedAd;

    public TencentNativeAdWorker(final Context ctx, final AdSource source, final PositionConfigBean.PositionConfigItem positionConfigItem, final IAdListener adListener, final AdWorkerParams adWorkerParams, final String sceneAdId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);

    }

    @Override
    protected void doShow(final Activity activity) {
        long startTime = System.currentTimeMillis();

        // When no ad has been wrapped yet, no listener is attached, but rendering below still
        // runs.
        final NativeAd nativeAd = nativeAdData;
        if (nativeAd != null) {
            // Replaces the wrapper's listener with one that forwards to adListener, and onAdShowed
            // defers to the superclass so the show event still reaches the host.
            nativeAd.setAdListener(new AdEventListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long showStartTime = System.currentTimeMillis();
                    super.onAdShowed();

                    long j = System.currentTimeMillis() - showStartTime;
                    if (j > 1703816607099L) {
                        System.out.println(j + StringDecoder.decryptLabel(""));
                    }
                }
            });
        }

        // Runs after the listener is attached, so any show event raised during rendering goes to
        // the listener set above.
        renderNativeView();

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Any failure in the reflective read propagates to the caller, since this method is
        // declared to throw.
        Object objectResult = readAdvertiserJson();

        long j;
        j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
        return objectResult;
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
        // Always reports that this source's ad may be cached.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
        // Always true, which tells the caller that this source supplies an eCPM, recorded through
        // setEcpmInfo when the ad loads.
        return true;
    }

    /**
     * 将广告应用的版本、开发者、隐私协议和权限信息设置到样式上
     *
     * @param nativeAdStyle29 NativeAdStyle29
     */
    public void applyAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long startTime = System.currentTimeMillis();

        // When no ad has loaded or the ad carries no app info, nothing is set and the style keeps
        // its current values.
        if (unifiedAd != null) {
            if (unifiedAd.getAppMiitInfo() != null) {
                nativeAdStyle29.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
                nativeAdStyle29.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
                nativeAdStyle29.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
                nativeAdStyle29.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
            }
        }

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();

        // The SDK calls back here after loadData, and both paths end this worker's attempt by
        // either announcing a load or moving on through loadNext.
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(final List<NativeUnifiedADData> list) {
                long j = System.currentTimeMillis();

                // A null or empty list counts as no fill, so the chain moves to the next source
                // without calling reportLoadFail.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    //log日志
                    final long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1703816607099L) {
                        System.out.println(j2 + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                // Only the first ad is kept, matching the count of one requested in loadData.
                unifiedAd = list.get(0);

                // The eCPM, its level and the bidding extras are stored before the host hears
                // onAdLoaded, so bidding logic can read them at that point.
                setEcpmInfo(unifiedAd.getECPM(), unifiedAd.getECPMLevel());

                //设置广告bidding相关信息
                TencentNativeAdWorker.this.saveExtraInfo(unifiedAd.getExtraInfo());

                // Wraps the SDK ad for the host with adListener as its first listener, which
                // doShow later replaces.
                nativeAdData = new UnifiedNativeAdWrapper(unifiedAd, null, sceneAdId, TencentNativeAdWorker.this.getSource().getSourceType(), positionId, adListener);

                // Set before onAdLoaded fires, so code reacting to that callback sees the load as
                // finished.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                //log日志
                final long j2 = System.currentTimeMillis() - j;
                if (j2 > 1703816607099L) {
                    System.out.println(j2 + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long noAdStartTime = System.currentTimeMillis();

                // Records the failure first, then hands off to the next source, and sends the SDK
                // error code and message to loadFailStat.
                reportLoadFail("", 0, 3);
                //log日志
                String msg = StringDecoder.decryptLabel("") + adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg();

                loadNext();

                loadFailStat(adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg());

                long j = System.currentTimeMillis() - noAdStartTime;
                if (j > 1703816607099L) {
                    System.out.println(j + StringDecoder.decryptLabel(""));
                }
            }
        };
        // A non-empty bidToken loads the ad for that bid, while a null or empty token uses the
        // plain constructor.
        NativeUnifiedAD adManager = TextUtils.isEmpty(bidToken) ? new NativeUnifiedAD(application, positionId, nativeADUnifiedListener)
                : new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, bidToken);
        // Asks for a single ad, and the result comes back only through the listener above.
        adManager.loadData(1);

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void notifyLoss(final String fail, final int price) {
        long startTime = System.currentTimeMillis();

        if (unifiedAd != null) {
            String msg = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + fail + StringDecoder.decryptLabel("") + price;
            // Sends the given price and reason string to the SDK for the loaded ad. Nothing is
            // sent when no ad loaded.
            unifiedAd.sendLossNotification(price, 1, fail);
        }

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();

        // Base cleanup runs first, then the SDK ad is released, but the field still refers to the
        // released ad afterwards.
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (unifiedAd != null) {
            // Resumes the SDK ad together with the base class, so the ad follows the host's
            // resume.
            unifiedAd.resume();
        }

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    // 通过反射从 SDK 广告对象内部读取广告商 JSON 信息
    protected JSONObject readAdvertiserJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Walks a chain of three private fields: an inner ad object, its data object, and a JSON
        // field declared on that data object's superclass. A null unifiedAd or a null field along
        // the chain makes the next getClass call throw, and a non-JSON value fails the cast.
        Object gdtSdkAd = FieldHelp.getField(unifiedAd, unifiedAd.getClass(), StringDecoder.decryptLabel(""));
        Object adData = FieldHelp.getField(gdtSdkAd, gdtSdkAd.getClass(), StringDecoder.decryptLabel(""));
        JSONObject jsonInfo = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decryptLabel(""));

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
        return jsonInfo;
    }

    @Override
    protected void notifyWin() {
        long startTime = System.currentTimeMillis();

        if (unifiedAd != null) {
            // Reports winPrice, held by the base class, to the SDK as the winning price. Nothing
            // is sent when no ad loaded.
            unifiedAd.sendWinNotification(winPrice);
        }

        long j = System.currentTimeMillis() - startTime;
        if (j > 1703816607099L) {
            System.out.println(j + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();

        // Only style 29 renders receive the app version, developer, privacy and permission
        // details, and they are set before the base class wraps the render.
        if (render instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) render);
        }

        INativeAdRender wrapperRender = super.wrapperRender(render);

        long j2 = System.currentTimeMillis() - startTime;
        if (j2 > 1703816607099L) {
            System.out.println(j2 + StringDecoder.decryptLabel(""));
        }
        return wrapperRender;
    }
}
