/*
 * Works out and caches this install's attribution result: the channel, the organic flag, the type
 * code and the enabled flag. It reaches the result by one of two network paths: a prejudge request
 * when PrivacyManager allows it, or a device-activation request once the user is logged in and
 * init has finished. Each response passes through a package lookup and an optional custom
 * attribution controller before being saved to fields and preferences and handed to queued
 * BiddingCallback listeners or the single pending AdDataCallback. Stage events sent through
 * postStage set the permission and init flags on the UI thread, which releases requests held back
 * by pendingAttribution. Result codes carried in retryCount are 200 for success, -1 for no
 * network, -2 after a failed login and 500 once the single retry has also failed.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdManager;
import com.xm.ark.adcore.core.AdStateFlags;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.ResponseParser;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.ActivateResultHolder;
import com.xm.ark.privacyAgreement.state.PrivacyAgreementState;
import com.xm.ark.statistics.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 归因管理器
 * <p>
 * 管理设备预判、设备激活与归因结果回调
 */
public class AttributionManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built manager.
     */
    private static volatile AttributionManager instance;

    // === 状态字段 ===
    private String channel;
    /**
     * Saved as the result's defaultEnabled value and read back as true when absent from
     * preferences; isCachedOrganic uses it only while optInFlag is null.
     */
    private boolean organic;
    /**
     * Type code from the last saved result, copied into AdConfig.type when queryAttribution
     * answers from cache.
     */
    public int statusCode;
    public boolean attributionEnabled;
    /**
     * Null means the custom controller gave no answer and preferences held no value; a non-null
     * value overrides organic in isCachedOrganic.
     */
    public Boolean optInFlag;
    /**
     * Makes loadFromPrefs read preferences only once; later calls only reapply the channel to the
     * host params.
     */
    private boolean prefsLoaded = false;
    /**
     * Set together with dailyCheckDone by markCheckedToday; activateIfNeeded compares it with now
     * to allow one activation per day.
     */
    private long lastCheckTime;
    private boolean dailyCheckDone;

    // === 流程控制 ===
    private boolean prejudgeRunning;
    /**
     * Keeps a single requestDeviceActivate call in flight; cleared by onActivateResult or by the
     * final error branch.
     */
    private boolean requesting;
    /**
     * Set when attribution turns enabled while config is still loading, so a later enabled save
     * triggers the config reload that was put off.
     */
    private boolean innerAttributionPending = false;
    /**
     * Set once by stage 3 or 4 in onStageChanged and never reset.
     */
    private boolean initDone = false;

    // === 功能相关 ===
    private boolean permissionGranted = false;
    private boolean userLoggedIn = false;
    /**
     * Marks a query waiting for init or login; onStageChanged and onLoginResult use it to start
     * the request later, and each dispatch clears it.
     */
    private boolean pendingAttribution;
    /**
     * Set after a failed login so later queries fail at once with -2 instead of asking for login
     * again.
     */
    private boolean skipped;
    /**
     * Guards activateIfNeeded so only one activation request runs; cleared by finishActivation and
     * in the error path before any retry.
     */
    private boolean activating;

    // === 数据缓存 ===
    private ActivateResult cachedResult;
    /**
     * Single slot: a second queryChannel before completion replaces the first callback, which then
     * never hears back.
     */
    private AdDataCallback pendingCallback;
    /**
     * A copy-on-write list, so listeners added while dispatchResultListeners iterates do not cause
     * a concurrent-modification error.
     */
    private List<BiddingCallback> pendingListeners;

    // === 重试控制 ===
    private int prejudgeRetryCount = 0;
    private int activateRetryCount = 0;
    private int deviceRetryCount = 0;
    /**
     * True while a delayed midnight activation is posted; stops scheduleMidnightRetry from posting
     * a second one.
     */
    private boolean retryScheduled;
    /**
     * Per-device minute offset from 0 to 9; 0 also means not yet computed, so a device whose
     * offset is 0 recomputes it on each call.
     */
    private int retryMinuteOffset;

    // === 工具 ===
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SharePrefenceUtils prefs;

    /**
     * Reads the permission state and opens the preference store before loadFromPrefs, because
     * loadFromPrefs reads through prefs.
     */
    private AttributionManager() {
        if (ContextCompat.checkSelfPermission(AdApplicationHolder.getApplication(),
                StringDecoder.decryptLabel(""))
                == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(),
                StringDecoder.decryptLabel(""));
        pendingListeners = new CopyOnWriteArrayList<>();
        loadFromPrefs();
    }

    /**
     * Lazy singleton using double-checked locking; the first caller runs the constructor, which
     * reads permissions and preferences.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    // ==================== 公开API ====================

    /**
     * 查询投放结果
     */
    public void queryAttribution(BiddingCallback listener, boolean forceRefresh) {
        // When the host params turn inner attribution off, the method returns without ever calling
        // the listener.
        if (AdApplicationHolder.getParams() != null &&
                !AdApplicationHolder.getParams().isEnableInnerAttribution()) {
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            return;
        }

        // Goes to the network when forced or when no channel is cached; otherwise the listener is
        // answered synchronously from the fields.
        if (forceRefresh || TextUtils.isEmpty(channel)) {
            // Without a network the listener gets -1 at once and is not queued, so it never
            // receives a later result.
            if (!Machine.isNetworkOK(AdApplicationHolder.getApplication().getApplicationContext())) {
                AdConfig errorConfig = new AdConfig();
                errorConfig.retryCount = -1;
                listener.report(errorConfig);
                return;
            }

            // The privacy-allowed path uses the prejudge request and needs no login; the other
            // path below needs login and uses device activation.
            if (PrivacyManager.getInstance().isAllowed()) {
                addListener(listener);
                // Either init finished or the privacy agreement is accepted; otherwise the request
                // waits for stage 3 or 4 in onStageChanged.
                if (initDone || PrivacyAgreementState.hasAgreed()) {
                    requestPrejudge();
                } else {
                    pendingAttribution = true;
                }
                return;
            }

            // An earlier failed login makes this call fail at once with -2 and leaves the listener
            // unqueued.
            if (skipped) {
                AdConfig errorConfig = new AdConfig();
                errorConfig.retryCount = -2;
                listener.report(errorConfig);
                return;
            }

            addListener(listener);
            // Activation needs both login and init; a missing one is covered by pendingAttribution
            // and resumed in onLoginResult or onStageChanged.
            if (userLoggedIn && initDone) {
                requestDeviceActivate();
            } else {
                pendingAttribution = true;
                // A login is started only when not already logged in; if only init is missing,
                // stage 3 or 4 resumes the request later.
                if (!userLoggedIn) {
                    IUserService userService = ModuleService.getService(IUserService.class);
                    userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult response) {
                            handleLoginResult(response);
                        }

                        private void handleLoginResult(WxUserLoginResult result) {
                            // A null login result counts as failure, which marks skipped and fails
                            // every waiting caller with -2.
                            onLoginResult(result != null);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            onLoginResult(false);
                        }
                    });
                }
            }
        } else {
            // 使用缓存
            AdConfig config = new AdConfig();
            // Cache hit: reports 200 with the stored channel, organic flag, type and enabled flag.
            config.retryCount = 200;
            config.appId = channel;
            config.defaultEnabled = organic;
            config.type = statusCode;
            config.enabled = attributionEnabled;
            listener.report(config);
        }
    }

    /**
     * 查询渠道
     */
    public void queryChannel(int stage, AdDataCallback callback) {
        // After today's activation the cached result is returned directly, with no network check.
        if (dailyCheckDone) {
            callback.onResult(cachedResult);
            return;
        }
        if (!Machine.isNetworkOK(AdApplicationHolder.getApplication().getApplicationContext())) {
            ActivateResult errorResult = new ActivateResult();
            errorResult.retryCount = -1;
            callback.onResult(errorResult);
            return;
        }
        if (skipped) {
            ActivateResult errorResult = new ActivateResult();
            errorResult.retryCount = -2;
            callback.onResult(errorResult);
            return;
        }
        // Stores the callback and then posts the stage; onStageChanged may start activateIfNeeded,
        // and finishActivation or the activation error path later answers this callback.
        pendingCallback = callback;
        postStage(stage);
    }

    /**
     * 上报预判结果
     */
    public void reportPrejudge(int stage) {
        // Silently does nothing if no Application is registered yet.
        Application application = AdApplicationHolder.getApplication();
        if (application == null) return;
        new DevicePrejudgeNetController(application).uploadStage(stage);
    }

    /**
     * 上报某一步预判结果
     */
    public void reportPrejudgeStep(int stepId, String stepCode) {
        Application application = AdApplicationHolder.getApplication();
        if (application == null) return;
        // A step is dropped only when a cached result has a non-empty whitelist that lacks the
        // step id as a string; with no cached result or an empty list every step is uploaded.
        if (cachedResult != null &&
                cachedResult.stageWhitelist != null &&
                !cachedResult.stageWhitelist.isEmpty() &&
                !cachedResult.stageWhitelist.contains(String.valueOf(stepId))) {
            StringDecoder.decryptLabel("");
            String logMessage = StringDecoder.decryptLabel("") + stepId +
                    StringDecoder.decryptLabel("");
            return;
        }
        new DevicePrejudgeNetController(application).uploadStageDetail(stepId, stepCode);
    }

    /**
     * 登录结果回调
     */
    public void onLoginResult(boolean success) {
        // On success, a request that was waiting only for login starts now if init is done, and
        // the daily activation is attempted as well.
        if (success) {
            userLoggedIn = true;
            if (pendingAttribution && initDone) {
                requestDeviceActivate();
            }
            activateIfNeeded();
        } else {
            // On failure both kinds of waiting caller, queued listeners and the pending channel
            // callback, receive -2.
            skipped = true;
            AdConfig config = new AdConfig();
            config.retryCount = -2;
            dispatchResultListeners(config);
            ActivateResult errorResult = new ActivateResult();
            errorResult.retryCount = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(errorResult);
                pendingCallback = null;
            }
        }
    }

    /**
     * 设备激活，同一天内只成功激活一次
     */
    public void activateIfNeeded() {
        // Activation runs only when inner attribution is not disabled, no activation is running,
        // today's check has not been done, and login, permission and init are all in place.
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        if (AdApplicationHolder.getParams() != null &&
                !AdApplicationHolder.getParams().isEnableInnerAttribution()) {
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            return;
        }
        if (activating) {
            return;
        }
        // A check done on an earlier day is cleared; for example a check at 23:50 yesterday lets
        // today's call go ahead.
        if (dailyCheckDone) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                return;
            }
            dailyCheckDone = false;
        }
        if (userLoggedIn && permissionGranted && initDone) {
            activating = true;
            new DeviceActivateNetController(AdApplicationHolder.getApplication().getApplicationContext())
                    .requestActivate(new Response.Listener<JSONObject>() {
                        public void parseActivateResponse(JSONObject response) {
                            StringDecoder.decryptLabel("");
                            String logMessage = StringDecoder.decryptLabel("") + response;
                            // The parsed response becomes cachedResult and is marked 200 before
                            // the statistics event and the package lookup.
                            cachedResult = ResponseParser.parseActivateResult(response);
                            cachedResult.retryCount = 200;
                            reportAttributionEvent(StringDecoder.decryptLabel(""),
                                    cachedResult.appId,
                                    cachedResult.defaultEnabled,
                                    cachedResult.type,
                                    cachedResult.enabled);
                            // A non-empty package name from the lookup forces defaultEnabled true,
                            // which saveAttribution stores as organic.
                            BlackPkgManager.getInstance().requestPackages(
                                    AdApplicationHolder.getApplication().getApplicationContext(),
                                    blackPackage -> {
                                        if (!TextUtils.isEmpty(blackPackage)) {
                                            cachedResult.defaultEnabled = true;
                                        }
                                        // With a custom controller its answer becomes both
                                        // enabledOverride and the opt-in flag, and completion
                                        // moves to the UI thread; without one the opt-in stays
                                        // null.
                                        if (AdApplicationHolder.getParams().getCustomAttributionController() != null) {
                                            AdApplicationHolder.getParams().getCustomAttributionController()
                                                    .loadAd(cachedResult, new AdLoadListener.ResultCallback() {
                                                        @Override
                                                        public void onResult(final boolean optIn) {
                                                            cachedResult.enabledOverride = optIn;
                                                            ThreadUtils.runInUIThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    finishActivation(cachedResult, optIn);
                                                                }
                                                            });
                                                        }
                                                    });
                                        } else {
                                            finishActivation(cachedResult, null);
                                        }
                                    });
                        }

                        @Override
                        public void onResponse(JSONObject jSONObject) {
                            parseActivateResponse(jSONObject);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            StringDecoder.decryptLabel("");
                            String logMessage = StringDecoder.decryptLabel("") + volleyError.getMessage();
                            reportStatus(StringDecoder.decryptLabel(""), volleyError.getMessage());
                            // Cleared before the retry so the recursive activateIfNeeded call is
                            // not blocked by its own guard.
                            activating = false;
                            // Only the first failure in the process retries at once; later
                            // failures answer the pending channel callback with 500.
                            if (deviceRetryCount == 0) {
                                deviceRetryCount++;
                                StringDecoder.decryptLabel("");
                                StringDecoder.decryptLabel("");
                                activateIfNeeded();
                            } else {
                                if (pendingCallback != null) {
                                    ActivateResult errorResult = new ActivateResult();
                                    errorResult.retryCount = 500;
                                    pendingCallback.onResult(errorResult);
                                    pendingCallback = null;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 凌晨 0 点前 10 分钟内按设备错开延迟激活，其余时间直接激活
     */
    public void scheduleMidnightRetry() {
        // Returns early if today's activation is already done, so no delay is posted after a
        // completed check.
        if (dailyCheckDone && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        // The staggered window is hour 0, minutes 0 to 10; outside it the method falls through to
        // an immediate activation.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (retryScheduled) {
                    StringDecoder.decryptLabel("");
                    StringDecoder.decryptLabel("");
                    return;
                }
                if (retryMinuteOffset == 0) {
                    String androidId = Machine.getAndroidId(AdApplicationHolder.getApplication());
                    // hashCode % 10 lies between -9 and 9, so abs gives a minute from 0 to 9; for
                    // example at 00:03 with offset 7 the delay is (7 - 3) * 60 * 1000 = 240000 ms.
                    retryMinuteOffset = Math.abs(androidId.hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // If the device's minute has been reached or passed, the delay is 0 and activation
                // runs on the next loop pass.
                long delay = retryMinuteOffset < minute ? 0 : (retryMinuteOffset - minute) * 60L * 1000;
                delay = delay < 0 ? 0 : delay;
                StringDecoder.decryptLabel("");
                String timeMessage = StringDecoder.decryptLabel("") + minute +
                        StringDecoder.decryptLabel("") + second;
                StringDecoder.decryptLabel("");
                String delayMessage = StringDecoder.decryptLabel("") + delay;
                mainHandler.postDelayed(() -> onMidnightRetry(), delay);
                // Set after posting; onMidnightRetry clears it before activating, so repeated
                // calls in the window post only one delayed run.
                retryScheduled = true;
                return;
            }
        }
        // Outside the midnight window activation is attempted at once.
        activateIfNeeded();
    }

    private void onMidnightRetry() {
        retryScheduled = false;
        activateIfNeeded();
    }

    // ==================== 私有方法 ====================

    public void loadFromPrefs() {
        // Organic defaults to true when its key is absent, while the other values use the store's
        // own defaults.
        if (!prefsLoaded) {
            String savedChannel = prefs.getString(StringDecoder.decryptLabel(""));
            boolean savedOrganic = prefs.getBoolean(StringDecoder.decryptLabel(""), true);
            channel = savedChannel;
            organic = savedOrganic;
            statusCode = prefs.getInt(StringDecoder.decryptLabel(""));
            attributionEnabled = prefs.getBoolean(StringDecoder.decryptLabel(""));
            // optInFlag is set only when its key exists, so a fresh install keeps it null and
            // falls back to organic.
            if (prefs.contains(StringDecoder.decryptLabel(""))) {
                optInFlag = prefs.getBoolean(StringDecoder.decryptLabel(""));
            }
            prefsLoaded = true;
        }
        // Runs on every call, even after the first load, so the host params always carry the
        // cached channel.
        if (!TextUtils.isEmpty(channel) && AdApplicationHolder.getParams() != null) {
            AdApplicationHolder.getParams().setActivityChannel(channel);
        }
    }

    /**
     * Updates the in-memory fields in every case; persist decides only whether preferences are
     * written as well.
     */
    private void saveAttribution(String newChannel, boolean newOrganic, int newStatusCode, boolean newEnabled,
                                 boolean persist, Boolean newOptInFlag) {
        channel = newChannel;
        organic = newOrganic;
        statusCode = newStatusCode;
        // Reloads the ad loader config when enabled goes from false to true, or when a reload was
        // put off earlier; during config loading it only sets the pending flag for the next
        // enabled save.
        if (newEnabled && (!attributionEnabled || innerAttributionPending)) {
            if (!AdApplicationHolder.isConfigLoading()) {
                AdLoaderConfig.getInstance().reload();
                innerAttributionPending = false;
            } else {
                innerAttributionPending = true;
            }
        }
        attributionEnabled = newEnabled;
        optInFlag = newOptInFlag;
        if (!TextUtils.isEmpty(newChannel) && AdApplicationHolder.getParams() != null) {
            AdApplicationHolder.getParams().setActivityChannel(newChannel);
        }
        if (persist) {
            // An empty channel never overwrites a stored one, though the other fields are still
            // written.
            if (!TextUtils.isEmpty(newChannel)) {
                prefs.putString(StringDecoder.decryptLabel(""), newChannel);
            }
            prefs.putBoolean(StringDecoder.decryptLabel(""), newOrganic);
            prefs.putInt(StringDecoder.decryptLabel(""), newStatusCode);
            prefs.putBoolean(StringDecoder.decryptLabel(""), newEnabled);
            // A null opt-in leaves the stored flag as it was, so a later loadFromPrefs may bring
            // back an older value.
            if (newOptInFlag != null) {
                prefs.putBoolean(StringDecoder.decryptLabel(""), newOptInFlag);
            }
        }
    }

    /**
     * Prejudge completion writes to preferences only for non-organic results, notifies and clears
     * the queued listeners, and then allows another prejudge request.
     */
    final void finishAttribution(AdConfig config, Boolean optIn) {
        saveAttribution(config.appId, config.defaultEnabled, config.type,
                config.enabled, !config.defaultEnabled, optIn);
        BlackBoxManager.recordTimestamp(config.timeoutMs);
        dispatchResultListeners(config);
        prejudgeRunning = false;
    }

    /**
     * Activation completion always persists and marks today as checked, so activateIfNeeded skips
     * further calls until the date changes.
     */
    private void finishActivation(ActivateResult result, Boolean optIn) {
        getInstance().markCheckedToday();
        ActivateResultHolder.getInstance().update(result);
        saveAttribution(result.appId, result.defaultEnabled, result.type,
                result.enabled, true, optIn);
        markAttributed();

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.attributionTime != null) {
            userService.saveUserSecondAttributionTime(result.attributionTime.timestamp);
        }
        // The pending channel callback is answered here and cleared, so it is notified at most
        // once.
        if (pendingCallback != null) {
            pendingCallback.onResult(result);
            pendingCallback = null;
        }
        activating = false;

        // A controller answer decides non-organic handling when present: false triggers
        // onNonOrganicUser; without an answer a result that is not organic (defaultEnabled false)
        // triggers it.
        if (optIn != null) {
            if (!optIn) {
                AdApplicationHolder.onNonOrganicUser();
            }
        } else {
            if (result != null && !result.defaultEnabled) {
                AdApplicationHolder.onNonOrganicUser();
            }
        }
        AdStateFlags.getInstance().onAuditResult(result.auditFlag);
        checkAttributionAllowed();
        // Reloads the ad manager with the host params only when the cached state is non-organic.
        applyChannelToCore();
    }

    /**
     * Completion for the activation path started by queryAttribution: it persists only non-organic
     * results, notifies queued listeners instead of the channel callback, and does not mark the
     * daily check.
     */
    final void onActivateResult(ActivateResult result, Boolean isOrganic) {
        ActivateResultHolder.getInstance().update(result);
        markAttributed();
        saveAttribution(result.appId, result.defaultEnabled, result.type,
                result.enabled, !result.defaultEnabled, isOrganic);

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.attributionTime != null) {
            userService.saveUserSecondAttributionTime(result.attributionTime.timestamp);
        }
        dispatchResultListeners(result);
        requesting = false;
    }

    /**
     * Stage ids 1 and 2 grant permission and 3 and 4 finish init; each branch acts only on its
     * first arrival because the flags are never reset.
     */
    private void onStageChanged(int stageId) {
        switch (stageId) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    activateIfNeeded();
                }
                break;
            case 3:
            case 4:
                if (!initDone) {
                    initDone = true;
                    // A held-back query picks its path from the privacy state at this moment; if
                    // privacy is not allowed and the user is not logged in, it keeps waiting for
                    // onLoginResult.
                    if (pendingAttribution) {
                        if (PrivacyManager.getInstance().isAllowed()) {
                            requestPrejudge();
                        } else if (userLoggedIn) {
                            requestDeviceActivate();
                        }
                    }
                    activateIfNeeded();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only one prejudge runs at a time; the flag is cleared in finishAttribution or in the error
     * branches.
     */
    private void requestPrejudge() {
        if (prejudgeRunning) return;
        prejudgeRunning = true;
        new DevicePrejudgeNetController(
                AdApplicationHolder.getApplication().getApplicationContext()
        ).requestPrejudge(new Response.Listener<JSONObject>() {
            public void parsePrejudgeResponse(JSONObject response) {
                StringDecoder.decryptLabel("");
                String logMessage = StringDecoder.decryptLabel("") + response;
                final AdConfig config = ResponseParser.parsePrejudgeResult(response);
                config.retryCount = 200;
                reportAttributionEvent(StringDecoder.decryptLabel(""), config.appId, config.defaultEnabled,
                        config.type, config.enabled);
                // In the restricted privacy state the package lookup is skipped and the parsed
                // result goes straight to the custom controller step.
                if (PrivacyAgreementState.isRestricted()) {
                    requestCustomAttribution(config);
                } else {
                    BlackPkgManager.getInstance().requestPackages(
                            AdApplicationHolder.getApplication().getApplicationContext(),
                            blackPackage -> {
                                if (!TextUtils.isEmpty(blackPackage)) {
                                    config.defaultEnabled = true;
                                }
                                requestCustomAttribution(config);
                            });
                }
            }

            @Override
            public void onResponse(JSONObject jSONObject) {
                parsePrejudgeResponse(jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decryptLabel("");
                String logMessage = StringDecoder.decryptLabel("") + volleyError.getMessage();
                reportStatus(StringDecoder.decryptLabel(""), volleyError.getMessage());
                // The first failure in the process clears the running flag and retries once; later
                // failures send 500 to all queued listeners.
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    StringDecoder.decryptLabel("");
                    StringDecoder.decryptLabel("");
                    prejudgeRunning = false;
                    requestPrejudge();
                } else {
                    AdConfig errorConfig = new AdConfig();
                    errorConfig.retryCount = 500;
                    dispatchResultListeners(errorConfig);
                    prejudgeRunning = false;
                }
            }
        });
    }

    /**
     * Hands the result to the host's custom controller when one is configured; its answer is
     * posted to the UI thread before finishAttribution, otherwise finishAttribution runs at once
     * with a null opt-in.
     */
    private void requestCustomAttribution(final AdConfig config) {
        if (AdApplicationHolder.getParams().getCustomAttributionController() != null) {
            AdApplicationHolder.getParams().getCustomAttributionController()
                    .loadAd(config, new AdLoadListener.ResultCallback() {
                        @Override
                        public void onResult(final boolean optIn) {
                            config.enabledOverride = optIn;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    finishAttribution(config, optIn);
                                }
                            });
                        }
                    });
        } else {
            finishAttribution(config, null);
        }
    }

    /**
     * Follows the same parse, package lookup and controller sequence as activateIfNeeded but ends
     * in onActivateResult, guarded by requesting instead of activating.
     */
    private void requestDeviceActivate() {
        if (requesting) return;
        requesting = true;
        new DeviceActivateNetController(
                AdApplicationHolder.getApplication().getApplicationContext()
        ).requestActivate(new Response.Listener<JSONObject>() {
            public void parseActivateResponse(JSONObject response) {
                StringDecoder.decryptLabel("");
                String logMessage = StringDecoder.decryptLabel("") + response;
                final ActivateResult result = ResponseParser.parseActivateResult(response);
                result.retryCount = 200;
                reportAttributionEvent(StringDecoder.decryptLabel(""),
                        result.appId, result.defaultEnabled,
                        result.type, result.enabled);
                BlackPkgManager.getInstance().requestPackages(
                        AdApplicationHolder.getApplication().getApplicationContext(),
                        blackPackage -> {
                            if (!TextUtils.isEmpty(blackPackage)) {
                                result.defaultEnabled = true;
                            }
                            if (AdApplicationHolder.getParams().getCustomAttributionController() != null) {
                                AdApplicationHolder.getParams().getCustomAttributionController()
                                        .loadAd(result, new AdLoadListener.ResultCallback() {
                                            @Override
                                            public void onResult(final boolean optIn) {
                                                result.enabledOverride = optIn;
                                                ThreadUtils.runInUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        onActivateResult(result, optIn);
                                                    }
                                                });
                                            }
                                        });
                            } else {
                                onActivateResult(result, null);
                            }
                        });
            }

            @Override
            public void onResponse(JSONObject jSONObject) {
                parseActivateResponse(jSONObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decryptLabel("");
                String logMessage = StringDecoder.decryptLabel("") + volleyError.getMessage();
                reportStatus(StringDecoder.decryptLabel(""), volleyError.getMessage());
                if (activateRetryCount == 0) {
                    activateRetryCount++;
                    StringDecoder.decryptLabel("");
                    StringDecoder.decryptLabel("");
                    requesting = false;
                    requestDeviceActivate();
                } else {
                    AdConfig errorConfig = new AdConfig();
                    errorConfig.retryCount = 500;
                    dispatchResultListeners(errorConfig);
                    requesting = false;
                }
            }
        });
    }

    /**
     * Null listeners are ignored and duplicates are kept, so a listener added twice is reported to
     * twice.
     */
    private void addListener(BiddingCallback listener) {
        if (listener == null) return;
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
    }

    /**
     * Clears pendingAttribution; when privacy is allowed and a successful 200 result is not
     * enabled, PrivacyManager is switched off before the listeners hear the result.
     */
    private void dispatchResultListeners(AdConfig config) {
        pendingAttribution = false;
        if (PrivacyManager.getInstance().isAllowed() && config.retryCount == 200
                && !config.isEnabled()) {
            PrivacyManager.getInstance().setAllowed(false, true);
        }
        List<BiddingCallback> listeners = pendingListeners;
        if (listeners != null) {
            for (BiddingCallback listener : listeners) {
                listener.report(config);
            }
            // Emptied after the loop so each queued listener receives exactly one result.
            pendingListeners.clear();
        }
    }

    private void checkAttributionAllowed() {
        if (isCachedOrganic()) {
            return;
        }
        if (!AdApplicationHolder.isAttributionAllowed(AdApplicationHolder.getApplication())) {
            return;
        }
    }

    /**
     * Writes a true flag to preferences after every completed activation, whichever of the two
     * activation paths finished.
     */
    private void markAttributed() {
        prefs.putBoolean(StringDecoder.decryptLabel(""), true);
    }

    private void applyChannelToCore() {
        if (isCachedOrganic()) {
            return;
        }
        if (AdApplicationHolder.getParams() != null) {
            AdManager.getInstance(AdApplicationHolder.getParams()).reload();
        }
    }

    /**
     * Builds a six-field JSON event and uploads it; a JSONException is printed and the event is
     * still sent with whatever fields were added.
     */
    final void reportAttributionEvent(String source, String channel, boolean organic, int type, boolean enabled) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decryptLabel(""), source);
            params.put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            params.put(StringDecoder.decryptLabel(""), channel);
            params.put(StringDecoder.decryptLabel(""), organic);
            params.put(StringDecoder.decryptLabel(""), type);
            params.put(StringDecoder.decryptLabel(""), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decryptLabel("");
        String logMessage = StringDecoder.decryptLabel("") + params.toString();
        StatisticsManager.getInstance(AdApplicationHolder.getApplication())
                .uploadEvent(StringDecoder.decryptLabel(""), params);
    }

    /**
     * A null error message is replaced by a decoded default before upload.
     */
    private void reportStatus(String action, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decryptLabel(""), action);
            params.put(StringDecoder.decryptLabel(""),
                    message == null ? StringDecoder.decryptLabel("") : message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decryptLabel("");
        String logMessage = StringDecoder.decryptLabel("") + params.toString();
        StatisticsManager.getInstance(AdApplicationHolder.getApplication())
                .uploadEvent(StringDecoder.decryptLabel(""), params);
    }

    public ActivateResult getCachedResult() {
        return cachedResult;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The controller's opt-in answer, when known, wins over the organic flag taken from the server
     * result.
     */
    public boolean isCachedOrganic() {
        if (optInFlag != null) {
            return optInFlag;
        }
        return organic;
    }

    /**
     * Reads a persisted flag that defaults to false, not the in-memory initDone field.
     */
    public boolean isInitDone() {
        return prefs.getBoolean(StringDecoder.decryptLabel(""), false);
    }

    public void markCheckedToday() {
        dailyCheckDone = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Moves stage handling to the UI thread, so the permission and init flags change there.
     */
    public void postStage(int stageId) {
        ThreadUtils.runInUIThread(() -> onStageChanged(stageId));
    }

    /**
     * Two timestamps count as the same day when both format to the same string with the decoded
     * pattern.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decryptLabel(""));
        return sdf.format(time1).equals(sdf.format(time2));
    }
}
