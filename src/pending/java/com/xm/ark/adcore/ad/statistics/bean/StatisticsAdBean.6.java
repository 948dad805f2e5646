package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    private boolean isOpenShare = AdLoaderConfig.isOpenShareEnabled();
    // 广告ecpm
    private double adEcpm;
    private double adEcpmReveal;
    // 是否为子包数据
    private boolean isSubPackage;
    // 是否需要上传来源请求
    private boolean isSourceRequestUpload;
    // 是否安装
    private boolean isInstall;
    private String adError;
    private String adFromId;
    private String adIcon;
    private String adImage;
    // 广告app应用名
    private String adAppName;
    // 广告app开发者
    private String adAppDeveloperName;
    // 广告app应用包名
    private String adAppPackageName;
    private boolean isUseLocalStg;
    // 是否是预测广告
    private boolean isPredict;
    private boolean isSingleAdOpenShare;
    private String adDesc;
    private List<String> limitAdId;
    private List<String> limitPlatform;

    @Override
    public int hashCode() {
        long l1 = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getConfigResultCode();
        long $stratifyBestWaiting = getStratifyBestWaiting();
        result = result * PRIME + (int) ($stratifyBestWaiting ^ ($stratifyBestWaiting >>> 32));
        result = result * PRIME + getFillCount();
        result = result * PRIME + getUnitRequestNum();
        result = result * PRIME + getImpressionOrder();
        result = result * PRIME + getAdType();
        result = result * PRIME + getWeight();
        long $adEcpm = Double.doubleToLongBits(getAdEcpm());
        result = result * PRIME + (int) ($adEcpm ^ ($adEcpm >>> 32));
        long $adEcpmReveal = Double.doubleToLongBits(getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal ^ ($adEcpmReveal >>> 32));
        long $startRequestTime = getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime ^ ($startRequestTime >>> 32));
        long $finishRequestTime = getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime ^ ($finishRequestTime >>> 32));
        long $s2sRequestPriceTime = getS2sRequestPriceTime();
        result = result * PRIME + (int) ($s2sRequestPriceTime ^ ($s2sRequestPriceTime >>> 32));
        long $s2sStartRequestMaterialTime = getS2sStartRequestMaterialTime();
        result =
                result * PRIME + (int) ($s2sStartRequestMaterialTime ^ ($s2sStartRequestMaterialTime >>> 32));
        long $s2sRequestMaterialTime = getS2sRequestMaterialTime();
        result = result * PRIME + (int) ($s2sRequestMaterialTime ^ ($s2sRequestMaterialTime >>> 32));
        long $startShowTime = getStartShowTime();
        result = result * PRIME + (int) ($startShowTime ^ ($startShowTime >>> 32));
        long $cachePlacementEcpm = Double.doubleToLongBits(getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm ^ ($cachePlacementEcpm >>> 32));
        long $currentPlacementEcpm = Double.doubleToLongBits(getCurrentPlacementEcpm());
        result =
                result * PRIME + (int) ($currentPlacementEcpm ^ ($currentPlacementEcpm >>> 32));
        result = result * PRIME + getAdSdkVersionCode();
        result = result * PRIME + getTodayImpTimes();
        result = result * PRIME + getTotalImpTimes();
        long $cacheTake = getCacheTake();
        result = result * PRIME + (int) ($cacheTake ^ ($cacheTake >>> 32));
        long $adPoolCachePlacementEcpm = Double.doubleToLongBits(getAdPoolCachePlacementEcpm());
        result =
                result * PRIME + (int) ($adPoolCachePlacementEcpm ^ ($adPoolCachePlacementEcpm >>> 32));
        long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(getWinAdPoolCachePlacementEcpm());
        result =
                result * PRIME + (int) ($winAdPoolCachePlacementEcpm ^ ($winAdPoolCachePlacementEcpm >>> 32));
        result = result * PRIME + getShowLimit();
        result = result * PRIME + getEcpmLimit();
        result = result * PRIME + (isSubPackage() ? 79 : 97);
        result = result * PRIME + (isSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (isInstall() ? 79 : 97);
        result = result * PRIME + getTargetAdWorkerHashCode();
        result = result * PRIME + getFillType();
        result = result * PRIME + getLimitType();
        result = result * PRIME + (isUseLocalStg() ? 79 : 97);
        result = result * PRIME + getPreloadType();
        result = result * PRIME + (isOpenShare() ? 79 : 97);
        result = result * PRIME + (isPredict() ? 79 : 97);
        result = result * PRIME + (isSingleAdOpenShare() ? 79 : 97);
        long $bidPrice = Double.doubleToLongBits(getBidPrice());
        result = result * PRIME + (int) ($bidPrice ^ ($bidPrice >>> 32));
        long $bidPriceMax = Double.doubleToLongBits(getBidPriceMax());
        result = result * PRIME + (int) ($bidPriceMax ^ ($bidPriceMax >>> 32));
        result = result * PRIME + getBidLevel();
        result = result * PRIME + getWtfLevel();
        result = result * PRIME + getAutoStrategyType();
        result = result * PRIME + getAutoStrategyTypeConfig();
        result = result * PRIME + getAutoConfigWtfCount();
        final Object $beforeShowTime = getBeforeShowTime();
        result = result * PRIME + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        final Object $promotionPrdEcpm = getPromotionPrdEcpm();
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $isShowWithView = getIsShowWithView();
        result = result * PRIME + ($isShowWithView == null ? 43 : $isShowWithView.hashCode());
        final Object $isCilckSame = getIsCilckSame();
        result = result * PRIME + ($isCilckSame == null ? 43 : $isCilckSame.hashCode());
        final Object $isSameResource = getIsSameResource();
        result = result * PRIME + ($isSameResource == null ? 43 : $isSameResource.hashCode());
        final Object $cachePrice = getCachePrice();
        result = result * PRIME + ($cachePrice == null ? 43 : $cachePrice.hashCode());
        final Object $hasAutoConfig = getHasAutoConfig();
        result = result * PRIME + ($hasAutoConfig == null ? 43 : $hasAutoConfig.hashCode());
        final Object $stgType = getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $adError = getAdError();
        result = result * PRIME + ($adError == null ? 43 : $adError.hashCode());
        final Object $impressionType = getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = getCachePlacementPriority();
        result =
                result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = getCurrentPlacementId();
        result =
                result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = getCurrentPlacementPriority();
        result =
                result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adpoolAdposId = getAdpoolAdposId();
        result = result * PRIME + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        final Object $adSdkVersionName = getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $aderIds = getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = getAdAppDeveloperName();
        result =
                result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = getAdReflectionAbnormalClassName();
        result =
                result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = getEventDataJsonObject();
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $cachePoolStrWhenAdShow = getCachePoolStrWhenAdShow();
        result =
                result * PRIME + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        final Object $fillAdpos = getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = getSourceSessionId();
        result =
                result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $mSessionId = getMSessionId();
        result = result * PRIME + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        final Object $predictEcpm = getPredictEcpm();
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final Object $predictId = getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        final Object $bidType = getBidType();
        result = result * PRIME + ($bidType == null ? 43 : $bidType.hashCode());
        final Object $bidSourceId = getBidSourceId();
        result = result * PRIME + ($bidSourceId == null ? 43 : $bidSourceId.hashCode());
        final Object $bidSourceIdMax = getBidSourceIdMax();
        result = result * PRIME + ($bidSourceIdMax == null ? 43 : $bidSourceIdMax.hashCode());
        final Object $bidRange = getBidRange();
        result = result * PRIME + ($bidRange == null ? 43 : $bidRange.hashCode());
        final Object $wtfRange = getWtfRange();
        result = result * PRIME + ($wtfRange == null ? 43 : $wtfRange.hashCode());
        final Object $autoStrategyVersion = getAutoStrategyVersion();
        result =
                result * PRIME + ($autoStrategyVersion == null ? 43 : $autoStrategyVersion.hashCode());
        final Object $fetchLocalStgReason = getFetchLocalStgReason();
        result =
                result * PRIME + ($fetchLocalStgReason == null ? 43 : $fetchLocalStgReason.hashCode());


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isInstall() {
        long l1 = System.currentTimeMillis();
        boolean result = this.isInstall;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isOpenShare() {

        long l1 = System.currentTimeMillis();
        boolean result = this.isOpenShare;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604381L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isPredict() {




        long l1 = System.currentTimeMillis();
        boolean result = this.isPredict;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isSingleAdOpenShare() {





        long l1 = System.currentTimeMillis();
        boolean result = this.isSingleAdOpenShare;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isSourceRequestUpload() {



        long l1 = System.currentTimeMillis();
        boolean result = this.isSourceRequestUpload;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isSubPackage() {



        long l1 = System.currentTimeMillis();
        boolean result = this.isSubPackage;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public boolean isUseLocalStg() {





        long l1 = System.currentTimeMillis();
        boolean result = this.isUseLocalStg;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        long l1 = System.currentTimeMillis();
        this.adAppDeveloperName = adAppDeveloperName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdAppName(String adAppName) {



        long l1 = System.currentTimeMillis();
        this.adAppName = adAppName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdAppPackageName(String adAppPackageName) {



        long l1 = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdDesc(String adDesc) {



        long l1 = System.currentTimeMillis();
        this.adDesc = adDesc;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdEcpm(double adEcpm) {


        long l1 = System.currentTimeMillis();
        this.adEcpm = adEcpm;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604379L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdEcpmReveal(double adEcpmReveal) {


        long l1 = System.currentTimeMillis();
        this.adEcpmReveal = adEcpmReveal;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdError(String adError) {


        long l1 = System.currentTimeMillis();
        this.adError = adError;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdFromId(String adFromId) {


        long l1 = System.currentTimeMillis();
        this.adFromId = adFromId;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdIcon(String adIcon) {


        long l1 = System.currentTimeMillis();
        this.adIcon = adIcon;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    public void setAdImage(String adImage) {


        long l1 = System.currentTimeMillis();
        this.adImage = adImage;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }
}
