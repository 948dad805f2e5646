/*
 * Runs one ad source's request and show cycle. Each instance is a link in a chain of loaders,
 * joined through nextLoader and preLoader and owned by an AdLoaderStratifyGroup. The constructor
 * copies a position config item into fields and builds the StatisticsAdBean and AdSourceInfo that
 * every later report reuses. load() posts a main-thread timeout, lets TimedBridge veto the
 * request, initializes the source SDK once and then calls the subclass's loadAfterInit. SDK
 * callbacks reach the caller only through the inner AdEventListener, which first updates
 * loadSucceed, timing and statistics. Failures run through loadNext and loadFailStat, which each
 * act at most once, and both stop acting after a timeout. show() fills real statistics, calls
 * preDoShow, doShow and postDoShow, then checkPushCache decides whether AdLoadScheduler should
 * refill caches. Two bit masks hold the shared state: `mode` records where a pooled loader came
 * from, and `loadingStatus` records bidding progress.
 */
package com.xm.ark.adcore.ad.loader;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AdSourceInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AdStatisticsUploader;
import unnamed.ChannelState;
import android.util.Pair;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.BottomAdPool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.statistics.StatisticsManager;
import java.util.HashMap;
import java.util.Map;
import android.widget.Toast;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager.SelectedStrategy;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import java.util.List;
import unnamed.TimedBridge;
import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.standard.AdLoaderCycleDetector;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import org.json.JSONObject;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import com.blankj.utilcode.util.AppUtils;
import com.xm.ark.adcore.ad.controller.AdViewBinder;
import com.xm.ark.adcore.ad.loader.manager.AdShowRecorder;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.AdWorkerBean;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.core.CacheRecord;
import unnamed.AdTrackingRecord;
import unnamed.InstallTracker;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import unnamed.AdLoaderDispatcher;

