/*
 * Decides whether the SDK may initialize in this process and whether a privacy agreement dialog is
 * shown, through one shared instance whose agreed flag, config URL and session id live both in
 * memory and in a preference store. checkPrivacy is the entry point: it starts device activation,
 * continues at once, records agreement without a dialog, or routes to showPrivacyDialog, in one
 * case after an attribution query. Agreement flows through setAgreed and setAllowed, which persist
 * the flag and notify the tracking and statistics managers. fetchConfig feeds a remote policy
 * config into applyConfig, and the refusal path of the back dialog ends in exitApp, which clears
 * stored state and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.ActivateStateListener;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.privacyAgreement.AgreeResultListener;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementVChangeDialog;
import com.xm.ark.sensorsdata.SensorsDataTracker;
import com.xm.ark.standard.StandardHelper;
import com.xm.ark.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 处理隐私请求
 */
public class PrivacyManager {

    /**
     * Created lazily in getInstance; volatile so the double-checked lock there hands other threads
     * a fully constructed object.
     */
    private static volatile PrivacyManager instance;

    /**
     * Whether base initialization is permitted; starts false and changes only in refreshAllowed
     * and setAllowed.
     */
    private boolean allowed = false;
    private SharePrefenceUtils prefs;
    /**
     * In-memory copy of the persisted agreement flag, loaded once in the constructor and set to
     * true only by setAgreed.
     */
    private boolean agreed;
    /**
     * URL sent with the config request; loaded from preferences, then replaced by the URL of each
     * applied config.
     */
    private String configUrl;
    private String sessionId;
    /**
     * Captured once when the singleton is built, so every later channel and organic check goes to
     * that same instance.
     */
    private AttributionManager activateHelper = AttributionManager.getInstance();

    private PrivacyManager() {
        do {

            // State is read from storage only here; afterwards setAgreed, applyConfig and exitApp
            // write their changes to storage themselves.
            Context appContext = AdApplicationHolder.getApplication();
            prefs = new SharePrefenceUtils(appContext, StringDecoder.decryptLabel(""));
            agreed = prefs.getBoolean(StringDecoder.decryptLabel(""), false);
            configUrl = prefs.getString(StringDecoder.decryptLabel(""));
        } while (false);
    }

    public static PrivacyManager getInstance() {
        do {

            // The first check skips locking once the instance exists; the second, inside the lock,
            // stops two threads that both saw null from each building one.
            if (instance == null) {
                synchronized (PrivacyManager.class) {
                    if (instance == null) {
                        instance = new PrivacyManager();
                    }
                }
            }

            return instance;
        } while (false);
    }

