/*
 * Holds the statistics reported for one ad: position and strategy config, bid prices,
 * cache-comparison values, creative texts, and a set of request, show and S2S timestamps.
 * makeCommonStatisticsAdBean seeds a new instance from a PositionConfigBean, and callers then fill
 * the rest through setters. The *Take methods turn pairs of stored marks, or one stored mark and
 * SystemClock.uptimeMillis, into durations clamped at 0, and return 0 while the needed mark is
 * unset. equals and hashCode check the base class first, then this class's fields, using matching
 * rules for nulls and doubles. Each accessor brackets its work with two System.currentTimeMillis
 * calls and prints the difference only above a fixed threshold; returned and stored values do not
 * depend on that check.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * Statistics bean holding ad details, timing intervals and bidding values.
 */
// Ad statistics values; each setter times its own assignment.
/**
 * 投放统计之广告详细信息
 */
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

    /**
     * Fifth preload-type code, following PRELOAD_TYPE_CACHE_COMPARISON. It reaches a bean through
     * setPreloadType like the other PRELOAD_TYPE_* values. equals, hashCode and toString treat
     * preloadType as a bare int, so only the number tells this value apart.
     */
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

    /**
     * Strategy-origin label, resolved by StringDecoder.decryptLabel while the class initialises.
     * Its initialiser is a method call, so it is not a compile-time constant and cannot be a
     * switch case label. Code that matches a stored string against it should use equals rather
     * than ==.
     */
    public static final String STG_FROM_REQUEST = StringDecoder.decryptLabel("");

    /**
     * Cache-origin label in the STG_FROM_* family. Like its siblings, it is evaluated once per
     * class load and shared by every instance.
     */
    public static final String STG_FROM_CACHE = StringDecoder.decryptLabel("");

    /**
     * Label for the origin where a request is compared by ecpm. It is decoded at runtime like the
     * other STG_FROM_* values, so it can only be compared by content.
     */
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.decryptLabel("");

    /**
     * High-ecpm-pool origin label, resolved through the same decoder call during class
     * initialisation.
     */
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.decryptLabel("");

    /**
     * App-start-preload origin label, produced the same way as the other STG_FROM_* strings.
     */
    public static final String STG_FROM_APP_START_PRELOAD = StringDecoder.decryptLabel("");

    /**
     * Label for the reload that follows an ad show, decoded once when the class loads.
     */
    public static final String STG_FROM_AD_SHOW_RELOAD = StringDecoder.decryptLabel("");

    /**
     * Bottom-pool origin label, the last of the STG_FROM_* set, initialised in declaration order
     * after the others.
     */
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

    // 广告ecpm
    private double adEcpm;
    /**
     * 竞价价格
     */
    private double bidPrice;
    /**
     * 最高出价
     */
    private double bidPriceMax;
    /**
     * 竞价等级
     */
    private int bidLevel;
    /**
     * 竞价范围
     */
    private String bidRange;
    /**
     * Integer level kept beside bidLevel. Only setWtfLevel writes it, and it defaults to 0.
     * equals, hashCode and toString use it as a plain int.
     */
    private int wtfLevel;
    /**
     * Range text that setWtfRange(left, right) builds from two ints around a decoded separator. It
     * is null until that setter runs, and equals treats two nulls as equal.
     */
    private String wtfRange;
    /**
     * 竞价广告源 ID
     */
    /**
     * 竞价广告来源
     */
    private String bidSourceId;

    /**
     * 竞价类型，见 BID_TYPE_*
     */
    /**
     * 广告竞价类型
     */
    private String bidType;
    /**
     * 请求出最高出价的广告平台
     */
    private String bidSourceIdMax;

    /**
     * Secondary price that getTrueEcpm returns whenever adEcpm is exactly 0. It defaults to 0.0,
     * so an ad with neither price set reports 0 from getTrueEcpm.
     */
    private double adEcpmReveal;

    /**
     * Mediation text. equals compares it with String.equals and hashCode folds it in. Null is
     * allowed and matches only another null.
     */
    private String mediation;
    /**
     * Identifier stored beside mediation as text. It takes part in equality and hashing on its
     * own, independent of mediation.
     */
    private String mediationId;
    /**
     * 广告主id
     */
    private String aderIds;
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
     * 广告类型
     */
    private int adType;
    /**
     * Placement identifier of the ad unit. equals compares it separately from cachePlacementId and
     * currentPlacementId, so all three must match for two beans to be equal.
     */
    private String placementId;
    /**
     * Source identifier of the ad unit. It is distinct from currentSourceId, bidSourceId and
     * cacheSourceId, and equals checks each of those separately.
     */
    private String sourceId;
    /**
     * 当前广告来源
     */
    private String currentSourceId;
    /**
     * Icon reference of the creative, kept as text with no format check in this class.
     */
    private String adIcon;
    /**
     * Image reference of the creative, kept as text. equals compares it character by character, so
     * two different strings that point at the same picture still make the beans unequal.
     */
    private String adImage;
    /**
     * 广告标题
     */
    private String adTitle;
    /**
     * Description text of the creative. It stays null until setAdDesc runs.
     */
    private String adDesc;
    // 广告app应用名
    private String adAppName;
    // 广告app开发者
    private String adAppDeveloperName;
    // 广告app应用包名
    private String adAppPackageName;
    /**
     * 广告商
     */
    private String advertiser;
    /**
     * Identifier that makeCommonStatisticsAdBean copies from PositionConfigBean.getStgId. setStgId
     * can overwrite it afterwards.
     */
    private String stgId;
    /**
     * Name paired with stgId and copied from the same config object.
     */
    private String stgName;
    /**
     * 配置结果code
     */
    private int configResultCode;
    /**
     * 配置结果信息
     */
    private String configResultMessage;
    /**
     * Priority kept as text, so equals and hashCode treat values such as "1" and "01" as
     * different.
     */
    private String priority;
    /**
     * Integer weight, 0 by default, compared and hashed as a plain int.
     */
    private int weight;
    /**
     * Integer order value, 0 by default, written only by setImpressionOrder.
     */
    private int impressionOrder;
    /**
     * Count of unit requests, 0 by default. setUnitRequestNum stores any int, including negatives.
     */
    private int unitRequestNum;
    /**
     * Request-type text, written by setUnitRequestType and compared as a nullable string.
     */
    private String unitRequestType;
    /**
     * 填充的广告位
     */
    private String fillAdpos;
    /**
     * 上一次广告内容展现时间
     */
    private Long beforeShowTime;
    /**
     * Show mark, where 0 means unset. The click, close and reward takes return 0 until it is
     * positive. Because those takes subtract it from SystemClock.uptimeMillis, it must be recorded
     * on that clock for their results to be elapsed time.
     */
    private long startShowTime;
    /**
     * 自动策略版本
     */
    private String autoStrategyVersion;
    /**
     * 策略类型（传入）
     */
    private int autoStrategyType;
    /**
     * Strategy-type text. equals checks it first among the nullable strings, and toString prints
     * it first.
     */
    private String stgType;
    /**
     * Impression-type text. It is nullable and compared with String.equals.
     */
    private String impressionType;
    /**
     * 广告样式
     */
    private String adStyle;
    /**
     * 广告样式名称
     */
    private String adStyleName;

    // 自定义扩展数据
    /**
     * 事件数据
     */
    private JSONObject eventDataJsonObject;
    // 是否分包
    /**
     * 是否是对口子包广告
     */
    // 是否为子包数据
    private boolean isSubPackage;

    //总展示次数
    /**
     * 总展示次数
     */
    private int totalImpTimes;
    //今日展示次数
    /**
     * 当天展示次数
     */
    /**
     * 广告本次展现相关维度
     */
    private int todayImpTimes;
    // 此字段已不使用了
    /**
     * 穿山甲请求id
     */
    @Deprecated
    private String csjRequestId;
    /**
     * 请求 ID
     */
    private String placementRequestId;
    /**
     * 该广告是否完成安装(下载安装类广告用)
     */
    // 是否安装
    //是否已安装
    //是否安装app
    private boolean isInstall;

    //人群 ID
    /**
     * 人群id
     */
    private String crowdId;

    /**
     * 是否为算法预测策略
     */
    // 是否是预测广告
    /**
     * 是否是预测广告位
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
    /**
     * 广告对应的sdk版本code
     */
    private int adSdkVersionCode;


    /**
     * 缓存命中的广告位 ID
     */
    /**
     * 缓存广告位id
     */
    private String cachePlacementId;
    /**
     * 缓存广告价格
     */
    private Double cachePrice;

    /**
     * 缓存命中的广告源 ID
     */
    /**
     * 缓存广告来源
     */
    private String cacheSourceId;
    /**
     * 缓存广告位ecpm
     */
    private double cachePlacementEcpm = -1.0;
    /**
     * 缓存广告位优先级
     */
    private String cachePlacementPriority;
    /**
     * 当前广告位ecpm
     */
    private double currentPlacementEcpm = -1.0;
    /**
     * 当前广告位优先级
     */
    private String currentPlacementPriority;
    /**
     * 当前广告位id
     */
    private String currentPlacementId;


    /**
     * Error text recorded for the ad. Null means none was set, and equals treats two nulls as
     * equal.
     */
    private String adError;

    /**
     * 反射加载异常的类名
     */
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
    /**
     * Ecpm of a cached placement in the ad pool. It is -1.0 until set, so a reader can tell
     * "unset" from a real price of 0. equals compares it with Double.compare.
     */
    private double adPoolCachePlacementEcpm = -1.0;
    /**
     * 读取本地策略的原因
     */
    private String fetchLocalStgReason;
    /**
     * Show limit. It starts at 0 and is overwritten by makeCommonStatisticsAdBean with
     * PositionConfigBean.getShowLimit.
     */
    private int showLimit = 0;
    /**
     * ecpm阈值
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Ecpm of the winning pool placement. As with adPoolCachePlacementEcpm, -1.0 marks it as
     * unset.
     */
    private double winAdPoolCachePlacementEcpm = -1.0;

    /**
     * Session identifier, read and written through getMSessionId and setMSessionId. It is separate
     * from sourceSessionId, and equals compares the two independently.
     */
    private String mSessionId;

    /**
     * 填充数量
     */
    private int fillCount;
    /**
     * 填充类型，见 FILL_TYPE_*
     */
    /**
     * 填充类型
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

    /**
     * 本地展现维度广告详细信息
     */
    private String projectId;

    //是否使用本地缓存的策略
    /**
     * 是否使用策略
     */
    private boolean isUseLocalStg;
    /**
     * Platforms from the limit data, held as the reference given to setLimitPlatform. equals uses
     * List.equals, so both order and contents count.
     */
    private List<String> limitPlatform;
    /**
     * Ad identifiers from the limit data, held by reference. They are compared with List.equals,
     * like limitPlatform.
     */
    private List<String> limitAdId;
    /**
     * Limit strategy text, written by setLimitStg and compared as a nullable string.
     */
    private String limitStg;
    /**
     * 优选服返回数据
     */
    private int limitType;
    // 是否需要上传来源请求
    private boolean isSourceRequestUpload;

    /**
     * 广告 SDK 版本名
     */
    /**
     * 广告对应的sdk版本名称
     */
    private String adSdkVersionName;

    /**
     * 预加载类型，见 PRELOAD_TYPE_*
     */
    private int preloadType;

    /**
     * 广告展示时的缓存池信息
     */
    /**
     * 广告展示时的缓存池状态
     */
    private String cachePoolStrWhenAdShow;

    /**
     * 目标 AdWorker 的 hashCode，未设置时为 -1
     */
    private int targetAdWorkerHashCode = -1;

    /**
     * 请求完成时间
     */
    private long finishRequestTime;       //  请求结束时间
    /**
     * Request start mark, where 0 or negative means unset. While it is unset, getAdRequestTake and
     * getS2SRequestPriceTake both return 0 instead of a difference.
     */
    private long startRequestTime;        //  请求开始时间
    /**
     * 缓存耗时
     */
    private long cacheTake;               //  缓存耗时

    /**
     * 广告池广告位 ID
     */
    /**
     * 广告池广告位id
     */
    private String adpoolAdposId;

    /**
     * 是否开启广告共享
     */
    /**
     * 是否开启了分享
     */
    private boolean isOpenShare = AdLoaderConfig.isOpenShareEnabled();

    /**
     * Per-ad share flag. Unlike isOpenShare it has no initialiser, so it starts false.
     * setSingleAdOpenShare stores its argument without consulting AdLoaderConfig.
     */
    private boolean isSingleAdOpenShare;

    //竞品ECPM
    /**
     * source请求后的数据
     */
    private Double promotionPrdEcpm;
    /**
     * 自动策略后台配置类型
     */
    /**
     * 策略类型（配置有）
     */
    private int autoStrategyTypeConfig = -1;
    /**
     * 解析表达式兜底发生次数
     */
    /**
     * 自动化配置广告单元异常计数
     */
    private int autoConfigWtfCount;

    /**
     * Start mark of the S2S material request. getS2SRequestMaterialTake returns 0 while this is 0
     * or negative.
     */
    private long s2sStartRequestMaterialTime;

    /**
     * End mark of the S2S price request. getS2SRequestPriceTake measures it from startRequestTime,
     * not from a separate S2S start mark.
     */
    private long s2sRequestPriceTime;

    /**
     * End mark of the S2S material request, paired with s2sStartRequestMaterialTime. A value below
     * the start mark is clamped to a take of 0.
     */
    private long s2sRequestMaterialTime;

    /**
     * 本次请求id
     */
    private String sourceSessionId;


    /**
     * 이 정적 방법은 SDK 구성 데이터에 따라 원래 구성 속성만을 포함하는 StatisticsAdBean 개체를 구성
     *
     * @param positionConfigBean the position config bean
     * @return the statistics ad bean
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfigBean) {
        // Starts the elapsed-time trace that wraps the whole copy. The bean is built the same way
        // whether or not the trace prints.
        long startFromDate = System.currentTimeMillis();
        // Construction runs the field initialisers first, so the -1, -1.0 and Integer.MAX_VALUE
        // defaults are in place before any config value is copied. The isOpenShare flag also reads
        // AdLoaderConfig.isOpenShareEnabled at this point.
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // positionConfigBean is first dereferenced here, so a null argument ends the call with a
        // NullPointerException before any bean is returned.
        statisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
        // Position ids and names are copied one to one with no null or blank check. A missing
        // config value arrives as whatever the config getter returns.
        statisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
        // Position type and its name are copied together, so both describe the same config entry.
        statisticsAdBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // Strategy id and name feed stgId and stgName, which equals and hashCode both include.
        // Beans built from the same config therefore agree on them.
        statisticsAdBean.setStgId(positionConfigBean.getStgId());
        statisticsAdBean.setStgName(positionConfigBean.getStgName());
        // Crowd id is copied as given and later compared as a nullable string.
        statisticsAdBean.setCrowdId(positionConfigBean.getCrowdId());
        // The config's module id and module name go into adModule and adModuleName.
        statisticsAdBean.setAdModule(positionConfigBean.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigBean.getModuleName());
        // Replaces the Integer.MAX_VALUE default of ecpmLimit with whatever the config holds,
        // including 0.
        statisticsAdBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
        // Replaces the 0 default of showLimit with the config value.
        statisticsAdBean.setShowLimit(positionConfigBean.getShowLimit());
        // Whether the config came from cache becomes isUseLocalStg. The reason text is copied
        // next, so both values describe the same config load.
        statisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
        // Reason text for using the local config, stored as given. It is the last field equals
        // checks.
        statisticsAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
        // The config's isAlgStrategy result becomes isPredict.
        statisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        // setPredictEcpm flattens the map into one string. A null map yields an empty string
        // rather than null.
        statisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        // Predict id copied as given, next to the flattened predict-ecpm text.
        statisticsAdBean.setPredictId(positionConfigBean.getPredictId());
        // Both strategy-type fields are filled from the same getAutoStrategyType value, so they
        // are equal right after this method. Later calls to setAutoStrategyType or
        // setAutoStrategyTypeConfig can make them differ.
        statisticsAdBean.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        statisticsAdBean.setAutoStrategyTypeConfig(positionConfigBean.getAutoStrategyType());
        // Elapsed time of the whole copy is compared with the fixed threshold. The bean is
        // returned in every case.
        long endTime = System.currentTimeMillis() - startFromDate;
        if (endTime > 1703816604379L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        // The returned bean holds only config-derived values. Ad, price, cache and timing fields
        // stay at their defaults until the caller sets them.
        return statisticsAdBean;
    }

    /**
     * Lets equals ask the other object whether it accepts a comparison with this one. A subclass
     * that overrides it to require its own type keeps equals symmetric, because equals calls
     * canEqual on its argument, not on itself.
     */
    protected boolean canEqual(Object other) {
        long startFromDate = System.currentTimeMillis();
        // instanceof is false for null, so a null argument yields false here.
        boolean isInstance = other instanceof StatisticsAdBean;
        long endTime = System.currentTimeMillis() - startFromDate;
        // The trace check runs after the type test; its outcome does not change the returned flag.
        if (endTime > 1703816604380L) {
            System.out.println(endTime + StringDecoder.decryptLabel(""));
        }
        return isInstance;
    }

    /**
     * Compares two beans field by field and returns false at the first mismatch. The order is
     * identity, type, canEqual on the other object, the base class, the primitive fields, and
     * finally the nullable wrapper, string, list and JSON fields. Doubles use Double.compare, so
     * NaN equals NaN and 0.0 differs from -0.0, which matches hashCode's use of doubleToLongBits.
     * Every return path first compares the elapsed time since entry with the fixed threshold.
     */
    @Override
    public boolean equals(Object o) {
        // Each return path prints the elapsed time if it exceeds the threshold.
        long startRun = System.currentTimeMillis();
            // The same reference short-circuits to true before any getter runs, which also covers
            // self-comparison during collection lookups.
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
                // The cast is safe because the instanceof test has just passed.
                com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean other = (com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean) o;
                // Called on the other object so that a subclass overriding canEqual can refuse a
                // plain StatisticsAdBean. This keeps a.equals(b) and b.equals(a) in agreement.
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
                    // beforeShowTime is a Long, so nulls are handled before Long.equals compares
                    // the values. A null and a set value differ.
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

                    // Labelled block: break jumps past the failure return when the values match,
                    // including when both are null. Only a real mismatch reaches return false.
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

                    // isShowWithView is a nullable Boolean with three states: null, TRUE and
                    // FALSE. A bean that never recorded the flag differs from one that recorded
                    // false.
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

                    // The same labelled-block pattern, applied to the click-area flag.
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

                    // Same-resource flag, nullable, compared with Boolean.equals.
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

                    // cachePrice is a Double wrapper. Double.equals compares bit patterns, which
                    // agrees with the Double.compare rule used for the primitive doubles above.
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

                    // hasAutoConfig starts as null, so it stays three-valued until
                    // setHasAutoConfig runs.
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

                    // From here the nullable strings all follow one pattern. Both null, or
                    // String.equals true, continues; anything else returns false.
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

                    // stgId, stgName, crowdId, adModule and adModuleName are the config-seeded
                    // strings. Beans built from the same PositionConfigBean agree on them unless a
                    // setter changed them later.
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

                    // The config result message is compared on its own, after the int result code
                    // was already checked among the primitives.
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

                    // sourceId is checked here, while currentSourceId and cacheSourceId come
                    // later, so a mismatch in any one of them makes the beans unequal.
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

                    // placementId is compared separately from cachePlacementId and
                    // currentPlacementId, which follow further down.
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

                    // priority is text, so values that are numerically equal but spelled
                    // differently do not match.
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

                    // The cache and current placement fields are checked in sequence: cache id,
                    // cache source, cache priority, then the current-side triple.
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

                    // The SDK version name is compared as text, while its int version code was
                    // already checked among the primitives.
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

                    // aderIds is a single string. equals does not split it, so the same ids in
                    // another order differ.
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

                    // The deprecated csjRequestId still takes part in equality, so beans that
                    // differ only in it are unequal.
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

                    // eventDataJsonObject is compared with JSONObject.equals on the stored
                    // references. The result depends on that class's equals, not on a key-by-key
                    // comparison here.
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

                    // cachePoolStrWhenAdShow uses the direct-return form instead of a labelled
                    // block; the outcome is the same.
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

                    // The last block inverts the pattern. break means a mismatch and falls through
                    // to the return false after the block, while matching fields continue
                    // downward. Only the final fetchLocalStgReason check returns true.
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

                        // sourceSessionId is compared here, and mSessionId later in the same
                        // block, as two independent values.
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

                        // List.equals compares size and elements in order, so the same platforms
                        // listed in a different order make the beans unequal.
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

                        // The sourceSessionId locals are reused to hold mSessionId values; this
                        // comparison is about mSessionId.
                        this$sourceSessionId = this.getMSessionId();
                        other$sourceSessionId = other.getMSessionId();
                        if (this$sourceSessionId == null) {
                            if (other$sourceSessionId != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$sourceSessionId.equals(other$sourceSessionId)) {
                            break remainingFieldsCheck;
                        }

                        // predictEcpm holds the flattened string from setPredictEcpm. Maps with
                        // the same entries but a different iteration order produce different
                        // strings and compare unequal.
                        Object this$predictEcpm = this.getPredictEcpm();
                        Object other$predictEcpm = other.getPredictEcpm();
                        if (this$predictEcpm == null) {
                            if (other$predictEcpm != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$predictEcpm.equals(other$predictEcpm)) {
                            break remainingFieldsCheck;
                        }

                        // The limitStg locals now hold predictId values.
                        this$limitStg = this.getPredictId();
                        other$limitStg = other.getPredictId();
                        if (this$limitStg == null) {
                            if (other$limitStg != null) {
                                break remainingFieldsCheck;
                            }
                        } else if (!this$limitStg.equals(other$limitStg)) {
                            break remainingFieldsCheck;
                        }

                        // Bid type, bid source and the source of the highest bid are compared as
                        // plain strings. Nothing checks them against the BID_TYPE_* labels.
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

                        // bidRange and wtfRange are compared as the joined strings the range
                        // setters produced, not as pairs of numbers.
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

                        // The last field. A match here, including both values null, is the only
                        // way equals returns true for two distinct objects.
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

                    // Reached only by a break out of remainingFieldsCheck, which means one of its
                    // fields did not match.
                    long endRun = System.currentTimeMillis();
                    if ((endRun - startRun) > 1703816604380L) {
                        System.out.println((endRun - startRun) + StringDecoder.changeHexStr(""));
                    }
                    return false;
                }
            }
        }





    /**
     * Request duration in the units of the stored marks. It is 0 while startRequestTime is 0 or
     * negative; otherwise it is finishRequestTime minus startRequestTime, clamped at 0. With start
     * 1000 and finish 1350 it returns 350. With start 1000 and finish still 0, the difference is
     * -1000 and the clamp returns 0.
     */
    public long getAdRequestTake() {
        long currentTimeMillis = System.currentTimeMillis();
        // Copied into a local so the gate and the subtraction use one read of the field.
        long startRequestTime = this.startRequestTime;
        // An unset start mark returns 0 at once, without looking at finishRequestTime.
        if (startRequestTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // Math.max turns an unfinished or out-of-order request into 0 instead of a negative
        // duration.
        long max = Math.max(0L, finishRequestTime - startRequestTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Time from request finish to show start. It is 0 while finishRequestTime is 0 or negative;
     * otherwise it is startShowTime minus finishRequestTime, clamped at 0. Both marks must come
     * from the same clock. With finish 2000 and show 2600 it returns 600; with show still 0 it
     * returns 0.
     */
    public long getAdImpressionTake() {
        long currentTimeMillis = System.currentTimeMillis();
        long finishRequestTime = this.finishRequestTime;
        // The gate tests the finish mark only. An unset show mark is caught by the clamp below
        // instead.
        if (finishRequestTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // Clamping also covers a show mark recorded before the finish mark, which would otherwise
        // give a negative gap.
        long max = Math.max(0L, startShowTime - finishRequestTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Gap from the previous show to this one. It returns 0 unless beforeShowTime is non-null and
     * positive and startShowTime is positive; otherwise it is startShowTime minus beforeShowTime,
     * clamped at 0. With before 5000 and start 8200 it returns 3200.
     */
    public long getAdImpressingTake() {
        long currentTimeMillis = System.currentTimeMillis();
        Long beforeShowTime = this.beforeShowTime;
        // Null is tested before the comparison that unboxes the Long. Reversing the order would
        // throw NullPointerException for a bean whose beforeShowTime was never set.
        if (beforeShowTime != null && beforeShowTime > 0L) {
            long startShowTime = this.startShowTime;
            // A second gate on the current show mark, so a missing show start returns 0 instead of
            // a large negative gap.
            if (startShowTime > 0L) {
                // Reads the field again and unboxes it with longValue. The local read above has
                // already shown it is non-null and positive.
                long max = Math.max(0L, startShowTime - this.beforeShowTime.longValue());
                String message = StringDecoder.decode("")
                        + this.beforeShowTime
                        + StringDecoder.decode("")
                        + this.startShowTime
                        + StringDecoder.decode("") + max
                        + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1703816604379L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
                return max;
            }
        }
        // Shared exit for every case where one of the two marks is missing.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return 0L;
    }


    /**
     * Time since the show started, measured at the moment of the call. It is
     * SystemClock.uptimeMillis() minus startShowTime, clamped at 0, or 0 while startShowTime is 0
     * or negative. The value grows with each call, so it has to be read at the click itself.
     */
    public long getAdClickTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // uptimeMillis counts from boot and stops during deep sleep, so the result covers awake
        // time only. A startShowTime taken from System.currentTimeMillis would exceed uptime and
        // clamp to 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Same computation as getAdClickTake, meant to be read when the ad closes. Calling it later
     * than the close inflates the value.
     */
    public long getAdCloseTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // The current uptime is sampled on each call, so two calls a second apart differ by about
        // a second.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Same uptime-based computation, read when the reward is granted. It returns 0 while the show
     * mark is unset.
     */
    public long getAdRewardTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // The clamp keeps a show mark that is ahead of the current uptime from producing a
        // negative reward time.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Same computation again, read when the rewarded ad closes. Because each read samples uptime
     * anew, this method and getAdRewardTake differ only by when they are called.
     */
    public long getAdRewardCloseTake() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startShowTime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604379L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return 0L;
        }
        // The difference is clamped at 0 like the other show-based takes.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return max;
    }


    /**
     * Returns the boxed mark, which is null until setBeforeShowTime is called. Callers that unbox
     * it must check for null, as getAdImpressingTake does.
     */
    public Long getBeforeShowTime() {
        long currentTimeMillis = System.currentTimeMillis();
        Long beforeShowTime = this.beforeShowTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return beforeShowTime;
    }


    /**
     * Returns the creative title as stored, possibly null. equals and hashCode read it through
     * this getter.
     */
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String adTitle = this.adTitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adTitle;
    }



    /**
     * Returns the description as stored. A subclass overriding this getter would also change
     * equals, hashCode and toString, since they all read through it.
     */
    public String getAdDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDesc = this.adDesc;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adDesc;
    }



    /**
     * Returns the icon text unchanged; no default is applied for null.
     */
    public String getAdIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        String adIcon = this.adIcon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adIcon;
    }



    /**
     * Returns the image text unchanged, null if never set.
     */
    public String getAdImage() {
        long currentTimeMillis = System.currentTimeMillis();
        String adImage = this.adImage;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adImage;
    }




    /**
     * Returns the text built by setBidRange from two ints, or null if that setter never ran. This
     * class has no setter that accepts a ready-made string.
     */
    public String getBidRange() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidRange = this.bidRange;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidRange;
    }


    /**
     * Returns the bid price, 0.0 by default. equals compares it with Double.compare.
     */
    public double getBidPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double bidPrice = this.bidPrice;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidPrice;
    }


    /**
     * Returns the highest bid price, 0.0 by default. Nothing here requires it to be at least
     * bidPrice.
     */
    public double getBidPriceMax() {
        long currentTimeMillis = System.currentTimeMillis();
        double bidPriceMax = this.bidPriceMax;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidPriceMax;
    }


    /**
     * Returns the advertiser text as stored, which may be null.
     */
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String advertiser = this.advertiser;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return advertiser;
    }


    /**
     * Returns the app developer name of the ad, null until set.
     */
    public String getAdAppDeveloperName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppDeveloperName = this.adAppDeveloperName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppDeveloperName;
    }


    /**
     * Returns the app name of the ad, null until set.
     */
    public String getAdAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppName = this.adAppName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppName;
    }


    /**
     * Returns the app package name as stored. Nothing here validates its format.
     */
    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adAppPackageName;
    }


    /**
     * Returns the raw ecpm, 0.0 by default. getTrueEcpm falls back to adEcpmReveal when this is
     * exactly 0.
     */
    public double getAdEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double adEcpm = this.adEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adEcpm;
    }


    /**
     * Returns the fallback price, 0.0 by default. getTrueEcpm reads it through this getter.
     */
    public double getAdEcpmReveal() {
        long currentTimeMillis = System.currentTimeMillis();
        double adEcpmReveal = this.adEcpmReveal;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adEcpmReveal;
    }


    /**
     * Returns the error text, or null when no error was recorded.
     */
    public String getAdError() {
        long currentTimeMillis = System.currentTimeMillis();
        String adError = this.adError;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adError;
    }


    /**
     * Returns the origin id. setAdFromId stores any string, so the value may lie outside the
     * AD_FROM_* labels.
     */
    public String getAdFromId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adFromId = this.adFromId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adFromId;
    }


    /**
     * Returns the ad mode text, compared as a nullable string in equals.
     */
    public String getAdMode() {
        long currentTimeMillis = System.currentTimeMillis();
        String adMode = this.adMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adMode;
    }


    /**
     * Returns the module id copied from PositionConfigBean.getModuleId, unless setAdModule changed
     * it later.
     */
    public String getAdModule() {
        long currentTimeMillis = System.currentTimeMillis();
        String adModule = this.adModule;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adModule;
    }


    /**
     * Returns the module name copied from the config, or the value of a later setAdModuleName
     * call.
     */
    public String getAdModuleName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adModuleName = this.adModuleName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adModuleName;
    }


    /**
     * Returns the pool cache ecpm, which is -1.0 while unset.
     */
    public double getAdPoolCachePlacementEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double adPoolCachePlacementEcpm = this.adPoolCachePlacementEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adPoolCachePlacementEcpm;
    }


    /**
     * Returns the class name recorded for a reflection-loading problem, or null if none was
     * recorded.
     */
    public String getAdReflectionAbnormalClassName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adReflectionAbnormalClassName = this.adReflectionAbnormalClassName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adReflectionAbnormalClassName;
    }


    /**
     * Returns the SDK version code, 0 when never set.
     */
    public int getAdSdkVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int adSdkVersionCode = this.adSdkVersionCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSdkVersionCode;
    }


    /**
     * Returns the SDK version name as text, null when never set.
     */
    public String getAdSdkVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSdkVersionName = this.adSdkVersionName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adSdkVersionName;
    }


    /**
     * Returns the ad style text, nullable.
     */
    public String getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        String adStyle = this.adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adStyle;
    }


    /**
     * Returns the ad style name, nullable.
     */
    public String getAdStyleName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adStyleName = this.adStyleName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adStyleName;
    }


    /**
     * Returns the ad type int, 0 by default.
     */
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adType = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adType;
    }


    /**
     * Returns the advertiser ids as one unsplit string.
     */
    public String getAderIds() {
        long currentTimeMillis = System.currentTimeMillis();
        String aderIds = this.aderIds;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return aderIds;
    }


    /**
     * Returns the ad-pool position id, null until set.
     */
    public String getAdpoolAdposId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adpoolAdposId = this.adpoolAdposId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return adpoolAdposId;
    }


    /**
     * Returns the auto-config anomaly count, 0 by default. setAutoConfigWtfCount replaces it
     * outright; nothing here increments it.
     */
    public int getAutoConfigWtfCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoConfigWtfCount = this.autoConfigWtfCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoConfigWtfCount;
    }


    /**
     * Returns the passed-in strategy type. After makeCommonStatisticsAdBean it equals the config's
     * getAutoStrategyType value.
     */
    public int getAutoStrategyType() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyType;
    }


    /**
     * Returns the configured strategy type. It is -1 on a bean built without
     * makeCommonStatisticsAdBean, and that value lies outside the AUTO_STRATEGY_* codes.
     */
    public int getAutoStrategyTypeConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyTypeConfig = this.autoStrategyTypeConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyTypeConfig;
    }


    /**
     * Returns the strategy version text, null until setAutoStrategyVersion runs.
     */
    public String getAutoStrategyVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String autoStrategyVersion = this.autoStrategyVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return autoStrategyVersion;
    }


    /**
     * Returns the bid level int, 0 by default.
     */
    public int getBidLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int bidLevel = this.bidLevel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidLevel;
    }


    /**
     * Returns the bid source id, which is independent of sourceId.
     */
    public String getBidSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidSourceId = this.bidSourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return bidSourceId;
    }

    /**
     * Returns the stored JSONObject itself, not a copy. Changes made through the returned
     * reference alter this bean and can change its equals and hashCode results.
     */
    public JSONObject getEventDataJsonObject() {
        long __st = System.currentTimeMillis();
        JSONObject result = eventDataJsonObject;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the bid type string. setBidType does not check it against BID_TYPE_*.
     */
    public String getBidType() {
        long __st = System.currentTimeMillis();
        String result = bidType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the source id of the highest bid, paired with bidPriceMax.
     */
    public String getBidSourceIdMax() {
        long __st = System.currentTimeMillis();
        String result = bidSourceIdMax;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Time taken by the S2S material request; 0 if it was never started.
     */
    public long getS2SRequestMaterialTake() {
        // Gate on the start mark. With start 3000 and end 3450 the result below is 450; with the
        // end still 0 the clamp gives 0.
        long __st = System.currentTimeMillis();
        if (s2sStartRequestMaterialTime <= 0) {
            long __r = 0;
            long __et = System.currentTimeMillis();
            long __ct = __et - __st;
            if(__ct > 1703816604379L) {
                System.out.println(__ct + StringDecoder.decryptLabel(""));
            }
            return __r;
        }
        // A material end mark earlier than the start mark is clamped to 0.
        long __r = Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return __r;
    }

    /**
     * Returns the nullable same-resource flag. Null means it was never recorded, which callers
     * must handle before unboxing.
     */
    public Boolean getIsSameResource() {
        long __st = System.currentTimeMillis();
        Boolean result = isSameResource;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the nullable drawn-at-show flag. Unboxing a null result would throw.
     */
    public Boolean getIsShowWithView() {
        long __st = System.currentTimeMillis();
        Boolean result = isShowWithView;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the current source id used on the current side of a cache comparison.
     */
    public String getCurrentSourceId() {
        long __st = System.currentTimeMillis();
        String result = currentSourceId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the cache placement ecpm, which is -1.0 while unset.
     */
    public double getCachePlacementEcpm() {
        long __st = System.currentTimeMillis();
        double result = cachePlacementEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the cache placement id, null until set.
     */
    public String getCachePlacementId() {
        long __st = System.currentTimeMillis();
        String result = cachePlacementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the cache source id, null until set.
     */
    public String getCacheSourceId() {
        long __st = System.currentTimeMillis();
        String result = cacheSourceId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the crowd id copied from the config.
     */
    public String getCrowdId() {
        long __st = System.currentTimeMillis();
        String result = crowdId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the reason text copied from PositionConfigBean.getUseLocalStgReason. It is the last
     * field equals checks.
     */
    public String getFetchLocalStgReason() {
        long __st = System.currentTimeMillis();
        String result = fetchLocalStgReason;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the ecpm limit, which is Integer.MAX_VALUE until a config or setEcpmLimit supplies
     * one.
     */
    public int getEcpmLimit() {
        long __st = System.currentTimeMillis();
        int result = ecpmLimit;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the current placement priority as text.
     */
    public String getCurrentPlacementPriority() {
        long __st = System.currentTimeMillis();
        String result = currentPlacementPriority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the cache placement priority as text.
     */
    public String getCachePlacementPriority() {
        long __st = System.currentTimeMillis();
        String result = cachePlacementPriority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the nullable click-area flag, keeping the field name's spelling.
     */
    public Boolean getIsCilckSame() {
        long __st = System.currentTimeMillis();
        Boolean result = isCilckSame;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the limit type. The default 0 is none of the LIMIT_* codes, which run from 1 to 4.
     */
    public int getLimitType() {
        long __st = System.currentTimeMillis();
        int result = limitType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the stored list reference, not a copy. Modifying it changes this bean's equals and
     * hashCode results.
     */
    public List<String> getLimitAdId() {
        long __st = System.currentTimeMillis();
        List<String> result = limitAdId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the stored list reference for platforms. The same caution about mutation applies.
     */
    public List<String> getLimitPlatform() {
        long __st = System.currentTimeMillis();
        List<String> result = limitPlatform;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the limit strategy text, nullable.
     */
    public String getLimitStg() {
        long __st = System.currentTimeMillis();
        String result = limitStg;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the fill type. The default 0 equals FILL_TYPE_NORMAL, so an unset fill type reads as
     * normal.
     */
    public int getFillType() {
        long __st = System.currentTimeMillis();
        int result = fillType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the filled ad position text, null until set.
     */
    public String getFillAdpos() {
        long __st = System.currentTimeMillis();
        String result = fillAdpos;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the cache-pool description recorded at show time, null until set.
     */
    public String getCachePoolStrWhenAdShow() {
        long __st = System.currentTimeMillis();
        String result = cachePoolStrWhenAdShow;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the current placement ecpm, which is -1.0 while unset.
     */
    public double getCurrentPlacementEcpm() {
        long __st = System.currentTimeMillis();
        double result = currentPlacementEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the raw finish mark. getAdRequestTake and getAdImpressionTake read the field
     * directly rather than through this getter.
     */
    public long getFinishRequestTime() {
        long __st = System.currentTimeMillis();
        long result = finishRequestTime;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the current placement id, null until set.
     */
    public String getCurrentPlacementId() {
        long __st = System.currentTimeMillis();
        String result = currentPlacementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the project id, null until set.
     */
    public String getProjectId() {
        long __st = System.currentTimeMillis();
        String result = projectId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the mediation text as stored.
     */
    public String getMediation() {
        long __st = System.currentTimeMillis();
        String result = mediation;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the priority as the stored string; no numeric parsing happens here.
     */
    public String getPriority() {
        long __st = System.currentTimeMillis();
        String result = priority;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the placement id as stored.
     */
    public String getPlacementId() {
        long __st = System.currentTimeMillis();
        String result = placementId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the predict id copied from the config.
     */
    public String getPredictId() {
        long __st = System.currentTimeMillis();
        String result = predictId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the flattened text from setPredictEcpm, not the original map. It is null only if
     * setPredictEcpm was never called, because that setter never stores null.
     */
    public String getPredictEcpm() {
        long __st = System.currentTimeMillis();
        String result = predictEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    /**
     * Returns the placement request id, null until set.
     */
    public String getPlacementRequestId() {
        long __st = System.currentTimeMillis();
        String result = placementRequestId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the three-state auto-config flag, null by default.
     */
    public Boolean getHasAutoConfig() {
        long __st = System.currentTimeMillis();
        Boolean result = hasAutoConfig;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the m-prefixed session id.
     */
    public String getMSessionId() {
        long __st = System.currentTimeMillis();
        String result = mSessionId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the preload type. The default 0 equals PRELOAD_TYPE_REAL_TIME_REQUEST.
     */
    public int getPreloadType() {
        long __st = System.currentTimeMillis();
        int result = preloadType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the config result code, 0 by default.
     */
    public int getConfigResultCode() {
        long __st = System.currentTimeMillis();
        int result = configResultCode;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the config result message, null by default.
     */
    public String getConfigResultMessage() {
        long __st = System.currentTimeMillis();
        String result = configResultMessage;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the stored cache time. Unlike the *Take methods, it is not computed from marks.
     */
    public long getCacheTake() {
        long __st = System.currentTimeMillis();
        long result = cacheTake;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the impression order int.
     */
    public int getImpressionOrder() {
        long __st = System.currentTimeMillis();
        int result = impressionOrder;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the fill count int.
     */
    public int getFillCount() {
        long __st = System.currentTimeMillis();
        int result = fillCount;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the mediation id as stored.
     */
    public String getMediationId() {
        long __st = System.currentTimeMillis();
        String result = mediationId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the impression type text.
     */
    public String getImpressionType() {
        long __st = System.currentTimeMillis();
        String result = impressionType;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604379L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * The deprecated getter still works and is still used by equals, hashCode and toString.
     */
    @Deprecated
    public String getCsjRequestId() {
        long __st = System.currentTimeMillis();
        String result = csjRequestId;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the nullable competitor ecpm; callers must check for null before unboxing.
     */
    public Double getPromotionPrdEcpm() {
        long __st = System.currentTimeMillis();
        Double result = promotionPrdEcpm;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the nullable cache price; null means no cache price was recorded.
     */
    public Double getCachePrice() {
        long __st = System.currentTimeMillis();
        Double result = cachePrice;
        long __et = System.currentTimeMillis();
        long __ct = __et - __st;
        if(__ct > 1703816604380L) {
            System.out.println(__ct + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    /**
     * S2S price time: 0 while startRequestTime is 0 or negative, otherwise s2sRequestPriceTime
     * minus startRequestTime, clamped at 0. It shares its start mark with getAdRequestTake. With
     * start 1000 and price mark 1120 it returns 120.
     */
    public long getS2SRequestPriceTake() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the general request start mark, not an S2S-specific one.
        long startRequestTime = this.startRequestTime;
        if(startRequestTime <= 0) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1703816604379L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
            }
            return 0;
        }
        // A price mark still at 0 gives a negative difference, which the clamp turns into 0.
        long reqPriceTake = Math.max(0, s2sRequestPriceTime - startRequestTime);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return reqPriceTake;
    }

    /**
     * Returns the raw S2S material start mark, 0 by default.
     */
    public long getS2sStartRequestMaterialTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long s2sStartRequestMaterialTime = this.s2sStartRequestMaterialTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sStartRequestMaterialTime;
    }

    /**
     * Returns the raw S2S material end mark.
     */
    public  long getS2sRequestMaterialTime(){
        long currentTimeMillis = System.currentTimeMillis();
        long s2sRequestMaterialTime = this.s2sRequestMaterialTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sRequestMaterialTime;
    }

    /**
     * Returns the raw S2S price mark that getS2SRequestPriceTake subtracts from.
     */
    public long getS2sRequestPriceTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long s2sRequestPriceTime = this.s2sRequestPriceTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return s2sRequestPriceTime;
    }

    /**
     * Returns the show limit, 0 until the config or setShowLimit supplies one.
     */
    public int getShowLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int showLimit = this.showLimit;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return showLimit;
    }

    /**
     * Returns the source id as stored.
     */
    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return sourceId;
    }

    /**
     * Returns the source session id, which is separate from mSessionId.
     */
    public String getSourceSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceSessionId = this.sourceSessionId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return sourceSessionId;
    }

    /**
     * Returns the raw request start mark.
     */
    public long getStartRequestTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long startRequestTime = this.startRequestTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return startRequestTime;
    }

    /**
     * Returns the raw show start mark, on the clock the caller used to record it.
     */
    public long getStartShowTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long startShowTime = this.startShowTime;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return startShowTime;
    }

    /**
     * Returns the stgId copied from the config or set later.
     */
    public String getStgId() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgId = this.stgId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgId;
    }

    /**
     * Returns the stgName as stored.
     */
    public String getStgName() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgName = this.stgName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgName;
    }

    /**
     * Returns the stgType text, nullable.
     */
    public String getStgType() {
        long currentTimeMillis = System.currentTimeMillis();
        String stgType = this.stgType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stgType;
    }

    /**
     * Returns the stepped waiting time, which is -1 while unset.
     */
    public long getStratifyBestWaiting() {
        long currentTimeMillis = System.currentTimeMillis();
        long stratifyBestWaiting = this.stratifyBestWaiting;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return stratifyBestWaiting;
    }

    /**
     * Returns the target worker hash, which is -1 while unset.
     */
    public int getTargetAdWorkerHashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int targetAdWorkerHashCode = this.targetAdWorkerHashCode;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return targetAdWorkerHashCode;
    }

    /**
     * Returns today's impression count as stored; nothing here resets it daily.
     */
    public int getTodayImpTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        int todayImpTimes = this.todayImpTimes;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return todayImpTimes;
    }

    /**
     * Returns the total impression count as stored.
     */
    public int getTotalImpTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        int totalImpTimes = this.totalImpTimes;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return totalImpTimes;
    }

    /**
     * Effective ecpm: adEcpm unless it is exactly 0, in which case adEcpmReveal. adEcpm 8.0
     * returns 8.0; adEcpm 0 with reveal 12.5 returns 12.5. The == test also matches -0.0, and a
     * NaN adEcpm is returned unchanged because NaN never equals 0.
     */
    public double getTrueEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads through the getters rather than the fields, so a subclass overriding getAdEcpm or
        // getAdEcpmReveal changes the result.
        double adEcpm = getAdEcpm();
        // Exact equality with 0 is the only fallback condition. A tiny positive ecpm such as
        // 0.0001 is returned as is.
        if (adEcpm == 0) {
            double adEcpmReveal = getAdEcpmReveal();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1703816604380L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
            }
            return adEcpmReveal;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604380L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return adEcpm;
    }

    /**
     * Returns the unit request count.
     */
    public int getUnitRequestNum() {
        long currentTimeMillis = System.currentTimeMillis();
        int unitRequestNum = this.unitRequestNum;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return unitRequestNum;
    }

    /**
     * Returns the unit request type text.
     */
    public String getUnitRequestType() {
        long currentTimeMillis = System.currentTimeMillis();
        String unitRequestType = this.unitRequestType;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return unitRequestType;
    }

    /**
     * Returns the weight int.
     */
    public int getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int weight = this.weight;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604379L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return weight;
    }

    /**
     * Returns the winning pool ecpm, which is -1.0 while unset.
     */
    public double getWinAdPoolCachePlacementEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double winAdPoolCachePlacementEcpm = this.winAdPoolCachePlacementEcpm;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return winAdPoolCachePlacementEcpm;
    }

    /**
     * Returns the wtf level int.
     */
    public int getWtfLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int wtfLevel = this.wtfLevel;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return wtfLevel;
    }

    /**
     * Returns the range text from setWtfRange, or null.
     */
    public String getWtfRange() {
        long currentTimeMillis = System.currentTimeMillis();
        String wtfRange = this.wtfRange;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1703816604380L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(""));
        }
        return wtfRange;
    }

    /**
     * Hash consistent with equals. It starts from super.hashCode(), then, for each field,
     * multiplies the running value by 59 and adds that field's contribution. Ints add directly,
     * longs and double bit patterns fold their two halves with xor, booleans add 79 or 97, and
     * null objects add 43. Int overflow wraps silently. Any field hashed here must also be
     * compared in equals, or equal beans could hash differently.
     */
    @Override
    public int hashCode() {
        long l1 = System.currentTimeMillis();
        // 59 is odd, so multiplying by it while the value wraps does not throw away low bits.
        int PRIME = 59;
        // Base-class fields seed the hash, just as equals checks super.equals first.
        int result = super.hashCode();
        result = result * PRIME + getConfigResultCode();
        long $stratifyBestWaiting = getStratifyBestWaiting();
        // (int)(v ^ (v >>> 32)) mixes the high and low halves, as Long.hashCode does. For v =
        // 0x100000005 the xor gives 0x100000004, and the cast keeps 4.
        result = result * PRIME + (int) ($stratifyBestWaiting ^ ($stratifyBestWaiting >>> 32));
        result = result * PRIME + getFillCount();
        result = result * PRIME + getUnitRequestNum();
        result = result * PRIME + getImpressionOrder();
        result = result * PRIME + getAdType();
        result = result * PRIME + getWeight();
        // doubleToLongBits hashes the bit pattern, so NaN hashes consistently and 0.0 and -0.0
        // hash differently, matching Double.compare in equals.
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
        // Unset -1.0 values give identical bits on every bean, so unset cache ecpms hash alike.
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
        // 79 and 97 are distinct primes, so true and false contribute different amounts.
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
        // From here nullable objects add their own hashCode, or 43 when null, so a null
        // beforeShowTime and a set one hash differently.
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
        // Uses JSONObject.hashCode of the stored object, consistent with equals calling
        // JSONObject.equals on the same reference.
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
        // List.hashCode depends on element order, matching List.equals in equals.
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
        // The last field, matching the last check in equals.
        final Object $fetchLocalStgReason = getFetchLocalStgReason();
        result =
                result * PRIME + ($fetchLocalStgReason == null ? 43 : $fetchLocalStgReason.hashCode());


        // The trace spans the whole hash computation. The computed value is returned whatever the
        // check finds.
        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the install flag, false by default.
     */
    public boolean isInstall() {
        long l1 = System.currentTimeMillis();
        boolean result = this.isInstall;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the gated share flag. It is false whenever AdLoaderConfig.isOpenShareEnabled() was
     * false at construction and no later setOpenShare ran while it was enabled.
     */
    public boolean isOpenShare() {

        long l1 = System.currentTimeMillis();
        boolean result = this.isOpenShare;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604381L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the predict flag copied from the config's isAlgStrategy.
     */
    public boolean isPredict() {




        long l1 = System.currentTimeMillis();
        boolean result = this.isPredict;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the per-ad share flag, which does not depend on AdLoaderConfig.
     */
    public boolean isSingleAdOpenShare() {





        long l1 = System.currentTimeMillis();
        boolean result = this.isSingleAdOpenShare;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns whether the source request is to be uploaded, false by default.
     */
    public boolean isSourceRequestUpload() {



        long l1 = System.currentTimeMillis();
        boolean result = this.isSourceRequestUpload;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the sub-package flag, false by default.
     */
    public boolean isSubPackage() {



        long l1 = System.currentTimeMillis();
        boolean result = this.isSubPackage;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns whether the local config was used, as copied from isConfigFromCache.
     */
    public boolean isUseLocalStg() {





        long l1 = System.currentTimeMillis();
        boolean result = this.isUseLocalStg;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Stores the developer name with no trimming or null check.
     */
    public void setAdAppDeveloperName(String adAppDeveloperName) {
        long l1 = System.currentTimeMillis();
        this.adAppDeveloperName = adAppDeveloperName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the app name as given.
     */
    public void setAdAppName(String adAppName) {



        long l1 = System.currentTimeMillis();
        this.adAppName = adAppName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the package name as given; null is allowed.
     */
    public void setAdAppPackageName(String adAppPackageName) {



        long l1 = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the description as given.
     */
    public void setAdDesc(String adDesc) {



        long l1 = System.currentTimeMillis();
        this.adDesc = adDesc;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Storing 0 here makes getTrueEcpm fall back to adEcpmReveal.
     */
    public void setAdEcpm(double adEcpm) {


        long l1 = System.currentTimeMillis();
        this.adEcpm = adEcpm;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604379L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the fallback price, which is used only when adEcpm is exactly 0.
     */
    public void setAdEcpmReveal(double adEcpmReveal) {


        long l1 = System.currentTimeMillis();
        this.adEcpmReveal = adEcpmReveal;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the error text, replacing any earlier one.
     */
    public void setAdError(String adError) {


        long l1 = System.currentTimeMillis();
        this.adError = adError;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the origin id without checking it against AD_FROM_*.
     */
    public void setAdFromId(String adFromId) {


        long l1 = System.currentTimeMillis();
        this.adFromId = adFromId;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the icon text as given.
     */
    public void setAdIcon(String adIcon) {


        long l1 = System.currentTimeMillis();
        this.adIcon = adIcon;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the image text as given.
     */
    public void setAdImage(String adImage) {


        long l1 = System.currentTimeMillis();
        this.adImage = adImage;


        long l2 = System.currentTimeMillis();
        if (l2 - l1 > 1703816604380L) {
            System.out.println((l2 - l1) + StringDecoder.decryptLabel(""));
        }

    }


    /**
     * Stores the ad mode text as given.
     */
    public void setAdMode(String adMode) {
        
        long start = System.currentTimeMillis();
        
        this.adMode = adMode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Overwrites the module id that makeCommonStatisticsAdBean copied from the config.
     */
    public void setAdModule(String adModule) {
        
        long start = System.currentTimeMillis();
        
        this.adModule = adModule;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Overwrites the module name copied from the config.
     */
    public void setAdModuleName(String adModuleName) {
        
        long start = System.currentTimeMillis();
        
        this.adModuleName = adModuleName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the pool cache ecpm. Passing -1.0 restores the unset marker.
     */
    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Records the class name tied to a reflection-loading problem.
     */
    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        
        long start = System.currentTimeMillis();
        
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the SDK version code with no range check.
     */
    public void setAdSdkVersionCode(int adSdkVersionCode) {
        
        long start = System.currentTimeMillis();
        
        this.adSdkVersionCode = adSdkVersionCode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the SDK version name text.
     */
    public void setAdSdkVersionName(String adSdkVersionName) {
        
        long start = System.currentTimeMillis();
        
        this.adSdkVersionName = adSdkVersionName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the ad style text.
     */
    public void setAdStyle(String adStyle) {
        
        long start = System.currentTimeMillis();
        
        this.adStyle = adStyle;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the ad style name.
     */
    public void setAdStyleName(String adStyleName) {
        
        long start = System.currentTimeMillis();
        
        this.adStyleName = adStyleName;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the title text.
     */
    public void setAdTitle(String adTitle) {
        
        long start = System.currentTimeMillis();
        
        this.adTitle = adTitle;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the ad type int as given.
     */
    public void setAdType(int adType) {
        
        long start = System.currentTimeMillis();
        
        this.adType = adType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the advertiser ids as one string; nothing splits or validates it.
     */
    public void setAderIds(String aderIds) {
        
        long start = System.currentTimeMillis();
        
        this.aderIds = aderIds;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the ad-pool position id.
     */
    public void setAdpoolAdposId(String adpoolAdposId) {
        
        long start = System.currentTimeMillis();
        
        this.adpoolAdposId = adpoolAdposId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the advertiser text.
     */
    public void setAdvertiser(String advertiser) {
        
        long start = System.currentTimeMillis();
        
        this.advertiser = advertiser;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Replaces the anomaly count outright; callers that want to increment it must read it first.
     */
    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        
        long start = System.currentTimeMillis();
        
        this.autoConfigWtfCount = autoConfigWtfCount;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604381L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Sets the passed-in strategy type independently of autoStrategyTypeConfig.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyType = autoStrategyType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Sets the configured strategy type. Passing -1 restores its unset default.
     */
    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the strategy version text.
     */
    public void setAutoStrategyVersion(String autoStrategyVersion) {
        
        long start = System.currentTimeMillis();
        
        this.autoStrategyVersion = autoStrategyVersion;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Takes a primitive and autoboxes it, so after this call the field is never null. Passing 0 or
     * a negative value makes getAdImpressingTake return 0 again.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        
        long start = System.currentTimeMillis();
        
        this.beforeShowTime = beforeShowTime;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the bid level int.
     */
    public void setBidLevel(int bidLevel) {
        
        long start = System.currentTimeMillis();
        
        this.bidLevel = bidLevel;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the bid price; equals compares it with Double.compare.
     */
    public void setBidPrice(double bidPrice) {
        
        long start = System.currentTimeMillis();
        
        this.bidPrice = bidPrice;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the highest bid price without comparing it with bidPrice.
     */
    public void setBidPriceMax(double bidPriceMax) {
        
        long start = System.currentTimeMillis();
        
        this.bidPriceMax = bidPriceMax;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Builds bidRange as the start id, a decoded separator, then the end id. The ints are turned
     * into text by concatenation, so 3 and 7 give 3, the separator, then 7. There is no order
     * check, so the start may exceed the end.
     */
    public void setBidRange(int bidRangeStartId, int bidRangeEndId) {
        
        long start = System.currentTimeMillis();
        
        // String concatenation converts both ints with their decimal form, and a negative id keeps
        // its minus sign.
        bidRange = bidRangeStartId + StringDecoder.decryptLabel("") + bidRangeEndId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the bid source id.
     */
    public void setBidSourceId(String bidSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.bidSourceId = bidSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the source id of the highest bid.
     */
    public void setBidSourceIdMax(String bidSourceIdMax) {
        
        long start = System.currentTimeMillis();
        
        this.bidSourceIdMax = bidSourceIdMax;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the bid type; any string is accepted.
     */
    public void setBidType(String bidType) {
        
        long start = System.currentTimeMillis();
        
        this.bidType = bidType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the cache placement ecpm. -1.0 is the unset marker used by the default.
     */
    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementEcpm = cachePlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the cache placement id.
     */
    public void setCachePlacementId(String cachePlacementId) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementId = cachePlacementId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the cache placement priority text.
     */
    public void setCachePlacementPriority(String cachePlacementPriority) {
        
        long start = System.currentTimeMillis();
        
        this.cachePlacementPriority = cachePlacementPriority;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the cache-pool description captured at show time.
     */
    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        
        long start = System.currentTimeMillis();
        
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Accepts null, which equals and hashCode treat as a distinct "no cache price" state.
     */
    public void setCachePrice(Double cachePrice) {
        
        long start = System.currentTimeMillis();
        
        this.cachePrice = cachePrice;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the cache source id.
     */
    public void setCacheSourceId(String cacheSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.cacheSourceId = cacheSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores a cache time computed by the caller; nothing here derives it from marks.
     */
    public void setCacheTake(long cacheTake) {
        
        long start = System.currentTimeMillis();
        
        this.cacheTake = cacheTake;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the config result code.
     */
    public void setConfigResultCode(int configResultCode) {
        
        long start = System.currentTimeMillis();
        
        this.configResultCode = configResultCode;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the config result message.
     */
    public void setConfigResultMessage(String configResultMessage) {
        
        long start = System.currentTimeMillis();
        
        this.configResultMessage = configResultMessage;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Overwrites the crowd id copied from the config.
     */
    public void setCrowdId(String crowdId) {
        
        long start = System.currentTimeMillis();
        
        this.crowdId = crowdId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Deprecated but still functional; the value still affects equals and hashCode.
     */
    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        
        long start = System.currentTimeMillis();
        
        this.csjRequestId = csjRequestId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the current placement ecpm, which is -1.0 while unset.
     */
    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementEcpm = currentPlacementEcpm;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the current placement id.
     */
    public void setCurrentPlacementId(String currentPlacementId) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementId = currentPlacementId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the current placement priority text.
     */
    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        
        long start = System.currentTimeMillis();
        
        this.currentPlacementPriority = currentPlacementPriority;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the current source id.
     */
    public void setCurrentSourceId(String currentSourceId) {
        
        long start = System.currentTimeMillis();
        
        this.currentSourceId = currentSourceId;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the ecpm limit. Any int replaces the Integer.MAX_VALUE default.
     */
    public void setEcpmLimit(int ecpmLimit) {
        
        long start = System.currentTimeMillis();
        
        this.ecpmLimit = ecpmLimit;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Keeps the caller's JSONObject reference, so later changes made by the caller show through
     * this bean.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        
        long start = System.currentTimeMillis();
        
        this.eventDataJsonObject = eventDataJsonObject;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the reason text for using the local config.
     */
    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        
        long start = System.currentTimeMillis();
        
        this.fetchLocalStgReason = fetchLocalStgReason;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604381L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the filled ad position text.
     */
    public void setFillAdpos(String fillAdpos) {
        
        long start = System.currentTimeMillis();
        
        this.fillAdpos = fillAdpos;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the fill count with no range check.
     */
    public void setFillCount(int fillCount) {
        
        long start = System.currentTimeMillis();
        
        this.fillCount = fillCount;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the fill type. Values outside FILL_TYPE_* are accepted.
     */
    public void setFillType(int fillType) {
        
        long start = System.currentTimeMillis();
        
        this.fillType = fillType;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604380L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Marks the request finish. This value feeds getAdRequestTake and gates getAdImpressionTake,
     * which returns 0 while it is 0 or negative.
     */
    public void setFinishRequestTime(long finishRequestTime) {
        
        long start = System.currentTimeMillis();
        
        this.finishRequestTime = finishRequestTime;
        
        long end = System.currentTimeMillis();
        if (end - start > 1703816604379L){
            
            System.out.println(end - start + StringDecoder.decryptLabel(""));
            
        }
        
    }

    /**
     * Stores the project id.
     */
    public void setProjectId(String projectId) {
        long startTime = System.currentTimeMillis();
        this.projectId = projectId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the placement id.
     */
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the mediation text.
     */
    public void setMediation(String mediation) {
        long startTime = System.currentTimeMillis();
        this.mediation = mediation;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Overwrites the stgName copied from the config.
     */
    public void setStgName(String stgName) {
        long startTime = System.currentTimeMillis();
        this.stgName = stgName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Overwrites the stgId copied from the config.
     */
    public void setStgId(String stgId) {
        long startTime = System.currentTimeMillis();
        this.stgId = stgId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the stgType text, which equals checks first among the nullable strings.
     */
    public void setStgType(String stgType) {
        long startTime = System.currentTimeMillis();
        this.stgType = stgType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the source id.
     */
    public void setSourceId(String sourceId) {
        long startTime = System.currentTimeMillis();
        this.sourceId = sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the mediation id.
     */
    public void setMediationId(String mediationId) {
        long startTime = System.currentTimeMillis();
        this.mediationId = mediationId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * The field is named isUseLocalStg while the setter drops the "is"; makeCommonStatisticsAdBean
     * passes isConfigFromCache here.
     */
    public void setUseLocalStg(boolean useLocalStg) {
        long startTime = System.currentTimeMillis();
        isUseLocalStg = useLocalStg;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the limit type. Values outside LIMIT_* are accepted.
     */
    public void setLimitType(int limitType) {
        long startTime = System.currentTimeMillis();
        this.limitType = limitType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the limit strategy text.
     */
    public void setLimitStg(String limitStg) {
        long startTime = System.currentTimeMillis();
        this.limitStg = limitStg;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Keeps the given list reference without copying it, so the caller's later edits change this
     * bean.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        long startTime = System.currentTimeMillis();
        this.limitPlatform = limitPlatform;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Keeps the given list reference, as setLimitPlatform does.
     */
    public void setLimitAdId(List<String> limitAdId) {
        long startTime = System.currentTimeMillis();
        this.limitAdId = limitAdId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Accepts null, which marks the competitor ecpm as absent.
     */
    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        long startTime = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the impression type text.
     */
    public void setImpressionType(String impressionType) {
        long startTime = System.currentTimeMillis();
        this.impressionType = impressionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores today's impression count as given.
     */
    public void setTodayImpTimes(int todayImpTimes) {
        long startTime = System.currentTimeMillis();
        this.todayImpTimes = todayImpTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the total impression count as given.
     */
    public void setTotalImpTimes(int totalImpTimes) {
        long startTime = System.currentTimeMillis();
        this.totalImpTimes = totalImpTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the unit request count, negatives included.
     */
    public void setUnitRequestNum(int unitRequestNum) {
        long startTime = System.currentTimeMillis();
        this.unitRequestNum = unitRequestNum;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the install flag.
     */
    public void setInstall(boolean install) {
        long startTime = System.currentTimeMillis();
        isInstall = install;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * The global switch wins. If AdLoaderConfig.isOpenShareEnabled() is false, the flag is forced
     * to false and the argument is ignored, so setOpenShare(true) while disabled leaves false.
     * Only with the switch on is the argument stored.
     */
    public void setOpenShare(boolean openShare) {
        long startTime = System.currentTimeMillis();
        // The switch is read on every call, so it can differ from the value the field initialiser
        // saw at construction.
        if (!AdLoaderConfig.isOpenShareEnabled()) {
            isOpenShare = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604380L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Reached only while sharing is enabled; both true and false are then stored as given.
        isOpenShare = openShare;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stored without the AdLoaderConfig gate that setOpenShare applies.
     */
    public void setSingleAdOpenShare(boolean singleAdOpenShare) {
        long startTime = System.currentTimeMillis();
        isSingleAdOpenShare = singleAdOpenShare;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the source session id, separate from mSessionId.
     */
    public void setSourceSessionId(String sourceSessionId) {
        long startTime = System.currentTimeMillis();
        this.sourceSessionId = sourceSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the unit request type text.
     */
    public void setUnitRequestType(String unitRequestType) {
        long startTime = System.currentTimeMillis();
        this.unitRequestType = unitRequestType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Accepts null, returning the flag to its initial unset state.
     */
    public void setHasAutoConfig(Boolean hasAutoConfig) {
        long startTime = System.currentTimeMillis();
        this.hasAutoConfig = hasAutoConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604381L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the nullable click-area flag.
     */
    public void setIsCilckSame(Boolean isCilckSame) {
        long startTime = System.currentTimeMillis();
        this.isCilckSame = isCilckSame;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the nullable drawn-at-show flag.
     */
    public void setIsShowWithView(Boolean showWithView) {
        long startTime = System.currentTimeMillis();
        isShowWithView = showWithView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the nullable same-resource flag.
     */
    public void setIsSameResource(Boolean sameResource) {
        long startTime = System.currentTimeMillis();
        isSameResource = sameResource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the impression order int.
     */
    public void setImpressionOrder(int impressionOrder) {
        long startTime = System.currentTimeMillis();
        this.impressionOrder = impressionOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the predict flag.
     */
    public void setPredict(boolean predict) {
        long startTime = System.currentTimeMillis();
        isPredict = predict;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the predict id.
     */
    public void setPredictId(String predictId) {
        long startTime = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the preload type. Values outside PRELOAD_TYPE_* are accepted.
     */
    public void setPreloadType(int preloadType) {
        long startTime = System.currentTimeMillis();
        this.preloadType = preloadType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Flattens the map into text. For each entry it appends the key, a decoded separator, the
     * value, then a decoded terminator, in the map's iteration order. A null or empty map stores
     * an empty string, never null. A null key or value is appended as the text null.
     */
    public void setPredictEcpm(Map<String, Double> predictEcpm) {
        long startTime = System.currentTimeMillis();
        StringBuilder predictEcpmBuilder = new StringBuilder();
        // Skipping a null map leaves the builder empty, so toString yields an empty string rather
        // than null.
        if (predictEcpm != null) {
            // Iteration order comes from the map implementation. A map without a defined order can
            // flatten the same entries differently from run to run.
            for (Map.Entry<String, Double> entry : predictEcpm.entrySet()) {
                predictEcpmBuilder.append(entry.getKey()).append(StringDecoder.decryptLabel("")).append(entry.getValue()).append(StringDecoder.decryptLabel(""));
            }
        }
        // Only the flattened text is kept; the map itself is not retained.
        this.predictEcpm = predictEcpmBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the m-prefixed session id.
     */
    public void setMSessionId(String mSessionId) {
        long startTime = System.currentTimeMillis();
        this.mSessionId = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the placement request id.
     */
    public void setPlacementRequestId(String placementRequestId) {
        long startTime = System.currentTimeMillis();
        this.placementRequestId = placementRequestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the priority text as given.
     */
    public void setPriority(String priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the weight int.
     */
    public void setWeight(int weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the stepped waiting time. Passing -1 restores the unset marker.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        long startTime = System.currentTimeMillis();
        this.stratifyBestWaiting = stratifyBestWaiting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the winning pool ecpm. -1.0 is the unset marker.
     */
    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        long startTime = System.currentTimeMillis();
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Overwrites the show limit copied from the config.
     */
    public void setShowLimit(int showLimit) {
        long startTime = System.currentTimeMillis();
        this.showLimit = showLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Marks the end of the S2S price request, measured from startRequestTime by
     * getS2SRequestPriceTake.
     */
    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        long startTime = System.currentTimeMillis();
        this.s2sRequestPriceTime = s2sRequestPriceTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Marks the end of the S2S material request.
     */
    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        long startTime = System.currentTimeMillis();
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Marks the start of the S2S material request. Until it is positive, getS2SRequestMaterialTake
     * returns 0.
     */
    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        long startTime = System.currentTimeMillis();
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the target worker hash. -1 is the unset marker.
     */
    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        long startTime = System.currentTimeMillis();
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Marks the request start. Until it is positive, getAdRequestTake and getS2SRequestPriceTake
     * return 0.
     */
    public void setStartRequestTime(long startRequestTime) {
        long startTime = System.currentTimeMillis();
        this.startRequestTime = startRequestTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Marks the show start. It must come from SystemClock.uptimeMillis for the click, close and
     * reward takes to be elapsed times, and from the same clock as finishRequestTime for
     * getAdImpressionTake.
     */
    public void setStartShowTime(long startShowTime) {
        long startTime = System.currentTimeMillis();
        this.startShowTime = startShowTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604379L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the source-request upload flag.
     */
    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        long startTime = System.currentTimeMillis();
        isSourceRequestUpload = sourceRequestUpload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the sub-package flag.
     */
    public void setSubPackage(boolean subPackage) {
        long startTime = System.currentTimeMillis();
        isSubPackage = subPackage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604380L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Stores the wtf level int.
     */
    public void setWtfLevel(int wtfLevel) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wtfLevel = wtfLevel;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604380L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
    }

    /**
     * Builds wtfRange as the left limit, a decoded separator, then the right limit, with no check
     * that left is below right.
     */
    public void setWtfRange(int wtfLeftLimit, int wtfRightLimit) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses StringDecoder.decode for the separator, whereas setBidRange uses decryptLabel.
        this.wtfRange = wtfLeftLimit + StringDecoder.decode("") + wtfRightLimit;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604380L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
    }


    /**
     * Builds one string of decoded labels and getter values in a fixed order, from stgType to
     * fetchLocalStgReason. Concatenation prints nulls as null, and the JSONObject and lists
     * through their own toString. Base-class fields and the derived *Take and getTrueEcpm values
     * are not included.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every value is read through its getter, so a subclass override of a getter also changes
        // what is printed.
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
        // The trace spans the whole concatenation; the string is returned regardless of the check.
        long currentTimeMillis2 = System.currentTimeMillis();
        // Elapsed-time trace
        if (currentTimeMillis2 - currentTimeMillis > 1703816604381L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(""));
        }
        // Returns a fresh string on each call. Nothing is cached, so later setter calls show up in
        // the next call.
        return str;
    }

}
