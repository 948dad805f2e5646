package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 广告加载回调接口
 */
public interface AdCallback {
    /**
     * 广告加载成功
     * @param adData 广告数据
     */
    void onAdLoaded(HdAdData adData);

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 广告加载失败
     * @param reason 失败原因
     */
    void onFail(String reason);

    /**
     * 广告点击
     */
    void onAdClick();
}
