/*
 * Adapts a splash ad from the com.qq.e SDK to the base ad-worker flow. loadAd builds a SplashAD
 * with a listener and only fetches it, and the listener relays load, show, click, close and tick
 * events to adListener. doShow later places the fetched ad into the banner container from params.
 * The adLoaded and videoFinished flags are shared between listener and worker: adLoaded decides
 * whether an SDK error counts as a load or a show failure, and videoFinished keeps the
 * video-finish callback to one call. Bid results go back to the SDK through notifyWin and
 * notifyLoss, and getAdvertisersInformation reads a JSONObject out of the SDK object's private
 * fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class SplashAdWorker2 extends BaseAdWorker2 {
    //广告是否已经拉取成功, 是否已回调视频播放完成
    private boolean adLoaded;
    /**
     * adLoaded is set in onADLoaded and read in onNoAD, and videoFinished is set in onADTick;
     * neither is reset anywhere in this class.
     */
    private boolean videoFinished;
    /**
     * Null until loadAd runs. notifyWin and notifyLoss check for null, but the other users of this
     * field rely on loadAd having run first.
     */
    private SplashAD splashAd;

    public SplashAdWorker2(Context ctx, AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionItem,
                           IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionItem, adListener, params, sceneAdId);
    }

    /**
     * 实现展示广告的功能
     */
    @Override
    protected void doShow(Activity activity) {
        // Show failures are not thrown; showSplashAd reports them through notifyShowFailed and
        // showFailStat.
        long startTime = System.currentTimeMillis();
        //展示开屏
        showSplashAd(activity);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any Throwable from the reflection chain propagates unchanged to the caller.
        JSONObject json = getSplashExtraJson();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
        return json;
    }

    //通过反射逐层读取 SDK 内部保存的广告数据
    protected JSONObject getSplashExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first lookup uses the class two levels above splashAd's runtime class. Each
        // following step uses the previous value's own class, so a null value anywhere in the
        // chain fails with NullPointerException at the next getClass() call.
        Object field = FieldHelp.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object field1 = FieldHelp.getField(field, field.getClass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));

        // The last lookup reads from field3's superclass, and the cast throws ClassCastException
        // if the stored value is not a JSONObject.
        JSONObject json = (JSONObject) FieldHelp.getField(field3, field3.getClass().getSuperclass(), StringDecoder.decode(""));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
        return json;
    }

    @Override
    protected void notifyLoss(String winnerName, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            String ocLogContent = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerName + StringDecoder.decode("") + winnerPrice;
            // The SDK call takes the price first, then a reason code, then the winner's name,
            // which is the reverse of this method's parameter order.
            splashAd.sendLossNotification(winnerPrice, 1, winnerName);
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
    }

    @Override
    protected void notifyWin() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            // winPrice is an inherited field; it is sent only when an ad object exists.
            splashAd.sendWinNotification(winPrice);
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
        // Always returns true, so the base worker may keep the fetched ad and show it later.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
        // Always returns true; the ECPM itself comes from splashAd.getECPM() in onADLoaded.
        return true;
    }

    /**
     * 实现广告的拉取
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The callbacks read the splashAd field, which is assigned below after this listener is
        // built. SDK events arrive only after fetchAdOnly, so the field is already set when they
        // run.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // When adError is null, the code falls back to error code 500 and an empty
                // message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }

                //请求广告失败，有两种可能，1是:广告拉取阶段直接返回失败 2是广告展示失败(广告渲染失败)  第一种进行重试， 展示失败不进行重试，直接当出错处理
                String tag = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
                // Cleared on both branches before they diverge.
                loadSucceed = false;
                //已经返回广告请求成功了，但展示失败了
                if (adLoaded) {
                    // An ad already reported as loaded means this error happened while rendering
                    // or showing. It is reported as a show failure and not retried.
                    notifyShowFailed(errorCode, errorMsg);
                    showFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    //否则走加载失败的流程，继续加载下一条
                    reportLoadFail("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                    //继续尝试加载下一条广告
                    loadNext();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Example: with ticks at 1500, 1000 and 800 ms, the 800 tick is the first at or
                // under 900, so onVideoFinish fires there. The flag then blocks later ticks such
                // as 300 ms. If adListener is null, the flag stays false.
                if (millisUntilFinished <= 900L && adListener != null) {
                    if (!videoFinished) {
                        String tag = StringDecoder.decode("") + millisUntilFinished;
                        adListener.onVideoFinish();
                        videoFinished = true;
                    }
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Nothing is forwarded here; onADPresent is the callback that reports the show to
                // adListener.
                StringDecoder.decode("");
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                //广告物料拉取成功，记录 ECPM 信息
                setEcpmInfo(splashAd.getECPM(), splashAd.getECPMLevel());
                saveExtraInfo(splashAd.getExtraInfo());

                // Set before onAdLoaded, so any onNoAD arriving after this point takes the
                // show-failure branch.
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1703816607099L) {
                    System.out.println(durationTime + StringDecoder.decode(""));
                }
            }
        };

        // A null or empty bidToken selects the plain constructor; otherwise the token is passed
        // for a bidding load.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, bidToken);
        }
        // Fetches without displaying; display happens only in showSplashAd via showAd.
        splashAd.fetchAdOnly();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
    }

    /**
     * 展示广告的具体逻辑
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean hasBannerContainer = false;
        //Banner广告容器有效
        boolean isActivityActive = false;
        // Records whether params and its banner container exist, so the combined check below can
        // stop before touching a null container.
        if (this.params != null && params.getBannerContainer() != null) {
            hasBannerContainer = true;
        }
        //Activity有效
        if (activity != null && !activity.isFinishing()) {
            isActivityActive = true;
        }
        // The && order makes hasBannerContainer short-circuit before isAttachedToWindow(), so a
        // missing container yields false instead of throwing. Example: a container that exists but
        // is detached from the window yields false, and the ad is reported as failed with code
        // -500.
        boolean canShow = hasBannerContainer && this.params.getBannerContainer().isAttachedToWindow() && isActivityActive;
        String tag = StringDecoder.decode("") + canShow;
        if (canShow) {
            // Places the previously fetched ad into the container; splashAd must already have been
            // created by loadAd.
            splashAd.showAd(this.params.getBannerContainer());
        } else {
            String logContent = StringDecoder.decode("");
            // Reports the failure to listeners with a fixed code of -500, and showFailStat records
            // it in the statistics.
            notifyShowFailed(-500, StringDecoder.decode(""));
            showFailStat(StringDecoder.decode(""));
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816607100L) {
            System.out.println(durationTime + StringDecoder.decode(""));
        }
    }
}
