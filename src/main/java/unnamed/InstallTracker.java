/*
 * Tracks apps whose ads were clicked and checks on a background handler thread whether each has
 * since been installed, uploading an install statistic when one is. onAdClick stores a record
 * keyed by package name in a concurrent map and asks for an immediate check. startScheduledCheck
 * resumes checking for records restored from MMKV when the singleton was built. Each check drops
 * expired and installed entries, saves what remains as JSON off-thread, and repeats every minute
 * while entries remain. The map is shared by caller threads and the worker thread, which is
 * created lazily on the first scheduled check.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用安装跟踪
 */
public class InstallTracker {

    private static final String unusedKeyOne = StringDecoder.decryptLabel("");

    private static final String unusedKeyTwo = StringDecoder.decryptLabel("");

    /**
     * MMKV实例，用于数据持久化
     */
    private final MMKV storage;

    /**
     * 存储pendingInstalls的key
     */
    private static final String cacheKey = StringDecoder.decryptLabel("");

    /**
     * 待安装列表（内存）
     */
    private final Map<String, PendingInstall> pendingInstalls;

    /**
     * 任务调度
     */
    private DelayedWorker worker;

    /**
     * private constructor
     */
    private InstallTracker() {
        // 注释：初始化为ConcurrentHashMap，点击线程和检查线程都会读写
        this.pendingInstalls = new ConcurrentHashMap<>();

        // The constructor reads the saved JSON map from this MMKV instance, so records from an
        // earlier process are tracked again.
        this.storage = com.xm.ark.adcore.utils.common.MmkvUtils.getMmkv(
                StringDecoder.decryptLabel(""));

        // 注释：从持久化存储中加载数据
        String cached = storage.decodeString(StringDecoder.decryptLabel(""));
        // An absent or empty cache, or JSON that parses to null, leaves the map empty.
        if (!TextUtils.isEmpty(cached)) {
            // The TypeToken keeps the generic type, so Gson builds PendingInstall values rather
            // than plain maps.
            Type type = new TypeToken<Map<String, PendingInstall>>() {
            }.getType();
            Map<String, PendingInstall> savedPendingInstalls = GsonUtils.fromJson(cached, type);
            if (savedPendingInstalls != null) {
                // 恢复到内存
                this.pendingInstalls.putAll(savedPendingInstalls);
            }
        }
    }

    /**
     * static holder implement singleton
     */
    private static class SingletonHolder {
        /**
         * Class initialization runs the constructor once, on the first getInstance call, even when
         * several threads call it at the same time.
         */
        private final static InstallTracker instance = new InstallTracker();
    }

    /**
     * get instance
     */
    public static InstallTracker getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 初始化并启动定时检查
     *
     */
    private DelayedWorker initDelayedWorker() {
        // The task runs checkPendingInstalls on the worker's looper thread, not on the caller's
        // thread.
        Runnable checkTask = this::checkPendingInstalls;
        DelayedWorker worker = new DelayedWorker(checkTask);
        // startThread must run before scheduleTask, because the handler is only created there.
        worker.startThread();
        return worker;
    }


    /**
     * 处理 安装记录项
     */
    private void addPendingInstall(AdTrackingRecord record) {
        PendingInstall installRecord = new PendingInstall();
        String packageName = record.getPackageName();
        // An app that is already installed when its ad is clicked gets no record, so no install is
        // ever uploaded for it.
        if (AppUtils.isAppInstalled(packageName)) {
            String msg = packageName + StringDecoder.decryptLabel("");

            return;
        }
        installRecord.setPackageName(packageName);
        installRecord.setTimestamp(record.getTimestamp());
        installRecord.setAdBeanJson(GsonUtils.toJson(record.adBean));
        // A second click on the same package replaces the earlier record, resetting its timestamp
        // and ad bean. The new record is saved only by the persistAsync call at the end of the
        // check that follows.
        pendingInstalls.put(packageName, installRecord);
        scheduleCheck();
    }


    /**
     * 异步更新 持久化记录
     */
    private void persistAsync() {
        // Saving runs on a shared executor and serializes the map as it is when the task runs, not
        // as it was at the call.
        CommonCachedExecutors.getInstance().execute(this::persistRecords);
    }


    /**
     * 更新持久化记录
     */
    private void persistRecords() {
        storage.encode(cacheKey, GsonUtils.toJson(pendingInstalls));
    }


