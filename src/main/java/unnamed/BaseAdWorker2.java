/*
 * Base for bidding loaders on one ad SDK. The post-init hook and the timer-start hook both send
 * the request through the subclass's loadAd, and the outcome of a bid is routed to notifyWin or
 * notifyLoss. SDK callbacks come back through setEcpmInfo, which prices bidding ads, and
 * saveExtraInfo, which records the request id on the statistics bean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;

/**
 * 优量汇（广点通）加载器的基类：请求交给子类的 {@link #loadAd()}；记下广告网络给出的 ECPM 与请求 id；
 * 竞价胜负时由子类通知广告网络
 */
public abstract class BaseAdWorker2 extends BiddingAdLoader {

    /**
     * 服务端竞价得到的优量汇 token，有 token 时以竞价方式请求
     */
    protected String bidToken;

    /**
     * 竞价胜出的价格（分）
     */
    protected int winPrice;

    /**
     * 广告位配置的视频声音，未配置时为 null
     */
    protected VideoOption videoOption;

    /**
     * The constructor builds one VideoOption from the muted setting, and createRewardVideoAD later
     * reads it.
     */
    protected BaseAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
        // A value of 0 means not configured and leaves videoOption null; 1 mutes both autoplay and
        // the detail page, and any other non-zero value unmutes them.
        if (mutedConfig != 0) {
            boolean muted = mutedConfig == 1;
            videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
        }
    }

    /**
     * 向广告网络请求广告
     */
    protected abstract void loadAd();

    /**
     * 通知广告网络竞价胜出，价格为 {@link #winPrice}
     */
    protected abstract void notifyWin();

    /**
     * 通知广告网络竞价失败
     *
     * @param winner      胜出的广告源
     * @param winnerPrice 胜出的价格（分）
     */
    protected abstract void notifyLoss(String winner, int winnerPrice);

    @Override
    protected void loadAfterInit() {
        loadAd();
    }

    @Override
    protected void onTimerStarted() {
        // Same entry as loadAfterInit: whichever hook the parent fires, the request goes through
        // loadAd.
        loadAd();
    }

    @Override
    protected void onBiddingWon() {
        // winPrice is set before notifyWin, so a subclass reads the winning price from it.
        winPrice = biddingWinEcpm;
        notifyWin();
    }

    @Override
    protected void onBiddingLost() {
        // With no higher loader the winner name is empty, and the price passed is roundedEcpm.
        notifyLoss(higherLoader != null ? higherLoader.getSource().getSourceType() : "", roundedEcpm);
    }

    /**
     * 优量汇的插屏、横幅要在页面上请求：加载器的上下文是页面时用它
     */
    @Override
    protected Activity getActivity() {
        return context instanceof Activity ? (Activity) context : super.getActivity();
    }

    /**
     * 广告网络给出的 ECPM（分）：竞价广告以它为价格
     */
    protected void setEcpmInfo(int ecpm, String ecpmLevel) {
        // Only bidding ads take the SDK's price, and a zero or negative ECPM is ignored: 1234
        // becomes 12.34.
        if (isBiddingMode() && ecpm > 0) {
            setCurADSourceEcpmPrice(ecpm / 100.0);
        }
    }

    /**
     * 广告网络给出的附加信息：记下请求 id
     */
    protected void saveExtraInfo(Map<String, Object> extraInfo) {
        // A null map or a request_id that is not a string leaves the statistics bean unchanged.
        Object requestId = extraInfo != null ? extraInfo.get("request_id") : null;
        if (requestId instanceof String) {
            mStatisticsAdBean.setPlacementRequestId((String) requestId);
        }
    }

    /**
     * 加载失败：竞价广告记为竞价失败
     *
     * @param winner 胜出的广告源（没有时为空）
     * @param price  胜出的价格（分）
     * @param reason 失败原因
     */
    protected void reportLoadFail(String winner, int price, int reason) {
        // Only bidding loads upload a result, marked as not won, with the given price.
        if (isBiddingMode()) {
            AdStatisticsUploader.uploadBiddingResult(mStatisticsAdBean, false, price);
        }
    }

    protected void notifyShowFailed(int code, String message) {
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    protected RewardVideoAD createRewardVideoAD(Context context, String positionId, RewardVideoADListener listener,
                                                VideoOption videoOption) {
        // The third argument is true when no option was configured or autoplay is not muted, so it
        // is false only for a muted configuration.
        return new RewardVideoAD(context, positionId, listener, videoOption == null || !videoOption.getAutoPlayMuted());
    }
}
