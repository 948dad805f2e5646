package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    private boolean isSubPackage;

    private boolean isSourceRequestUpload;

    //是否安装app
    private boolean isInstall;

    private boolean isOpenShare= AdLoaderConfig.isOpenShareEnabled();
    private boolean isSingleAdOpenShare;

    private boolean isUseLocalStg;

    private boolean isPredict;

    private int wtfLevel;
    private String wtfRange;

    public void setWtfLevel(int wtfLevel) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wtfLevel = wtfLevel;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604380L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
    }

    public void setWtfRange(int wtfLeftLimit, int wtfRightLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wtfRange = wtfLeftLimit + StringDecoder.decode("") + wtfRightLimit;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604380L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
    }


    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode("") + getStgType() +
                 StringDecoder.decode("") + getStgId() +
                 StringDecoder.decode("") + getStgName() +
                 StringDecoder.decode("") + getCrowdId() +
                 StringDecoder.decode("") + getAdModule() +
                 StringDecoder.decode("") + getAdModuleName() +
                 StringDecoder.decode("") + getConfigResultCode() +
                 StringDecoder.decode("") + getConfigResultMessage() +
                 StringDecoder.decode("") + getAdError() +
                 StringDecoder.decode("") + getImpressionType() +
                 StringDecoder.decode("") + getStratifyBestWaiting() +
                 StringDecoder.decode("") + getFillCount() +
                 StringDecoder.decode("") + getUnitRequestNum() +
                 StringDecoder.decode("") + getUnitRequestType() +
                 StringDecoder.decode("") + getImpressionOrder() +
                 StringDecoder.decode("") + getSourceId() +
                 StringDecoder.decode("") + getPlacementId() +
                 StringDecoder.decode("") + getMediation() +
                 StringDecoder.decode("") + getMediationId() +
                 StringDecoder.decode("") + getAdType() +
                 StringDecoder.decode("") + getAdStyle() +
                 StringDecoder.decode("") + getAdStyleName() +
                 StringDecoder.decode("") + getAdMode() +
                 StringDecoder.decode("") + getPriority() +
                 StringDecoder.decode("") + getWeight() +
                 StringDecoder.decode("") + getAdEcpm() +
                 StringDecoder.decode("") + getAdEcpmReveal() +
                 StringDecoder.decode("") + getAdvertiser() +
                 StringDecoder.decode("") + getAdTitle() +
                 StringDecoder.decode("") + getAdDesc() +
                 StringDecoder.decode("") + getAdIcon() +
                 StringDecoder.decode("") + getAdImage() +
                 StringDecoder.decode("") + getStartRequestTime() +
                 StringDecoder.decode("") + getFinishRequestTime() +
                 StringDecoder.decode("") + getS2sRequestPriceTime() +
                 StringDecoder.decode("") + getS2sStartRequestMaterialTime() +
                 StringDecoder.decode("") + getS2sRequestMaterialTime() +
                 StringDecoder.decode("") + getStartShowTime() +
                 StringDecoder.decode("") + getBeforeShowTime() +
                 StringDecoder.decode("") + getCachePlacementId() +
                 StringDecoder.decode("") + getCacheSourceId() +
                 StringDecoder.decode("") + getCachePlacementEcpm() +
                 StringDecoder.decode("") + getCachePlacementPriority() +
                 StringDecoder.decode("") + getCurrentPlacementId() +
                 StringDecoder.decode("") + getCurrentSourceId() +
                 StringDecoder.decode("") + getCurrentPlacementEcpm() +
                 StringDecoder.decode("") + getCurrentPlacementPriority() +
                 StringDecoder.decode("") + getPromotionPrdEcpm() +
                 StringDecoder.decode("") + getAdpoolAdposId() +
                 StringDecoder.decode("") + getAdSdkVersionName() +
                 StringDecoder.decode("") + getAdSdkVersionCode() +
                 StringDecoder.decode("") + getTodayImpTimes() +
                 StringDecoder.decode("") + getTotalImpTimes() +
                 StringDecoder.decode("") + getAderIds() +
                 StringDecoder.decode("") + getAdFromId() +
                 StringDecoder.decode("") + getAdAppName() +
                 StringDecoder.decode("") + getAdAppDeveloperName() +
                 StringDecoder.decode("") + getAdAppPackageName() +
                 StringDecoder.decode("") + getAdReflectionAbnormalClassName() +
                 StringDecoder.decode("") + getCacheTake() +
                 StringDecoder.decode("") + getAdPoolCachePlacementEcpm() +
                 StringDecoder.decode("") + getWinAdPoolCachePlacementEcpm() +
                 StringDecoder.decode("") + getShowLimit() +
                 StringDecoder.decode("") + getEcpmLimit() +
                 StringDecoder.decode("") + getProjectId() +
                 StringDecoder.decode("") + isSubPackage() +
                 StringDecoder.decode("") + isSourceRequestUpload() +
                 StringDecoder.decode("") + getCsjRequestId() +
                 StringDecoder.decode("") + getPlacementRequestId() +
                 StringDecoder.decode("") + isInstall() +
                 StringDecoder.decode("") + getTargetAdWorkerHashCode() +
                 StringDecoder.decode("") + getEventDataJsonObject() +
                 StringDecoder.decode("") + getCachePoolStrWhenAdShow() +
                 StringDecoder.decode("") + getFillType() +
                 StringDecoder.decode("") + getFillAdpos() +
                 StringDecoder.decode("") + getSourceSessionId() +
                 StringDecoder.decode("") + getLimitType() +
                 StringDecoder.decode("") + getLimitStg() +
                 StringDecoder.decode("") + getLimitPlatform() +
                 StringDecoder.decode("") + getLimitAdId() +
                 StringDecoder.decode("") + isUseLocalStg() +
                 StringDecoder.decode("") + getMSessionId() +
                 StringDecoder.decode("") + getIsShowWithView() +
                 StringDecoder.decode("") + getIsCilckSame() +
                 StringDecoder.decode("") + getIsSameResource() +
                 StringDecoder.decode("") + getPreloadType() +
                 StringDecoder.decode("") + isOpenShare() +
                 StringDecoder.decode("") + isPredict() +
                 StringDecoder.decode("") + getPredictEcpm() +
                 StringDecoder.decode("") + getPredictId() +
                 StringDecoder.decode("") + getCachePrice() +
                 StringDecoder.decode("") + isSingleAdOpenShare() +
                 StringDecoder.decode("") + getBidType() +
                 StringDecoder.decode("") + getBidSourceId() +
                 StringDecoder.decode("") + getBidSourceIdMax() +
                 StringDecoder.decode("") + getBidPrice() +
                 StringDecoder.decode("") + getBidPriceMax() +
                 StringDecoder.decode("") + getBidLevel()  +
                 StringDecoder.decode("") + getWtfLevel() +
                 StringDecoder.decode("") + getBidRange() +
                 StringDecoder.decode("") + getWtfRange() +
                 StringDecoder.decode("") + getAutoStrategyVersion() +
                 StringDecoder.decode("") + getAutoStrategyType() +
                 StringDecoder.decode("") + getAutoStrategyTypeConfig() +
                 StringDecoder.decode("") + getAutoConfigWtfCount() +
                 StringDecoder.decode("") + getHasAutoConfig() +
                 StringDecoder.decode("") + getFetchLocalStgReason() +
                StringDecoder.decode("");
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604381L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
        return str;
    }
}
