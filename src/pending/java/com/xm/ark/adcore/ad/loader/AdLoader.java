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

public abstract class AdLoader extends LifeCycleLoader {

    protected final static int STATUS_NONE = 1;

    private final static int MODE_NORMAL = 0b01;

    private final static int MODE_CACHE = 0b010;

    private final static int MODE_VAD_POS_ID_REQUEST = 0b0100;

    private final static int MODE_HIGH_ECPM_POOL_CACHE = 0b01000;

    private final static int MODE_BOTTOM_AD_POOL_CACHE = 0b0100000;

    private final static int MODE_AD_CODE_SHARE_POOL_CACHE = 0b010000;

    protected final static int PROPERTY_IS_MULTILEVEL_MODE = 2;

    protected final static int PROPERTY_IS_BIDDING_MODE = 5;

    protected final static int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 0b010;

    //服务端竞价成功标志
    protected final static int BIDDING_STATUS_SUCCESS = 0b0100;

    //服务端竞价失败标志
    protected final static int BIDDING_STATUS_LOSS = 0b01000;

    //服务端竞价没拿到广告
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 0b010000;

    //服务端竞价拿到广告
    protected final static int BIDDING_STATUS_S2S_HAS_LOAD_AD = 0b0100000;

    public static final int FAILED_NOT_SOURCE_SDK = 502;

    public final static int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;

    /**
     * 广告源加载超时
     */
    public final static int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;

    /**
     * 广告已展示，不用再拉取
     */
    public final static int FAILED_AD_HAS_SHOW = 503;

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

    public final static int SCENEAD_AD_SHOW_IS_LOADING = 506;

    //广点通二次竞价没有获取服务端分数
    public final static int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;

    public final static int SCENEAD_AD_CONTAINER_ERROR = 601;

    /**
     * 加载失败的默认错误码
     */
    public final static int FAILED_DEFAULT = -500;

    public final static int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    public final static int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;

    public final static int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;

    private final static int ERROR_THRESHOLD = 1;

    public static int debugTimeout = 0;

    /**
     * 该次广告加载是否被熔断
     */
    protected boolean isTimeOut;

    protected boolean hasCallBackADLoadORADFailed;

    protected boolean isBiddingWin;

    private boolean enableShakeViewNRender;

    protected ChannelState channelState;

    private boolean isWriteLog;

    protected boolean mIsNotifyShowEvent = false;

    protected boolean mIsClose;

    protected boolean mIsClick;

    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;

    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    protected boolean mHasLoadResult = false;

    protected long cacheTime;

    /**
     * 处理计时器超时
     */
    private final Handler timeOutHandler;

    protected Double thirdEcpm;

    protected AdWorkerParams params;

    protected IAdListener adListener;

    private AdSourceInfo mAdInfo;

    protected String AD_LOG_TAG = StringDecoder.decryptLabel("");

    protected SceneAdRequest mSceneAdRequest;

    protected NativeInteractionDialog mNativeInteractionDialog;

    protected String productADId;

    protected String sceneAdId;

    protected String vAdPosId;

    protected final String ip;

    protected String portionId;

    protected String portionId2;

    protected NativeAd<?> nativeAdData;

    @Keep
    protected long bestWaiting;

    protected int positionType;

    private int errorClickRate;

    protected int ecpmIndex;

    protected int adStyle;

    /**
     * 需要展示的时间
     */
    private int maxCountDownTime;

    private final String recordShowCountKey;

    protected boolean loadSucceed;

    protected String targetCSJPrimeId;

    protected int randomCsjSeqId;

    protected boolean enablePutSharePool;

    protected final int property;

    protected Double curADSourceEcpmPrice;

    protected final int mutedConfig;

    protected Context context;

    private AdVersionInfos.VersionInfo mVersionInfo;

    protected Application application;

    protected int adType;

    protected String positionId;

    protected int loadingStatus = STATUS_NONE;

    private int mSpecifyAdStyle = -1;

    private String mCsjCallbackId;

    private int cacheQuoteCount;

    private int priorityS;

    private int weightL;

    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    private String mSessionId;

    private int mCurrentIndex;

    private int impressionOrder;

    private String sessionId;

    private Double mEcpmPrice;

    private long mRequestConfigTimeCost;

    private long adLoadedTakeTime;

    private AdLoader preLoader;

    private AdLoader nextLoader;

    private volatile int tryLoadCount = 0;

    private boolean hasTransferShow;

