/*
 * Adapts the SDK's RewardVideoAd to the BaseAdWorker lifecycle. loadAfterInit creates and
 * configures the ad and starts the load, and its listener turns SDK events into adListener calls.
 * It also records load failures and passes control on with loadNext. In bidding mode, the price
 * read when the video download succeeds becomes this source's eCPM, a win is reported to the SDK
 * when the ad shows, and biddingECPMLoss reports a loss with the winner's details. The
 * rewardVideoAd field links all of these and stays null until loadAfterInit runs. Every method
 * times its own body and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdWorker2 extends BaseAdWorker {

    /**
     * Assigned only in loadAfterInit. biddingECPMLoss and onAdShow check it for null, while doShow
     * and getAdvertisersInformation dereference it directly, so those two rely on a load having
     * been started first.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String preLoadType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, preLoadType);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        // The base-class loss handling runs before the null check, so it happens even when no ad
        // was ever created.
        super.biddingECPMLoss(loser);

        // Without a created ad there is no SDK object to report the loss to, so only the
        // base-class step above takes effect.
        if (rewardVideoAd != null) {
            String reason = getBiddingLossReason();

            HashMap biddingResultMap = buildBiddingLossInfo(loser);
            String logInfo = StringDecoder.decryptLabel("") + getSource().getSourceType() +
                    StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("") + biddingResultMap.toString();

            // The reason and the result map both come from base-class helpers, the map being built
            // from the winning loader, and are handed to the SDK as they are.
            rewardVideoAd.biddingFail(reason, biddingResultMap);
        }
        // The elapsed time since startTime is printed only when it exceeds the fixed threshold.
        // The same timing block closes every method and callback below.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Throws NullPointerException if loadAfterInit has not run, because rewardVideoAd is still
        // null.
        rewardVideoAd.show();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports the reward-video type, whatever the position config says.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Delegates unchanged, so eCPM support is decided entirely by BaseAdWorker.
        boolean isSupport = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return isSupport;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();

        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");

                // A failed video download counts as a failed load. It is recorded and loadNext
                // moves on to the next source, and adListener.onAdLoaded is not called on this
                // path.
                loadFailStat(StringDecoder.decryptLabel(""));
                loadNext();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                // The loaded event reaches adListener from here, after the video download, and not
                // from the SDK's onAdLoaded. In bidding mode the SDK's ECPM level string is parsed
                // into a double and stored as this source's price before the listener is told.
                if (isBiddingMode()) {
                    //计算竞价
                    double ecpm = parseEcpmPrice(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // adListener may be null; every forwarding callback below guards it the same way.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                // Completion of playback is the only place onVideoFinish is sent.
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                //主动上报竞胜
                if (rewardVideoAd != null) {
                    String roundInfo = StringDecoder.decryptLabel("") + getSource().getSourceType() +
                            StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + rewardVideoAd.getECPMLevel();

                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdFailed(String s1) {
                long startTime = System.currentTimeMillis();
                // The raw SDK message s1 is what loadFailStat records; the failure then falls
                // through to loadNext like a download failure.
                String message = StringDecoder.decryptLabel("") + s1;

                loadFailStat(s1);
                loadNext();

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdLoaded() {
                // Deliberately forwards nothing, since the loaded event is raised from
                // onVideoDownloadSuccess instead.
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdClose(float currentPosition) {
                // currentPosition is not used; any close maps to onAdClosed.
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdSkip(float videoPosition) {
                // videoPosition is ignored, so a skip at any point gives the same onSkippedVideo
                // event.
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // The verified flag is not forwarded, so adListener learns of a finished video
                // only through playCompletion.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703816606480L) {
                    System.out.println(endTime + StringDecoder.decryptLabel(""));
                }
            }
        }, false);

        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data for the reward callback come from BaseAdWorker helpers and
        // are attached before load() is called.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));

        // The request parameters come from the shared builder in the base class.
        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        // The outcome arrives through the listener above, as either onVideoDownloadSuccess or one
        // of the two failure paths that call loadNext.
        rewardVideoAd.load();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two levels of private fields by reflection, first on rewardVideoAd and then on the
        // object found there, with field names from decryptLabel. A missing field or a null ad
        // makes the reflection throw, and that exception leaves through the declared Throwable.
        Object fieldValue = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decryptLabel("")).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decryptLabel("")).get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1703816606480L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return nestedValue;
    }
}
