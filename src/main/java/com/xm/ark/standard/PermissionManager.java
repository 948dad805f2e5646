/*
 * Gates one runtime permission request and one permission-group request behind a one-day throttle,
 * keeping the last request times in shared preferences and caching them in a lazily built
 * singleton. requestPermission reports its outcome to AttributionManager as a stage number.
 * requestPermissionOrOpenSettings reports through caller-supplied Runnables and may start an
 * intent built from the app's package name. Each path that actually asks first stores its time
 * with recordRequestTime and calls recordRequest. Every grant or denial callback then calls
 * onRequestFinished, so the stats recorder sees a scheduled launch followed by its cancellation.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.List;

import unnamed.AttributionManager;

/**
 * 限流
 */
public class PermissionManager {

    /**
     * Built once by getInstance under a class-level lock; every other method works on this shared
     * object and its cached times.
     */
    private static PermissionManager instance;

    /**
     * 86,400,000 ms, which fits in an int; it is widened to long when compared with the time
     * differences.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static final String prefKey = StringDecoder.decryptLabel("");

    /**
     * requestPermissionOrOpenSettings 上次发起请求的时间
     */
    private long lastDeniedTime;

    /**
     * requestPermission 上次发起请求的时间
     */
    private long lastRequestTime;

    /**
     * Receives scheduleLaunch from recordRequest and cancelPendingLaunch from onRequestFinished;
     * it is created once together with the singleton.
     */
    private PermissionStatsRecorder stats;

    /**
     * Loads both throttle timestamps from preferences so the one-day checks still hold after a
     * process restart; the callers treat a value of zero as never requested.
     */
    private PermissionManager() {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdApplicationHolder.getApplicationContext(),
                StringDecoder.decryptLabel(""));
        lastRequestTime = sharePrefenceUtils.getLong(StringDecoder.decryptLabel(""));
        lastDeniedTime = sharePrefenceUtils.getLong(StringDecoder.decryptLabel(""));

