package com.xm.ark.adcore.ad.loader;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 广告请求器基类，定义通用逻辑
 */
public abstract class AdLoader extends LifeCycleLoader {

    protected String positionId;
    protected String sceneAdId;
    protected String vAdPosId;
    protected String portionId;
    protected Application application;
    protected Context context;
    /**
     * 广告样式
     */
    protected int adStyle;
    protected AdWorkerParams params;
    protected StatisticsAdBean mStatisticsAdBean;

    private int cacheQuoteCount;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private AdSource source;


    private void checkAndInit(AdSource.InitCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Context context = this.context != null ? this.context.getApplicationContext() : AdApplicationHolder.getApplication();
            if (source != null && !source.isReady()) {
                synchronized (source.getSourceType()) {
                    if (!source.isReady()) {
                        // 初始化分平台的sdk
                        StringDecoder.decode("");
                        String beforeInitLog = source.getSourceType() + StringDecoder.decode("");
                        source.init(context, AdApplicationHolder.getSdkParams(), callback);
                        StringDecoder.decode("");
                        String afterInitLog = source.getSourceType() + StringDecoder.decode("");
                    } else {
                        callback.onResult(true, null);
                    }
                }
            } else {
                callback.onResult(true, null);
            }
        } finally {
            // 耗时异常时输出
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }
    }

    private void checkPushCache(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        if (isBottomAdPoolCache()) {
            String bottomPoolLog = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            BottomAdPool.getInstance().clearBottomPool();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        if (isHighEcpmPoolCache()) {
            String highEcpmLog = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            boolean contains = AdCachePool.getHighEcpmPool().contains(cacheKey);
            if (!contains) {
                String removeKeyLog = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                        + cacheKey + StringDecoder.decode("");
                AdCacheCleaner.getInstance().removeKey(cacheKey);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        StringDecoder.decode("");
        AdWorker cacheAdWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : getTargetWorker();
        if (cacheAdWorker != null) {
            AdLoader adLoader = AdCachePool.getInstance().getLoader(cacheAdWorker.getPositionKey());
            String loaderLog = StringDecoder.decode("") + (adLoader != null);
            if (adLoader == null) {
                if (AdCachePool.getAdCodePool().isCached(cacheAdWorker.getPositionKey(), cacheAdWorker.getSceneTypeText())) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    AdLoadScheduler.getInstance().removeGroup(parentAdLoaderStratifyGroup);
                }
                if (isAdCodeSharePoolCache()) {
                    StringDecoder.decode("");
                    boolean take = AdCachePool.getAdCodePool().tryTake(cacheAdWorker.getSceneTypeText(), sceneAdId, vAdPosId);
                    String takeLog = StringDecoder.decode("") + take;
                    if (!take) {
                        String isCacheLog = StringDecoder.decode("") + isCache();
                        if (isCache()) {
                            if (cacheQuoteCount > 1) {
                                String quoteLog = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                                        + cacheQuoteCount + (cacheQuoteCount > 1 ? StringDecoder.decode("") : "");
                                if (getTargetWorker() != null) {
                                    AdLoadScheduler.getInstance().enqueueGroup(getTargetWorker().getRootLoader(), false);
                                } else {
                                    AdLoadScheduler.getInstance().enqueueGroup(parentAdLoaderStratifyGroup, false);
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1703816604325L) {
                                    System.out.println(elapsed + StringDecoder.decode(""));
                                }
                                return;
                            }
                            String portionLog = StringDecoder.decode("") + portionId + StringDecoder.decode("");
                        } else {
                            String quoteCountLog = StringDecoder.decode("") + cacheQuoteCount;
                        }
                    } else {
                        StringDecoder.decode("");
                    }
                } else {
                    if (isVADPosIdRequest()) {
                        String vadPosLog = StringDecoder.decode("") + portionId + StringDecoder.decode("");
                        AdLoadScheduler.getInstance().enqueueGroup(parentAdLoaderStratifyGroup, false);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1703816604325L) {
                            System.out.println(elapsed + StringDecoder.decode(""));
                        }
                        return;
                    }
                }
            } else {
                StringDecoder.decode("");
            }
        }
        if (cacheAdWorker != null) {
            StringDecoder.decode("");
            AdLoadScheduler.getInstance().offerFront(cacheAdWorker);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    private void doVideoAdStatistics(String eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (getSource() != null) {
            try {
                Map<String, Object> extra = new HashMap<>();
                extra.put(StringDecoder.decode(""), eventType);
                if (null != getTransparentStatistics()) {
                    extra.putAll(getTransparentStatistics());
                }
                StatisticsManager.getInstance(application).report(sceneAdId, getSource().getSourceType(), positionId, adStyle, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 获取真实上报信息
     */
    private void fillRealStatistics() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorker targetWorker = getShowCacheAdWorker();
        String positionId = null;
        String selfRen = null;


        if (targetWorker != null) {
            if (targetWorker.getParams() != null) {
                this.params = targetWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(this.params.getEventDataJsonObject());
            }
            selfRen = targetWorker.getAdPositionId();
            positionId = targetWorker.getCacheAdPosId();
            mStatisticsAdBean.setLoadMode(targetWorker.getFlagsBinary());
        } else {
            targetWorker = getTargetWorker();
            if (targetWorker != null) {
                selfRen = targetWorker.getAdPositionId();
                positionId = targetWorker.getCacheAdPosId();

                if (targetWorker.getParams() != null) {
                    this.params = targetWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(this.params.getEventDataJsonObject());
                }
            }
        }
        String reqIdLog = StringDecoder.decode("") + mStatisticsAdBean.getReqSessionId();
        String oldPosId = mStatisticsAdBean.getAdPosId();
        PositionConfigBean positionConfigBean = AdCacheConfig.getPositionConfig(positionId);
        mStatisticsAdBean.setAdPosId(positionId);

        if (positionConfigBean != null) {
            mStatisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
            mStatisticsAdBean.setFillAdpos(oldPosId);
            if (isAdCodeSharePoolCache()) {
                int fillType = 1;
                if (sceneAdId.equals(positionId)) {
                    fillType = 0;
                } else if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(selfRen)) {
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else {
                if (isHighEcpmPoolCache()) {
                    mStatisticsAdBean.setFillType(3);
                } else if (isBottomAdPoolCache()) {
                    mStatisticsAdBean.setFillType(4);
                } else {
                    if (!TextUtils.isEmpty(vAdPosId) && sceneAdId.equals(positionId)) {
                        mStatisticsAdBean.setFillType(0);
                    } else {
                        mStatisticsAdBean.setFillType(1);
                    }
                }
            }
        }

        fixCacheAdStyle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    private void fixCacheAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorker targetWorker = getShowCacheAdWorker();
        int style = -1;
        String pos = "";
        if (targetWorker != null) {
            pos = targetWorker.getCacheAdPosId();
            PositionConfigBean positionConfig = AdCacheConfig.getPositionConfig(pos);
            if (positionConfig != null) {
                if (positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0) {
                    style = positionConfig.getAdConfig().get(0).getAdStyle();
                } else if (positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0) {
                    style = positionConfig.getBidConfigs().get(0).getAdStyle();
                }
            }
        }
        if (style > 0) {
            String fixStyleLog = StringDecoder.decode("")
                    + this.positionId + StringDecoder.decode("")
                    + sceneAdId + StringDecoder.decode("") + this.adStyle
                    + StringDecoder.decode("")
                    + pos + StringDecoder.decode("") + style;
            mStatisticsAdBean.setAdStyle(String.valueOf(style));
            this.adStyle = style;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }


    private AdSourceType getAdSourceTypeSafe() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = AdSourceTypeResolver.resolve(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSourceType;
    }

    /**
     * 解析 code msg
     */
    private Pair<Integer, String> getCodeMsgFromMessage(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        Pair<Integer, String> codeMsg;
        String msg = "";
        int c = -500;
        if (!TextUtils.isEmpty(s)) {
            int indexOfSpace = s.indexOf(StringDecoder.decode(""));

            boolean minus = (indexOfSpace == 0);
            while (indexOfSpace == 0) {
                s = s.replaceFirst(StringDecoder.decode(""), "");
                indexOfSpace = s.indexOf(StringDecoder.decode(""));
            }

            String code;
            if (indexOfSpace >= 0) {
                code = (minus ? StringDecoder.decode("") : "") + s.substring(0, indexOfSpace);
                msg = s.substring(indexOfSpace + 1);
            } else {
                code = (minus ? StringDecoder.decode("") : "") + s;
            }
            try {
                c = Integer.parseInt(code);
            } catch (Exception ignore) {
            }
        }
        codeMsg = new Pair<>(c, msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return codeMsg;
    }


    private long getDebugDelay() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdApplicationHolder.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 4980L;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return 0L;
    }
}
