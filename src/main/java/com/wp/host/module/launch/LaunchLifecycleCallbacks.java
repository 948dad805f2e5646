/*
 * Decides, for every activity start, whether to open an ad screen after the app returns from being
 * away. The object is a single shared instance. Resume and pause of non-excluded activities stamp
 * lastResumeTime, and onActivityStarted measures the gap since then against a 10-second interval.
 * forceAd overrides the interval, adSkipped suppresses the ad, and a timestamp read from MmkvStore
 * blocks navigation if it is within 60 seconds. setIntent queues an intent that the next start
 * launches once FlowState is ready.
 */
package com.wp.host.module.launch;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.MmkvStore;
import com.wp.host.StringDecoder;
import com.wp.host.module.main.MainActivity;

import unnamed.ActivityLifecycleMonitor;
import unnamed.FlowState;

public class LaunchLifecycleCallbacks implements ActivityLifecycleMonitor.Callback {

    /**
     * 10000 ms: a start 10 seconds or less after the last stamp shows no ad.
     */
    private static final int adIntervalMillis = 10000;
    /**
     * 上次恢复或暂停的时间，用于判断是否需要显示广告（应用在后台超过间隔才显示）。
     */
    private long lastResumeTime;
    /**
     * 是否跳过启动广告。
     */
    private boolean adSkipped;

    /**
     * 待跳转的 Intent 对象。
     */
    private Intent intent;
    /**
     * True from setIntent until the first start that sees FlowState ready.
     */
    private boolean start = false;

    private static LaunchLifecycleCallbacks callbacks;
    private static final String logTag = "";

    /**
     * 是否强制显示广告。
     */
    private boolean forceAd;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private LaunchLifecycleCallbacks() {
    }

    /**
     * 获取 LaunchLifecycleCallbacks 实例。
     *
     * @return LaunchLifecycleCallbacks 实例
     */
    public static LaunchLifecycleCallbacks getInstance() {
        if (callbacks == null) {
            synchronized (LaunchLifecycleCallbacks.class) {
                // The re-check inside the lock stops a thread that waited on the lock from
                // creating a second instance.
                if (callbacks == null) {
                    callbacks = new LaunchLifecycleCallbacks();
                }
            }
        }
        return callbacks;
    }

    /**
     * 判断是否需要排除某个 Activity。
     *
     * @param activity 要判断的 Activity
     * @return 如果需要排除，返回 true；否则返回 false。
     */
    private boolean shouldExclude(Activity activity) {
        // Excluded activities neither stamp the time nor trigger the ad, so moving between them
        // does not count as leaving the app.
        if (activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel(""))
                || activity instanceof LaunchActivity || activity instanceof LaunchAdActivity || activity.getLocalClassName().contains(StringDecoder.decryptLabel(""))
                || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel(""))
                || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel(""))
                || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel("")) || activity.getLocalClassName().contains(StringDecoder.decryptLabel(""))
                || ActivityChecker.isAccepted(activity)) {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + activity.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    public void reset() {
        // A zero stamp makes the next start return early, unless forceAd is set.
        this.lastResumeTime = 0;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
        // The intent is not cleared after launch; only the flag is reset.
        this.start = true;
    }

    /**
     * 强制显示广告。
     */
    public void showAd() {
        this.forceAd = true;
    }

    /**
     * 在 Activity 开始时调用，判断是否需要显示启动广告。
     *
     * @param activity 当前的 Activity。
     */
    @Override
    public void onActivityStarted(Activity activity) {
        StringDecoder.decryptLabel("");
        String str2 = StringDecoder.decryptLabel("") + activity.getLocalClassName();
        // After launching the queued intent and finishing, execution still falls through to the ad
        // checks for this same activity.
        if (start && FlowState.isReady()) {
            this.start = false;
            activity.startActivity(this.intent);
            activity.finish();
        }
        if (adSkipped || shouldExclude(activity)) {
            // Zeroing here means the next start shows no ad unless one is forced or a resume
            // stamps a new time.
            if (activity instanceof MainActivity) {
                lastResumeTime = 0;
            }
            return;
        }
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
        // Example: pause at 0 and start at 12000 gives 12000 > 10000, so the check continues. A
        // start at 8000 returns.
        if (!this.forceAd && (lastResumeTime <= 0 || (System.currentTimeMillis() - lastResumeTime) <= adIntervalMillis)) {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
            return;
        }
        // A forced ad is consumed by a single start.
        this.forceAd = false;
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
        long currentTime = MmkvStore.getLong(StringDecoder.decryptLabel(""), 0L);
        // The stored value defaults to 0, so with no stored time the gap is huge and navigation
        // happens.
        if ((System.currentTimeMillis() - currentTime) > 60000) {
            ARouter.getInstance().build(StringDecoder.decryptLabel("")).navigation();
        } else {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + currentTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (shouldExclude(activity)) {
            return;
        }
        // A resume cancels skipAd, so a skip lasts only until the next non-excluded resume.
        adSkipped = false;
        lastResumeTime = System.currentTimeMillis();
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + lastResumeTime);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!shouldExclude(activity)) {
            // Stamping on pause makes the gap measured at the next start equal the time spent
            // away.
            lastResumeTime = System.currentTimeMillis();
        }
    }

    /**
     * 跳过启动广告。
     */
    public void skipAd() {
        adSkipped = true;
    }
}
