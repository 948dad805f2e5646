package com.xm.ark.adcore.ad.statistics.bean;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计数据Bean
 */
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /**
     * 填充类型 - 正常
     */
    public static final int FILL_TYPE_NORMAL = 0;
    /**
     * 填充类型 - “v代码广告位”的广告填充广告位
     */
    public static final int FILL_TYPE_V_AD_POS = 1;
    /**
     * 填充类型 - 广告分享池
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;
    /**
     * 填充类型 - 高ecpm广告池
     */
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;
    /**
     * 填充类型 - 兜底广告池
     */
    public static final int FILL_TYPE_BOTTOM_AD_POOL = 4;

    /**
     * 运营限制 - 媒体限制
     */
    public static final int LIMIT_PRODUCT = 1;

    /**
     * 运营限制 - 广告场景/广告位限制
     */
    public static final int LIMIT_AD_POS_TYPE = 2;

    /**
     * 运营限制 - 广告源限制
     */
    public static final int LIMIT_SOURCE = 3;

    /**
     * 运营限制 - 错误码，位操作情况
     */
    public static final int LIMIT_CODE_BIT = 4;

    /**
     * 预加载类型 - 实时请求
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;

    /**
     * 预加载类型 - 应用启动时预拉取
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;

    /**
     * 预加载类型 - 广告展示后预拉取
     */
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;

    /**
     * 预加载类型 - 缓存对比
     */
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;

    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;

    /**
     * 缓存事件 - 过期
     */
    public static final int CACHE_EVENT_EXPIRED = 1;

    /**
     * 缓存事件 - 已展示
     */
    public static final int CACHE_EVENT_HAD_SHOW = 2;

    /**
     * 缓存事件 - 移除
     */
    public static final int CACHE_EVENT_REMOVE = 3;

    /**
     * 未定义
     */
    public static final int NOT_SET = -1;

    public static final String STG_FROM_REQUEST = StringDecoder.decryptLabel("");

    public static final String STG_FROM_CACHE = StringDecoder.decryptLabel("");

    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decryptLabel("");

    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decryptLabel("");

    public static final String STG_FROM_APP_START_PRELOAD = StringDecoder.decryptLabel("");

    public static final String STG_FROM_AD_SHOW_RELOAD = StringDecoder.decryptLabel("");

    public static final String STG_FROM_BOTTOM_AD_POOL = StringDecoder.decryptLabel("");

    /**
     * 数据来源：请求广告源
     */
    public static final String AD_FROM_REQUEST = StringDecoder.decryptLabel("");

    /**
     * 数据来源：缓存
     */
    public static final String AD_FROM_CACHE = StringDecoder.decryptLabel("");

    /**
     * 无
     */
    public static final int AUTO_STRATEGY_NONE = 0;
    /**
     * 预测
     */
    public static final int AUTO_STRATEGY_PREDICT = 1;
    /**
     * 自动
     */
    public static final int AUTO_STRATEGY_AUTO = 2;
    /**
     * 算法
     */
    public static final int BID_ALGORITHM_STRATEGY = 4;
    /**
     * C2S
     */
    public static final String BID_TYPE_C2S = StringDecoder.decryptLabel("");

    /**
     * C2C
     */
    public static final String BID_TYPE_C2C = StringDecoder.decryptLabel("");

    /**
     * S2S
     */
    public static final String BID_TYPE_S2S = StringDecoder.decryptLabel("");

    private double adEcpm;
    private double bidPrice;
    private double bidPriceMax;
    private int bidLevel;
    private String bidRange;
    private int wtfLevel;
    private String wtfRange;
    /**
     * 竞价广告源 ID
     */
    private String bidSourceId;

    /**
     * 竞价类型，见 BID_TYPE_*
     */
    private String bidType;
    private String bidSourceIdMax;

    private double adEcpmReveal;

    private String mediation;
    private String mediationId;
    private String aderIds;
    private String adMode;
    private String adModule;
    private String adModuleName;
    private int adType;
    private String placementId;
    private String sourceId;
    private String currentSourceId;
    private String adIcon;
    private String adImage;
    private String adTitle;
    private String adDesc;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String advertiser;
    private String stgId;
    private String stgName;
    private int configResultCode;
    private String configResultMessage;
    private String priority;
    private int weight;
    private int impressionOrder;
    private int unitRequestNum;
    private String unitRequestType;
    private String fillAdpos;
    private Long beforeShowTime;
    private long startShowTime;
    /**
     * 自动策略版本
     */
    private String autoStrategyVersion;
    private int autoStrategyType;
    private String stgType;
    private String impressionType;
    private String adStyle;
    private String adStyleName;

    // 自定义扩展数据
    private JSONObject eventDataJsonObject;
    // 是否分包
    private boolean isSubPackage;

    //总展示次数
    private int totalImpTimes;
    //今日展示次数
    private int todayImpTimes;
    // 此字段已不使用了
    @Deprecated
    private String csjRequestId;
    /**
     * 请求 ID
     */
    private String placementRequestId;
    private boolean isInstall;

    //人群 ID
    private String crowdId;

    /**
     * 是否为算法预测策略
     */
    private boolean isPredict;

    // AD_FROM_REQUEST、AD_FROM_CACHE
    private String adFromId;

    /**
     * 阶梯等待时长，未设置时为 -1
     */
    private long stratifyBestWaiting = -1L;

    /**
     * 底层广告 SDK 版本号
     */
    private int adSdkVersionCode;


    /**
     * 缓存命中的广告位 ID
     */
    private String cachePlacementId;
    private Double cachePrice;

    /**
     * 缓存命中的广告源 ID
     */
    private String cacheSourceId;
    private double cachePlacementEcpm = -1.0;
    private String cachePlacementPriority;
    private double currentPlacementEcpm = -1.0;
    private String currentPlacementPriority;
    private String currentPlacementId;


    private String adError;

    private String adReflectionAbnormalClassName;

    /**
     * predict id
     */
    private String predictId;

    /**
     * predict ecpm
     */
    private String predictEcpm;
    /**
     * if has auto config
     */
    private Boolean hasAutoConfig = null;
    private double adPoolCachePlacementEcpm = -1.0;
    private String fetchLocalStgReason;
    private int showLimit = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private double winAdPoolCachePlacementEcpm = -1.0;

    private String mSessionId;

    private int fillCount;
    /**
     * 填充类型，见 FILL_TYPE_*
     */
    private int fillType;


    /**
     * 是否当前缓存的图片和展示图片的图片一样
     */
    private Boolean isSameResource;
    /**
     * 当前展示资源的点击区域和缓存资源的点击区域是否一致
     */
    private Boolean isCilckSame;

    /**
     * 是否曝光时进行过绘制
     */
    private Boolean isShowWithView;

    private String projectId;

    //是否使用本地缓存的策略
    private boolean isUseLocalStg;
    private List<String> limitPlatform;
    private List<String> limitAdId;
    private String limitStg;
    private int limitType;
    private boolean isSourceRequestUpload;

    /**
     * 广告 SDK 版本名
     */
    private String adSdkVersionName;

    /**
     * 预加载类型，见 PRELOAD_TYPE_*
     */
    private int preloadType;

    /**
     * 广告展示时的缓存池信息
     */
    private String cachePoolStrWhenAdShow;

    /**
     * 目标 AdWorker 的 hashCode，未设置时为 -1
     */
    private int targetAdWorkerHashCode = -1;

    private long finishRequestTime;       //  请求结束时间
    private long startRequestTime;        //  请求开始时间
    private long cacheTake;               //  缓存耗时

    /**
     * 广告池广告位 ID
     */
    private String adpoolAdposId;

    /**
     * 是否开启广告共享
     */
    private boolean isOpenShare = AdLoaderConfig.isOpenShareEnabled();

    private boolean isSingleAdOpenShare;

    //竞品ECPM
    private Double promotionPrdEcpm;
    /**
     * 自动策略后台配置类型
     */
    private int autoStrategyTypeConfig = -1;
    /**
     * 解析表达式兜底发生次数
     */
    private int autoConfigWtfCount;

    private long s2sStartRequestMaterialTime;

    private long s2sRequestPriceTime;

    private long s2sRequestMaterialTime;

    private String sourceSessionId;


    /**
     * 이 정적 방법은 SDK 구성 데이터에 따라 원래 구성 속성만을 포함하는 StatisticsAdBean 개체를 구성
     *
     * @param positionConfigBean the position config bean
     * @return the statistics ad bean
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfigBean) {
        long startFromDate = System.currentTimeMillis();
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
        statisticsAdBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        statisticsAdBean.setStgId(positionConfigBean.getStgId());
        statisticsAdBean.setStgName(positionConfigBean.getStgName());
        statisticsAdBean.setCrowdId(positionConfigBean.getCrowdId());
        statisticsAdBean.setAdModule(positionConfigBean.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigBean.getModuleName());
        statisticsAdBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfigBean.getShowLimit());
        statisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
        statisticsAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
        statisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        statisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        statisticsAdBean.setPredictId(positionConfigBean.getPredictId());
        statisticsAdBean.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        statisticsAdBean.setAutoStrategyTypeConfig(positionConfigBean.getAutoStrategyType());
        long endTime = System.currentTimeMillis() - startFromDate;
        if (endTime > 1703816604379L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return statisticsAdBean;
    }

    protected boolean canEqual(Object other) {
        long startFromDate = System.currentTimeMillis();
        boolean isInstance = other instanceof StatisticsAdBean;
        long endTime = System.currentTimeMillis() - startFromDate;
        if (endTime > 1703816604380L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return isInstance;
    }

}
