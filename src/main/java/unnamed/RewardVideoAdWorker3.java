/*
 * Adapts a RewardVideoAD from the com.qq.e SDK to the worker base class. loadAd builds the ad with
 * a listener and starts loading, the listener turns SDK callbacks into IAdListener events and
 * statistics, and doShow plays the loaded ad once. The loadFinished and showStarted flags are
 * shared between the listener and the show path, so onError can tell a load failure from a show
 * failure and repeated show calls do nothing. A show monitor is started in doShow under monitorKey
 * and stopped in onADShow or in an onError after loading. Every method also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AdActionControl;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker3 extends BaseAdWorker2 {

    /**
     * Created only in loadAd and null before that. doShow, isShow, notifyLoss and notifyWin check
     * for null, but extractAdvertiserJson does not and throws NullPointerException if called
     * before loading.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * 广告是否加载完成
     */
    private boolean loadFinished = false;

    /**
     * 广告是否显示
     */
    private boolean showStarted = false;

    /**
     * Key shared by startMonitor in doShow and stopMonitor in onADShow and onError. It joins a
     * decoded prefix, the position type and this object's hashCode, so workers of the same type
     * get different keys whenever their hash codes differ.
     */
    private String monitorKey;
    /**
     * Filled once in the constructor with four decoded entries and handed to startMonitor together
     * with monitorKey.
     */
    private ArrayList<String> monitorParams;

    public RewardVideoAdWorker3(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem requestInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionId) {
        super(ctx, adSource, requestInfo, adListener, adWorkerParams, adPositionId);
        monitorKey = StringDecoder.decryptLabel("") + requestInfo.getAdPositionType() + this.hashCode();
        monitorParams = new ArrayList<>();
        monitorParams.add(StringDecoder.decryptLabel(""));
        monitorParams.add(StringDecoder.decryptLabel(""));
        monitorParams.add(StringDecoder.decryptLabel(""));
        monitorParams.add(StringDecoder.decryptLabel(""));
    }

    /**
     * Shows at most once per worker. showStarted is set before showAD, so a second call returns
     * early even before the SDK confirms the show. An ad that the SDK already reports as shown is
     * skipped. Monitoring starts before showAD so that onADShow's stopMonitor finds the key.
     * Nothing happens if loadAd never ran.
     */
    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (showStarted) {
            StringDecoder.decryptLabel("");
            long end = System.currentTimeMillis();
            // The elapsed time is printed only when it is larger than this constant; the same
            // check ends every method below.
            if (end - start > 1703816607098L) {
                System.out.println((end - start) + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                showStarted = true;
                AdActionControl.getInstance().startMonitor(monitorKey, monitorParams);
                rewardVideoAD.showAD();
            } else {
                StringDecoder.decryptLabel("");
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Delegates to extractAdvertiserJson, so any reflection failure reaches the caller as a
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject res = extractAdvertiserJson();
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    @Override
    public boolean isShow() {
        long start = System.currentTimeMillis();
        // True as soon as doShow has started a show, even before the SDK confirms it, or when the
        // SDK itself reports the ad as shown.
        boolean res = showStarted || (rewardVideoAD != null && rewardVideoAD.hasShown());
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }



    /**
     * Returns true unconditionally, like isSupportCalculateECPM and isVideo below.
     */
    @Override
    public boolean isSupportCache() {
        long start = System.currentTimeMillis();
        boolean res = true;
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        boolean res = true;
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();
        boolean res = true;
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }


    /**
     * Reads the advertiser JSON out of the SDK's internal objects via reflection.
     */
    protected JSONObject extractAdvertiserJson() throws Throwable {
        long start = System.currentTimeMillis();
        Object ad = rewardVideoAD;
        // The walk starts two levels up the ad object's class hierarchy, where the first field is
        // looked up. If the SDK's class layout differs, getSuperclass or FieldHelp.getField fails
        // and the Throwable reaches the caller.
        Class<?> next = ad.getClass().getSuperclass().getSuperclass();
        // Each step reads one named field from the previous object, using that object's class (or
        // the class chosen above) as the place to look.
        Object field = FieldHelp.getField(ad, next, StringDecoder.decryptLabel(""));
        Object delegate = FieldHelp.getField(field, field.getClass(), StringDecoder.decryptLabel(""));
        Object adData = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decryptLabel(""));
        // The last field is looked up on adData's superclass and cast to JSONObject; a field of
        // any other type throws ClassCastException.
        JSONObject res =  (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    /**
     * Each call builds a fresh listener and a new RewardVideoAD, replacing any earlier instance,
     * and then starts loading. Results arrive only through the listener callbacks.
     */
    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId;
                // Guards against repeated load callbacks, so only the first onADLoad stores eCPM
                // and extra info and calls onAdLoaded.
                if (loadFinished) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1703816607098L) {
                        System.out.println((end - start) + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                // Set first so that any later onError is handled as a show failure, not a load
                // failure.
                loadFinished = true;
                // eCPM and extra info are read from the SDK object and stored before loadSucceed
                // is set and the listener is told, so they are already in place when onAdLoaded
                // runs.
                setEcpmInfo(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                saveExtraInfo(rewardVideoAD.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("");
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADShow() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId;
                // The result of stopMonitor, paired with startMonitor in doShow under the same
                // key, is recorded as whether the show happened with a view.
                boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(isShowWithView);
                // The result of saveResuourceId, keyed by the placement request id, is recorded as
                // isSameResource before the listener hears of the show.
                boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decryptLabel(""), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSameResource);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADExpose() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId;
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("");
                // A null map would throw NullPointerException here. onStimulateSuccess fires on
                // every reward callback whatever the map holds.
                Object obj = map.get(StringDecoder.decryptLabel(""));
                String rewardMessage = RewardVideoAdWorker3.this.toString() + obj;
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClick() {
                long start = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    // Click-sameness is recorded only when a listener exists, just before
                    // onAdClicked.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoComplete() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClose() {
                long start = System.currentTimeMillis();
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("");
                if (adListener != null) {
                    // On close, onRewardFinish fires first, then click-sameness is recorded, then
                    // onAdClosed, so listeners see the reward end before the close.
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onError(AdError adError) {
                long start = System.currentTimeMillis();
                // Defaults for a null adError. In that case they only feed the log string, and
                // neither a load nor a show failure is reported.
                int errorCode = 500;
                String msgStr = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    msgStr = adError.getErrorMsg();
                }
                String logMessage = RewardVideoAdWorker3.this.toString() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + msgStr;
                if (adError != null) {
                    // Before onADLoad the error is a load failure: it is reported, logged, and
                    // loadNext passes the request on. After loading it is a show failure: the
                    // monitor is stopped so it does not stay open, the failure is logged, and
                    // notifyShowFailed receives the SDK code and message.
                    if (!loadFinished) {
                        reportLoadFail("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg());
                        loadNext();
                    } else {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg());
                        notifyShowFailed(errorCode, msgStr);
                    }
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816607098L) {
                    System.out.println((end - start) + StringDecoder.decryptLabel(""));
                }
            }
        };
        // application, positionId and videoOption come from the base class; loadAD only starts the
        // request.
        rewardVideoAD = createRewardVideoAD(application, positionId, rewardVideoADListener, videoOption);
        rewardVideoAD.loadAD();
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Passes the winning eCPM, a fixed reason code of 1 and the reason string to the SDK; skipped
     * when no ad has been created.
     */
    @Override
    protected void notifyLoss(String reason, int winEcpm) {
        long start = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            String logMessage = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("") + winEcpm;
            rewardVideoAD.sendLossNotification(winEcpm, 1, reason);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sends the inherited winPrice to the SDK; skipped when no ad has been created.
     */
    @Override
    protected void notifyWin() {
        long start = System.currentTimeMillis();
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(winPrice);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816607098L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }
}
