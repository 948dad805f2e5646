package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;

import org.json.JSONObject;

// Ad statistics values; each setter times its own assignment.
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 上一次广告内容展现时间
     */
    private Long beforeShowTime;

    /**
     * 广告模式
     */
    private String adMode;

    /**
     * 广告模块
     */
    private String adModule;

    /**
     * 广告模块名称
     */
    private String adModuleName;
    /**
     * 缓存耗时
     */
    private long cacheTake;
    /**
     * 缓存广告位id
     */
    private String cachePlacementId;
    /**
     * 缓存广告位ecpm
     */
    private double cachePlacementEcpm = -1;


    /**
     * 缓存广告位优先级
     */
    private String cachePlacementPriority;

    /**
     * 缓存广告价格
     */
    private Double cachePrice;


    /**
     * 广告标题
     */
    private String adTitle;

    /**
     * 缓存广告来源
     */
    private String cacheSourceId;
    /**
     * 广告样式
     */
    private String adStyle;

    /**
     * 竞价价格
     */
    private double bidPrice;

    /**
     * 最高出价
     */
    private double bidPriceMax;

    /**
     * 竞价广告来源
     */
    private String bidSourceId;
    /**
     * 请求出最高出价的广告平台
     */
    private String bidSourceIdMax;

    /**
     * 当前广告位ecpm
     */
    private double currentPlacementEcpm = -1;

    /**
     * 当前广告来源
     */
    private String currentSourceId;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 当前广告位id
     */
    private String currentPlacementId;
    /**
     * 广告主id
     */
    private String aderIds;
    /**
     * 广告商
     */
    private String advertiser;

    /**
     * 广告展示时的缓存池状态
     */
    private String cachePoolStrWhenAdShow;

    /**
     * 当前广告位优先级
     */
    private String currentPlacementPriority;

    /**
     * ecpm阈值
     */
    private int ecpmLimit = Integer.MAX_VALUE;

    private double adPoolCachePlacementEcpm = -1;


    /**
     * 广告池广告位id
     */
    private String adpoolAdposId;

    /**
     * 广告竞价类型
     */
    private String bidType;
    /**
     * 竞价等级
     */

    private int bidLevel;

    /**
     * 竞价范围
     */
    private String bidRange;

    /**
     * 填充类型
     */
    private int fillType;

    /**
     * 填充的广告位
     */
    private String fillAdpos;

    /**
     * 填充数量
     */
    private int fillCount;

    /**
     * 广告样式名称
     */
    private String adStyleName;
    /**
     * 事件数据
     */
    private JSONObject eventDataJsonObject;

    /**
     * 穿山甲请求id
     */
    @Deprecated
    private String csjRequestId;
    /**
     * 请求完成时间
     */
    private long finishRequestTime;
    /**
     * 人群id
     */
    private String crowdId;

    private String autoStrategyVersion;

    /**
     * 策略类型（传入）
     */
    private int autoStrategyType;

    /**
     * 策略类型（配置有）
     */
    private int autoStrategyTypeConfig = -1;

    /**
     * 广告对应的sdk版本code
     */
    private int adSdkVersionCode;

    /**
     * 广告对应的sdk版本名称
     */
    private String adSdkVersionName;

    /**
     * 自动化配置广告单元异常计数
     */
    private int autoConfigWtfCount;

    /**
     * 配置结果code
     */
    private int configResultCode;

    /**
     * 配置结果信息
     */
    private String configResultMessage;

    /**
     * 反射加载异常的类名
     */
    private String adReflectionAbnormalClassName;

    /**
     * 读取本地策略的原因
     */
    private String fetchLocalStgReason;


    public void setAdMode(String adMode) {
        
        long start = System.currentTimeMillis();
        
        this.adMode = adMode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdModule(String adModule) {
        
        long start = System.currentTimeMillis();
        
        this.adModule = adModule;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdModuleName(String adModuleName) {
        
        long start = System.currentTimeMillis();
        
        this.adModuleName = adModuleName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        
        long start = System.currentTimeMillis();
        
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        
        long start = System.currentTimeMillis();
        
        this.adSdkVersionCode = adSdkVersionCode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        
        long start = System.currentTimeMillis();
        
        this.adSdkVersionName = adSdkVersionName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdStyle(String adStyle) {
        
        long start = System.currentTimeMillis();
        
        this.adStyle = adStyle;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdStyleName(String adStyleName) {
        
        long start = System.currentTimeMillis();
        
        this.adStyleName = adStyleName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdTitle(String adTitle) {
        
        long start = System.currentTimeMillis();
        
        this.adTitle = adTitle;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdType(int adType) {
        
        long start = System.currentTimeMillis();
        
        this.adType = adType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAderIds(String aderIds) {
        
        long start = System.currentTimeMillis();
        
        this.aderIds = aderIds;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        
        long start = System.currentTimeMillis();
        
        this.adpoolAdposId = adpoolAdposId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAdvertiser(String advertiser) {
        
        long start = System.currentTimeMillis();
        
        this.advertiser = advertiser;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        
        long start = System.currentTimeMillis();
        
        this.autoConfigWtfCount = autoConfigWtfCount;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604381L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAutoStrategyType(int autoStrategyType) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyType = autoStrategyType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyVersion = autoStrategyVersion;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBeforeShowTime(long beforeShowTime) {
        
        long start = System.currentTimeMillis();
        
        this.beforeShowTime = beforeShowTime;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidLevel(int bidLevel) {
        
        long start = System.currentTimeMillis();
        
        this.bidLevel = bidLevel;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidPrice(double bidPrice) {
        
        long start = System.currentTimeMillis();
        
        this.bidPrice = bidPrice;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidPriceMax(double bidPriceMax) {
        
        long start = System.currentTimeMillis();
        
        this.bidPriceMax = bidPriceMax;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidRange(int bidRangeStartId, int bidRangeEndId) {
        
        long start = System.currentTimeMillis();
        
        bidRange = bidRangeStartId + StringDecoder.decryptLabel("") + bidRangeEndId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidSourceId(String bidSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.bidSourceId = bidSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        
        long start = System.currentTimeMillis();
        
        this.bidSourceIdMax = bidSourceIdMax;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setBidType(String bidType) {
        
        long start = System.currentTimeMillis();
        
        this.bidType = bidType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementEcpm = cachePlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCachePlacementId(String cachePlacementId) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementId = cachePlacementId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementPriority = cachePlacementPriority;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        
        long start = System.currentTimeMillis();
        
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCachePrice(Double cachePrice) {
        
        long start = System.currentTimeMillis();
        
        this.cachePrice = cachePrice;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCacheSourceId(String cacheSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.cacheSourceId = cacheSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCacheTake(long cacheTake) {
        
        long start = System.currentTimeMillis();
        
        this.cacheTake = cacheTake;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setConfigResultCode(int configResultCode) {
        
        long start = System.currentTimeMillis();
        
        this.configResultCode = configResultCode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setConfigResultMessage(String configResultMessage) {
        
        long start = System.currentTimeMillis();
        
        this.configResultMessage = configResultMessage;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCrowdId(String crowdId) {
        
        long start = System.currentTimeMillis();
        
        this.crowdId = crowdId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        
        long start = System.currentTimeMillis();
        
        this.csjRequestId = csjRequestId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementEcpm = currentPlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementId = currentPlacementId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementPriority = currentPlacementPriority;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setCurrentSourceId(String currentSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.currentSourceId = currentSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setEcpmLimit(int ecpmLimit) {
        
        long start = System.currentTimeMillis();
        
        this.ecpmLimit = ecpmLimit;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        
        long start = System.currentTimeMillis();
        
        this.eventDataJsonObject = eventDataJsonObject;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        
        long start = System.currentTimeMillis();
        
        this.fetchLocalStgReason = fetchLocalStgReason;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604381L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setFillAdpos(String fillAdpos) {
        
        long start = System.currentTimeMillis();
        
        this.fillAdpos = fillAdpos;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setFillCount(int fillCount) {
        
        long start = System.currentTimeMillis();
        
        this.fillCount = fillCount;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setFillType(int fillType) {
        
        long start = System.currentTimeMillis();
        
        this.fillType = fillType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    public void setFinishRequestTime(long finishRequestTime) {
        
        long start = System.currentTimeMillis();
        
        this.finishRequestTime = finishRequestTime;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

}
