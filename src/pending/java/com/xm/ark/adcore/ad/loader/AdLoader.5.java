package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.standard.AdLoaderCycleDetector;

import java.util.HashMap;
import java.util.Map;
import unnamed.ChannelState;

/**
 * 广告加载顶层抽象类
 */
public abstract class AdLoader extends LifeCycleLoader {

    private boolean hasTransferShow;

    private String mSessionId;

    /**
     * 请求的记时
     */
    protected ChannelState channelState;
    /**
     * 广告对应的实际 ecpm 价格
     */
    protected Double curADSourceEcpmPrice;
    /**
     * 统计信息
     */
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * 广告源
     */
    private AdSource source;
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * 总的广告权重
     */
    private int weightL;
    /**
     * 当前序号，统计时从 1 开始
     */
    private int mCurrentIndex;
    private boolean parentHasProcess;
    protected int loadingStatus;
    protected final int property;
    protected IAdListener adListener;
    protected boolean enablePutSharePool;
    protected boolean isBiddingWin;
    protected boolean loadSucceed;
    protected Double thirdEcpm;
    protected NativeAd<?> nativeAdData;
    private AdLoader nextLoader;
    private AdVersionInfos.VersionInfo mVersionInfo;
    private volatile int tryLoadCount = 0;

    protected IAdListener getSourceListener() {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener adListener = this.adListener;
        if (adListener != null && adListener instanceof AdEventListener) {
            IAdListener sourceListener = ((AdEventListener) adListener).getSourceListener();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return sourceListener;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return null;
    }

    public String getSourceSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = this.mSessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return sessionId;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsAdBean statisticsAdBean = this.mStatisticsAdBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return statisticsAdBean;
    }

    /**
     * 断开检测结果中的下一级链接后，返回链上第一个加载成功的loader
     */
    public AdLoader getSucceedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.nanoTime();
        AdLoader[] loaders = AdLoaderCycleDetector.findCycle(this);
        long nanoElapsed = System.nanoTime() - nanoTime;
        String costLog = StringDecoder.decrypt("") + nanoElapsed
                + StringDecoder.decrypt("");
        if (loaders != null) {
            AdLoader loader;
            if (loaders[0] != null) {
                loader = loaders[0];
            } else {
                loader = loaders[1];
            }
            if (loader != null) {
                loader.setNextLoader(null);
            }
        }
        AdLoader succeedLoaderInner = getSucceedLoaderInner();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return succeedLoaderInner;
    }

    /**
     * 考虑 s2s 竞价：已获取价格且未返回无广告时也视为成功
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadSucceed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return this;
        }

        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return this;
        }

        AdLoader nextLoader = this.nextLoader;
        AdLoader loader = nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return loader;
    }

    /**
     * 链上第一个加载成功的loader
     */
    public AdLoader getSucceedLoaderInner() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadSucceed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return this;
        }

        AdLoader nextLoader = this.nextLoader;
        AdLoader loader = nextLoader != null ? nextLoader.getSucceedLoaderInner() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return loader;
    }

    /**
     * 获取当前加载器的目标加载单元
     */
    public AdWorker getTargetWorker() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorker targetWorker = this.mTargetWorker;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return targetWorker;
    }

    /**
     * 第三方的广告SDK版本号
     */
    protected int getThridPartAdSdkVc() {
        long currentTimeMillis = System.currentTimeMillis();
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return versionCode;
        }
        if (this.mVersionInfo == null) {
            this.mVersionInfo = AdVersionInfos.getVersionInfo(source.getSourceType());
        }
        AdVersionInfos.VersionInfo versionInfo = this.mVersionInfo;
        int code = versionInfo != null ? versionInfo.getVersionCode() : 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return code;
    }

    /**
     * 第三方的广告SDK版本名
     */
    protected String getThridPartAdSdkVn() {
        long currentTimeMillis = System.currentTimeMillis();
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return versionName;
        }
        if (this.mVersionInfo == null) {
            this.mVersionInfo = AdVersionInfos.getVersionInfo(source.getSourceType());
        }
        AdVersionInfos.VersionInfo versionInfo = this.mVersionInfo;
        String name = versionInfo != null ? versionInfo.getVersionName()
                : StringDecoder.decrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return name;
    }

    protected Map<String, Object> getTransparentStatistics() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decrypt(""), getThridPartAdSdkVn());
        extra.put(StringDecoder.decrypt(""), getThridPartAdSdkVc());
        extra.put(StringDecoder.decrypt(""), mCurrentIndex + 1);
        //增加实际展示或者请求的 Ecpm
        if (curADSourceEcpmPrice != null) {
            extra.put(StringDecoder.decrypt(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            extra.put(StringDecoder.decrypt(""), thirdEcpm);
        }
        extra.put(StringDecoder.decrypt(""), mSessionId);
        extra.put(StringDecoder.decrypt(""), mStatisticsAdBean.getAdPositionType());
        final AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            extra.put(StringDecoder.decrypt(""), adSourceType.getType());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return extra;
    }

    /**
     * 总的广告权重
     */
    public int getWeightL() {
        long currentTimeMillis = System.currentTimeMillis();
        int weight = this.weightL;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return weight;
    }

    /**
     * 是否调用过load接口
     */
    protected boolean hasCallLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = tryLoadCount > 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    protected boolean hasLoadMode(int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (loadingStatus & mode) == mode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isAdCodeSharePoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isBiddingMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = property == 5;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 是否是分离竞价类型 S2S
     */
    protected boolean isBiddingModeS2s() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }

    protected boolean isBiddingStatusLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 竞价广告是否已获取价格
     */
    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    protected boolean isBiddingStatusSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isBottomAdPoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 是否来自缓存
     */
    public boolean isCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    boolean isChannelTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        ChannelState channelState = this.channelState;
        boolean result = channelState != null && channelState.available;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 当前价格是不是竞价最高价
     */
    public boolean isCurrentLoadHighestEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.isBiddingWin;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isEnablePutSharePool() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.enablePutSharePool;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isHasTransferShow() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.hasTransferShow;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isHighEcpmPoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isMultilevelMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = property == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    protected boolean isOneOfCacheAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    public boolean isParentHasProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.parentHasProcess;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 当前loader广告是否展示
     */
    public boolean isShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }

    /**
     * 是否支持 c2s 竞价
     */
    protected boolean isSupportC2s() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }

    /**
     * 是否支持缓存
     */
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return true;
    }

    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }


    public boolean isSupportNativeRender() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = nativeAdData != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * 是否支持预加载
     */
    public boolean isSupportPreLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isSupportCache()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return true;
    }

}