/**
 * 广告加载顶层抽象类
 * 广告加载 基类
 * 广告的抽象类
 * @description 广告请求器基类，定义通用逻辑
 */
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * Starting value of loadingStatus, so bit 1 is always set. The bidding status bits tested
     * through hasLoadMode are 2, 4, 8, 16 and 32, so this bit never collides with them.
     */
    protected final static int STATUS_NONE = 1;

    /**
     * Bit 1 of `mode`. setIsCache clears it when a loader is moved into a cache pool. The mode
     * helpers below pass the literal number rather than this constant, so any change here must be
     * matched in those calls.
     */
    private final static int MODE_NORMAL = 0b01;

    /**
     * Bit 2 of `mode`, set by setIsCache and tested by isCache through hasMode(2). A loader with
     * this bit refuses to make a new request in load().
     */
    private final static int MODE_CACHE = 0b010;

    /**
     * Bit 4 of `mode`, set by setVADPosIdRequest and tested by isVADPosIdRequest. toEntity
     * reattaches context and listener when this bit or the cache bit is set.
     */
    private final static int MODE_VAD_POS_ID_REQUEST = 0b0100;

    /**
     * Bit 8 of `mode` for the high-eCPM pool. setHighEcpmPoolCache sets it after clearing bits 16
     * and 32, so at most one pool bit is set when only these setters are used.
     */
    private final static int MODE_HIGH_ECPM_POOL_CACHE = 0b01000;

    /**
     * Bit 32 of `mode` for the bottom pool. checkPushCache clears the whole bottom pool on show
     * when this bit is set, and fillRealStatistics reports fill type 4.
     */
    private final static int MODE_BOTTOM_AD_POOL_CACHE = 0b0100000;

    /**
     * Bit 16 of `mode` for the ad-code share pool. It is tested by isAdCodeSharePoolCache and
     * decides both the share-pool branch of checkPushCache and the fill type rules in
     * fillRealStatistics.
     */
    private final static int MODE_AD_CODE_SHARE_POOL_CACHE = 0b010000;

    /**
     * Value of `property` that marks multilevel mode. isMultilevelMode and the switch in
     * getEcpmByProperty compare against the literal 2, so these must stay in sync.
     */
    protected final static int PROPERTY_IS_MULTILEVEL_MODE = 2;

    /**
     * Value of `property` that marks bidding mode. isBiddingMode, getEcpmByProperty and load()
     * compare against the literal 5.
     */
    protected final static int PROPERTY_IS_BIDDING_MODE = 5;

    /**
     * loadingStatus bit 2, added by biddingS2SGetPriceSuccess and read by
     * isBiddingStatusS2sGetPriceSuccess. getSucceedLoaderConsiderS2S treats a loader with this
     * bit, and without the no-ad bit 16, as a success.
     */
    protected final static int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 0b010;

    //服务端竞价成功标志
    protected final static int BIDDING_STATUS_SUCCESS = 0b0100;

    //服务端竞价失败标志
    protected final static int BIDDING_STATUS_LOSS = 0b01000;

    //服务端竞价没拿到广告
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 0b010000;

    //服务端竞价拿到广告
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_AD = 0b0100000;

    /**
     * Error code reported when the source SDK for this loader is not present.
     */
    public static final int FAILED_NOT_SOURCE_SDK = 502;

    /**
     * Error code reported when the source has no ad id configured.
     */
    public final static int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;

    /**
     * 广告源加载超时
     */
    public final static int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;

    /**
     * 广告已展示，不用再拉取
     */
    public final static int FAILED_AD_HAS_SHOW = 503;

    /**
     * Code for the case where every loader failed. Its value 509 is also held by
     * SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY, so a receiver cannot tell the two apart by
     * the number alone.
     */
    public final static int FAIL_ALL_AD_LOAD_FAIL = 509;

    /**
     * 广点通获取客户端token失败
     */
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;

    /**
     * 广点通获取服务端竞价价格
     */
    public static final int GDT_S2S_GET_SERVER_FAILED = 510;

    /**
     * 广点通获取服务端出价超时
     */
    public static final int GDT_S2S_GET_SERVER_TIMEOUT = 511;

    /**
     * 广点通二次竞价失败
     */
    public static final int GDT_S2S_BIDDING_FAILED = 505;

    /**
     * Error code returned when a show is requested while the ad is still loading.
     */
    public final static int SCENEAD_AD_SHOW_IS_LOADING = 506;

    //广点通二次竞价没有获取服务端分数
    public final static int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;

    /**
     * Error code for a problem with the ad container.
     */
    public final static int SCENEAD_AD_CONTAINER_ERROR = 601;

    /**
     * 加载失败的默认错误码
     */
    public final static int FAILED_DEFAULT = -500;

    /**
     * Error code for an invalid show code.
     */
    public final static int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    /**
     * Error code returned when a loader type does not support preloading.
     */
    public final static int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;

    public final static int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;

    private final static int ERROR_THRESHOLD = 1;

    public static int debugTimeout = 0;

    /**
     * 该次广告加载是否被熔断
     */
    // 是否已请求超时
    protected boolean isTimeOut; //加载超时

    protected boolean hasCallBackADLoadORADFailed;

    /**
     * Set only by markPriceHighest and read back by isCurrentLoadHighestEcpm. Nothing in this
     * class clears it.
     */
    protected boolean isBiddingWin;

    /**
     * Copied from the config's shake status and passed to BaseNativeAdRender.setShakeEnable in
     * renderNativeView.
     */
    private boolean enableShakeViewNRender;

    /**
     * 请求的记时
     */
    protected ChannelState channelState;

    private boolean isWriteLog;

    /**
     * Guards onAdShowed so that counting, caching and show statistics run on the first show
     * callback only. Later calls find it set and do nothing.
     */
    protected boolean mIsNotifyShowEvent = false;

    /**
     * Set to true by AdEventListener.onAdClosed once the user closes the ad.
     */
    protected boolean mIsClose;

    protected boolean mIsClick;

    /**
     * Mirrors loadingStatus bit 2. Both are set together in biddingS2SGetPriceSuccess, but the
     * status checks read the bit, not this field.
     */
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed; // 如果是bidding s2s，取到了价格

    /**
     * Set by loadNext together with loadingStatus bit 16 when an s2s bidding loader gives up.
     * onAdLoaded never resets it, even though it clears the bit.
     */
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    /*   广告 UI加载结果   */
    protected boolean mHasLoadResult = false;

    /**
     * 广告数据缓存时间
     */
    protected long cacheTime;

    /**
     * 处理计时器超时
     */
    private final Handler timeOutHandler;

    /**
     * Price used when the source has not reported one. It is the config's third eCPM, or the
     * reveal eCPM when the third value is null or zero. getEcpm and getEcpmByProperty fall back to
     * it, and 0 is used when it is null.
     */
    protected Double thirdEcpm; //第三方加载的ecpm

    /**
     * Worker parameters that hold the banner container and render factory. destroy and toCache set
     * it to null, and then renderNativeView returns null and show skips postDoShow.
     * fillRealStatistics and toEntity replace it with the worker's params.
     */
    protected AdWorkerParams params;

    /**
     * Normally an AdEventListener that wraps the caller's listener, so every SDK callback passes
     * this class's bookkeeping first. toCache sets it to null, and toEntity installs a new
     * wrapper.
     */
    protected IAdListener adListener;

    /**
     * 该广告源当前使用的广告信息
     */
    private AdSourceInfo mAdInfo;

    /**
     * Tag passed to AdShowRecorder in show(). setParentAdLoaderStratifyGroup rebuilds it from the
     * group id and source type.
     */
    protected String AD_LOG_TAG = StringDecoder.decryptLabel("");

    /**
     * 广告请求对象
     */
    protected SceneAdRequest mSceneAdRequest;

    /**
     * Created by renderNativeInteraction only when an Activity is given. onAdClosed of the
     * interaction view and destroy() dismiss it.
     */
    protected NativeInteractionDialog mNativeInteractionDialog;

    /**
     * Product ad id from the config. It is stored into the statistics bean as positionId and
     * appears in load and show log text.
     */
    protected String productADId;

    /*当前页面广告场景id*/
    protected String sceneAdId;

    /**
     * 广告位id
     */
    protected String vAdPosId;

    /**
     * IP value from the position config, fixed at construction.
     */
    protected final String ip;

    /**
     * First part of the ad id as split by getConfigAdIds. It is the whole id when the id could not
     * be split.
     */
    protected String portionId;

    /**
     * Second part of the split ad id. It is an empty string when the id holds no separator or
     * splits into a single piece.
     */
    protected String portionId2;

    /**
     * 第三方sdk加载的原生广告数据
     * 广告数据
     */
    protected NativeAd<?> nativeAdData; // 保存原生广告数据

    // 最晚返回时间
    @Keep
    protected long bestWaiting;

    /**
     * 广告位类型
     */
    protected int positionType;

    /**
     * 错误点击率
     */
    private int errorClickRate;

    /**
     * eCPM tier index. This class only reads it, for the load and timeout log text and for
     * getEcpmIndex.
     */
    protected int ecpmIndex;

    /**
     * 广告样式
     */
    protected int adStyle;

    /**
     * 需要展示的时间
     * 最大倒计时时间
     */
    private int maxCountDownTime;

    /**
     * Config key that AdEventListener.onAdShowed counts through AdLoadCounter.recordKey, only when
     * needRecordShowCount is true.
     */
    private final String recordShowCountKey;

    /**
     * Becomes true only in onAdLoaded when the load has not timed out. show() requires it, and the
     * getSucceedLoader methods use it to pick the winner in the chain.
     */
    protected boolean loadSucceed;

    protected String targetCSJPrimeId;

    protected int randomCsjSeqId;

    /**
     * Share-pool switch from the config's open-share flag. The constructor copies it into both
     * share fields of the statistics bean.
     */
    protected boolean enablePutSharePool;

    /**
     * 渠道方ID
     */
    protected final int property;

    /**
     * 标记当前广告加载的ECPM
     * 广告对应的实际 ecpm 价格
     */
    protected Double curADSourceEcpmPrice;

    /**
     * Mute setting copied from the position config.
     */
    protected final int mutedConfig;

    /**
     * Page context. destroy and toCache set it to null and toEntity restores it for cache and VAD
     * loaders. checkAndInit falls back to the application when it is null.
     */
    protected Context context; //页面上下文

    /**
     * Version info fetched lazily from AdVersionInfos by source type. It is shared by
     * getThridPartAdSdkVc and getThridPartAdSdkVn, so the lookup runs at most once while it
     * returns non-null.
     */
    private AdVersionInfos.VersionInfo mVersionInfo;

    /**
     * Application context from AdApplicationHolder. It is used for statistics, the android id and
     * as the render context when no Activity is given.
     */
    protected Application application; // application上下文

    /**
     * 广告类型
     */
    protected int adType;

    /**
     * 标记当前的广告位
     */
    protected String positionId;

    /**
     * 加载状态，按位记录
     */
    protected int loadingStatus = STATUS_NONE; //加载流程标记位   按照位掩码的方式来确认唯一

    /**
     * Style requested by the last show call. -1, the default and the value set by show(Activity),
     * means no override.
     */
    private int mSpecifyAdStyle = -1;

    /**
     * Random UUID made once per loader. It is the id in every reportAdOperate call (request, fill,
     * click, show), so all operations of one loader share it.
     */
    private String mCsjCallbackId;

    //缓存计数(仅[缓存]加载器有使用)
    private int cacheQuoteCount; //广告源参与的询价次数

    /**
     * 广告位的优先级
     */
    private int priorityS;

    /**
     * 总的广告权重
     */
    private int weightL;

    /**
     * Flipped once by compareAndSet in destroy, so the call on to nextLoader happens only on the
     * first destroy. This ends the recursion even when the loaders form a ring.
     */
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    /**
     * Source session id from AdStatisticsUploader.createSessionId, one per loader. It is separate
     * from sessionId, which callers set through setSessionId and which keys TimedBridge and worker
     * lookups.
     */
    private String mSessionId;

    /**
     * 当前的位置
     * 当前序号，统计时从 1 开始
     */
    //策略index
    private int mCurrentIndex;

    /*展示顺序*/
    private int impressionOrder;

    /**
     * 会话id
     */
    private String sessionId; //广告加载链路ID

    /**
     * Price used by reportAdOperate, equal to the config's third eCPM times 100000 (0 when null).
     * For example, 1.5 becomes 150000.0.
     */
    private Double mEcpmPrice; // 广告源的 eCPM 价格

    /**
     * 广告请求配置耗时
     */
    private long mRequestConfigTimeCost;

    /**
     * Milliseconds from the start time stamped in load() to onAdLoaded, both on the uptime clock.
     * For example, a start at 1000 and a load at 1800 give 800.
     */
    private long adLoadedTakeTime;

    /**
     * 前一个加载的广告加载器
     * 前一个加载器
     */
    private AdLoader preLoader;

    /**
     * 下一个广告加载器
     * 下一个加载器
     */
    private AdLoader nextLoader;

    /**
     * Request attempts, incremented in reportAdRequest after loadAfterInit. load() refuses to run
     * again once it is 1 or more, and hasCallLoad checks it for a value above 0.
     */
    private volatile int tryLoadCount = 0; //尝试加载次数

    /**
     * 是否已经调用过展示
     */
    private boolean hasTransferShow;

    // 标注是否要统计广告展示次数
    private boolean needRecordShowCount;

    /**
     * Makes loadFailStat report at most once. It is set before the source null check, so a call
     * with no source still uses up the one report.
     */
    private boolean hasCallLoadFailStat;

    /**
     * Makes showFailStat report at most once. It is set before the worker and source checks, so an
     * early return there also uses up the report.
     */
    private boolean hadShowFailStat;

    /**
     * 广告源
     */
    //当前加载器所请求的源
    private AdSource source;

    /**
     * 用于缓存的广告实际操作对象
     */
    //展示广告
    private AdWorker showCacheAdWorker;

    /**
     * Worker this loader serves, set by setTargetWorker. It may be null, and then show and click
     * statistics skip the per-worker uploads and checkPushCache gets a null cache key.
     */
    @Nullable
    private AdWorker mTargetWorker;//存储对应的worker

    /**
     * 上级组加载器
     * 所属的分层加载器
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * Set once by markParentHasProcess and read by isParentHasProcess. Nothing here clears it.
     */
    private boolean parentHasProcess;

    /**
     * 缓存的过期时间
     */
    private int cacheExpireTime = 30;//缓存过期时间

    /**
     * Makes loadNext act at most once, so the parent group hears about a failure only once even
     * when timeout and failure paths overlap.
     */
    private boolean hadCallLoadNext;

    /**
     * 上报所需要的统计信息
     * 统计信息
     * 广告信息（展示、点击时上报需要用到）
     */
    protected StatisticsAdBean mStatisticsAdBean;

    /**
     * Bit mask of cache origins (1 normal, 2 cache, 4 VAD request, 8 high-eCPM pool, 16 share
     * pool, 32 bottom pool). It starts at 0, so every origin test is false until a setter runs.
     */
    private int mode = 0;

    /**
     * 标记为是否是自动化策略获取广告位
     */
    protected boolean isAutoStrategy;

    /**
     * Copies one PositionConfigItem into fields, wraps the listener and builds the statistics bean
     * and source info. addSource must not be null, since its source type is read directly. The
     * constructor throws when the source type resolves to OTHER.
     */
    public AdLoader(Context context, AdSource addSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adParam, String sceneId) {
        AdLoader adLoader = this;

        adLoader.application = AdApplicationHolder.getApplication();
        adLoader.context = context;
        adLoader.source = addSource;
        adLoader.adType = positionConfigItem.getAdType();
        // Wraps the caller's listener so SDK callbacks update timeouts, flags and statistics
        // before the caller sees them.
        adLoader.adListener = new AdEventListener(adListener);
        adLoader.params = adParam;
        adLoader.productADId = positionConfigItem.getAdProductID();
        adLoader.sceneAdId = sceneId;
        adLoader.vAdPosId = positionConfigItem.getVAdPosId();
        adLoader.adStyle = positionConfigItem.getAdStyle();
        adLoader.errorClickRate = positionConfigItem.getErrorClickRate();
        adLoader.maxCountDownTime = positionConfigItem.getScreenAdCountDown();
        adLoader.positionId = positionConfigItem.getAdId();
        adLoader.bestWaiting = positionConfigItem.getBestWaiting();
        adLoader.isAutoStrategy = PositionConfigBean.isAutoStrategy(positionConfigItem.getAutoStrategyType());
        adLoader.positionType = positionConfigItem.getAdPositionType();
        this.recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        this.property = positionConfigItem.getProperty();
        adLoader.enablePutSharePool = positionConfigItem.isOpenShare();
        this.ip = positionConfigItem.getIp();
        // An id that cannot be split gives {adId, ""}. Any pieces after the second are not copied
        // into portionId or portionId2.
        String[] ids = adLoader.getConfigAdIds(positionConfigItem.getAdId());
        adLoader.portionId = ids[0];
        adLoader.portionId2 = ids[1];
        adLoader.mRequestConfigTimeCost = 0L;
        // Example: a third eCPM of 2.5 gives 250000.0, and null gives 0.0.
        adLoader.mEcpmPrice = (positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0D) * 100000;
        adLoader.mCsjCallbackId = UUID.randomUUID().toString();
        adLoader.thirdEcpm = positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm();
        // Zero here covers both a null and a real zero third eCPM. Either way the reveal eCPM
        // replaces it, which affects getEcpm, AdSourceInfo and the reveal statistic.
        if (adLoader.thirdEcpm == 0) {
            //如果没有thirdEcpm就使用revealEcpm
            adLoader.thirdEcpm = positionConfigItem.getRevealEcpm();
        }
        adLoader.priorityS = positionConfigItem.getPriorityS();
        adLoader.weightL = positionConfigItem.getWeightL();
        // Bound to the main looper, so timeout runnables run on the main thread whatever thread
        // built the loader.
        this.timeOutHandler = new Handler(Looper.getMainLooper());

        //检测一下广告源类型的合法性
        adLoader.assertAdSourceType();

        StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPositionId(adLoader.productADId);
        mStatisticsAdBean.setAdPosId(adLoader.sceneAdId);
        mStatisticsAdBean.setOpenShare(adLoader.enablePutSharePool);
        mStatisticsAdBean.setSingleAdOpenShare(adLoader.enablePutSharePool);

        mStatisticsAdBean.setAdPosDbId(positionConfigItem.getCpAdPosId());
        mStatisticsAdBean.setvAdPosId(positionConfigItem.getVAdPosId());
        mStatisticsAdBean.setvAdPosName(positionConfigItem.getVadPosName());
        mStatisticsAdBean.setAdPosName(positionConfigItem.getAdPosName());

        mStatisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
        mStatisticsAdBean.setAdPositionTypeName(positionConfigItem.getAdPositionTypeName());

        // addSource is dereferenced here without a check, so the later null check on addSource
        // cannot be reached with a null source.
        mStatisticsAdBean.setSourceId(addSource.getSourceType());
        mStatisticsAdBean.setPlacementId(adLoader.positionId);
        mStatisticsAdBean.setMediation(StringDecoder.decryptLabel("").toString());
        mStatisticsAdBean.setMediationId(adLoader.sceneAdId);
        // A priority of 0 is stored as a fixed label instead of "0".
        mStatisticsAdBean.setPriority(adLoader.priorityS == 0 ? StringDecoder.decryptLabel("") : String.valueOf(adLoader.priorityS));
        mStatisticsAdBean.setWeight(positionConfigItem.getWeightL());
        mStatisticsAdBean.setAdType(adLoader.adType);
        // A style of zero or less is stored as an empty string. fixCacheAdStyle may later replace
        // it with the cache position's style.
        String adStylePara = adLoader.adStyle > 0 ? String.valueOf(adLoader.adStyle) : "";
        mStatisticsAdBean.setAdStyle(adStylePara);
        mStatisticsAdBean.setAdMode(StringDecoder.decryptLabel(TextUtils.equals(addSource.getRealSourceType(), StringDecoder.decryptLabel("")) ? "" : ""));
        double ecpmPrice = positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0;
        mStatisticsAdBean.setAdEcpm(ecpmPrice);
        // Bidding and multilevel loaders report the raw third eCPM as reveal, while others report
        // thirdEcpm with its fallback. Example: with third eCPM null, reveal 3.0 and property 1,
        // AdEcpm is 0 and AdEcpmReveal is 3.0.
        if (adLoader.property == AdLoader.PROPERTY_IS_BIDDING_MODE || adLoader.property == AdLoader.PROPERTY_IS_MULTILEVEL_MODE) {
            mStatisticsAdBean.setAdEcpmReveal(ecpmPrice);
        } else {
            mStatisticsAdBean.setAdEcpmReveal(adLoader.thirdEcpm);
        }
        mStatisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
        mStatisticsAdBean.setStgId(positionConfigItem.getStgId());
        mStatisticsAdBean.setStgName(positionConfigItem.getStgName());
        mStatisticsAdBean.setCrowdId(positionConfigItem.getCrowdId());

        mStatisticsAdBean.setAdModule(positionConfigItem.getModuleId());
        mStatisticsAdBean.setAdModuleName(positionConfigItem.getModuleName());
        mStatisticsAdBean.setAdStyleName(positionConfigItem.getAdTypeName());
        mStatisticsAdBean.setAdSdkVersionCode(adLoader.getThridPartAdSdkVc());
        mStatisticsAdBean.setAdSdkVersionName(adLoader.getThridPartAdSdkVn());
        mStatisticsAdBean.setEcpmLimit(positionConfigItem.getEcpmLimit());
        mStatisticsAdBean.setShowLimit(positionConfigItem.getMaxShowCount());
        mStatisticsAdBean.setAutoStrategyVersion(positionConfigItem.getAutoStrategyId());
        mStatisticsAdBean.setAutoStrategyType(positionConfigItem.getAutoStrategyType());
        mStatisticsAdBean.setAutoStrategyTypeConfig(positionConfigItem.getAutoStrategyType());

        // A null adParam leaves the event data empty. fillRealStatistics may fill it later from
        // the worker's params.
        if (adParam != null) {
            mStatisticsAdBean.setEventDataJsonObject(adLoader.params.getEventDataJsonObject());
        }
        // One new session id per loader. It goes into the bean and into AdSourceInfo's title, and
        // it is returned by getSourceSessionId.
        adLoader.mSessionId = AdStatisticsUploader.createSessionId();
        mStatisticsAdBean.setSourceSessionId(adLoader.mSessionId);

        //带上竞价相关参数
        if (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) {
            // Bid type is set only for bidding or multilevel loaders. Other loaders leave it unset
            // in the bean.
            boolean biddingS2s;
            // For one real source type the s2s choice comes from the config's default bidding type
            // (1 means s2s). Every other source asks the subclass through isBiddingModeS2s.
            if (StringDecoder.decryptLabel("").equals(addSource.getRealSourceType())) {
                biddingS2s = positionConfigItem.getBiddingTypeByDefault() == 1;
            } else {
                boolean biddingModeS2s = adLoader.isBiddingModeS2s();
                biddingS2s = biddingModeS2s;
            }

            // An s2s loader gets one of two labels: the first when the global c2s switch is on and
            // the subclass supports c2s, the second otherwise. A non-s2s loader gets a third
            // label.
            if (biddingS2s) {
                boolean c2sOpen = AdLoaderConfig.getInstance().isC2sOpen();
                String c2sLog = StringDecoder.decryptLabel("") + c2sOpen;
                if (c2sOpen && adLoader.isSupportC2s()) {
                    mStatisticsAdBean.setBidType(StringDecoder.decryptLabel(""));
                } else {
                    mStatisticsAdBean.setBidType(StringDecoder.decryptLabel(""));
                }
            } else {
                mStatisticsAdBean.setBidType(StringDecoder.decryptLabel(""));
            }
        }

        adLoader.mStatisticsAdBean = mStatisticsAdBean;

        // AdSourceInfo fields are reused as they stand: appKey takes the source type, priority the
        // position type, url the strategy id and title the session id. getAdInfo refreshes part of
        // them later.
        adLoader.mAdInfo = new AdSourceInfo();
        adLoader.mAdInfo.setAppKey(addSource != null ? addSource.getSourceType() : StringDecoder.decryptLabel(""));
        adLoader.mAdInfo.setPriority(adLoader.positionType);
        adLoader.mAdInfo.setEcpm(adLoader.thirdEcpm);
        adLoader.mAdInfo.setUrl(positionConfigItem.getStgId());
        adLoader.mAdInfo.setTitle(adLoader.mSessionId);
        adLoader.mAdInfo.setPlacementId(adLoader.positionId);
        // Position type 6 starts inactive. onStimulateSuccess and onStimulateFail later set the
        // active flag.
        if (adLoader.positionType == 6) {
            adLoader.mAdInfo.setActive(false);
        }
        this.mutedConfig = positionConfigItem.getMuted();
        adLoader.enableShakeViewNRender = positionConfigItem.isShakeStatus();
        // Fresh channel state per loader. onChannelTimeout sets its timeout flag and
        // isChannelTimeout reads it.
        adLoader.channelState = new ChannelState();
    }

    //叠加加载模式标志位
    private void addMode(int modeFlag) {
        long startTime = System.currentTimeMillis();
        // ORs the flag into `mode` without clearing other bits. For example, mode 2 plus flag 16
        // gives 18.
        mode = modeFlag | mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    //广告源类型为 OTHER 时抛出异常
    private void assertAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = getAdSourceType();
        // A null type from the subclass is resolved by AdSourceTypeResolver, and OTHER ends
        // construction with a NullPointerException.
        if ((adSourceType == null ? AdSourceTypeResolver.resolve(this) : adSourceType) == AdSourceType.OTHER) {
            StringDecoder.decryptLabel("");
            NullPointerException exception = new NullPointerException(StringDecoder.decryptLabel(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Initializes the source SDK if needed and then reports through the callback. When the source
     * is already ready, or is null, the callback runs at once with true. Otherwise source.init
     * receives the callback and decides when and how it is called.
     */
    private void checkAndInit(AdSource.InitCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Falls back to the application when context was cleared by destroy or toCache, so a
            // pooled loader can still start the SDK.
            Context context = this.context != null ? this.context.getApplicationContext() : AdApplicationHolder.getApplication();
            if (source != null && !source.isReady()) {
                // Double-checked: the second isReady test inside the lock keeps two threads that
                // both saw "not ready" from running init twice for the same source type object.
                synchronized (source.getSourceType()) {
                    if (!source.isReady()) {
                        // 初始化分平台的sdk
                        StringDecoder.decode("");
                        String beforeInitLog = source.getSourceType() + StringDecoder.decode("");
                        // The callback goes to source.init, so onInitFinished runs whenever the
                        // SDK reports, possibly on another thread.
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

    /**
     * Runs after a first show to keep caches stocked. It either clears a pool, re-enqueues a group
     * or pushes the shown worker to the front of AdLoadScheduler. The checks run in order (bottom
     * pool, high-eCPM pool, then normal), and the first two return at once.
     */
    private void checkPushCache(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        // A bottom-pool loader empties the whole bottom pool and skips every other refill step.
        if (isBottomAdPoolCache()) {
            String bottomPoolLog = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            BottomAdPool.getInstance().clearBottomPool();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        // A high-eCPM loader whose key is no longer in the high pool has that key cleared from the
        // cache. cacheKey is null when show had no target worker.
        if (isHighEcpmPoolCache()) {
            String highEcpmLog = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            boolean contains = AdCachePool.getHighEcpmAdPool().contains(cacheKey);
            if (!contains) {
                String removeKeyLog = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                        + cacheKey + StringDecoder.decode("");
                AdCacheCleaner.getInstance().clearCache(cacheKey);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604325L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        StringDecoder.decode("");
        // The show-cache worker wins over the target worker, because it is the one the caller
        // actually used for this show.
        AdWorker cacheAdWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : getTargetWorker();
        if (cacheAdWorker != null) {
            // If the normal pool still holds a loader for this position key, nothing is removed or
            // re-enqueued, and the worker only goes to the front of the scheduler below.
            AdLoader adLoader = AdCachePool.getNormalAdPool().peek(cacheAdWorker.getPositionKey(), false);
            String loaderLog = StringDecoder.decode("") + (adLoader != null);
            // With no pooled loader left, the parent group is removed from the scheduler unless
            // the share pool still holds the worker's scene type.
            if (adLoader == null) {
                if (AdCachePool.getAdCodeSharePool().contains(cacheAdWorker.getSceneTypeText())) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    AdLoadScheduler.getInstance().removeGroup(parentAdLoaderStratifyGroup);
                }
                // Share-pool path: poll one entry for the scene type. Only a cache loader whose
                // poll found nothing and whose quote count is above 1 re-enqueues and returns. For
                // example, a count of 2 re-enqueues, while a count of 1 falls through to
                // offerFront.
                if (isAdCodeSharePoolCache()) {
                    StringDecoder.decode("");
                    boolean take = AdCachePool.getAdCodeSharePool().poll(cacheAdWorker.getSceneTypeText()) != null;
                    String takeLog = StringDecoder.decode("") + take;
                    if (!take) {
                        String isCacheLog = StringDecoder.decode("") + isCache();
                        if (isCache()) {
                            if (cacheQuoteCount > 1) {
                                String quoteLog = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                                        + cacheQuoteCount + (cacheQuoteCount > 1 ? StringDecoder.decode("") : "");
                                if (getTargetWorker() != null) {
                                    // Prefers the target worker's root loader as the group to
                                    // re-enqueue and falls back to the parent group. The false
                                    // argument is passed the same way on both paths.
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
                    // Outside the share pool, a VAD request with no pooled loader re-enqueues its
                    // parent group and skips offerFront.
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
        // Reached by every path that did not return early. The worker is put at the front of the
        // scheduler queue.
        if (cacheAdWorker != null) {
            StringDecoder.decode("");
            AdLoadScheduler.getInstance().offerFront(cacheAdWorker);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Sends one video event to StatisticsManager with the event type under a fixed key, plus the
     * transparent statistics. Without a source it does nothing, and any exception is printed and
     * swallowed so playback callbacks continue.
     */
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
        // Prefers the show-cache worker. When it has params they replace this.params, and its
        // flags become the load mode. The target-worker branch copies params and event data but
        // leaves load mode as set by setTargetWorker.
        AdWorker targetWorker = getShowCacheAdWorker();
        // This local positionId is the worker's cache position and hides the field of the same
        // name until the method ends.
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
        // The bean's ad position switches to the worker's cache position, which is null when there
        // is no worker. The name and db ids are refreshed only when a config is found.
        PositionConfigBean positionConfigBean = AdCacheConfig.getPositionConfig(positionId);
        mStatisticsAdBean.setAdPosId(positionId);

        if (positionConfigBean != null) {
            mStatisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
            // Keeps the position the bean had before, so the report shows both the filled slot and
            // the slot that supplied the ad.
            mStatisticsAdBean.setFillAdpos(oldPosId);
            // Share-pool fill type: 0 when the scene equals the cache position, 2 when vAdPosId is
            // empty or differs from the worker's ad position, else 1. For example, scene "A",
            // cache "B", vAdPosId "V" and worker position "V" give 1.
            if (isAdCodeSharePoolCache()) {
                int fillType = 1;
                if (sceneAdId.equals(positionId)) {
                    fillType = 0;
                } else if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(selfRen)) {
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else {
                // Other pools use fixed types: 3 for high eCPM and 4 for bottom. A plain loader
                // gets 0 only when vAdPosId is set and the scene equals the cache position, else
                // 1.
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

        // Runs last, so the style override reads the same cache position the fill type was based
        // on.
        fixCacheAdStyle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Replaces adStyle with the style of the cache position's first ad config, or its first bid
     * config when there are no ad configs. Only a value above 0 is applied, and only when a
     * show-cache worker exists. For example, a first config with style 3 sets adStyle to 3 and the
     * bean's style to "3".
     */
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


    /**
     * Same lookup as assertAdSourceType without the throw. Subclass type first, resolver when that
     * is null.
     */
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
        // Splits a failure string into a code and a message at the first separator token. Null or
        // empty input, or a code that does not parse, leaves the code at -500 (FAILED_DEFAULT). A
        // string without a separator becomes the code with an empty message.
        long currentTimeMillis = System.currentTimeMillis();
        Pair<Integer, String> codeMsg;
        String msg = "";
        int c = -500;
        if (!TextUtils.isEmpty(s)) {
            int indexOfSpace = s.indexOf(StringDecoder.decode(""));

            // When the text starts with the separator, `minus` remembers that and the leading
            // separators are stripped. A prefix token is then put back in front of the code before
            // parsing.
            boolean minus = (indexOfSpace == 0);
            // The non-empty test keeps this loop from spinning when removing the token would not
            // shorten s.
            while (indexOfSpace == 0 && !StringDecoder.decode("").isEmpty()) {
                s = s.replaceFirst(StringDecoder.decode(""), "");
                indexOfSpace = s.indexOf(StringDecoder.decode(""));
            }

            String code;
            // Only the first separator splits, so any later separators stay inside the message.
            if (indexOfSpace >= 0) {
                code = (minus ? StringDecoder.decode("") : "") + s.substring(0, indexOfSpace);
                msg = s.substring(indexOfSpace + 1);
            } else {
                code = (minus ? StringDecoder.decode("") : "") + s;
            }
            // A parse failure keeps -500 but still returns the message that was cut off, so the
            // report keeps the text.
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


    /**
     * Returns 4980 ms in debug builds and 0 otherwise, as reported by AdApplicationHolder.isDebug.
     */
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

    /**
     * Collects the ad's app name and developer name under fixed keys, leaving out empty values.
     * renderNativeView hands the map to BaseNativeAdRender.setExtraInfos.
     */
    private Map<String, String> getExtraInfos() {
        long funId = System.currentTimeMillis();
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringDecoder.decryptLabel(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringDecoder.decryptLabel(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));
        }
        return extraInfos;
    }

    private boolean hasMode(int mode3) {
        long funId = System.currentTimeMillis();
        // True only when every bit of mode3 is set. For example, with mode 18, hasMode(16) is true
        // and hasMode(24) is false.
        boolean result = (mode & mode3) == mode3;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
        return result;
    }

    /**
     * 将原生广告信息合并到统计数据中
     */
    private void mergeAdInfoStatistcs() {
        // Copies advertiser, title, description, icon and the first image URL from the native ad
        // into the bean. onAdLoaded calls it, and it does nothing when no native data was loaded.
        long funId = System.currentTimeMillis();
        if (nativeAdData == null) {
            long endIn = System.currentTimeMillis();
            if ((endIn - funId) > 1703816604326L) {
                System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

            }
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());

        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }


    /**
     * Callback handed to AdViewBinder in renderNativeView. It calls nativeAdData directly, so it
     * relies on native data being present when the view is unbound.
     */
    private void unregisterAdView() {
        long funId = System.currentTimeMillis();
        nativeAdData.unRegisterView();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sends a show failure to the wrapped listener. Listeners that implement IAdListener2 get the
     * ErrorInfo, and plain ones get the no-argument callback. Nothing happens after toCache has
     * set adListener to null.
     */
    private void onAdShowFailed(ErrorInfo errorInfo) {
        long funId = System.currentTimeMillis();
        if (adListener == null) {
            long endIn = System.currentTimeMillis();
            if ((endIn - funId) > 1703816604325L) {
                System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

            }
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 加载超时：记录失败并加载下一个广告
     */
    private void handleLoadTimeout() {
        // Runs from the handler posted in load() after bestWaiting ms. It reports a timeout once,
        // passes control to the next loader and marks the loader timed out.
        long funId = System.currentTimeMillis();
        int errorCode;
        String errorMsg;
        // s2s bidding timeouts use 511 (GDT_S2S_GET_SERVER_TIMEOUT), and all others use 500
        // (FAILED_AD_SOURCE_LOADING_TIMEOUT).
        boolean isBiddingMode = isBiddingMode() && isBiddingModeS2s();
        if (isBiddingMode) {
            errorCode = 511;
            errorMsg = StringDecoder.decryptLabel("");
        } else {
            errorCode = 500;
            errorMsg = StringDecoder.decryptLabel("");
        }

        TimedBridge.recordEventWithValue(sessionId, positionId, source.getSourceType(), errorCode, errorMsg);
        // loadNext and loadFailStat both do nothing once isTimeOut is true, so they must run
        // before the flag is set, or the timeout would be neither passed on nor reported.
        loadNext();
        loadFailStat(errorCode + StringDecoder.decryptLabel("") + errorMsg);
        // From here on, late onAdLoaded and onAdFailed callbacks are ignored, so an ad arriving
        // after the timeout is not marked as loaded.
        isTimeOut = true;

        String message1 = StringDecoder.decryptLabel("") +
                positionId + StringDecoder.decryptLabel("") +
                ecpmIndex + StringDecoder.decryptLabel("");

        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 上报广告请求
     */
    private void reportAdRequest(boolean isReal, String adPositionId) {
        // Called once SDK init succeeds. It first runs the subclass request through loadAfterInit,
        // then records the request with TimedBridge and StatisticsManager, then counts the
        // attempt.
        long funId = System.currentTimeMillis();
        // 上报广告请求
        loadAfterInit();
        TimedBridge.recordEvent(sessionId, positionId, source.getSourceType());
        //情况 source为空？？？
        if (source != null) {
            StatisticsManager.getInstance(application).reportAdOperate(mCsjCallbackId,
                    positionId,
                    UROIAdEnum.Operate.ad_request,
                    source.getSourceType(),
                    mEcpmPrice,
                    null);
        }
        // Counted after loadAfterInit returns. A second load() that starts before this line still
        // sees a count of 0.
        tryLoadCount++;

        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Init callback. Success moves on to the request. Failure goes to the next loader first and
     * then reports the init message as the load failure.
     */
    private void onInitFinished(boolean success, String message) {
        if (success) {
            reportAdRequest(true, positionId);
        } else {
            loadNext();
            loadFailStat(message);
        }
    }

    /**
     * Target of startCountTime. It acts like a timeout without the TimedBridge event: it passes
     * on, reports a fixed message, then sets isTimeOut so later callbacks are ignored.
     */
    private void handleLoadFailed() {
        long funId = System.currentTimeMillis();
        loadNext();
        loadFailStat(StringDecoder.decryptLabel(""));
        isTimeOut = true;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    private void removeMode(int mode1) {
        long funId = System.currentTimeMillis();
        // Clears only the given bits. For example, mode 18 with 16 removed gives 2.
        mode = mode & ~mode1;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Turns a normal loader into a cache loader by clearing bit 1 and setting bit 2. The VAD and
     * pool bits 4, 8, 16 and 32 are left as they were.
     */
    private void setIsCache() {
        long funId = System.currentTimeMillis();
        removeMode(1);
        addMode(2);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Pairs with subCacheQuoteCount, which stops at 0. checkPushCache re-enqueues a share-pool
     * cache loader only while the count is above 1.
     */
    public void addCacheQuoteCount() {
        long funId = System.currentTimeMillis();
        cacheQuoteCount++;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void addLoadMode(int mode) {
        long funId = System.currentTimeMillis();
        // ORs status bits into loadingStatus. removeLoadMode clears them, and hasLoadMode tests
        // them.
        loadingStatus |= mode;
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 统计分层中 bid 结果
     *
     * @param selected    bid 结果
     * @param ecpmInteval 所处 ecpm 区间
     */
    void appendAutoStrategyStatistics(SelectedStrategy selected,
                                      @Nullable AutoStrategyConfig.EcpmInterval ecpmInteval) {
        long funId = System.currentTimeMillis();
        // A non-empty strategy label wins over the platform name for the bid source id.
        mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(selected.label) ? selected.label : selected.platform);
        mStatisticsAdBean.setBidSourceIdMax(selected.positionName);
        mStatisticsAdBean.setBidPrice(selected.bidPrice);
        mStatisticsAdBean.setBidPriceMax(selected.minPrice);
        mStatisticsAdBean.setAutoStrategyVersion(selected.strategyId);
        // Keeps the config's strategy type when it is 0 or more, and uses 2 when the config stored
        // a negative value.
        if (mStatisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
            mStatisticsAdBean.setAutoStrategyType(mStatisticsAdBean.getAutoStrategyTypeConfig());
        } else {
            mStatisticsAdBean.setAutoStrategyType(2);
        }
        // Bid level and range are written only when a strategy item was selected. The eCPM
        // interval fields are written only when an interval is passed, and fixBidAutoStatistics
        // always passes null.
        if (selected.item != null) {
            mStatisticsAdBean.setBidLevel(selected.item.getAbscissa());
            mStatisticsAdBean.setBidRange(selected.item.getBidPriceLow(), selected.item.getBidPriceHigh());
        }
        if (ecpmInteval != null) {
            mStatisticsAdBean.setWtfLevel(ecpmInteval.getOrdinate());
            mStatisticsAdBean.setWtfRange(ecpmInteval.getEcpmGapLow(), ecpmInteval.getEcpmGapHigh());
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Reports a lost client-side price comparison against `home`, which must not be null because
     * its source and price are read.
     */
    protected void biddingECPMLoss(AdLoader home) {
        long funId = System.currentTimeMillis();
        String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("") + home.getSource().getSourceType() + StringDecoder.decryptLabel("") + home.getPositionId() + StringDecoder.decryptLabel("") + home.getEcpmByProperty();
        trackC2SBidResult(false, home);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Reports a won price comparison. A null `home` is allowed, and trackC2SBidResult then sends a
     * winning price of 0.
     */
    protected void biddingECPMWin(AdLoader home) {

        long funId = System.currentTimeMillis();
        if (home != null) {
            String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("") + home.getSource().getSourceType() + StringDecoder.decryptLabel("") + home.getPositionId() + StringDecoder.decryptLabel("") + home.getEcpmByProperty();
        } else {
            String s = StringDecoder.decryptLabel("") + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("") + getEcpmByProperty() + StringDecoder.decryptLabel("");
        }

        trackC2SBidResult(true, home);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * bidding s2s 取价成功：标记加载状态并通知所在分层
     */
    protected void biddingS2SGetPriceSuccess() {
        // Sets loadingStatus bit 2 and the matching field, then tells the parent, but only when
        // the parent is an AdChain, that this loader has a server price.
        long funId = System.currentTimeMillis();
        addLoadMode(2);
        biddingS2sGetPriceSucceed = true;

        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (parentAdLoaderStratifyGroup instanceof AdChain) {
            ((AdChain) parentAdLoaderStratifyGroup).onS2sPriceSuccess(this);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Called by loadNext right after the s2s no-ad bit 16 is set. The base version does nothing
     * beyond the timing check.
     */
    protected void biddingS2sHadLoadGetNoAD() {
        long funId = System.currentTimeMillis();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Shows a toast only in debug mode. It uses the page context, which destroy and toCache set to
     * null.
     */
    protected void debugToast(String text) {
        long funId = System.currentTimeMillis();
        if (AdApplicationHolder.isDebugMode()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604326L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Tears down this loader and, on the first call only, the rest of the chain behind it.
     * Exceptions from dismissing the dialog are swallowed so the remaining cleanup still runs.
     */
    public void destroy() {
        long funId = System.currentTimeMillis();
        String destroyMessage = this + StringDecoder.decryptLabel("") + portionId + StringDecoder.decryptLabel("");

        try {
            if (mNativeInteractionDialog != null) {
                String dismissMessage = StringDecoder.decryptLabel("") + portionId + StringDecoder.decryptLabel("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {
        }

        context = null;
        // The wrapper stays as adListener, but its inner listener is cleared, so later SDK
        // callbacks still update statistics but reach no caller.
        if (adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }

        // compareAndSet lets only the first destroy move on to nextLoader, which stops endless
        // recursion if the chain loops back on itself.
        if (isDestroy.compareAndSet(false, true) && nextLoader != null) {
            nextLoader.destroy();
        }
        params = null;
        removeObserver();
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * Detaches the caller's listener and the native ad listener only. Context, params and the
     * chain are kept, unlike destroy.
     */
    public void disconnect() {
        long funId = System.currentTimeMillis();
        if (adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        long funId = System.currentTimeMillis();
        // The three-argument overload receives this loader's positionId as its sceneAdId parameter
        // and the source type as its positionId parameter.
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdLoadStatistics() {
        long funId = System.currentTimeMillis();
        if (getSource() != null) {
            // Reports a fill with code 200. When the parent has a strategy manager the report goes
            // through its onFailure method, otherwise it is uploaded directly. Without a source
            // nothing is reported.
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getStrategyManager() != null) {
                parentAdLoaderStratifyGroup.getStrategyManager().onFailure(mStatisticsAdBean,
                        200, "");
            } else {
                AdStatisticsUploader.uploadStatistics(mStatisticsAdBean,
                        200,
                        "");
            }
            StatisticsManager.getInstance(application).reportAdOperate(mCsjCallbackId,
                    positionId,
                    UROIAdEnum.Operate.ad_fill,
                    getSource().getSourceType(),
                    mEcpmPrice,
                    null);
        }
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        long funId = System.currentTimeMillis();
        // Same argument mapping as doAdClickStatistics: positionId fills the overload's sceneAdId
        // slot and the source type fills its positionId slot.
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

    /**
     * 设置自动分层统计类型及最佳等待时间
     *
     * @param bestWaitingTime 最佳等待时间
     */
    void fixBidAlgorithmStatistics(long bestWaitingTime) {
        long funId = System.currentTimeMillis();
        // Strategy type 4 marks the stratify bidding algorithm. The best waiting time is stored
        // next to it.
        mStatisticsAdBean.setAutoStrategyType(4);
        mStatisticsAdBean.setStratifyBestWaiting(bestWaitingTime);
        long endIn = System.currentTimeMillis();
        if ((endIn - funId) > 1703816604325L) {
            System.out.println((endIn - funId) + StringDecoder.decryptLabel(""));

        }
    }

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
        // Refreshes the shared mAdInfo before returning it. The reported price replaces the config
        // eCPM once known, and app package, title, description and app name come from the
        // statistics bean. Callers get the same object each time.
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
        // Base version returns null. Callers then fall back to AdSourceTypeResolver, except
        // isVideo, which treats null as not video.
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
        // Base version has no advertiser information and returns null.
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
        // Splits the configured ad id at a fixed separator token. An empty id, an id without the
        // token, or a split with one piece keeps {adId, ""}, so the result always has at least two
        // entries.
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
        // Order of preference: the reported price, then thirdEcpm, then 0. For example, a reported
        // 4.2 wins over a config value of 3.0.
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
        // Bidding (5) and multilevel (2) loaders count only a reported price (0 before one
        // arrives). Every other property uses thirdEcpm. For example, property 5 with no report
        // gives 0 even when thirdEcpm is 3.0.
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
        // Statistics added to show and click reports: app flag and title when native data exists,
        // plus one fixed key and value.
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
        // The overall order is the config weight itself, so getIndex and getWeightL return the
        // same value.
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
        // Binary text of loadingStatus. For example, bits 1, 2 and 32 give 35, shown as "100011".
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

    /**
     * Returns the caller's listener inside the wrapper, or null when adListener is not an
     * AdEventListener (for example after toCache).
     */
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

    /**
     * Per-loader session id made in the constructor, not the chain sessionId.
     */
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
        // First breaks a loop in the chain, then searches for the first loaded loader.
        // AdLoaderCycleDetector returns a pair of loaders. The first non-null one has its next
        // link cleared, so the recursive search in getSucceedLoaderInner ends.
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
        // Searches from this loader after any loop is cut, so the recursion below has an end.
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
        // A loader counts as a success if it loaded, or if it is an s2s bidding loader holding a
        // server price without the no-ad bit. Unlike getSucceedLoader, this walks nextLoader
        // without cutting loops first.
        long currentTimeMillis = System.currentTimeMillis();
        if (loadSucceed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return this;
        }

        // For example, status 1|2 (price received) counts, while 1|2|16 (price but no ad) sends
        // the search on to the next loader.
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
        // Recursive search along nextLoader for the first loader with loadSucceed. It returns null
        // at the end of the chain.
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
        // Prefers the source's own version code when it is above 0. Otherwise it uses the cached
        // AdVersionInfos entry, and 0 when there is none.
        long currentTimeMillis = System.currentTimeMillis();
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816604326L) {
                System.out.println(elapsed + StringDecoder.decrypt(""));
            }
            return versionCode;
        }
        // Fetched once and kept, and shared with getThridPartAdSdkVn.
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
        // Prefers a non-empty version name from the source. Otherwise it uses the cached
        // AdVersionInfos entry, and a fixed label when there is none.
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

    /**
     * Builds the common statistics added to show, click and video reports. These are SDK version
     * name and code, position, price, session id, position type and source type.
     */
    protected Map<String, Object> getTransparentStatistics() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decrypt(""), getThridPartAdSdkVn());
        extra.put(StringDecoder.decrypt(""), getThridPartAdSdkVc());
        // mCurrentIndex starts at 0, so the report sends it plus 1. Index 0 is reported as 1.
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
        // True once reportAdRequest has counted at least one attempt.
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
        // True only when every bit of `mode` is set in loadingStatus. With loadingStatus 35,
        // hasLoadMode(32) is true and hasLoadMode(4) is false.
        boolean result = (loadingStatus & mode) == mode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Tests bit 16 of `mode`, the ad-code share pool flag.
     */
    public boolean isAdCodeSharePoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Bidding is property 5. Many branches also require isBiddingModeS2s, which the base class
     * reports as false.
     */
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
        // Base version reports false, so the s2s-only branches in load, loadNext, loadFailStat and
        // onAdLoaded run only when a subclass overrides this.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }

    /**
     * Bit 8 of loadingStatus.
     */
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
        // Bit 2 of loadingStatus, set by biddingS2SGetPriceSuccess.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Bit 32 of loadingStatus. onAdLoaded sets it and loadNext clears it for s2s bidders.
     */
    protected boolean isBiddingStatusS2sHasLoadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Bit 16 of loadingStatus. loadNext sets it and onAdLoaded clears it for s2s bidders.
     */
    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(16);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Bit 4 of loadingStatus.
     */
    protected boolean isBiddingStatusSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoadMode(4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * Tests bit 32 of `mode`, the bottom pool flag.
     */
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
        // Tests bit 2 of `mode`, which setIsCache sets when the loader goes into a pool.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasMode(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604326L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return result;
    }

    /**
     * True after onChannelTimeout. Unlike isTimeOut, this flag does not make the listener ignore
     * later callbacks.
     */
    boolean isChannelTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        ChannelState channelState = this.channelState;
        boolean result = channelState != null && channelState.timeout;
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
        // Reflects markPriceHighest only. It stays false until that is called.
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

    /**
     * True for a loader from any cache origin: the general cache bit or one of the three pool
     * bits.
     */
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

    /**
     * Base version reports that it cannot compute its own eCPM.
     */
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703816604325L) {
            System.out.println(elapsed + StringDecoder.decrypt(""));
        }
        return false;
    }


    /**
     * True exactly when native ad data has been loaded.
     */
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
        // Follows isSupportCache, which the base class reports as true, so a base loader supports
        // preloading.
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

    /**
     * Tests bit 4 of `mode`, set by setVADPosIdRequest.
     */
    public boolean isVADPosIdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMode = hasMode(4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return hasMode;
    }

    /**
     * True for reward and full-screen video. It calls getAdSourceType directly, so a subclass
     * returning null counts as not video.
     */
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getAdSourceType() == AdSourceType.REWARD_VIDEO
                || getAdSourceType() == AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return z;
    }

    /**
     * Base version does not ask the render to wrap its height. renderNativeView passes this value
     * to setWrapHeight.
     */
    protected boolean isWrapHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * Starts this loader's one request. A pooled cache loader never requests, and a second call is
     * refused. Both cases pass to the next loader with a failure report. Otherwise the timeout is
     * posted first, so it covers init as well as the request.
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = toString() + StringDecoder.decode("")
                + this.productADId + StringDecoder.decode("") + this.sceneAdId
                + StringDecoder.decode("") + this.positionId;
        // A cache loader already holds its ad, so it reports a failure and hands over to the next
        // loader instead of requesting.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604325L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return;
        }
        int tryLoadCount = this.tryLoadCount;
        // Only one attempt per loader. For example, after one reportAdRequest the count is 1 and a
        // new load() just passes on.
        if (tryLoadCount >= 1) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            // Handler delays are in milliseconds, so bestWaiting is the wait in ms before
            // handleLoadTimeout runs.
            this.timeOutHandler.postDelayed(() -> handleLoadTimeout(), this.bestWaiting);
            String requestMessage = StringDecoder.decode("") + this.positionId
                    + StringDecoder.decode("") + this.ecpmIndex
                    + StringDecoder.decode("") + this.bestWaiting
                    + StringDecoder.decode("");
            // Uptime stamp that adLoadedTakeTime and the finish times are measured against.
            this.mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            int property = this.property;
            // TimedBridge gets the position, source, crowd id, whether this is a bidding or
            // multilevel loader, and whether the reported eCPM is zero.
            int interceptCode = TimedBridge.queryEvent(this.positionId, this.source.getSourceType(),
                    this.mStatisticsAdBean.getCrowdId(), property == 5 || property == 2,
                    this.mStatisticsAdBean.getAdEcpm() == 0.0);
            // a non-zero code means this request is intercepted and the next source is tried
            if (interceptCode != 0) {
                // An intercepted request is uploaded as an intercept, not as a load failure.
                // loadNext also cancels the timeout that was just posted.
                this.mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsUploader.uploadIntercept(this.mStatisticsAdBean, interceptCode);
                loadNext();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604325L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                }
                return;
            }
            // The request itself runs from onInitFinished once the SDK reports that init finished.
            checkAndInit((success, initMessage) -> onInitFinished(success, initMessage));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Reports this loader's load failure once, and not after a timeout. handleLoadTimeout calls it
     * before setting isTimeOut, so timeouts are still reported. str is split into a code and
     * message by getCodeMsgFromMessage.
     */
    protected void loadFailStat(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = getSource().getSourceType() + StringDecoder.decode("") + this.positionId
                + StringDecoder.decode("") + str;
        if (!this.isTimeOut) {
            if (!this.hasCallLoadFailStat) {
                this.hasCallLoadFailStat = true;
                if (getSource() != null) {
                    // For example, a string with no separator that does not parse as a number
                    // gives code -500 and an empty message.
                    Pair<Integer, String> codeMsgFromMessage = getCodeMsgFromMessage(str);
                    int intValue = codeMsgFromMessage.first.intValue();
                    String str2 = codeMsgFromMessage.second;
                    // Points the bean at the worker's real cache position and style before the
                    // failure is uploaded.
                    fillRealStatistics();
                    long currentTimeMillis2 = SystemClock.uptimeMillis();
                    this.mStatisticsAdBean.setFinishRequestTime(currentTimeMillis2);
                    // For s2s bidders, the price request time is filled in only if it was never
                    // set, so a real price time is kept.
                    if (isBiddingMode() && isBiddingModeS2s() && this.mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
                        this.mStatisticsAdBean.setS2sRequestPriceTime(currentTimeMillis2);
                    }
                    this.mStatisticsAdBean.setS2sRequestMaterialTime(currentTimeMillis2);
                    // With no fill, the strategy is chosen at eCPM 0 and recorded with bid price
                    // -1.
                    fixBidAutoStatistics(false);
                    // A parent with a strategy manager receives both the lost-bid notice and the
                    // failure. Otherwise the failure is uploaded directly. TimedBridge gets the
                    // code either way.
                    AdLoaderStratifyGroup adLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
                    if (adLoaderStratifyGroup != null && adLoaderStratifyGroup.getStrategyManager() != null) {
                        this.parentAdLoaderStratifyGroup.getStrategyManager()
                                .onLoaderBidding(this, false,
                                        this.priorityS == 0);
                        this.parentAdLoaderStratifyGroup.getStrategyManager()
                                .onFailure(this.mStatisticsAdBean, intValue, str2);
                    } else {
                        AdStatisticsUploader.uploadLoadFail(this.mStatisticsAdBean, intValue, str2);
                    }
                    TimedBridge.recordEventWithValue(this.sessionId, this.positionId,
                            getSource().getSourceType(), intValue, str2);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703816604325L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                    return;
                }
                return;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703816604325L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
        }
    }

    /**
     * Hands control to the parent group after a failure, at most once and never after a timeout.
     * It also cancels any pending timeout. Without a parent it only updates the flags.
     */
    protected void loadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.isTimeOut && !this.hadCallLoadNext) {
            this.hadCallLoadNext = true;
            this.mHasLoadResult = true;
            // For s2s bidders, sets the no-ad bit 16 and clears the has-ad bit 32, the reverse of
            // onAdLoaded, so getSucceedLoaderConsiderS2S skips this loader.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(16);
                removeLoadMode(32);
                this.biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }
            // Cancels the pending timeout so handleLoadTimeout cannot run after this loader has
            // already handed over.
            resetLoadAdTimeOutHandler();
            AdLoaderStratifyGroup adLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
            if (adLoaderStratifyGroup != null) {
                StringDecoder.decode("");
                adLoaderStratifyGroup.postBidLoadFailed(this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604325L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                    return;
                }
                return;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703816604325L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                return;
            }
            return;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703816604325L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
        }
    }

    /**
     * Uses the unencoded variant of the reward extra data.
     */
    protected String makeRewardCallbackExtraData() {
        long currentTimeMillis = System.currentTimeMillis();
        String rewardCallbackExtraData = makeRewardCallbackExtraData(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return rewardCallbackExtraData;
    }

    /**
     * Fills a fixed format string with the user id and the android id, in that order.
     */
    protected String makeRewardCallbackUserid() {
        long currentTimeMillis = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(""), AdApplicationHolder.getUserId(),
                Machine.getAndroidId(this.application));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return format;
    }

    public void markParentHasProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        this.parentHasProcess = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Marks this loader's price as the highest. The log text reads the price through
     * getEcpmByProperty.
     */
    public void markPriceHighest() {
        long currentTimeMillis = System.currentTimeMillis();
        this.isBiddingWin = true;
        String message = StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode("")
                + getEcpmByProperty();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Sets the channel timeout flag and marks a load result, but leaves isTimeOut alone, so later
     * SDK callbacks are still processed.
     */
    void onChannelTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelState.timeout = true;
        this.mHasLoadResult = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Hook called from AdEventListener.onAdFailed after the timeout is cancelled. The base version
     * only builds a message.
     */
    protected void onLoadAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = AdLoader.class.getSimpleName() + StringDecoder.decode("")
                + this.productADId + StringDecoder.decode("") + this.sceneAdId
                + StringDecoder.decode("") + this.positionId
                + StringDecoder.decode("") + str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void removeLoadMode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears only the given bits. For example, 35 with 32 removed gives 3.
        this.loadingStatus = (~i) & this.loadingStatus;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Renders the native ad as an interstitial view in the application context. Closing the view
     * dismisses the dialog and notifies the caller. The dialog is created and shown only when an
     * Activity is passed. Without one, the view is rendered but not shown.
     */
    protected void renderNativeInteraction(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The adapter forwards close, show and video finish to adListener, checked for null at
        // call time, so it stays usable after toCache or destroy.
        NativeInteractionView2 interactionView =
                new NativeInteractionView2(this.application, this.adStyle, this.params,
                        this.nativeAdData, new AdListenerAdapter() {
                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Dialog nativeInteractionDialog = AdLoader.this.mNativeInteractionDialog;
                        if (nativeInteractionDialog != null && nativeInteractionDialog.isShowing()) {
                            AdLoader.this.mNativeInteractionDialog.dismiss();
                        }
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(
                                    currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        long currentTimeMillis = System.currentTimeMillis();
                        IAdListener iAdListener = AdLoader.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onVideoFinish();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                    }
                }) {
                    @Override
                    protected IInteractionAdRender customizeRender(IInteractionAdRender iInteractionAdRender) {
                        long currentTimeMillis = System.currentTimeMillis();
                        IInteractionAdRender wrapperRender = AdLoader.this.wrapperRender(iInteractionAdRender);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1703816604323L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                        }
                        return wrapperRender;
                    }
                };
        interactionView.setErrorClickRate(this.errorClickRate);
        interactionView.setTotalCountdownTime(this.maxCountDownTime);
        // Rendering happens before the dialog exists, so the view is laid out even when no dialog
        // follows.
        interactionView.render();
        if (activity != null) {
            NativeInteractionDialog nativeInteractionDialog = new NativeInteractionDialog(activity);
            this.mNativeInteractionDialog = nativeInteractionDialog;
            nativeInteractionDialog.setContentView(interactionView);
            this.mNativeInteractionDialog.show();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Renders with no Activity, so renderNativeView uses the application context.
     */
    protected void renderNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeView(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void resetLoadAdTimeOutHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing null removes every pending callback on this handler, so the load timeout and the
        // startCountTime timeout are both cancelled.
        this.timeOutHandler.removeCallbacksAndMessages(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Makes the share pool the only pool bit by clearing 8 and 32 and setting 16. Bits 2 and 4 are
     * not touched.
     */
    public void setAdCodeSharePoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        removeMode(8);
        removeMode(32);
        addMode(16);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setAdWorkerParams(AdWorkerParams adWorkerParams) {
        long currentTimeMillis = System.currentTimeMillis();
        this.params = adWorkerParams;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Only timeouts posted after this call use the new value. A timeout already posted keeps its
     * old delay.
     */
    public void setBestWaiting(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bestWaiting = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Makes the bottom pool the only pool bit by clearing 8 and 16 and setting 32.
     */
    public void setBottomAdPoolCache() {
        long currentTimeMillis = System.currentTimeMillis();
        removeMode(8);
        removeMode(16);
        addMode(32);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Replaces the default expiry of 30 returned by getCacheExpireTime.
     */
    public void setCacheExpireTime(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheExpireTime = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    public void setCacheTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheTime = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604325L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * A null price also clears the reported price, so getEcpm falls back to thirdEcpm, but it
     * leaves the bean's eCPM fields as they were.
     */
    protected void setCurADSourceEcpmPrice(Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.curADSourceEcpmPrice = d;
        StatisticsAdBean statisticsAdBean = this.mStatisticsAdBean;
        // For example, a report of 5.0 sets both AdEcpm and AdEcpmReveal to 5.0, replacing the
        // config values written in the constructor.
        if (statisticsAdBean != null && d != null) {
            statisticsAdBean.setAdEcpm(d);
            this.mStatisticsAdBean.setAdEcpmReveal(d);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604326L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * adWorker must not be null, since its state is read at once. The first matching state picks
     * the strategy type label, in this order: load started, pending, flag 1024, flag 256, expired,
     * else a default label.
     */
    public void setTargetWorker(AdWorker adWorker, String reqSessionId) {
        this.mTargetWorker = adWorker;
        if (mTargetWorker.isLoadStarted()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.isPending()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.hasFlag1024()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.hasFlag256()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else if (mTargetWorker.isExpired()) {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.of(""));
        }
        // Records the worker's identity, flags as load mode, whether it cached this request
        // session, and its price.
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getFlagsBinary());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isCached(reqSessionId));
        mStatisticsAdBean.setCachePrice(mTargetWorker.getPrice());
    }

    /**
     * 标记：VAD竞价聚合广告位发起的请求
     */
    public void setVADPosIdRequest() {
        // Sets bit 4 of `mode`. toEntity then reattaches context and listener, and checkPushCache
        // re-enqueues the parent group after show when no pooled loader remains.
        addMode(4);
    }

    /**
     * Replaces the whole bean, so every value the constructor wrote is lost unless the new bean
     * already holds it.
     */
    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.mStatisticsAdBean = statisticsAdBean;
    }

    /**
     * positionConfigBean must not be null. It fills position limits, the local-config flag,
     * prediction settings and the strategy type into the bean.
     */
    public void setLimitConfig(PositionConfigBean positionConfigBean) {
        // 点位相关配置
        AdStatisticsUploader.fillPositionConfig(mStatisticsAdBean, positionConfigBean);
        mStatisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
        // 预估相关参数
        mStatisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(positionConfigBean.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
    }

    public void setRequestConfigTimeCost(long apiRequestConfigTimeCost) {
        mRequestConfigTimeCost = apiRequestConfigTimeCost;
    }

    /**
     * The group must not be null because its id builds the log tag used by show.
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        AD_LOG_TAG = parentAdLoaderStratifyGroup.groupId + StringDecoder.of("") + source.getSourceType();
    }

    /**
     * Only sets the backward link. No method here keeps it in step with the group's nextLoader.
     */
    public void setPreLoader(AdLoader preLoader) {

        this.preLoader = preLoader;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    /**
     * Forward link followed by the succeed-loader searches and by destroy. getSucceedLoader clears
     * it to break a loop.
     */
    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * Makes the high-eCPM pool the only pool bit by clearing 16 and 32 and setting 8.
     */
    public void setHighEcpmPoolCache() {
        // 先移除 高价池广播 和 低价池广播
        removeMode(16);
        removeMode(32);
        addMode(8);
    }

    /**
     * 缓存计数减少
     */
    void subCacheQuoteCount() {
        // Decrements but never goes below 0. For example, 0 stays 0.
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    /**
     * show with style -1 keeps the loader's own adStyle.
     */
    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Prepares a pooled loader for a new request. Every loader records the request session id.
     * Only cache and VAD loaders get the new context, a fresh listener wrapper, params and the
     * show-cache worker. Returns this for chaining.
     */
    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String sessionId, IAdListener2 adListener) {
        String sessionTag = StringDecoder.of("") + sessionId + StringDecoder.of("") + this.sessionId;
        mStatisticsAdBean.setReqSessionId(sessionId);

        // A fresh wrapper is needed because toCache set adListener to null. The native ad gets the
        // same wrapper so its callbacks run through this class again.
        if (isCache() || isVADPosIdRequest()) {
            this.context = context;
            //这里做一层拦截，主要是拦截被 setIsCache() 设置完空引用的极端情况
            AdEventListener listener = new AdEventListener(adListener);
            this.adListener = listener;
            if (nativeAdData != null) {
                nativeAdData.setAdListener(listener);
            }
            this.params = params;
            // From here, statistics and checkPushCache prefer this worker over the target worker.
            this.showCacheAdWorker = showCacheAdWorker;


            // High-eCPM loaders also record which pool position supplied the ad.
            if (isHighEcpmPoolCache() && showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.getPoolPositionId());
            }
        }
        return this;
    }

    // 广告加载器使用完毕之后，放到缓存池中，本方法负责做一些解引
    public AdLoader toCache() {
        // Drops the page, caller listener, group and params so a pooled loader holds none of them.
        // It then marks it as cache and resets the strategy type label.
        this.context = null;
        if (nativeAdData != null)
            this.nativeAdData.setAdListener(null);

        if (this.adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).listener = null;
        }

        this.adListener = null;

        this.parentAdLoaderStratifyGroup = null;

        this.params = null;

        // After this, load() refuses to request and only hands over, since the loader already
        // holds its ad.
        setIsCache();

        // Default label first. A matching target worker state below replaces it, in the order load
        // started, pending, flag 1024, flag 256, expired, active.
        getStatisticsAdBean().setStgType(StringDecoder.of(""));

        if (this.mTargetWorker != null) {
            if (this.mTargetWorker.isLoadStarted()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isPending()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.hasFlag1024()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.hasFlag256()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isExpired()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            } else if (this.mTargetWorker.isActive()) {
                getStatisticsAdBean().setStgType(StringDecoder.of(""));
            }
        }
        return this;
    }

    // 开始计时，超时后回调 handleLoadFailed()
    protected void startCountTime() {
        // Any earlier timeout is removed first, so only one countdown is pending, and it ends in
        // handleLoadFailed.
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> handleLoadFailed(), bestWaiting);
    }

    /**
     * Reports one show failure, skipped after a load timeout. It needs a target worker and a
     * source. error is split by getCodeMsgFromMessage, so it should start with the code.
     */
    protected void showFailStat(String error) {
        if (isTimeOut || hadShowFailStat) {
            return;
        }

        // Set before the worker and source checks, so a call that returns early still blocks later
        // reports.
        hadShowFailStat = true;

        if (mTargetWorker == null || getSource() == null) {
            return;
        }

        // An error with no code gives -500 (FAILED_DEFAULT).
        Pair<Integer, String> codeMsg = getCodeMsgFromMessage(error);
        int code = codeMsg.first;
        String msg = codeMsg.second;

        fillRealStatistics();

        String impressionType = StringDecoder.of(mTargetWorker.isActive() ? "" : "");
        int order = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(impressionType);
        mStatisticsAdBean.setImpressionOrder(order);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());

        AdWorker adWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        AdStatisticsUploader.trackShowFail(mStatisticsAdBean, adWorker.getSourceStatistics(), code, msg);
    }

    protected void trackC2SBidResult(boolean result, AdLoader result2SHighestAd) {
        // Only client-side bidders report here: property 5 with isBiddingModeS2s false. All others
        // return at once.
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }


        /**
         * 比价优胜
         * */
        int ecpm = 0;
        if (result2SHighestAd != null) {
            // The winning price is sent as an int in hundredths, truncated. For example, 1.237
            // becomes 123. A null opponent sends 0.
            ecpm = (int) (result2SHighestAd.getEcpm() * 100);
        }

        AdStatisticsUploader.trackBidResult(mStatisticsAdBean, result, ecpm);
    }

    /**
     * Builds the reward callback's extra data. A host-supplied creator wins when it returns a
     * non-empty string. Otherwise it returns a JSON object with device ids, price, position, type,
     * both session ids and the user id. A JSON error gives "". The flag argument is not read here.
     */
    protected String makeRewardCallbackExtraData(boolean rewardExtraParamEncode) {
        // 优先使用接入方自定义的奖励参数
        ExtraRewardParamCreator extraRewardParamCreator = AdApplicationHolder.getParams().getExtraRewardParamCreator();
        // The creator gets the source type, scene, position, price as text and source session id
        // under fixed keys.
        if (extraRewardParamCreator != null) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.of(""), source.getSourceType());
            map.put(StringDecoder.of(""), sceneAdId);
            map.put(StringDecoder.of(""), positionId);
            map.put(StringDecoder.of(""), String.valueOf(getEcpm()));
            map.put(StringDecoder.of(""), mSessionId);

            String rewardExtraParam = extraRewardParamCreator.create(map);
            // An empty result from the creator falls through to the default JSON, so a creator
            // cannot force empty extra data.
            if (!TextUtils.isEmpty(rewardExtraParam)) {
                StringDecoder.of("");
                String logMsg = StringDecoder.of("") + rewardExtraParam;
                return rewardExtraParam;
            }
        }

        // JSONObject.put declares a checked JSONException, so a failure here leaves rewardObject
        // null and the method returns "".
        JSONObject rewardObject = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.of(""), Machine.getAndroidId(application));
            jsonObject.put(StringDecoder.of(""), AdApplicationHolder.getDeviceIdSource().getCdid());
            jsonObject.put(StringDecoder.of(""), getEcpm());
            jsonObject.put(StringDecoder.of(""), positionId);
            jsonObject.put(StringDecoder.of(""), positionType);
            jsonObject.put(StringDecoder.of(""), mSessionId);
            jsonObject.put(StringDecoder.of(""), mStatisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.of(""), makeRewardCallbackUserid());

            rewardObject = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rewardObject != null ? rewardObject.toString() : "";
    }

    /**
     * Identity hook. Subclasses may return a decorated interaction render, and
     * renderNativeInteraction uses whatever it returns.
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    /**
     * Identity hook for native renders. renderNativeView uses its return value for every later
     * call, so it must not return null.
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * Sends a click report to StatisticsManager, a channel click upload when a target worker
     * exists, and a click operation keyed by mCsjCallbackId. Without a source nothing is sent, and
     * exceptions are printed so the caller's click flow continues.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneRequest, String sceneAdId, String positionId) {
        if (getSource() != null) {
            try {


                //事件统计
                StatisticsManager.getInstance(application)
                        .reportAdClick(sceneRequest, positionId, sceneAdId, adStyle, this.getExtraStatistics(), this.getTransparentStatistics());

                //广告渠道点击
                if (mTargetWorker != null) {
                    // Retry count and request type for the current chain session are read from the
                    // worker before the upload.
                    StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                    statisticsAdBean.setUnitRequestNum(mTargetWorker.getRetryCount(sessionId));
                    statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                    AdStatisticsUploader.uploadClick(mStatisticsAdBean);
                }
                StatisticsManager.getInstance(application)
                        .reportAdOperate(this.mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_click,
                                getSource().getSourceType(), mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 展示统计
     */
    protected void doAdShowStatistics(SceneAdRequest sceneRequest, String sceneAdId, String positionId) {
        // Sends the show report, a channel show upload with impression type and order when a
        // target worker exists, the show operation, and the cache record when one is held.
        // Exceptions are printed and swallowed.
        if (getSource() != null) {
            try {
                StatisticsManager.getInstance(application)
                        .reportAdShow(sceneRequest, positionId, sceneAdId, adStyle, this.getExtraStatistics(), this.getTransparentStatistics());
                // The impression type label depends on whether the target worker is active. The
                // source statistics come from the show-cache worker when present.
                AdWorker tempAdWorker = this.mTargetWorker;

                if (tempAdWorker != null) {
                    //广告曝光类型
                    String impressionType = StringDecoder.decryptLabel(tempAdWorker.isActive() ? "" : "");
                    int impressionOrder = this.getImpressionOrder();

                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker adWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : this.mTargetWorker;
                    AdStatisticsUploader.uploadShow(mStatisticsAdBean, adWorker.getSourceStatistics(), 200, "");
                }

                StatisticsManager.getInstance(application)
                        .reportAdOperate(this.mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_show,
                                getSource().getSourceType(),
                                mEcpmPrice, nativeAdData == null ? null : nativeAdData.getTitle());


                if (AdApplicationHolder.hasCacheRecord()) {

                    CacheRecord cacheRecord = AdApplicationHolder.getCacheRecord();

                    StatisticsManager.getInstance(application).reportCacheRecord(cacheRecord.getCacheKey(), cacheRecord.getTimestamp());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 原生广告渲染
     */
    protected INativeAdRender renderNativeView(Activity activity) {

        // Returns null without params (cleared by destroy or toCache) or without a banner
        // container, and nothing is attached in those cases.
        if (params == null) {
            return null;
        }

        // Falls back to the application context when no Activity is given, as renderNativeView()
        // does.
        ContextWrapper context = activity;
        if (activity == null) {
            context = this.application;
        }

        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer == null) {
            return null;
        }

        INativeAdRender adRender = null;

        // A caller's custom render factory is tried first. The built-in NativeAdLayFactory is used
        // only when it is absent or returns null.
        if (params.getCusStyleRenderFactory() != null) {
            adRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
        }

        if (adRender == null) {
            adRender = NativeAdLayFactory.getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
        }

        // Base renders get the current adStyle, which show may have replaced for this call, and
        // the shake switch from the config.
        if (adRender instanceof BaseNativeAdRender) {
            BaseNativeAdRender baseRender = (BaseNativeAdRender) adRender;
            baseRender.setAdStyle(adStyle);
            baseRender.setShakeEnable(enableShakeViewNRender);
        }

        /*
         * 包装渲染对象
         */
        adRender = wrapperRender(adRender);

        // Settings are applied to the wrapped render, so a wrapper from a subclass receives them
        // too.
        adRender.setEnableDownloadGuide(false);


        adRender.setWrapHeight(isWrapHeight());

        adRender.setDisplayMarquee(params.isDisPlayMarquee());

        // 容器宽度已知时，让广告视图左右边界与容器对齐
        int bannerWidth = bannerContainer.getWidth();
        ViewGroup adContainer = adRender.getAdContainer();

        ViewGroup bannerContainer2 = adRender.getBannerContainer();

        // Width is 0 before the container's first layout. In that case the bounds are left for
        // layout to set, otherwise both containers are stretched to the banner width.
        if (bannerWidth > 0) {
            adContainer.setLeft(0);
            adContainer.setRight(bannerWidth);

            bannerContainer2.setLeft(0);
            bannerContainer2.setRight(bannerWidth);
        }

        // 从原父布局移除后挂载 adContainer
        if (adContainer.getParent() != null) {
            String hasParentMessage = adContainer + StringDecoder.decryptLabel("");
            if (adContainer.getParent() instanceof ViewGroup) {
                String removeMessage = adContainer + StringDecoder.decryptLabel("");
                ((ViewGroup) (adContainer.getParent())).removeView(adContainer);
            }
        }

        // Android's addView throws if the child still has a parent, which is why the container is
        // removed from any old parent first.
        bannerContainer.addView(adContainer);


        // 扩展内容
        if (adRender instanceof BaseNativeAdRender) {
            StringDecoder.decryptLabel("");
            ((BaseNativeAdRender) adRender).setExtraInfos(getExtraInfos());

        }

        // Data is set after the container is attached and the extra infos are passed. Marquee is
        // applied again after the data.
        adRender.setNativeDate(nativeAdData);

        adRender.setDisplayMarquee(params.isDisPlayMarquee());

        //  控制点击热区
        adRender.getAdContainer().setClickable(true);


        // When the binder reports the view is no longer in use, the native ad unregisters its view
        // through unregisterAdView.
        AdViewBinder.bind(bannerContainer, adContainer, () -> unregisterAdView());


        return adRender;
    }

    /**
     * Shows the loaded ad at most once. A repeat or unloaded call goes to the parent group's
     * cached show for cache loaders, and is reported as failure 503 otherwise. A style of 0 or
     * more replaces adStyle for this call only.
     */
    public void show(Activity activity, int mSpecifyAdStyle) {
        this.mSpecifyAdStyle = mSpecifyAdStyle;
        // Runs before the style swap, so any cache-position style found by fixCacheAdStyle is what
        // gets saved and restored afterwards.
        fillRealStatistics();
        // 展示期间临时使用指定的样式，结束后恢复
        int originalAdStyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }
        if (loadSucceed) {
            // Already shown once. A cache loader with a parent lets the group show another cached
            // ad, and any other loader reports 503.
            if (hasTransferShow) {
                String repeatShowMessage = toString()
                        + StringDecoder.decryptLabel("")
                        + productADId + StringDecoder.decryptLabel("") + sceneAdId
                        + StringDecoder.decryptLabel("") + positionId;
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showCache(activity, mSpecifyAdStyle);
                } else {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(503);
                    info.setMessage(StringDecoder.decryptLabel(""));
                    onAdShowFailed(info);
                }
            } else {
                // Set before doShow so that a second show during doShow takes the repeat path
                // instead of showing again.
                hasTransferShow = true;
                String cacheKey = null;
                // Without a target worker the cache key stays null, and no show record is written
                // for the group.
                if (mTargetWorker != null) {
                    cacheKey = mTargetWorker.getCacheKey();
                    AdShowRecorder.of(this, mTargetWorker, AD_LOG_TAG).onAdStatistics(mStatisticsAdBean, this);
                    String positionMessage = StringDecoder.decryptLabel("")
                            + getSceneAdId() + StringDecoder.decryptLabel("")
                            + getPositionId()
                            + StringDecoder.decryptLabel("");
                    String loaderMessage = toString()
                            + StringDecoder.decryptLabel("") + productADId
                            + StringDecoder.decryptLabel("") + sceneAdId
                            + StringDecoder.decryptLabel("") + positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        String groupMessage = parentAdLoaderStratifyGroup.tag
                                + StringDecoder.decryptLabel("")
                                + positionId;
                    } else {
                        String groupMessage = StringDecoder.decryptLabel("")
                                + positionId;
                    }
                }
                AdWorker showWorker;
                if (getShowCacheAdWorker() != null) {
                    showWorker = getShowCacheAdWorker();
                } else {
                    showWorker = getTargetWorker();
                }
                // The before-show time is read from the show-cache worker when present, otherwise
                // from the target worker.
                if (showWorker != null) mStatisticsAdBean.setBeforeShowTime(showWorker.getSourceValue(showWorker.getRequestKey()));
                // Subclasses show the ad in doShow. preDoShow and postDoShow wrap it, and
                // postDoShow gets the banner container and the banner, feed and stream types only
                // when params are still set.
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED, AdSourceType.STREAM});
                }
                // Refills caches only after the first real show, not on repeats or failures.
                checkPushCache(cacheKey);
            }
        } else {
            String notLoadedMessage = toString() + StringDecoder.decryptLabel("")
                    + productADId + StringDecoder.decryptLabel("") + sceneAdId
                    + StringDecoder.decryptLabel("") + positionId;
            // An unloaded cache loader with a parent also defers to the group's cached show.
            // Without a parent it reports failure 503.
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showCache(activity, mSpecifyAdStyle);
            } else {
                ErrorInfo info = new ErrorInfo();
                info.setCode(503);
                info.setMessage(StringDecoder.decryptLabel(""));
                onAdShowFailed(info);
            }
        }
        // Restores the style saved at the start on every path through the method.
        this.adStyle = originalAdStyle;
    }

    /**
     * 广告事件回调监听
     */
    private class AdEventListener implements IAdListenerProxy {
        /**
         * The caller's listener. destroy, disconnect and toCache set it to null, so every callback
         * checks it before forwarding.
         */
        IAdListener listener;

        /**
         * The inner class reads the outer loader's fields, such as mTargetWorker, sessionId and
         * the bean, at call time, not at creation.
         */
        AdEventListener(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            return listener;
        }

        @Override
        public void onAdExtraReward(AdWorkerBean awb) {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");

            //广告渠道 激励
            if (mTargetWorker != null) {
                // The reward is uploaded only when a target worker exists. It is forwarded only to
                // IAdListener2 callers.
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();

                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRetryCount(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                AdStatisticsUploader.uploadReward(mStatisticsAdBean);
            }

            if (listener != null && (listener instanceof IAdListener2)) {
                ((IAdListener2) listener).onAdExtraReward(awb);
            }

        }

        @Override
        public void onAdClicked() {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
            // The caller hears about the click before the click time is saved and the statistics
            // are sent.
            if (listener != null) {
                listener.onAdClicked();
            }

            com.xm.ark.adcore.utils.prefs.AdStateStore.saveTimeNow(AdApplicationHolder.getApplication());
            String adAppPackageName = mStatisticsAdBean.getAdAppPackageName();
            // Marks the click as installed only when the ad carries a package name and that app is
            // installed on the device.
            if (!TextUtils.isEmpty(adAppPackageName) && AppUtils.isAppInstalled(adAppPackageName)) {
                mStatisticsAdBean.setInstall(true);//是否安装该app
            }
            doAdClickStatistics(mSceneAdRequest);

            InstallTracker.getInstance().onAdClick(AdTrackingRecord.create(mStatisticsAdBean));
        }

        @Override
        public void onAdClosed() {
            String logMessage = getSource().getSourceType() + StringDecoder.decryptLabel("") + sceneAdId + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
            // Upload close statistics when a worker exists, tell the caller, then stop observing.
            mIsClose = true;

            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();

                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRetryCount(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                AdStatisticsUploader.uploadClose(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onAdClosed();
            }
            // After close this loader no longer receives lifecycle events through its observer.
            removeObserver();
        }

        /** 广告加载失败时的回调 */
        @Override
        public void onAdFailed(String error) {
            long startTimeMs = System.currentTimeMillis();
            String log = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + error;

            // 加载超时，不进行任何操作。
            if (isTimeOut) {
            } else {
                // Before a timeout, the failure cancels the timeout and runs the onLoadAdFailed
                // hook before the caller hears about it. This callback itself does not call
                // loadNext or loadFailStat.
                resetLoadAdTimeOutHandler();
                onLoadAdFailed(error);
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdLoaded() {
            long startTimeMs = System.currentTimeMillis();
            if (LogUtils.isLogEnable()) {
                String idLog = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
                String sceneLog = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + getEcpm() + StringDecoder.decode("") + positionType + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + source.getRealSourceType() + StringDecoder.decode("") + sessionId;
            }
            // 加载超时，不进行任何操作。
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String idLog = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
                }
                long costTime = System.currentTimeMillis() - startTimeMs;
                if (costTime > 1703816604323L) {
                    System.out.println(costTime + StringDecoder.decode(""));
                }
                return;
            }
            // Reached only before a timeout. A success is recorded with TimedBridge as code 200.
            String key = sessionId;
            TimedBridge.recordEventWithValue(key, positionId, getSource().getSourceType(), 200, "");

            // The timeout is cancelled before loadSucceed is set, so handleLoadTimeout cannot run
            // after a success.
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            // For example, a start at uptime 1000 and a load at 1800 give 800 ms.
            adLoadedTakeTime = SystemClock.uptimeMillis() - mStatisticsAdBean.getStartRequestTime();
            long timeMills = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(timeMills);
            mStatisticsAdBean.setS2sRequestMaterialTime(timeMills);
            // With a fill, the strategy is chosen at the loader's reported price and recorded with
            // that same price.
            fixBidAutoStatistics(true);
            // A parent with a strategy manager is told this loader won a fill, together with
            // whether its priority is 0.
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getStrategyManager() != null) {
                parentAdLoaderStratifyGroup.getStrategyManager().onLoaderBidding(AdLoader.this, true, priorityS == 0);
            }
            doAdLoadStatistics();

            String logTag = AD_LOG_TAG;
            String infoLog = AdLoader.this.toString() + StringDecoder.decode("") + productADId + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adLoadedTakeTime;
            mergeAdInfoStatistcs();
            // For s2s bidders, sets has-ad bit 32 and clears no-ad bit 16, the reverse of
            // loadNext.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(32);
                removeLoadMode(16);
            }
            // The parent group is notified through postLoadFailed after the success bookkeeping is
            // done.
            if (parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.postLoadFailed(AdLoader.this);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            // Plain show failures are only forwarded. The ErrorInfo variant below also forwards
            // only to IAdListener2 callers.
            if (listener != null) {
                listener.onAdShowFailed();
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowed() {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + SystemClock.uptimeMillis();
            // 展示事件只处理一次
            if (!mIsNotifyShowEvent) {
                // First show only: copy the same-resource flag, count the show, store today's and
                // total counts for this position type, and record the show.
                mAdInfo.setEnabled(mStatisticsAdBean.getIsSameResource());
                //记录有效展示次数
                AdLoadCounter.getInstance().recordLoad(AdLoader.this);
                mStatisticsAdBean.setTodayImpTimes(AdLoadCounter.getInstance().getPositionCount(positionType));
                // 设置总数
                mStatisticsAdBean.setTotalImpTimes(AdLoadCounter.getInstance().getPositionTotalCount(positionType));

                // 广告被展示
                AdShowRecorder.record(AdLoader.this);
                AdLoaderDispatcher.getInstance().onLoaded(AdLoader.this);
                // The show-count key is recorded only when setNeedRecordShowCount(true) was
                // called.
                if (needRecordShowCount) {
                    AdLoadCounter.getInstance().recordKey(recordShowCountKey);
                } else {
                    String logTag = StringDecoder.decode("");
                    String recordKey = StringDecoder.decode("") + recordShowCountKey;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // The show start time is stamped before the bean is put into AdCachePool2 under
                // the scene id, so the stored bean carries it.
                mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
                AdCachePool2.getInstance().put(sceneAdId, mStatisticsAdBean);

                if (listener != null) {
                    listener.onAdShowed();
                }
                if (isVideo()) {
                    doVideoAdStatistics(StringDecoder.decode(""));
                }
                doAdShowStatistics(mSceneAdRequest);
            }
            // Set after the block on every call, so a second onAdShowed skips all of it.
            mIsNotifyShowEvent = true;
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onRewardFinish() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            // Forwarded first. The video event is sent only for reward and full-screen video
            // sources.
            if (listener != null) {
                listener.onRewardFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            if (listener != null) {
                listener.onSkippedVideo();
            }
            // Unlike finish and reward callbacks, a skip sends its video event without checking
            // isVideo.
            doVideoAdStatistics(StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo error) {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + (error != null ? error.toString() : StringDecoder.decode("")
            );
            // The stimulate error is uploaded and the ad info is marked inactive before
            // IAdListener2 callers hear of it. error may be null here.
            AdStatisticsUploader.uploadStimulateError(mStatisticsAdBean, error);
            mAdInfo.setActive(false);
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(error);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onStimulateSuccess() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            // Marks the ad info active, then uploads success when a worker exists, then forwards.
            mAdInfo.setActive(true);
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getRetryCount(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getStatisticsValue(sessionId));
                AdStatisticsUploader.uploadStimulateSuccess(mStatisticsAdBean);
            }
            if (listener != null) {
                listener.onStimulateSuccess();
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onVideoFinish() {
            long startTimeMs = System.currentTimeMillis();
            String idLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("");
            // Forwarded first. The video event is sent only for reward and full-screen video
            // sources.
            if (listener != null) {
                listener.onVideoFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo error) {
            long startTimeMs = System.currentTimeMillis();
            String infoLog = getSource().getSourceType() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + error.toString();
            // Only IAdListener2 callers receive the ErrorInfo. error must not be null because its
            // text is built first.
            if (listener != null && (listener instanceof IAdListener2)) {
                ((IAdListener2) listener).onAdShowFailed(error);
            }
            long costTime = System.currentTimeMillis() - startTimeMs;
            if (costTime > 1703816604323L) {
                System.out.println(costTime + StringDecoder.decode(""));
            }
        }
    }

    /**
     * Subclasses display the loaded ad here. show calls it between preDoShow and postDoShow, at
     * most once per loader.
     */
    protected abstract void doShow(Activity meActivity);

    /**
     * Subclasses start the SDK request here. reportAdRequest calls it after SDK init succeeds,
     * before counting the attempt.
     */
    protected abstract void loadAfterInit();

    /**
     * 加载失败统计
     *
     */
    protected void loadFailStat(int errCode, String msg) {
        // Joins the code and message with a fixed token into one string for loadFailStat(String),
        // where getCodeMsgFromMessage looks for a separator token to split code from message.
        loadFailStat(errCode + StringDecoder.decryptLabel("") + msg);
    }
}
