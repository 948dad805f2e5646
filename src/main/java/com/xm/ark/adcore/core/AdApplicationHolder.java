/*
 * Keeps the ad SDK's process-wide state in static fields: the Application, the init parameters,
 * the OAID, debug flags and a weak reference to the top activity. preInit stores the Application
 * and parameters and registers the lifecycle tracker. init runs preInit first, then a startup
 * block only on its first call, then work that is redone on every call. The tracker keeps the top
 * activity current and forwards activity events to the frequency controller that init builds or
 * clears.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.debug.check.DebugCheckManager;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.standard.PermissionManager;

import java.lang.ref.WeakReference;

import unnamed.AdFrequencyChecker;
import unnamed.AdFrequencyController;
import unnamed.BlackBoxManager;
import unnamed.InstallTracker;
import unnamed.PrivacyManager;
import unnamed.ReportScheduler;

/**
 * 广告 SDK 的全局状态：Application、初始化参数与当前前台 Activity
 */
public class AdApplicationHolder {

    /**
     * Set by preInit and null before it, so getApplication, getContext and DeviceIdSource.getCdid
     * see null until then.
     */
    private static Application application;

    /**
     * Replaced on every preInit, possibly with null, and the getters that read it fall back to
     * null or false when it is null.
     */
    private static SceneAdParams params;

    /**
     * Volatile so other threads see the flag once init writes it. It is never reset here, so the
     * startup block in init runs only on the first call.
     */
    private static volatile boolean initialized;

    private static boolean debugMode;

    private static String debugHost;

    private static String appId;

    private static String userId;

    private static String userToken;

    private static String wxAccessToken;

    private static CacheRecord cacheRecord;

    private static final OaidProvider OAID_PROVIDER = new OaidProvider();

    /**
     * Weak so the holder does not keep a destroyed Activity from being collected. It starts with a
     * null referent, so getTopActivity returns null before any activity is tracked.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    /**
     * 广告频次计时（全局配置开启且有主页面时才有）
     */
    private static AdFrequencyController frequencyController;

