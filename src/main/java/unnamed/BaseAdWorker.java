/*
 * Shared helpers for ad loaders built on one network's SDK. Subclasses get a fresh
 * request-parameter builder, turn the SDK's ECPM string into a price, and report a lost bid with a
 * fixed reason code and the winner's price and source. They can also send a show failure both to
 * the statistics and to the listener. The class holds no state of its own, and each helper works
 * from its arguments or from inherited fields.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.HashMap;

/**
 * 百度加载器的基类：请求参数、百度给出的 ECPM 等级换算成价格、竞价失败时告诉百度的原因与胜出方
 */
public abstract class BaseAdWorker extends AdLoader {

    /**
     * 竞价失败原因：出价低于胜出者
     */
    private static final int LOSS_REASON_LOWER_PRICE = 203;

    protected BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    protected RequestParameters.Builder createRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    /**
     * 百度的 ECPM 等级（分）换算成价格（元），没有时为 0
     */
    protected double parseEcpmPrice(String ecpmLevel) {
        try {
            // The level counts hundredths, so "250" gives 2.5; a null or non-numeric string yields
            // 0 instead of throwing.
            return Double.parseDouble(ecpmLevel) / 100;
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    protected String getBiddingLossReason() {
        return String.valueOf(LOSS_REASON_LOWER_PRICE);
    }

    /**
     * 竞价失败时告诉百度的胜出方：价格（分）与广告源
     */
    protected HashMap<String, Object> buildBiddingLossInfo(AdLoader winner) {
        HashMap<String, Object> info = new HashMap<>();
        if (winner != null) {
            // The winner's price goes back to hundredths, rounded: a price of 3.456 is sent as
            // 346.
            info.put("ecpm", Math.round(winner.getEcpmByProperty() * 100));
            info.put("adn", winner.getSource().getSourceType());
        }
        return info;
    }

    protected void notifyShowFailed(int code, String message) {
        showFailStat(code + StringDecoder.decryptLabel("") + message);
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