        stats = new PermissionStatsRecorder();
    }

    /**
     * The outer null test skips locking once the instance exists; the inner one stops two threads
     * that both saw null from building two managers.
     */
    public static PermissionManager getInstance() {
        final long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (PermissionManager.class) {
                    if (instance == null) {
                        instance = new PermissionManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604535L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * 记录权限请求时间
     *
     * @param spKey 唯一标志
     */
    public void recordRequestTime(String spKey) {
        final long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdApplicationHolder.getApplicationContext(),
                StringDecoder.decryptLabel(""));
        // Persists the current time under spKey first, then mirrors it into lastRequestTime or
        // lastDeniedTime when spKey equals the matching decoded key, so the cached throttle and
        // storage agree; any other key is only stored.
        sharePrefenceUtils.putLong(spKey, now);

        if (StringDecoder.decryptLabel("").equals(spKey)) {
            lastRequestTime = now;
        } else if (StringDecoder.decryptLabel("").equals(spKey)) {
            lastDeniedTime = now;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 请求权限
     *
     * @param activity Activity
     */
    public void requestPermission(Context activity) {
        final long startTime = System.currentTimeMillis();
        // A matching app channel skips all permission work and reports stage 1 straight away.
        if (StringDecoder.decryptLabel("").equals(AdApplicationHolder.getAppChannel(activity))) {
            // 通知权限处理结果
            AttributionManager.getInstance().postStage(1);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Below API 23 runtime permissions are granted at install, so nothing is asked and stage 1
        // is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //排除23以下
            StringDecoder.decryptLabel("");

            // 通知权限处理结果
            AttributionManager.getInstance().postStage(1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // From API 29 on, no request is made and stage 2 is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decryptLabel("");

            // 通知权限处理结果
            AttributionManager.getInstance().postStage(2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        // An already granted permission reports stage 1 without touching the throttle or the
        // stored times.
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decryptLabel("")) == PackageManager.PERMISSION_GRANTED) {
            // 已获得权限
            StringDecoder.decryptLabel("");

            // 通知权限处理结果
            AttributionManager.getInstance().postStage(1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        // 未获得权限
        if (lastRequestTime != 0 && (System.currentTimeMillis() - lastRequestTime) < ONE_DAY_MILLIS) {
            // 1天内已请求过，不再请求
            StringDecoder.decryptLabel("");

            // 通知权限处理结果
            AttributionManager.getInstance().postStage(2);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        StringDecoder.decryptLabel("");

        // Reaching here means the last request is more than a day old or never happened. With
        // lastRequestTime at T, a call at T+3h (10,800,000 ms) was stopped above with stage 2,
        // while a call at T+25h gets here. The time is stored before asking, so the throttle
        // starts even if no callback ever arrives.
        recordRequestTime(StringDecoder.decryptLabel(""));

        // 记录调用
        recordRequest("");

        // Asks for the single decoded permission through PermissionUtils. The method returns
        // without waiting for the answer, and the stage reaches AttributionManager only from the
        // callbacks below.
        PermissionUtils.permission(StringDecoder.decryptLabel(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        final long startTime = System.currentTimeMillis();
                        // again(true) goes straight on to the system dialog without showing any
                        // explanation first.
                        shouldRequest.again(true);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Grant and denial both close the stats record via onRequestFinished
                        // before posting stage 1 or stage 2.
                        final long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");

                        StringDecoder.decryptLabel("");

                        // 记录调用结束
                        onRequestFinished();

                        // 通知权限处理结果
                        AttributionManager.getInstance().postStage(1);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        final long startTime = System.currentTimeMillis();
                        StringDecoder.decryptLabel("");

                        StringDecoder.decryptLabel("");

                        onRequestFinished();

                        // 通知权限处理结果
                        AttributionManager.getInstance().postStage(2);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 请求权限，授权后执行 onGranted；被拒绝时执行 onDenied，并可能打开应用设置页
     *
     * @param targetActivity 当前页面
     * @param cc             记录用的名称，为空时使用默认值
     */
    public void requestPermissionOrOpenSettings(Activity targetActivity, String cc,
                                                Runnable onGranted, Runnable onDenied) {
        final long startTime = System.currentTimeMillis();
        // A granted permission runs onGranted on the calling thread and skips the throttle, the
        // recorder and the stored times.
        if (ContextCompat.checkSelfPermission(targetActivity,
                StringDecoder.decryptLabel("")) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return; // 已授权，继续别的流程
        }

        // This branch reads lastDeniedTime, not lastRequestTime. Within a day of it, onDenied runs
        // first and the settings intent is started next, and no permission dialog appears.
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime) < ONE_DAY_MILLIS) {
            // 1天内已请求过，不再请求，改为引导到设置页
            StringDecoder.decryptLabel("");
            onDenied.run();

            ToastUtils.showLong(StringDecoder.decryptLabel(""));
            Intent intent = new Intent(StringDecoder.decryptLabel(""));
            Uri uri = Uri.fromParts(StringDecoder.decryptLabel(""), targetActivity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetActivity.startActivity(intent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604536L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        // 记录请求时间
        recordRequestTime(StringDecoder.decryptLabel(""));

        // 记录调用
        recordRequest(TextUtils.isEmpty(cc) ? StringDecoder.decryptLabel("") : cc);

        // Captured just before the request so the denial callback can measure how quickly the
        // answer came back.
        final long firstRequestTimeMill = System.currentTimeMillis();
        // getPermissions expands the decoded permission group into its individual permissions, so
        // one request can cover several of them.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decryptLabel("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        final long startTime = System.currentTimeMillis();
                        shouldRequest.again(true);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        final long startTime = System.currentTimeMillis();
                        onRequestFinished();
                        onGranted.run();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        final long startTime = System.currentTimeMillis();
                        // Closes the stats record before anything else, so this happens on every
                        // denial.
                        onRequestFinished();
                        boolean hasDeniedForever, hasDenied;
                        hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        hasDenied = denied != null && denied.size() > 0;
                        // Both lists must be non-empty before the timing check applies. A denial
                        // 200 ms after firstRequestTimeMill opens the settings intent, while one
                        // 800 ms after does not; in either case onDenied still runs afterwards.
                        if (hasDeniedForever && hasDenied) {
                            // 在500ms内，禁止权限弹窗
                            // 在一定时间内，永久拒绝&第一次拒绝，同时出现，表示点击了禁止弹窗。
                            if (System.currentTimeMillis() - firstRequestTimeMill < 500L) {
                                ToastUtils.showLong(StringDecoder.decryptLabel(""));
                                Intent intent = new Intent(StringDecoder.decryptLabel(""));
                                Uri uri = Uri.fromParts(StringDecoder.decryptLabel(""), targetActivity.getPackageName(), null);
                                intent.setData(uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                targetActivity.startActivity(intent);
                            }
                        }
                        // Runs on every denial, after the settings intent when one was started,
                        // which is the reverse of the order in the throttled branch above.
                        onDenied.run();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703816604535L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 获取权限请求时间
     *
     * @param spKey 唯一标志
     */
    public long getRequestTime(String spKey) {
        final long startTime = System.currentTimeMillis();
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdApplicationHolder.getApplicationContext(),
                StringDecoder.decryptLabel(""));
        // Reads the stored value for any spKey straight from preferences; it neither reads nor
        // updates the cached fields.
        long requestTime = sharePrefenceUtils.getLong(spKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return requestTime;
    }

    /**
     * 记录权限请求结束
     */
    public void onRequestFinished() {
        final long startTime = System.currentTimeMillis();
        // Cancels what recordRequest scheduled; the grant and denial callbacks in both request
        // methods call this.
        stats.cancelPendingLaunch();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 记录权限请求
     */
    public void recordRequest(String cc) {
        final long startTime = System.currentTimeMillis();
        // Schedules a launch in the stats recorder for cc; requestPermissionOrOpenSettings
        // substitutes a decoded default when its cc is empty.
        stats.scheduleLaunch(cc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604536L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
