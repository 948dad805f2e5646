/*
 * Connects the Baidu RewardVideoAd SDK to the ad core's worker lifecycle. loadAfterInit creates
 * and configures the SDK ad, then loads it, and keeps it in a field that the show, bidding-loss
 * and advertiser-info methods read later. Its listener turns SDK callbacks into IAdListener
 * events. Load or download failures record a failure stat and call loadNext. In bidding mode the
 * ECPM level becomes the source price once the video download succeeds, and the same level is
 * reported as a bidding win when the ad shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reward-video worker whose only state beyond BaseAdWorker is the SDK ad object; it reports
 * REWARD_VIDEO as its source type and always answers true to isVideo.
 */
public class RewardVideoWorker extends BaseAdWorker {

    /**
     * Null until loadAfterInit runs, and replaced by a fresh ad on each later call.
     * biddingECPMLoss and onAdShow check it for null, but doShow and getAdvertisersInformation do
     * not, so those two need a prior load.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams pAdWorkerParams, String sdkSupplier) {
        super(ctx, source, positionConfigItem, adListener, pAdWorkerParams, sdkSupplier);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
long currentTimeMillis = System.currentTimeMillis();
        // The base-class loss handling runs first; the SDK is told of the loss only when an ad
        // object exists, so a worker that never loaded reports nothing to the SDK.
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            String reason = getBiddingLossReason();
            // The reason and the extra info come from base-class helpers and go unchanged to
            // biddingFail.
            HashMap rootExtInfo = buildBiddingLossInfo(adLoader);
            String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + reason + StringDecoder.decode("") + rootExtInfo.toString();
            rewardVideoAd.biddingFail(reason, rootExtInfo);
        }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
    }

    @Override
    protected void doShow(Activity activity) {
long currentTimeMillis = System.currentTimeMillis();
        // Throws NullPointerException if called before loadAfterInit has created the ad.
        rewardVideoAd.show();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
    }

    @Override
    protected AdSourceType getAdSourceType() {
long currentTimeMillis = System.currentTimeMillis();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 是否支持 ecpm 信息
     */
    @Override
    public boolean isSupportCalculateECPM() {
long currentTimeMillis = System.currentTimeMillis();
        // Defers entirely to the base class, so this worker adds no ECPM rule of its own.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
        return supportCalculateECPM;
    }

    @Override
    protected boolean isVideo() {
long currentTimeMillis = System.currentTimeMillis();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
        return true;
    }

    @Override
    protected void loadAfterInit() {
long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdClick() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                // Every callback checks adListener for null, so a worker built without a listener
                // still loads and shows without failing.
                if (adListener != null) {
                    adListener.onAdClicked();
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onAdClose(float playScale) {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String s) {
long currentTimeMillis = System.currentTimeMillis();
String message = StringDecoder.decode("") + s;
                // Records the SDK's failure message, then calls loadNext, so the loading chain
                // moves on instead of waiting on this source.
                loadFailStat(s);
                loadNext();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The win is reported at show time, using the ad's own ECPM level as the winning
                // price.
                if (rewardVideoAd != null) {
                    String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + rewardVideoAd.getECPMLevel();
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float v) {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onRewardVerify(boolean done) {
long currentTimeMillis = System.currentTimeMillis();
                String message = StringDecoder.decode("") + done;
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (done) {
                        StringDecoder.decode("");
                        adListener.onStimulateSuccess();
                    }else{
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500,StringDecoder.decode("")));
                    }
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                loadFailStat(StringDecoder.decode(""));
                loadNext();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                // The parsed ECPM price is stored before onAdLoaded fires, so anything the
                // listener does on load already sees this source's price.
                if(isBiddingMode()){
                    double price = parseEcpmPrice(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }

            @Override
            public void playCompletion() {
long currentTimeMillis = System.currentTimeMillis();
StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        // The user id and extra data are set before load so that the reward callback can identify
        // the user and carry the extra data.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));

        // The request parameters are built by the base class and attached whole; this worker adds
        // nothing to them.
        RequestParameters.Builder builder = createRequestParametersBuilder();
        rewardVideoAd.setRequestParameters(builder.build());

        // Loading is the last step, so the request goes out with the listener, policy, user data
        // and parameters already in place.
        rewardVideoAd.load();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad data two private fields deep, so it is read by reflection
        Object object = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object result = ReflectUtils.reflect(object).field(StringDecoder.decode("")).get();

long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1703816606488L)System.out.println(elapsed+StringDecoder.decode(""));
        return result;
    }
}