    /**
     * 开始定时检查，如果worker没有那么 init
     */
    private void scheduleCheck() {
        // The worker is built on first need and reused after that.
        if (worker == null) {
            worker = initDelayedWorker();
        }
        if (!pendingInstalls.isEmpty()) {
            // A zero delay runs the check as soon as the worker is free. Because scheduleTask
            // first cancels anything pending, a click during a one-minute wait pulls the next
            // check forward to now.
            StringDecoder.decryptLabel("");
            // 注释：立即执行一次检查
            worker.scheduleTask(0);
        }
    }

    /**
     * HandlerThread that runs a single task and keeps at most one run of it queued.
     */
    private static class DelayedWorker extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decryptLabel(""));
            this.task = task;
        }

        private void startThread() {
            this.start();
            // getLooper waits until the started thread has prepared its looper, so the handler
            // posts to the worker thread.
            if (this.handler == null) {
                this.handler = new Handler(this.getLooper());
            }

        }

        private void scheduleTask(long delayMs) {
            // Passing null removes every pending post of this handler, so rescheduling replaces
            // the queued run rather than adding another.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delayMs);
        }
    }

    /**
     * 检查待安装应用是否已安装
     */
    private void checkPendingInstalls() {
        // With nothing pending, the check returns without rescheduling, and the loop stays stopped
        // until scheduleCheck is called again.
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decryptLabel("");

            return;
        }

        // 注释：开始此次检查任务
        StringDecoder.decryptLabel("");

        if (AdApplicationHolder.isDebug()) {
            String msg = StringDecoder.decryptLabel("") + pendingInstalls;
        }
        // Removals are collected and applied after the loop. The concurrent map's iterator may or
        // may not see entries that clicks add during the loop.
        Iterator<String> it = pendingInstalls.keySet().iterator();
        List<String> removePkgNames = new ArrayList<>();
        while (it.hasNext()) {
            String pkgName = it.next();
            // 注释：超过跟踪有效期，不再跟踪
            if (pendingInstalls.get(pkgName).isExpired()) {
                String msg = pkgName + StringDecoder.decryptLabel("");

                removePkgNames.add(pkgName);
                continue;
            } else {
                if (AppUtils.isAppInstalled(pkgName)) {
                    String msg = pkgName + StringDecoder.decryptLabel("");
                    String recordJson = pendingInstalls.get(pkgName).getAdBeanJson();
                    // A record without ad bean JSON is still removed once its app is installed,
                    // but nothing is uploaded.
                    if (recordJson != null) {
                        StatisticsAdBean adStatisticsBean = GsonUtils.fromJson(recordJson, StatisticsAdBean.class);
                        adStatisticsBean.setInstall(true);
                        AdStatisticsUploader.upload(adStatisticsBean);
                    }


                    removePkgNames.add(pkgName);
                } else {
                    // The app is still not installed, so the record stays for the next check.
                    String msg = pkgName + StringDecoder.decryptLabel("");
                }
            }
        }

        for (String pkgName : removePkgNames) {
            pendingInstalls.remove(pkgName);
        }

        // The map is saved after every check, even when nothing was removed.
        persistAsync();
        // 注释：如果 待安装应用列表 不为空，那么继续调整下一次任务
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decryptLabel("");

            // 60000 ms is one minute between checks while any record remains.
            worker.scheduleTask(60000L);
        } else {
            StringDecoder.decryptLabel("");
        }
    }

    /**
     * 启动安装跟踪定时检查
     */
    public void startScheduledCheck() {
        // 注释：检查是否启用安装跟踪
        if (!AdApplicationHolder.getParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decryptLabel("");

            return;
        }

        // 注释：当 待跟踪安装记录 不为空，启动必要的任务
        if (pendingInstalls.isEmpty()) {
            // With no records, for example none restored from storage, no worker thread is
            // started.
            StringDecoder.decryptLabel("");

            return;
        }

        // 注释：开始定时检查
        scheduleCheck();
    }

    /**
     * 广告点击时触发，并在合适的时机启动安装跟踪检查
     *
     * @param record 广告点击记录
     */
    public void onAdClick(AdTrackingRecord record) {
        // 注释：检查是否启用安装跟踪
        if (!AdApplicationHolder.getParams().isEnableAdClickStatisticsInstall()) {
            // With install tracking disabled, clicks are ignored and nothing is recorded.
            StringDecoder.decryptLabel("");

            return;
        }

        // 注释：非法参数校验
        if (record == null) {
            return;
        }

        // 注释：加入广告点击项到 待跟踪安装记录 并开启定时任务检查
        addPendingInstall(record);
    }
}
