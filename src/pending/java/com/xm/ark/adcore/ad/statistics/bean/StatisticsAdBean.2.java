package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 是否开启了分享
     */
    private boolean isOpenShare = AdLoaderConfig.isOpenShareEnabled();

    private boolean isPredict;

    private boolean isSingleAdOpenShare;

    /**
     * 该广告是否完成安装(下载安装类广告用)
     */
    private boolean isInstall;

    /**
     * 是否使用策略
     */
    private boolean isUseLocalStg;

    /**
     * 是否是对口子包广告
     */
    private boolean isSubPackage;

    private boolean isSourceRequestUpload;

    private List<String> limitPlatform;

    private List<String> limitAdId;

    @Override
    public boolean equals(Object o) {
        // Each return path prints the elapsed time if it exceeds the threshold.
        long startRun = System.currentTimeMillis();
            if (o == this) {
                long endRun = System.currentTimeMillis();
                if ((endRun - startRun) > 1703816604380L) {
                    System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                }
                return true;
            } else if (!(o instanceof com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean)) {
                long endRun = System.currentTimeMillis();
                if ((endRun - startRun) > 1703816604380L) {
                    System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                }
                return false;
            } else {
                com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean other = (com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean) o;
                if (!other.canEqual(this)) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (!super.equals(o)) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getConfigResultCode() != other.getConfigResultCode()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getFillCount() != other.getFillCount()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getUnitRequestNum() != other.getUnitRequestNum()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getImpressionOrder() != other.getImpressionOrder()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getAdType() != other.getAdType()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getWeight() != other.getWeight()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getStartRequestTime() != other.getStartRequestTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getFinishRequestTime() != other.getFinishRequestTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getStartShowTime() != other.getStartShowTime()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getTodayImpTimes() != other.getTodayImpTimes()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getTotalImpTimes() != other.getTotalImpTimes()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getCacheTake() != other.getCacheTake()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getShowLimit() != other.getShowLimit()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getEcpmLimit() != other.getEcpmLimit()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isSubPackage() != other.isSubPackage()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isInstall() != other.isInstall()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getFillType() != other.getFillType()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getLimitType() != other.getLimitType()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isUseLocalStg() != other.isUseLocalStg()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getPreloadType() != other.getPreloadType()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isOpenShare() != other.isOpenShare()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isPredict() != other.isPredict()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.isSingleAdOpenShare() != other.isSingleAdOpenShare()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (Double.compare(this.getBidPriceMax(), other.getBidPriceMax()) != 0) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getBidLevel() != other.getBidLevel()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getWtfLevel() != other.getWtfLevel()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getAutoStrategyTypeConfig() != other.getAutoStrategyTypeConfig()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else if (this.getAutoConfigWtfCount() != other.getAutoConfigWtfCount()) {
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                } else {
                    Object this$beforeShowTime = this.getBeforeShowTime();
                    Object other$beforeShowTime = other.getBeforeShowTime();
                    if (this$beforeShowTime == null) {
                        if (other$beforeShowTime != null) {
                            long endRun = System.currentTimeMillis();
                            if ((endRun - startRun) > 1703816604380L) {
                                System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                            }
                            return false;
                        }
                    } else if (!this$beforeShowTime.equals(other$beforeShowTime)) {
                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    promotionPrdEcpmCheck:
                    {
                        Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
                        Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
                        if (this$promotionPrdEcpm == null) {
                            if (other$promotionPrdEcpm == null) {
                                break promotionPrdEcpmCheck;
                            }
                        } else if (this$promotionPrdEcpm.equals(other$promotionPrdEcpm)) {
                            break promotionPrdEcpmCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    Object this$isShowWithView = this.getIsShowWithView();
                    Object other$isShowWithView = other.getIsShowWithView();
                    if (this$isShowWithView == null) {
                        if (other$isShowWithView != null) {
                            long endRun = System.currentTimeMillis();
                            if ((endRun - startRun) > 1703816604380L) {
                                System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                            }
                            return false;
                        }
                    } else if (!this$isShowWithView.equals(other$isShowWithView)) {
                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    isCilckSameCheck:
                    {
                        Object this$IsCilckSame = this.getIsCilckSame();
                        Object other$IsCilckSame = other.getIsCilckSame();
                        if (this$IsCilckSame == null) {
                            if (other$IsCilckSame == null) {
                                break isCilckSameCheck;
                            }
                        } else if (this$IsCilckSame.equals(other$IsCilckSame)) {
                            break isCilckSameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    isSameResourceCheck:
                    {
                        Object this$IsSameResource = this.getIsSameResource();
                        Object other$IsSameResource = other.getIsSameResource();
                        if (this$IsSameResource == null) {
                            if (other$IsSameResource == null) {
                                break isSameResourceCheck;
                            }
                        } else if (this$IsSameResource.equals(other$IsSameResource)) {
                            break isSameResourceCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    cachePriceCheck:
                    {
                        Object this$cachePrice = this.getCachePrice();
                        Object other$cachePrice = other.getCachePrice();
                        if (this$cachePrice == null) {
                            if (other$cachePrice == null) {
                                break cachePriceCheck;
                            }
                        } else if (this$cachePrice.equals(other$cachePrice)) {
                            break cachePriceCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    hasAutoConfigCheck:
                    {
                        Object this$HasAutoConfig = this.getHasAutoConfig();
                        Object other$HasAutoConfig = other.getHasAutoConfig();
                        if (this$HasAutoConfig == null) {
                            if (other$HasAutoConfig == null) {
                                break hasAutoConfigCheck;
                            }
                        } else if (this$HasAutoConfig.equals(other$HasAutoConfig)) {
                            break hasAutoConfigCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    stgTypeCheck:
                    {
                        Object this$stgType = this.getStgType();
                        Object other$stgType = other.getStgType();
                        if (this$stgType == null) {
                            if (other$stgType == null) {
                                break stgTypeCheck;
                            }
                        } else if (this$stgType.equals(other$stgType)) {
                            break stgTypeCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    stgIdCheck:
                    {
                        Object this$stgId = this.getStgId();
                        Object other$stgId = other.getStgId();
                        if (this$stgId == null) {
                            if (other$stgId == null) {
                                break stgIdCheck;
                            }
                        } else if (this$stgId.equals(other$stgId)) {
                            break stgIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    stgNameCheck:
                    {
                        Object this$stgName = this.getStgName();
                        Object other$stgName = other.getStgName();
                        if (this$stgName == null) {
                            if (other$stgName == null) {
                                break stgNameCheck;
                            }
                        } else if (this$stgName.equals(other$stgName)) {
                            break stgNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    crowdIdCheck:
                    {
                        Object this$crowdId = this.getCrowdId();
                        Object other$crowdId = other.getCrowdId();
                        if (this$crowdId == null) {
                            if (other$crowdId == null) {
                                break crowdIdCheck;
                            }
                        } else if (this$crowdId.equals(other$crowdId)) {
                            break crowdIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adModuleCheck:
                    {
                        Object this$adModule = this.getAdModule();
                        Object other$adModule = other.getAdModule();
                        if (this$adModule == null) {
                            if (other$adModule == null) {
                                break adModuleCheck;
                            }
                        } else if (this$adModule.equals(other$adModule)) {
                            break adModuleCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adModuleNameCheck:
                    {
                        Object this$adModuleName = this.getAdModuleName();
                        Object other$adModuleName = other.getAdModuleName();
                        if (this$adModuleName == null) {
                            if (other$adModuleName == null) {
                                break adModuleNameCheck;
                            }
                        } else if (this$adModuleName.equals(other$adModuleName)) {
                            break adModuleNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    configResultMessageCheck:
                    {
                        Object this$configResultMessage = this.getConfigResultMessage();
                        Object other$configResultMessage = other.getConfigResultMessage();
                        if (this$configResultMessage == null) {
                            if (other$configResultMessage == null) {
                                break configResultMessageCheck;
                            }
                        } else if (this$configResultMessage.equals(other$configResultMessage)) {
                            break configResultMessageCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adErrorCheck:
                    {
                        Object this$adError = this.getAdError();
                        Object other$adError = other.getAdError();
                        if (this$adError == null) {
                            if (other$adError == null) {
                                break adErrorCheck;
                            }
                        } else if (this$adError.equals(other$adError)) {
                            break adErrorCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    impressionTypeCheck:
                    {
                        Object this$impressionType = this.getImpressionType();
                        Object other$impressionType = other.getImpressionType();
                        if (this$impressionType == null) {
                            if (other$impressionType == null) {
                                break impressionTypeCheck;
                            }
                        } else if (this$impressionType.equals(other$impressionType)) {
                            break impressionTypeCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    unitRequestTypeCheck:
                    {
                        Object this$unitRequestType = this.getUnitRequestType();
                        Object other$unitRequestType = other.getUnitRequestType();
                        if (this$unitRequestType == null) {
                            if (other$unitRequestType == null) {
                                break unitRequestTypeCheck;
                            }
                        } else if (this$unitRequestType.equals(other$unitRequestType)) {
                            break unitRequestTypeCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    sourceIdCheck:
                    {
                        Object this$sourceId = this.getSourceId();
                        Object other$sourceId = other.getSourceId();
                        if (this$sourceId == null) {
                            if (other$sourceId == null) {
                                break sourceIdCheck;
                            }
                        } else if (this$sourceId.equals(other$sourceId)) {
                            break sourceIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    placementIdCheck:
                    {
                        Object this$placementId = this.getPlacementId();
                        Object other$placementId = other.getPlacementId();
                        if (this$placementId == null) {
                            if (other$placementId == null) {
                                break placementIdCheck;
                            }
                        } else if (this$placementId.equals(other$placementId)) {
                            break placementIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    mediationCheck:
                    {
                        Object this$mediation = this.getMediation();
                        Object other$mediation = other.getMediation();
                        if (this$mediation == null) {
                            if (other$mediation == null) {
                                break mediationCheck;
                            }
                        } else if (this$mediation.equals(other$mediation)) {
                            break mediationCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    mediationIdCheck:
                    {
                        Object this$mediationId = this.getMediationId();
                        Object other$mediationId = other.getMediationId();
                        if (this$mediationId == null) {
                            if (other$mediationId == null) {
                                break mediationIdCheck;
                            }
                        } else if (this$mediationId.equals(other$mediationId)) {
                            break mediationIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adStyleCheck:
                    {
                        Object this$adStyle = this.getAdStyle();
                        Object other$adStyle = other.getAdStyle();
                        if (this$adStyle == null) {
                            if (other$adStyle == null) {
                                break adStyleCheck;
                            }
                        } else if (this$adStyle.equals(other$adStyle)) {
                            break adStyleCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adStyleNameCheck:
                    {
                        Object this$adStyleName = this.getAdStyleName();
                        Object other$adStyleName = other.getAdStyleName();
                        if (this$adStyleName == null) {
                            if (other$adStyleName == null) {
                                break adStyleNameCheck;
                            }
                        } else if (this$adStyleName.equals(other$adStyleName)) {
                            break adStyleNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adModeCheck:
                    {
                        Object this$adMode = this.getAdMode();
                        Object other$adMode = other.getAdMode();
                        if (this$adMode == null) {
                            if (other$adMode == null) {
                                break adModeCheck;
                            }
                        } else if (this$adMode.equals(other$adMode)) {
                            break adModeCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    priorityCheck:
                    {
                        Object this$priority = this.getPriority();
                        Object other$priority = other.getPriority();
                        if (this$priority == null) {
                            if (other$priority == null) {
                                break priorityCheck;
                            }
                        } else if (this$priority.equals(other$priority)) {
                            break priorityCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    advertiserCheck:
                    {
                        Object this$advertiser = this.getAdvertiser();
                        Object other$advertiser = other.getAdvertiser();
                        if (this$advertiser == null) {
                            if (other$advertiser == null) {
                                break advertiserCheck;
                            }
                        } else if (this$advertiser.equals(other$advertiser)) {
                            break advertiserCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adTitleCheck:
                    {
                        Object this$adTitle = this.getAdTitle();
                        Object other$adTitle = other.getAdTitle();
                        if (this$adTitle == null) {
                            if (other$adTitle == null) {
                                break adTitleCheck;
                            }
                        } else if (this$adTitle.equals(other$adTitle)) {
                            break adTitleCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adDescCheck:
                    {
                        Object this$adDesc = this.getAdDesc();
                        Object other$adDesc = other.getAdDesc();
                        if (this$adDesc == null) {
                            if (other$adDesc == null) {
                                break adDescCheck;
                            }
                        } else if (this$adDesc.equals(other$adDesc)) {
                            break adDescCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adIconCheck:
                    {
                        Object this$adIcon = this.getAdIcon();
                        Object other$adIcon = other.getAdIcon();
                        if (this$adIcon == null) {
                            if (other$adIcon == null) {
                                break adIconCheck;
                            }
                        } else if (this$adIcon.equals(other$adIcon)) {
                            break adIconCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adImageCheck:
                    {
                        Object this$adImage = this.getAdImage();
                        Object other$adImage = other.getAdImage();
                        if (this$adImage == null) {
                            if (other$adImage == null) {
                                break adImageCheck;
                            }
                        } else if (this$adImage.equals(other$adImage)) {
                            break adImageCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    cachePlacementIdCheck:
                    {
                        Object this$cachePlacementId = this.getCachePlacementId();
                        Object other$cachePlacementId = other.getCachePlacementId();
                        if (this$cachePlacementId == null) {
                            if (other$cachePlacementId == null) {
                                break cachePlacementIdCheck;
                            }
                        } else if (this$cachePlacementId.equals(other$cachePlacementId)) {
                            break cachePlacementIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    cacheSourceIdCheck:
                    {
                        Object this$cacheSourceId = this.getCacheSourceId();
                        Object other$cacheSourceId = other.getCacheSourceId();
                        if (this$cacheSourceId == null) {
                            if (other$cacheSourceId == null) {
                                break cacheSourceIdCheck;
                            }
                        } else if (this$cacheSourceId.equals(other$cacheSourceId)) {
                            break cacheSourceIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    cachePlacementPriorityCheck:
                    {
                        Object this$cachePlacementPriority = this.getCachePlacementPriority();
                        Object other$cachePlacementPriority = other.getCachePlacementPriority();
                        if (this$cachePlacementPriority == null) {
                            if (other$cachePlacementPriority == null) {
                                break cachePlacementPriorityCheck;
                            }
                        } else if (this$cachePlacementPriority.equals(other$cachePlacementPriority)) {
                            break cachePlacementPriorityCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    currentPlacementIdCheck:
                    {
                        Object this$currentPlacementId = this.getCurrentPlacementId();
                        Object other$currentPlacementId = other.getCurrentPlacementId();
                        if (this$currentPlacementId == null) {
                            if (other$currentPlacementId == null) {
                                break currentPlacementIdCheck;
                            }
                        } else if (this$currentPlacementId.equals(other$currentPlacementId)) {
                            break currentPlacementIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    currentSourceIdCheck:
                    {
                        Object this$currentSourceId = this.getCurrentSourceId();
                        Object other$currentSourceId = other.getCurrentSourceId();
                        if (this$currentSourceId == null) {
                            if (other$currentSourceId == null) {
                                break currentSourceIdCheck;
                            }
                        } else if (this$currentSourceId.equals(other$currentSourceId)) {
                            break currentSourceIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    currentPlacementPriorityCheck:
                    {
                        Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
                        Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
                        if (this$currentPlacementPriority == null) {
                            if (other$currentPlacementPriority == null) {
                                break currentPlacementPriorityCheck;
                            }
                        } else if (this$currentPlacementPriority.equals(other$currentPlacementPriority)) {
                            break currentPlacementPriorityCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adpoolAdposIdCheck:
                    {
                        Object this$adpoolAdposId = this.getAdpoolAdposId();
                        Object other$adpoolAdposId = other.getAdpoolAdposId();
                        if (this$adpoolAdposId == null) {
                            if (other$adpoolAdposId == null) {
                                break adpoolAdposIdCheck;
                            }
                        } else if (this$adpoolAdposId.equals(other$adpoolAdposId)) {
                            break adpoolAdposIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adSdkVersionNameCheck:
                    {
                        Object this$adSdkVersionName = this.getAdSdkVersionName();
                        Object other$adSdkVersionName = other.getAdSdkVersionName();
                        if (this$adSdkVersionName == null) {
                            if (other$adSdkVersionName == null) {
                                break adSdkVersionNameCheck;
                            }
                        } else if (this$adSdkVersionName.equals(other$adSdkVersionName)) {
                            break adSdkVersionNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    aderIdsCheck:
                    {
                        Object this$aderIds = this.getAderIds();
                        Object other$aderIds = other.getAderIds();
                        if (this$aderIds == null) {
                            if (other$aderIds == null) {
                                break aderIdsCheck;
                            }
                        } else if (this$aderIds.equals(other$aderIds)) {
                            break aderIdsCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adFromIdCheck:
                    {
                        Object this$adFromId = this.getAdFromId();
                        Object other$adFromId = other.getAdFromId();
                        if (this$adFromId == null) {
                            if (other$adFromId == null) {
                                break adFromIdCheck;
                            }
                        } else if (this$adFromId.equals(other$adFromId)) {
                            break adFromIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adAppNameCheck:
                    {
                        Object this$adAppName = this.getAdAppName();
                        Object other$adAppName = other.getAdAppName();
                        if (this$adAppName == null) {
                            if (other$adAppName == null) {
                                break adAppNameCheck;
                            }
                        } else if (this$adAppName.equals(other$adAppName)) {
                            break adAppNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adAppDeveloperNameCheck:
                    {
                        Object this$adAppDeveloperName = this.getAdAppDeveloperName();
                        Object other$adAppDeveloperName = other.getAdAppDeveloperName();
                        if (this$adAppDeveloperName == null) {
                            if (other$adAppDeveloperName == null) {
                                break adAppDeveloperNameCheck;
                            }
                        } else if (this$adAppDeveloperName.equals(other$adAppDeveloperName)) {
                            break adAppDeveloperNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adAppPackageNameCheck:
                    {
                        Object this$adAppPackageName = this.getAdAppPackageName();
                        Object other$adAppPackageName = other.getAdAppPackageName();
                        if (this$adAppPackageName == null) {
                            if (other$adAppPackageName == null) {
                                break adAppPackageNameCheck;
                            }
                        } else if (this$adAppPackageName.equals(other$adAppPackageName)) {
                            break adAppPackageNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    adReflectionAbnormalClassNameCheck:
                    {
                        Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
                        Object other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
                        if (this$adReflectionAbnormalClassName == null) {
                            if (other$adReflectionAbnormalClassName == null) {
                                break adReflectionAbnormalClassNameCheck;
                            }
                        } else if (this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName)) {
                            break adReflectionAbnormalClassNameCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    projectIdCheck:
                    {
                        Object this$projectId = this.getProjectId();
                        Object other$projectId = other.getProjectId();
                        if (this$projectId == null) {
                            if (other$projectId == null) {
                                break projectIdCheck;
                            }
                        } else if (this$projectId.equals(other$projectId)) {
                            break projectIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    csjRequestIdCheck:
                    {
                        Object this$csjRequestId = this.getCsjRequestId();
                        Object other$csjRequestId = other.getCsjRequestId();
                        if (this$csjRequestId == null) {
                            if (other$csjRequestId == null) {
                                break csjRequestIdCheck;
                            }
                        } else if (this$csjRequestId.equals(other$csjRequestId)) {
                            break csjRequestIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    placementRequestIdCheck:
                    {
                        Object this$placementRequestId = this.getPlacementRequestId();
                        Object other$placementRequestId = other.getPlacementRequestId();
                        if (this$placementRequestId == null) {
                            if (other$placementRequestId == null) {
                                break placementRequestIdCheck;
                            }
                        } else if (this$placementRequestId.equals(other$placementRequestId)) {
                            break placementRequestIdCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    eventDataJsonObjectCheck:
                    {
                        Object this$eventDataJsonObject = this.getEventDataJsonObject();
                        Object other$eventDataJsonObject = other.getEventDataJsonObject();
                        if (this$eventDataJsonObject == null) {
                            if (other$eventDataJsonObject == null) {
                                break eventDataJsonObjectCheck;
                            }
                        } else if (this$eventDataJsonObject.equals(other$eventDataJsonObject)) {
                            break eventDataJsonObjectCheck;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    Object this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
                    Object other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
                    if (this$cachePoolStrWhenAdShow == null) {
                        if (other$cachePoolStrWhenAdShow != null) {
                            long endRun = System.currentTimeMillis();
                            if ((endRun - startRun) > 1703816604380L) {
                                System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                            }
                            return false;
                        }
                    } else if (!this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow)) {
                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    remainingFieldsCheck:
                    {
                        Object this$fillAdpos = this.getFillAdpos();
                        Object other$fillAdpos = other.getFillAdpos();
                        if (this$fillAdpos == null) {
                            if (other$fillAdpos != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$fillAdpos.equals(other$fillAdpos)) {
                            break remainingFieldsCheck;
                        }

                        Object this$sourceSessionId = this.getSourceSessionId();
                        Object other$sourceSessionId = other.getSourceSessionId();
                        if (this$sourceSessionId == null) {
                            if (other$sourceSessionId != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$sourceSessionId.equals(other$sourceSessionId)) {
                            break remainingFieldsCheck;
                        }

                        Object this$limitStg = this.getLimitStg();
                        Object other$limitStg = other.getLimitStg();
                        if (this$limitStg == null) {
                            if (other$limitStg != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$limitStg.equals(other$limitStg)) {
                            break remainingFieldsCheck;
                        }

                        Object this$limitPlatform = this.getLimitPlatform();
                        Object other$limitPlatform = other.getLimitPlatform();
                        if (this$limitPlatform == null) {
                            if (other$limitPlatform != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$limitPlatform.equals(other$limitPlatform)) {
                            break remainingFieldsCheck;
                        }

                        Object this$limitAdId = this.getLimitAdId();
                        Object other$limitAdId = other.getLimitAdId();
                        if (this$limitAdId == null) {
                            if (other$limitAdId != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$limitAdId.equals(other$limitAdId)) {
                            break remainingFieldsCheck;
                        }

                        this$sourceSessionId = this.getMSessionId();
                        other$sourceSessionId = other.getMSessionId();
                        if (this$sourceSessionId == null) {
                            if (other$sourceSessionId != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$sourceSessionId.equals(other$sourceSessionId)) {
                            break remainingFieldsCheck;
                        }

                        Object this$predictEcpm = this.getPredictEcpm();
                        Object other$predictEcpm = other.getPredictEcpm();
                        if (this$predictEcpm == null) {
                            if (other$predictEcpm != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$predictEcpm.equals(other$predictEcpm)) {
                            break remainingFieldsCheck;
                        }

                        this$limitStg = this.getPredictId();
                        other$limitStg = other.getPredictId();
                        if (this$limitStg == null) {
                            if (other$limitStg != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$limitStg.equals(other$limitStg)) {
                            break remainingFieldsCheck;
                        }

                        Object this$bidType = this.getBidType();
                        Object other$bidType = other.getBidType();
                        if (this$bidType == null) {
                            if (other$bidType != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$bidType.equals(other$bidType)) {
                            break remainingFieldsCheck;
                        }

                        Object this$bidSourceId = this.getBidSourceId();
                        Object other$bidSourceId = other.getBidSourceId();
                        if (this$bidSourceId == null) {
                            if (other$bidSourceId != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$bidSourceId.equals(other$bidSourceId)) {
                            break remainingFieldsCheck;
                        }

                        Object this$bidSourceIdMax = this.getBidSourceIdMax();
                        Object other$bidSourceIdMax = other.getBidSourceIdMax();
                        if (this$bidSourceIdMax == null) {
                            if (other$bidSourceIdMax != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$bidSourceIdMax.equals(other$bidSourceIdMax)) {
                            break remainingFieldsCheck;
                        }

                        Object this$bidRange = this.getBidRange();
                        Object other$bidRange = other.getBidRange();
                        if (this$bidRange == null) {
                            if (other$bidRange != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$bidRange.equals(other$bidRange)) {
                            break remainingFieldsCheck;
                        }

                        Object this$wtfRange = this.getWtfRange();
                        Object other$wtfRange = other.getWtfRange();
                        if (this$wtfRange == null) {
                            if (other$wtfRange != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$wtfRange.equals(other$wtfRange)) {
                            break remainingFieldsCheck;
                        }

                        Object this$autoStrategyVersion = this.getAutoStrategyVersion();
                        Object other$autoStrategyVersion = other.getAutoStrategyVersion();
                        if (this$autoStrategyVersion == null) {
                            if (other$autoStrategyVersion != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$autoStrategyVersion.equals(other$autoStrategyVersion)) {
                            break remainingFieldsCheck;
                        }

                        Object this$fetchLocalStgReason = this.getFetchLocalStgReason();
                        Object other$fetchLocalStgReason = other.getFetchLocalStgReason();
                        if (this$fetchLocalStgReason == null) {
                            if (other$fetchLocalStgReason == null) {
                                long endRun = System.currentTimeMillis();
                                if ((endRun - startRun) > 1703816604380L) {
                                    System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                                }
                                return true;
                            }
                        } else if (this$fetchLocalStgReason.equals(other$fetchLocalStgReason)) {
                            long endRun = System.currentTimeMillis();
                            if ((endRun - startRun) > 1703816604380L) {
                                System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                            }
                            return true;
                        }

                        long endRun = System.currentTimeMillis();
                        if ((endRun - startRun) > 1703816604380L) {
                            System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                        }
                        return false;
                    }

                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                }
            }
        }
    }
