/*
 * Loads an ad through HdAdManager with the position id and shows it in the banner container from
 * the worker params. The load callback stores the ad data. Showing then puts a label with the ad's
 * text into the container and binds the data to it. A failed load moves on to the next source, and
 * closing reports the reward first when the shared rewarded flag is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 互动广告的加载器：按广告位 id（互动广告的请求地址）请求广告，展示在横幅容器里，点击进入广告的跳转协议
 */
public class DefaultAdLoader extends AdLoader {

    /**
     * 互动广告页面通知已发放奖励，关闭时回调奖励完成
     */
    public static volatile boolean rewarded;

    private HdAdData adData;

    public DefaultAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                           IAdListener adListener, AdWorkerParams params, String sceneId) {
        super(context, adSource, item, adListener, params, sceneId);
    }

    @Override
    protected void loadAfterInit() {
        HdAdManager.getInstance(context).loadAd(positionId, new AdCallback() {
            @Override
            public void onAdLoaded(HdAdData data) {
                adData = data;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onClose() {
                if (adListener == null) {
                    return;
                }
                // The flag is cleared before the reward is reported, so one grant is reported
                // once.
                if (rewarded) {
                    rewarded = false;
                    adListener.onRewardFinish();
                }
                adListener.onAdClosed();
            }

            @Override
            public void onFail(String reason) {
                // A failed load falls through to the next source, and the reason goes to the
                // failure statistics.
                loadNext();
                loadFailStat(reason);
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        // Without a container or loaded data, the show fails with the container error code and
        // nothing is added.
        if (container == null || adData == null) {
            showFailStat(String.valueOf(SCENEAD_AD_CONTAINER_ERROR));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        TextView label = new TextView(container.getContext());
        label.setText(adData.getLabel());
        // Existing views are removed, so the label is the container's only child before bindView
        // runs.
        container.removeAllViews();
        container.addView(label);
        adData.bindView(container);
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
