package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;
import java.util.Map;

/**
 * 投放统计之广告详细信息
 */
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 本地展现维度广告详细信息
     */
    private String projectId;
    private String placementId;
    private String mediation;
    private String stgName;
    private String stgId;
    private String stgType;

    private String sourceId;
    private String mediationId;
    private boolean isUseLocalStg;
    private boolean isOpenShare = AdLoaderConfig.isOpenShareEnabled();
    private boolean isSingleAdOpenShare;

    /**
     * 优选服返回数据
     */
    private int limitType;
    private String limitStg;
    private List<String> limitPlatform;
    private List<String> limitAdId;

    /**
     * source请求后的数据
     */
    private Double promotionPrdEcpm;
    private String impressionType;

    /**
     * 广告本次展现相关维度
     */
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    //是否已安装
    private boolean isInstall;

    /**
     * 本次请求id
     */
    private String sourceSessionId;
    private String unitRequestType;
    private Boolean hasAutoConfig = null;
    private Boolean isCilckSame;
    private Boolean isShowWithView;
    private Boolean isSameResource;
    private int impressionOrder;
    /**
     * 是否是预测广告位
     */
    private boolean isPredict;
    private String predictId;
    private int preloadType;

    private String predictEcpm;
    private String mSessionId;
    private String placementRequestId;
    private String priority;
    private int weight;
    private long stratifyBestWaiting = -1;
    private double winAdPoolCachePlacementEcpm = -1;
    private int showLimit = 0;
    private long s2sRequestPriceTime;
    private long s2sRequestMaterialTime;
    private long s2sStartRequestMaterialTime;

    private int targetAdWorkerHashCode = -1;
    private long startRequestTime;
    private long startShowTime;
    private boolean isSourceRequestUpload;
    private boolean isSubPackage;

    public void setProjectId(String projectId) {
        long startTime = System.currentTimeMillis();
        this.projectId = projectId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setMediation(String mediation) {
        long startTime = System.currentTimeMillis();
        this.mediation = mediation;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStgName(String stgName) {
        long startTime = System.currentTimeMillis();
        this.stgName = stgName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStgId(String stgId) {
        long startTime = System.currentTimeMillis();
        this.stgId = stgId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStgType(String stgType) {
        long startTime = System.currentTimeMillis();
        this.stgType = stgType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setSourceId(String sourceId) {
        long startTime = System.currentTimeMillis();
        this.sourceId = sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setMediationId(String mediationId) {
        long startTime = System.currentTimeMillis();
        this.mediationId = mediationId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setUseLocalStg(boolean useLocalStg) {
        long startTime = System.currentTimeMillis();
        isUseLocalStg = useLocalStg;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setLimitType(int limitType) {
        long startTime = System.currentTimeMillis();
        this.limitType = limitType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setLimitStg(String limitStg) {
        long startTime = System.currentTimeMillis();
        this.limitStg = limitStg;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setLimitPlatform(List<String> limitPlatform) {
        long startTime = System.currentTimeMillis();
        this.limitPlatform = limitPlatform;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setLimitAdId(List<String> limitAdId) {
        long startTime = System.currentTimeMillis();
        this.limitAdId = limitAdId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        long startTime = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setImpressionType(String impressionType) {
        long startTime = System.currentTimeMillis();
        this.impressionType = impressionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setTodayImpTimes(int todayImpTimes) {
        long startTime = System.currentTimeMillis();
        this.todayImpTimes = todayImpTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setTotalImpTimes(int totalImpTimes) {
        long startTime = System.currentTimeMillis();
        this.totalImpTimes = totalImpTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setUnitRequestNum(int unitRequestNum) {
        long startTime = System.currentTimeMillis();
        this.unitRequestNum = unitRequestNum;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setInstall(boolean install) {
        long startTime = System.currentTimeMillis();
        isInstall = install;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setOpenShare(boolean openShare) {
        long startTime = System.currentTimeMillis();
        if (!AdLoaderConfig.isOpenShareEnabled()) {
            isOpenShare = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604380L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        isOpenShare = openShare;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setSingleAdOpenShare(boolean singleAdOpenShare) {
        long startTime = System.currentTimeMillis();
        isSingleAdOpenShare = singleAdOpenShare;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setSourceSessionId(String sourceSessionId) {
        long startTime = System.currentTimeMillis();
        this.sourceSessionId = sourceSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setUnitRequestType(String unitRequestType) {
        long startTime = System.currentTimeMillis();
        this.unitRequestType = unitRequestType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setHasAutoConfig(Boolean hasAutoConfig) {
        long startTime = System.currentTimeMillis();
        this.hasAutoConfig = hasAutoConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604381L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setIsCilckSame(Boolean isCilckSame) {
        long startTime = System.currentTimeMillis();
        this.isCilckSame = isCilckSame;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setIsShowWithView(Boolean showWithView) {
        long startTime = System.currentTimeMillis();
        isShowWithView = showWithView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setIsSameResource(Boolean sameResource) {
        long startTime = System.currentTimeMillis();
        isSameResource = sameResource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setImpressionOrder(int impressionOrder) {
        long startTime = System.currentTimeMillis();
        this.impressionOrder = impressionOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPredict(boolean predict) {
        long startTime = System.currentTimeMillis();
        isPredict = predict;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPredictId(String predictId) {
        long startTime = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPreloadType(int preloadType) {
        long startTime = System.currentTimeMillis();
        this.preloadType = preloadType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPredictEcpm(Map<String, Double> predictEcpm) {
        long startTime = System.currentTimeMillis();
        StringBuilder predictEcpmBuilder = new StringBuilder();
        if (predictEcpm != null) {
            for (Map.Entry<String, Double> entry : predictEcpm.entrySet()) {
                predictEcpmBuilder.append(entry.getKey()).append(StringDecoder.decryptLabel("")).append(entry.getValue()).append(StringDecoder.decryptLabel(""));
            }
        }
        this.predictEcpm = predictEcpmBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setMSessionId(String mSessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPlacementRequestId(String placementRequestId) {
        long startTime = System.currentTimeMillis();
        this.placementRequestId = placementRequestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setPriority(String priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setWeight(int weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        long startTime = System.currentTimeMillis();
        this.stratifyBestWaiting = stratifyBestWaiting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        long startTime = System.currentTimeMillis();
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setShowLimit(int showLimit) {
        long startTime = System.currentTimeMillis();
        this.showLimit = showLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        long startTime = System.currentTimeMillis();
        this.s2sRequestPriceTime = s2sRequestPriceTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        long startTime = System.currentTimeMillis();
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        long startTime = System.currentTimeMillis();
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        long startTime = System.currentTimeMillis();
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStartRequestTime(long startRequestTime) {
        long startTime = System.currentTimeMillis();
        this.startRequestTime = startRequestTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setStartShowTime(long startShowTime) {
        long startTime = System.currentTimeMillis();
        this.startShowTime = startShowTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        long startTime = System.currentTimeMillis();
        isSourceRequestUpload = sourceRequestUpload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    public void setSubPackage(boolean subPackage) {
        long startTime = System.currentTimeMillis();
        isSubPackage = subPackage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }
}