    /**
     * Registered once per Application by preInit. Each callback reads frequencyController at event
     * time, because init may replace it or set it to null.
     */
    private static final Application.ActivityLifecycleCallbacks TOP_ACTIVITY_TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation already marks the activity as top, so it can be reached before its first
            // resume.
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (frequencyController != null) {
                frequencyController.onTargetActivityShown(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
            if (frequencyController != null) {
                frequencyController.onActivityVisible(activity, 1);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (frequencyController != null) {
                frequencyController.onAdEvent(activity, 0);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears the reference only when the destroyed activity is the current top: if A and
            // then B are resumed and A is destroyed, B stays the top activity.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    };

    /**
     * 预初始化：只保存 Application 与参数，广告请求要等 {@link #init} 之后
     */
    public static void preInit(Application app, SceneAdParams sceneAdParams) {
        // Registers only when a different Application is passed, so repeated calls with the same
        // app do not add the tracker twice and deliver every event twice. The previous app's
        // registration is removed first.
        if (application != app) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(TOP_ACTIVITY_TRACKER);
            }
            app.registerActivityLifecycleCallbacks(TOP_ACTIVITY_TRACKER);
        }
        application = app;
        params = sceneAdParams;
        MMKV.initialize(app);
    }

    /**
     * 初始化广告 SDK
     */
    public static void init(Application app, SceneAdParams sceneAdParams) {
        // preInit comes first so application and params are stored before the steps below run.
        preInit(app, sceneAdParams);
        PrivacyManager.getInstance().refreshAllowed();
        // Audit flags change only when parameters are given, so a null sceneAdParams keeps the
        // earlier flags.
        if (sceneAdParams != null) {
            AdStateFlags.getInstance().setFlags(sceneAdParams.getAuditMode());
        }
        ModuleService.getService(IUserService.class).init(app);
        // The lifecycle observer, cache monitor, permission request and debug check start only on
        // the first init, and later calls skip them.
        if (!initialized) {
            ProcessLifecycleObserver.init();
            new AdCacheMonitor().start();
            PermissionManager.getInstance().requestPermission(app);
            DebugCheckManager.create().report(app);
        }
        initialized = true;
        // SDK 的后台任务：每次初始化都重新排（各自会取消上一次的）
        Class<?> mainActivity = sceneAdParams != null ? sceneAdParams.getMainActivityClass() : null;
        // Rebuilt on each init. It exists only when a main activity class is set and the global
        // frequency check is enabled, and is otherwise null so the lifecycle callbacks skip it.
        frequencyController = mainActivity != null && new AdFrequencyChecker(AdCacheConfig.getGlobalConfig()).isAdFrequencyEnabled()
                ? new AdFrequencyController(mainActivity.getCanonicalName()) : null;
        ReportScheduler.scheduleTasks();
        // Scheduled install checks start only when the parameters enable click install statistics.
        if (sceneAdParams != null && sceneAdParams.isEnableAdClickStatisticsInstall()) {
            InstallTracker.getInstance().startScheduledCheck();
        }
        BlackBoxManager.initBlackBox(app);
        OaidHelper.getInstance(app).getOaid(app, null);
    }

    public static void enableDebug(Context context) {
        debugMode = true;
    }

    public static void setDebugHost(String host) {
        debugHost = host;
    }

    public static String getDebugHost() {
        return debugHost;
    }

    /**
     * 取到的 OAID（{@link com.xm.ark.adcore.oaid.OaidHelper} 写入）
     */
    public static void setOaid(String oaid) {
        // Writes into the shared provider, whose volatile field lets readers on other threads see
        // the new value.
        OAID_PROVIDER.oaid = oaid;
    }

    public static OaidProvider getOaidProvider() {
        return OAID_PROVIDER;
    }

    /**
     * One instance is shared through getOaidProvider, so a holder of it reads the OAID set most
     * recently, or null before any.
     */
    public static class OaidProvider {
        private volatile String oaid;

        public String getOaid() {
            return oaid;
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static SceneAdParams getSdkParams() {
        return params;
    }

    public static SceneAdParams getAppConfig() {
        return params;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 调试模式下过滤掉没有接入的广告源配置
     */
    public static boolean isAdFilterEnabled() {
        return debugMode;
    }

    public static boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppIdentifier() {
        return appId;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * 设备标识的来源
     */
    public static DeviceIdSource getDeviceIdSource() {
        // Returns a new stateless object on each call, and getCdid reads the Application at call
        // time.
        return new DeviceIdSource();
    }

    public static final class DeviceIdSource {
        public String getCdid() {
            return Machine.getAndroidId(application);
        }
    }

    public static boolean hasCacheRecord() {
        return cacheRecord != null;
    }

    public static CacheRecord getCacheRecord() {
        return cacheRecord;
    }

    /**
     * 退出审核模式
     */
    public static void onAuditModeExited() {
    }

    public static Context getContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static String getAppChannel(Context context) {
        return params != null ? params.getChannel() : null;
    }

    /**
     * 全局配置是否正在加载
     */
    public static boolean isConfigLoading() {
        return AdLoaderConfig.getInstance().isPreloading();
    }

    /**
     * 归因判定为非自然量用户；树中没有别的部分对此作出反应
     */
    public static void onNonOrganicUser() {
    }

    /**
     * 只在主进程做归因
     */
    public static boolean isAttributionAllowed(Application app) {
        // On Android the main process is named after the package, so this is true only when the
        // current process name equals the package name.
        return TextUtils.equals(AppUtils.getCurProcessName(app), app.getPackageName());
    }

    /**
     * 是否不上报已安装的名单内应用（没有设置要求跳过）
     */
    public static boolean skipPkgReport() {
        return false;
    }

    /**
     * 用户登录后的令牌
     */
    public static void setUserToken(String token) {
        userToken = token;
    }

    public static void setWxAccessToken(String token) {
        wxAccessToken = token;
    }

    /**
     * 注销账号：打开注销提示页
     */
    public static void logoutAccount(Activity activity) {
        com.xm.ark.adcore.logout.LogoutHintActivity.start(activity);
    }

    /**
     * 请求数据加密
     */
    public static String encode(String text) {
        return EncodeUtils.aEn1(text);
    }

    public static String getDeviceId(Context context) {
        return Machine.getAndroidId(context);
    }

    public static String getProductId() {
        return params != null ? params.getProductId() : null;
    }

    /**
     * 连的是测试服务端
     */
    public static boolean isTestMode() {
        // False when parameters are missing or when netMode has any value other than 1.
        return params != null && params.getNetMode() == 1;
    }

    /**
     * 打开了调试工具时才做接入自检
     */
    public static boolean isDebugCheckAllowed(Context context) {
        return params != null && params.isEnableDebugTools();
    }
}
