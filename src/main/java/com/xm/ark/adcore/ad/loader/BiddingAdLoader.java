/*
 * Adds bidding outcome handling to a loader. When the base class reports an ecpm win or loss and
 * the loader is in bidding mode, it swaps the load-mode flags, records the other loader and a
 * price in cents, calls the subclass hook, and uploads the result if server-side bid data is
 * present. applyS2sPrice stores that bid data, so it must run before the outcome for the upload to
 * happen. Loss prices come from convertEcpmToCents and win prices from calcWinPrice. Subclasses
 * supply onBiddingWon, onBiddingLost and onTimerStarted.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AdStatisticsUploader;

/**
 * 竞价广告加载器(处理服务端竞价价格、Ecpm竞价胜出与竞价失败)
 */
public abstract class BiddingAdLoader extends AdLoader {
    @Deprecated
    protected boolean biddingWon;
    /**
     * Loader passed to biddingECPMWin. calcWinPrice uses its ecpm as the base price and falls back
     * to this loader's own ecpm when it is null.
     */
    protected AdLoader biddingWinner;
    /**
     * Win price in cents, as returned by calcWinPrice.
     */
    protected int biddingWinEcpm;
    /**
     * Loss price in cents, derived from the winning loader's ecpm.
     */
    protected int roundedEcpm;
    protected AdLoader higherLoader;
    protected AdLoader relatedLoader;

    /**
     * A non-empty s2sWinToken is required for the win upload, and a non-empty s2sBidId for the
     * loss upload. Both are set only by applyS2sPrice.
     */
    protected String s2sWinToken;
    protected String s2sBidId;
    protected String s2sRequestId;
    protected Double s2sEcpmPrice;

    public BiddingAdLoader(Context context, AdSource schemeStrategy, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String tag) {
        super(context, schemeStrategy, positionConfigItem, listener, adWorkerParams, tag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winnerAdStrategy) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(winnerAdStrategy);
        if (isBiddingMode()) {
            biddingWon = false;
            // Adds mode 8 and clears mode 4, the reverse of biddingECPMWin, so after each call
            // only one outcome flag is set.
            addLoadMode(8);
            removeLoadMode(4);

            higherLoader = winnerAdStrategy;
            // The price is truncated to whole units before it becomes cents. For example, an ecpm
            // of 12.34 with a weight of 0 gives 1200, not 1234.
            roundedEcpm = convertEcpmToCents(higherLoader.getEcpmByProperty());

            final String formats = StringDecoder.decode("") + higherLoader.getEcpmByProperty() + StringDecoder.decode("") + (roundedEcpm) + StringDecoder.decode("");
            final String formats2 = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + (roundedEcpm) + StringDecoder.decode("");
            onBiddingLost();

            final String s = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (roundedEcpm);
            // The fail statistic is recorded on every loss unless the config turns it off.
            if (!AdLoaderConfig.getInstance().isLossFailStatDisabled()) {
                loadFailStat(StringDecoder.decode(""));
            }

            // 有服务端竞价信息时，上报竞价结果
            if (!TextUtils.isEmpty(s2sBidId)) {
                AdStatisticsUploader.uploadBiddingResult(mStatisticsAdBean, false, roundedEcpm);
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Ecpm竞价失败
     */
    protected abstract void onBiddingLost();

    @Override
    protected void biddingECPMWin(AdLoader loserAdStrategy) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMWin(loserAdStrategy);
        if (isBiddingMode()) {
            biddingWon = true;
            // Sets mode 4 and clears mode 8, mirroring biddingECPMLoss.
            addLoadMode(4);
            removeLoadMode(8);

            biddingWinner = loserAdStrategy;
            // Must run after biddingWinner is assigned, because calcWinPrice reads it.
            biddingWinEcpm = calcWinPrice();

            final String formats = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + (biddingWinEcpm) + StringDecoder.decode("");
            onBiddingWon();

            final String s = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (biddingWinEcpm);
            // 有服务端竞价信息时，上报竞价结果
            if (!TextUtils.isEmpty(s2sWinToken)) {
                AdStatisticsUploader.uploadBiddingResult(mStatisticsAdBean, true, biddingWinEcpm);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Ecpm竞价成功
     */
    protected abstract void onBiddingWon();

    @Override
    protected boolean isBiddingModeS2s() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        // Always reports server-side bidding support for this loader type.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return true;
    }

    /**
     * 计算竞价胜利价格
     *
     * @return 竞价胜利的价格(单位:分)
     */
    protected int calcWinPrice() {
        long startTime = System.currentTimeMillis();
        //  读取配置的价格浮动值
        final BigDecimal ecpmDownFloat = AdLoaderConfig.getInstance().getEcpmDownFloat();
        //  (随机1-5分)的浮动范围
        final double subCent = Math.floor(Math.random() * 5 + 1);

        // The base is the loader recorded on a win. Without one, the target is this loader's own
        // ecpm plus the float.
        final double winEcpm;
        if (biddingWinner != null) {
            winEcpm = biddingWinner.getEcpmByProperty();
        } else {
            winEcpm = getEcpmByProperty();
        }

        // Example: own 10.00, other 8.00, float 0.5, subCent 3. The candidates are 9.97 and 8.5,
        // so 8.5 is kept and yields 850 cents.
        final double targetEcpm = winEcpm + ecpmDownFloat.doubleValue();
        //  取 自身价格减去随机分 与 目标价格 中的较小值，且不低于0
        double ecpm = Math.min(getEcpmByProperty() - subCent * 0.01, targetEcpm);
        // intValue truncates toward zero, and the clamp keeps a negative result at 0.
        ecpm = Math.max(0, BigDecimal.valueOf(ecpm).multiply(BigDecimal.valueOf(100)).intValue());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return (int) ecpm;
    }

    /**
     * The base class count timer starts first, and the subclass hook is then notified.
     */
    protected void startBiddingTimer() {
        long startTime = System.currentTimeMillis();
        final String s = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("");
        startCountTime();
        onTimerStarted();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    protected abstract void onTimerStarted();

    /**
     * ecpm 加上后台配置的加价后向下取整，再转换为分
     */
    protected int convertEcpmToCents(double ecpm) {
        long startTime = System.currentTimeMillis();
        final BigDecimal addEcpmWeight = AdLoaderConfig.getInstance().getAddEcpmWeight();

        // Example: ecpm 12.789 with weight 0.5 gives 13.289, which truncates to 13 and becomes
        // 1300. RoundingMode.DOWN rounds negative sums toward zero.
        final int result = BigDecimal.valueOf(ecpm).add(addEcpmWeight).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Stores the server-side bid fields and makes the bid ecpm the current price. It then restarts
     * the load timeout, stamps the price time and notifies the base class of the successful price
     * fetch.
     */
    protected void applyS2sPrice(String s2sRequestId, Double ecpm, String winToken, String s2sBidId) {
        long startTime = System.currentTimeMillis();
        this.s2sRequestId = s2sRequestId;
        this.s2sEcpmPrice = ecpm;
        this.s2sWinToken = winToken;
        this.s2sBidId = s2sBidId;

        setCurADSourceEcpmPrice(ecpm);
        // 重置加载超时
        resetLoadAdTimeOutHandler();

        // Uses uptime rather than wall time, so clock changes don't affect the recorded moment.
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());
        final String s = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpm;
        biddingS2SGetPriceSuccess();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