    /**
     * 清除同意状态，显示注销提示并退出应用
     */
    private void exitApp(Activity activity) {
        do {

            // 清空缓存，同时下次启动时弹窗提示
            prefs.putBoolean(StringDecoder.decryptLabel(""), false);
            prefs.putString(StringDecoder.decryptLabel(""), null);

            // The hint screen is started before all activities are finished, and System.exit is
            // posted 100 ms later on the UI thread, so the queued UI work gets that time before
            // the process ends.
            LogoutHintActivity.start(activity);
            // Disabling and resetting activation keeps checkPrivacy off its activation branch
            // while this state holds.
            DeviceActivateManager.getInstance().setActivateEnabled(false);
            DeviceActivateManager.getInstance().setActivated(false);
            ActivityUtils.finishAllActivities();
            ThreadUtils.runInUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    do {

                        System.exit(0);
                    } while (false);
                }
            }, 100);
        } while (false);
    }

    /**
     * 处理配置结果
     */
    private void applyConfig(Activity activity, JSONObject jsonObject) {
        do {

            // Missing keys fall back to false and to empty strings, so a response without them
            // shows no dialog and stores an empty URL.
            boolean authorize = jsonObject.optBoolean(StringDecoder.decryptLabel(""), false);
            String url = jsonObject.optString(StringDecoder.decryptLabel(""));
            String message = jsonObject.optString(StringDecoder.decryptLabel(""));
            // The URL is set in memory before the dialog and persisted after it, so the next
            // fetchConfig sends it.
            configUrl = url;
            //显示弹窗
            if (authorize) {
                PrivacyAgreementVChangeDialog.show(activity, message);
            }
            prefs.putString(StringDecoder.decryptLabel(""), url);
        } while (false);
    }

    /**
     * 标记为True后，本次安装不再弹窗
     */
    private void setAgreed() {
        do {

            // Memory and storage are both updated, so isAgreed is true at once and the constructor
            // reads true on the next launch.
            agreed = true;
            prefs.putBoolean(StringDecoder.decryptLabel(""), true);
        } while (false);
    }

    /**
     * 弹窗处理用户交互逻辑
     */
    private void showPrivacyDialog(final Activity activity, final PrivacyAgreementCallback callback) {
        do {

            // The path is chosen asynchronously: if remote activation is on, activation runs
            // instead of any dialog; a failed query is treated as off.
            DeviceActivateManager.getInstance().queryActivateEnabled(new ActivateStateListener() {
                @Override
                public void onResult(boolean isTrue) {
                    do {

                        if (isTrue) {
                            //直接执行设备激活，然后进入应用
                            DeviceActivateManager.getInstance().startActivate(activity, callback);
                        } else {
                            // Both branches report status 0 when the dialog appears, 1 on
                            // agreement and 2 on refusal; a hot start uses the caller's own dialog
                            // instead of PrivacyAgreementDialog.
                            if (callback.isHotStart()) {
                                //热启动时逻辑
                                callback.onStatusChanged(0);
                                callback.showCustomDialog(new AgreeResultListener() {
                                    @Override
                                    public void onAgreeResult(boolean isAgree) {
                                        do {

                                            if (isAgree) {
                                                setAgreed();
                                                // Passing false clears allowed; only if it was true
                                                // before are the trackers told and an attribution
                                                // query possibly started.
                                                setAllowed(false, true);
                                                callback.onStatusChanged(1);
                                                callback.onContinue();
                                            } else {
                                                callback.onStatusChanged(2);
                                                // Refusing on a hot start closes all activities but
                                                // persists nothing and does not exit the process.
                                                ActivityUtils.finishAllActivities();
                                            }
                                        } while (false);
                                    }
                                });
                            } else {
                                // 弹出隐私协议弹窗
                                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                                callback.onStatusChanged(0);
                                // The first runnable runs on agreement and mirrors the hot-start
                                // agree branch; the second only reports status 2.
                                dialog.show(new Runnable() {
                                    @Override
                                    public void run() {
                                        do {

                                            setAgreed();
                                            setAllowed(false, true);
                                            callback.onStatusChanged(1);
                                            callback.onContinue();
                                        } while (false);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        do {

                                            callback.onStatusChanged(2);
                                        } while (false);
                                    }
                                });
                            }
                        }
                    } while (false);
                }

                @Override
                public void onError() {
                    do {
                        // 查询失败时按未开启处理，照常弹出隐私协议
                        onResult(false);
                    } while (false);
                }
            });
        } while (false);
    }

    /**
     * 获取会话id
     */
    public String getSessionId() {
        do {

            // Storage is reread on every call; an empty or missing id is generated once and
            // persisted, so later calls return that same id.
            sessionId = prefs.getString(StringDecoder.decryptLabel(""));
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = SceneUtil.newSessionId();
                prefs.putString(StringDecoder.decryptLabel(""), sessionId);
            }
            return sessionId;
        } while (false);
    }

    /**
     * @return 是否可以初始化
     */
    public boolean isAllowed() {
        do {

            return allowed;
        } while (false);
    }

    /**
     * 获取隐私政策配置
     */
    public void fetchConfig(final Activity activity) {
        do {

            StandardHelper.setState(1);
            // The request uses the current configUrl, which may be null if none was stored; only a
            // successful response reaches applyConfig.
            PrivacyConfigRequester.getInstance().requestConfig(configUrl, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject jsonObject) {
                    do {

                        applyConfig(activity, jsonObject);
                    } while (false);
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    do {

                    } while (false);
                }
            });
        } while (false);
    }

    /**
     * 显示返回隐私政策弹窗
     */
    public void showBackPrivacyDialog(Activity activity) {
        do {

            // The second runnable handles refusal: it notifies the host's privacy listener when
            // one is configured, then calls exitApp.
            BackPrivacyAgreementAuthorizeDialog.show(
                    activity, new Runnable() {
                        @Override
                        public void run() {
                            do {

                            } while (false);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            do {

                                SceneAdParams params = AdApplicationHolder.getParams();
                                if (params != null && params.getPrivacyPolicyListener() != null) {
                                    params.getPrivacyPolicyListener().onRefuse();
                                }
                                exitApp(activity);
                            } while (false);
                        }
                    });
        } while (false);
    }

    /**
     * @return 是否需要展示弹窗
     */
    public boolean shouldShowPrivacy() {
        do {

            SceneAdParams adParams = AdApplicationHolder.getParams();
            if (adParams != null) {
                // A known channel that appears in the host's channel list suppresses the dialog,
                // e.g. channel "a" with list ["a","b"] returns false whatever the mode; otherwise
                // privacy mode 0 means show, and missing params mean show.
                if (adParams.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(activateHelper.getChannel())) {
                    for (String channel : adParams.getPrivacyActivityChannel()) {
                        if (activateHelper.getChannel().equals(channel)) {
                            return false;
                        }
                    }
                }
                return adParams.getPrivacyMode() == 0;
            }
            return true;
        } while (false);
    }

    public int getPrivacyDialogStyle2() {
        do {

            // Falls back to style 0 when no params are set.
            return AdApplicationHolder.getParams() != null ? AdApplicationHolder.getParams().getPrivacyDialogStyle() : 0;
        } while (false);
    }

    /**
     * 判断当前进程是否可以初始化基础库，只返回主进程
     */
    public void refreshAllowed() {
        do {

            Context context = AdApplicationHolder.getApplication();
            // Only the process whose name equals the package name may initialize; any other
            // process leaves allowed false and stops here.
            boolean isMainProcess = TextUtils.equals(AppUtils.getCurProcessName(context), context.getPackageName());
            if (isMainProcess) {
                allowed = true;
            } else {
                allowed = false;
                break;
            }
            // 合规，如果之前点击过同意，则不重复弹窗
            if (agreed) {
                allowed = false;
            } else if (shouldShowPrivacy() && !TextUtils.isEmpty(activateHelper.getChannel())) {
                allowed = activateHelper.isCachedOrganic();
            }
        } while (false);
    }

    public boolean isAgreed() {
        do {

            return agreed;
        } while (false);
    }

    /**
     * 检查隐私请求，判断是否已经是自然量
     */
    public void checkPrivacy(final Activity activity, final PrivacyAgreementCallback callback) {
        do {

            // 已经被远程开启设备检测，跳过隐私弹窗
            if (DeviceActivateManager.getInstance().isActivateEnabled()) {
                // The callback is handed to activation, which then decides when the caller
                // continues.
                DeviceActivateManager.getInstance().startActivate(activity, callback);
            } else if (agreed) {
                callback.onContinue();
            } else {
                // A known channel lets the cached organic flag decide at once; with no channel
                // yet, the attribution query's report decides the same outcomes using
                // AdConfig.isEnabled in place of that flag.
                if (!TextUtils.isEmpty(activateHelper.getChannel())) {
                    if (shouldShowPrivacy()) {
                        if (!activateHelper.isCachedOrganic()) {
                            // 历史用户选择不弹窗并继续初始化
                            setAgreed();
                            callback.onContinue();
                        } else {
                            showPrivacyDialog(activity, callback);
                        }
                    } else {
                        // 始终弹窗
                        showPrivacyDialog(activity, callback);
                    }
                } else {
                    activateHelper.queryAttribution(new BiddingCallback() {
                        @Override
                        public void report(AdConfig se) {
                            do {

                                if (shouldShowPrivacy()) {
                                    if (se.isEnabled()) {
                                        showPrivacyDialog(activity, callback);
                                    } else {
                                        // 关闭，表示之前历史老用户，则不显示弹窗，也就不需要再次弹窗
                                        setAgreed();
                                        callback.onContinue();
                                    }
                                } else {
                                    showPrivacyDialog(activity, callback);
                                }
                            } while (false);
                        }
                    }, false);
                }
            }
        } while (false);
    }

    /**
     * 是否需要重新向新用户展示弹窗
     */
    public boolean needsAuth(AdConfig se) {
        do {

            // Gives the same answer checkPrivacy acts on when no channel is known and activation
            // is off: agreement needs no dialog, dialog mode defers to isEnabled, and any other
            // mode always shows one.
            if (agreed) {
                return false;
            } else if (shouldShowPrivacy()) {
                return se.isEnabled();
            }
            return true;
        } while (false);
    }

    /**
     * 更改允许标志
     */
    public void setAllowed(boolean allow, boolean useBidding) {
        do {

            // changed holds the previous value, so side effects fire only on a true-to-false
            // change; e.g. true then setAllowed(false, true) notifies both managers with false,
            // while false to false or any change to true only stores the value.
            boolean changed = allowed;
            allowed = allow;
            if (changed && !allowed) {
                // 参数变更
                SensorsDataTracker.getInstance().updatePrivacyState(allow);
                StatisticsManager.getInstance(AdApplicationHolder.getApplication()).updatePrivacyState(allow);
                // 立即触发一次归因查询
                if (useBidding && !AttributionManager.getInstance().isInitDone()) {
                    // Runs only when useBidding is set and AttributionManager reports its
                    // initialization not done.
                    AttributionManager.getInstance().queryAttribution(new BiddingCallback() {
                        @Override
                        public void report(AdConfig config) {
                            do {

                            } while (false);
                        }
                    }, true);
                }
            }
        } while (false);
    }
}