    private boolean needRecordShowCount;

    private boolean hasCallLoadFailStat;

    private boolean hadShowFailStat;

    private AdSource source;

    private AdWorker showCacheAdWorker;

    @Nullable
    private AdWorker mTargetWorker;//存储对应的worker

    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    private boolean parentHasProcess;

    private int cacheExpireTime = 30;//缓存过期时间

    private boolean hadCallLoadNext;

    protected StatisticsAdBean mStatisticsAdBean;

    private int mode = 0;

    protected boolean isAutoStrategy;

    public AdLoader(Context context, AdSource addSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adParam, String sceneId) {
        AdLoader adLoader = this;

        adLoader.application = AdApplicationHolder.getApplication();
        adLoader.context = context;
        adLoader.source = addSource;
        adLoader.adType = positionConfigItem.getAdType();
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
        String[] ids = adLoader.getConfigAdIds(positionConfigItem.getAdId());
        adLoader.portionId = ids[0];
        adLoader.portionId2 = ids[1];
        adLoader.mRequestConfigTimeCost = 0L;
        adLoader.mEcpmPrice = (positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0D) * 100000;
        adLoader.mCsjCallbackId = UUID.randomUUID().toString();
        adLoader.thirdEcpm = positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm();
        if (adLoader.thirdEcpm == 0) {
            //如果没有thirdEcpm就使用revealEcpm
            adLoader.thirdEcpm = positionConfigItem.getRevealEcpm();
        }
        adLoader.priorityS = positionConfigItem.getPriorityS();
        adLoader.weightL = positionConfigItem.getWeightL();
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

        mStatisticsAdBean.setSourceId(addSource.getSourceType());
        mStatisticsAdBean.setPlacementId(adLoader.positionId);
        mStatisticsAdBean.setMediation(StringDecoder.decryptLabel("").toString());
        mStatisticsAdBean.setMediationId(adLoader.sceneAdId);
        mStatisticsAdBean.setPriority(adLoader.priorityS == 0 ? StringDecoder.decryptLabel("") : String.valueOf(adLoader.priorityS));
        mStatisticsAdBean.setWeight(positionConfigItem.getWeightL());
        mStatisticsAdBean.setAdType(adLoader.adType);
        String adStylePara = adLoader.adStyle > 0 ? String.valueOf(adLoader.adStyle) : "";
        mStatisticsAdBean.setAdStyle(adStylePara);
        mStatisticsAdBean.setAdMode(StringDecoder.decryptLabel(TextUtils.equals(addSource.getRealSourceType(), StringDecoder.decryptLabel("")) ? "" : ""));
        double ecpmPrice = positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0;
        mStatisticsAdBean.setAdEcpm(ecpmPrice);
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

        if (adParam != null) {
            mStatisticsAdBean.setEventDataJsonObject(adLoader.params.getEventDataJsonObject());
        }
        adLoader.mSessionId = AdStatisticsUploader.createSessionId();
        mStatisticsAdBean.setSourceSessionId(adLoader.mSessionId);

        //带上竞价相关参数
        if (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) {
            boolean biddingS2s;
            if (StringDecoder.decryptLabel("").equals(addSource.getRealSourceType())) {
                biddingS2s = positionConfigItem.getBiddingTypeByDefault() == 1;
            } else {
                boolean biddingModeS2s = adLoader.isBiddingModeS2s();
                biddingS2s = biddingModeS2s;
            }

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

        adLoader.mAdInfo = new AdSourceInfo();
        adLoader.mAdInfo.setAppKey(addSource != null ? addSource.getSourceType() : StringDecoder.decryptLabel(""));
        adLoader.mAdInfo.setPriority(adLoader.positionType);
        adLoader.mAdInfo.setEcpm(adLoader.thirdEcpm);
        adLoader.mAdInfo.setUrl(positionConfigItem.getStgId());
        adLoader.mAdInfo.setTitle(adLoader.mSessionId);
        adLoader.mAdInfo.setPlacementId(adLoader.positionId);
        if (adLoader.positionType == 6) {
            adLoader.mAdInfo.setActive(false);
        }
        this.mutedConfig = positionConfigItem.getMuted();
        adLoader.enableShakeViewNRender = positionConfigItem.isShakeStatus();
        adLoader.channelState = new ChannelState();
    }

    //叠加加载模式标志位
    private void addMode(int modeFlag) {
        long startTime = System.currentTimeMillis();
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

}
