package com.xm.ark.adcore.ad.loader;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoader extends LifeCycleLoader {


    private final String recordShowCountKey;

    /**
     * 广告请求对象
     */
    protected SceneAdRequest mSceneAdRequest;

    /*当前页面广告场景id*/
    protected String sceneAdId;
    /**
     * 广告位id
     */
    protected String vAdPosId;

    /**
     * 渠道方ID
     */
    protected final int property;

    /**
     * 广告类型
     */
    protected int adType;
    /**
     * 广告样式
     */
    protected int adStyle;
    /**
     * 错误点击率
     */
    private int errorClickRate;
    /**
     * 最大倒计时时间
     */
    private int maxCountDownTime;
    /**
     * 标记为是否是自动化策略获取广告位
     */
    protected boolean isAutoStrategy;

    /**
     * 广告位类型
     */
    protected int positionType;

    /**
     * 标记当前的广告位
     */
    protected String positionId;
    /**
     * 广告位的优先级
     */
    private int priorityS;

    private int cacheQuoteCount;


    /**
     * 第三方sdk加载的原生广告数据
     */
    protected NativeAd<?> nativeAdData;


    /**
     * 广告源
     */
    private AdSource source;
    /**
     * 缓存的过期时间
     */
    private int cacheExpireTime = 30;
    /**
     * 加载状态，按位记录
     */
    protected int loadingStatus;
    /**
     * 当前的位置
     */
    private int mCurrentIndex;

    /**
     * 标记当前广告加载的ECPM
     */
    protected Double curADSourceEcpmPrice;

    /**
     * 前一个加载的广告加载器
     */
    private AdLoader preLoader;

    /**
     * 下一个广告加载器
     */
    private AdLoader nextLoader;
    /**
     * 上级组加载器
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    /**
     * 该广告源当前使用的广告信息
     */
    private com.xm.ark.adcore.ad.data.AdSourceInfo mAdInfo;
    /**
     * 广告数据缓存时间
     */
    protected long cacheTime;
    /**
     * 上报所需要的统计信息
     */
    protected StatisticsAdBean mStatisticsAdBean;

    protected Double thirdEcpm;//第三方加载的ecpm
    protected int ecpmIndex;

    /**
     * 会话id
     */
    private String sessionId;

    /*展示顺序*/
    private int impressionOrder;

    /**
     * 用于缓存的广告实际操作对象
     */
    private AdWorker showCacheAdWorker;


    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        String posId = positionId;
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return posId;
    }


    /**
     * 获取广告位类型
     *
     * @return int 获取广告位类型
     */
    public int getPositionType() {
        long startTime = System.currentTimeMillis();
        int type = positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return type;
    }

    /**
     * 获取上级组加载器
     *
     * @return 上级组加载器
     */
    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        long startTime = System.currentTimeMillis();
        AdLoaderStratifyGroup loaderStratifyGroup = parentAdLoaderStratifyGroup;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return loaderStratifyGroup;
    }

    /**
     * 获取该广告源当前使用的广告信息
     *
     * @return 广告信息
     */
    public com.xm.ark.adcore.ad.data.AdSourceInfo getAdInfo() {
        long startTime = System.currentTimeMillis();
        //需要获取的广告信息
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setSourceType(getAdSourceTypeSafe());
        StatisticsAdBean bean = getStatisticsAdBean();
        mAdInfo.setAppId(bean.getAdAppPackageName());
        mAdInfo.setAdId(bean.getAdTitle());
        mAdInfo.setAdType(bean.getAdDesc());
        mAdInfo.setSourceName(bean.getAdAppName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return mAdInfo;
    }

    public String getAdPosId() {
        long startTime = System.currentTimeMillis();
        String id = vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return id;
    }

    /**
     * 获取当前广告广告位的类型
     *
     * @return int 广告类型
     */
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int type = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return type;
    }

    /**
     * 获取当前广告源的类型
     *
     * @return 广告源类型
     */
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * 获取当前广告源的广告样式
     *
     * @return int 广告样式
     */
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        int style = adStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return style;
    }

    /**
     * 获取广告主信息
     *
     * @return 广告主信息
     */
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return obj;
    }

    /**
     * 当前广告源广告的缓存时效
     *
     * @return 缓存时间
     */
    public int getCacheExpireTime() {
        long startTime = System.currentTimeMillis();
        int time = cacheExpireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return time;
    }

    public int getCacheQuoteCount() {
        long startTime = System.currentTimeMillis();
        int count = cacheQuoteCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return count;
    }

    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        long time = cacheTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return time;
    }


    /**
     * 拆分该广告源配置的广告id，无法拆分时返回 [adId, ""]
     *
     * @param adId 配置的广告id
     * @return 拆分后的广告id
     */
    protected String[] getConfigAdIds(String adId) {
        long startTime = System.currentTimeMillis();
        String[] split = new String[]{adId, ""};
        if (!TextUtils.isEmpty(adId) && adId.contains(StringDecoder.decode(""))) {
            String[] arr = adId.split(StringDecoder.decode(""));
            if (arr.length > 1) {
                split = arr;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return split;

    }

    /**
     * 获取当前广告源顺序
     *
     * @return int
     */
    public int getCurrentIndex() {
        long startTime = System.currentTimeMillis();
        int curIndex = mCurrentIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return curIndex;
    }

    /**
     * 优先返回当前广告源的ecpm，没有时返回第三方加载的ecpm
     *
     * @return double
     */
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double ecpm;
        if (curADSourceEcpmPrice == null) {
            if (thirdEcpm == null) {
                ecpm = 0;
            } else {
                ecpm = thirdEcpm;
            }
        } else {
            ecpm = curADSourceEcpmPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return ecpm;
    }

    /**
     * 根据渠道自动获取对应ecpm
     *
     * @return ecpm
     */
    public double getEcpmByProperty() {
        long startTime = System.currentTimeMillis();
        double ecpm;
        switch (property) {
            case 5:
            case 2:
                if (curADSourceEcpmPrice == null) {
                    ecpm = 0;
                } else {
                    ecpm = curADSourceEcpmPrice;
                }
                break;
            default:
                if (thirdEcpm == null) {
                    ecpm = 0;
                } else {
                    ecpm = thirdEcpm;
                }
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return ecpm;
    }

    public int getEcpmIndex() {
        long startTime = System.currentTimeMillis();
        int index = ecpmIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return index;
    }

    protected int getErrorClickRate() {
        long startTime = System.currentTimeMillis();
        int rate = errorClickRate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return rate;
    }

    /**
     * 获取额外的统计数据
     *
     * @return Map 和广告有关的参数
     */
    protected Map<String, Object> getExtraStatistics() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        if (nativeAdData != null) {
            map.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            map.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return map;
    }

    public int getImpressionOrder() {
        long startTime = System.currentTimeMillis();
        int order = impressionOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return order;
    }

    /**
     * 查看当前广告对比其他广告的整体顺序
     *
     * @return int 当前广告对比其他广告的整体顺序
     */
    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int weightL = getWeightL();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return weightL;
    }

    /**
     * 加载模式
     */
    protected String getLoadMode() {
        long startTime = System.currentTimeMillis();
        String str = Integer.toBinaryString(loadingStatus);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return str;
    }

    protected int getMaxCountDownTime() {
        long startTime = System.currentTimeMillis();
        int time = maxCountDownTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return time;
    }

    public NativeAd<?> getNativeADData() {
        long startTime = System.currentTimeMillis();
        NativeAd<?> ad = nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return ad;
    }

    public AdLoader getNextLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader nextAdLoader = nextLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return nextAdLoader;
    }

    public AdLoader getPreLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader preAdLoader = preLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return preAdLoader;
    }

    public int getPriorityS() {
        long startTime = System.currentTimeMillis();
        int priority = priorityS;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return priority;
    }

    public String getRecordShowCountKey() {
        long startTime = System.currentTimeMillis();
        String key = recordShowCountKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return key;
    }

    /**
     * 获取当前的广告场景ID
     *
     * @return 当前的广告场景ID
     */
    public String getSceneAdId() {
        long startTime = System.currentTimeMillis();
        String adId = sceneAdId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adId;
    }

    /**
     * 获取广告请求类
     *
     * @return com.xm.ark.base.common.ad.SceneAdRequest
     */
    public SceneAdRequest getSceneAdRequest() {
        long startTime = System.currentTimeMillis();
        SceneAdRequest adRequest = mSceneAdRequest;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adRequest;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String id = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return id;
    }

    /**
     * 获取当前广告源加载的广告的广告操作类
     *
     * @return com.xm.ark.adcore.core.AdWorker
     */
    public AdWorker getShowCacheAdWorker() {
        long startTime = System.currentTimeMillis();
        AdWorker adWorker = showCacheAdWorker;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adWorker;
    }

    /**
     * 获取广告源
     *
     * @return source AdSource
     */
    public AdSource getSource() {
        long startTime = System.currentTimeMillis();
        AdSource ad = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return ad;
    }


    void fixBidAutoStatistics(boolean hasFill) {
        long startTime = System.currentTimeMillis();
        if (isAutoStrategy && (isBiddingMode() || isMultilevelMode())) {
            long lastTime = System.currentTimeMillis();
            double ecpm = hasFill ? getEcpmByProperty() : 0;
            double bidPrice = hasFill ? getEcpmByProperty() : -1;//从渠道获取的ECPM
            String sourceType = getSource() != null ? getSource().getSourceType() : StringDecoder.decode("");
            AutoStrategyManager.SelectedStrategy bidStrategy = AutoStrategyManager.selectStrategy(
                    mStatisticsAdBean.getAutoStrategyType(),
                    mStatisticsAdBean.getAutoStrategyVersion(),
                    mStatisticsAdBean.getAdPositionType(), ecpm,
                    sourceType);
            if (LogUtils.isLogEnable()) {
                String msg = StringDecoder.decode("") + getPositionId() +
                        StringDecoder.decode("") + StringDecoder.decode(hasFill ? "" : "") + StringDecoder.decode("") +
                        JSON.toJSONString(bidStrategy);
            }
            bidStrategy.bidPrice = bidPrice;//从渠道获取的ECPM
            new AdWorker.WorkerCallbacks(getTargetWorker()).setLoadedAd(bidStrategy);
            appendAutoStrategyStatistics(bidStrategy, null);
            String times = StringDecoder.decode("") + (System.currentTimeMillis() - lastTime) + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

}
