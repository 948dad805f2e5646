/*
 * Runs a tiered ad-loading waterfall. It picks a range of tiers to start on a worker thread,
 * starts each loader in that range with a timeout, and picks a winner as results arrive. Load
 * results and timeouts are turned into messages on a main-looper Handler; a result message becomes
 * a process message that calls scheduleProcess. The processing flag lets only one processWaterfall
 * run at a time, and rerunRequested folds any requests made during a run into a single follow-up
 * run. chooseBest walks waterfallItems in list order, and once a winner is found it sets canceled
 * and marks unstarted host loaders as skipped. setWaterfallItems must be called before startLoad,
 * because selectLoadRange iterates the list without a null check.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdLoadListener2;
import unnamed.AdSourceSelector;

/**
 * Waterfall管理器实现真正的竞价逻辑
 * <p>
 * 核心策略：
 * 1. 使用handler来控制数据，保证线程安全
 * 2. 瀑布流处理在工作线程执行，消息都切回主线程处理
 * 3. 不需要锁同步，但需要检查AtomicBoolean processing 避免重复进入处理状态
 */
public class WaterfallManager implements WaterfallListener{

    /**
     * Message code for "run scheduleProcess now": arg1 carries the tier index (or NO_INDEX) and
     * obj carries an optional reason string.
     */
    private static final int MSG_PROCESS = 3;
    /**
     * Message code for a loader's load timeout; obj is the AdLoader itself, so
     * removeMessages(MSG_CHANNEL_TIMEOUT, loader) cancels only that loader's pending timeout.
     */
    private static final int MSG_CHANNEL_TIMEOUT = 4;

    /**
     * 无效的层级Index
     */
    private static final int NO_INDEX = -1;

    /**
     * Number of tiers added to the first loadable tier when no global config is available;
     * selectLoadRange turns it into the upper end of the load range.
     */
    private static final int DEFAULT_DROP_NUM = 3;
    /**
     * arg1 value that recordLoaderResult puts on a failed result; the handler treats any arg1
     * other than MSG_PROCESS_ALT as a failure.
     */
    private static final int FLAG_ENABLED = 1;
    /**
     * Serves both as the message code for a recorded load result and, in arg1, as the success
     * flag: success sends arg1 = 2 and failure sends arg1 = FLAG_ENABLED (1).
     */
    private static final int MSG_PROCESS_ALT = 2;

    /**
     * Used only when building the winner's log line in chooseBest.
     */
    private String adTag;
    /**
     * Prefix for every log string; set by setLogTags together with logSuffix and logTag.
     */
    private String logPrefix;
    private String logSuffix;
    private String logTag;

    /**
     * True while a processWaterfall run is scheduled or in progress; scheduleProcess sets it with
     * compareAndSet(false, true) and processWaterfall clears it in its finally block.
     */
    private final AtomicBoolean processing;
    /**
     * Set by cancel, destroy and chooseBest once a winner exists; nothing in this class sets it
     * back to false, and reset does not touch it.
     */
    private final AtomicBoolean canceled;
    /**
     * 上一次处理后是否需要重新加载
     */
    protected final AtomicBoolean rerunRequested = new AtomicBoolean(false);
    /**
     * Supplies the timeout delay, the loader chain starting at firstLoader, the load recorder and
     * params, and the finish and timeout callbacks.
     */
    private final WaterfallHost adHost;
    /**
     * Bound to the main looper, so every message branch below runs on the main thread, while
     * processWaterfall runs on a worker thread.
     */
    protected final Handler handler;
    /**
     * Maps each loader to the AdLoadListener2 that checks and reports it; used through getChannel.
     */
    private final AdSourceSelector channelFactory;
    /**
     * 记录已经加载结果的source（防止重复调用）
     */
    protected final Set<String> loadedSessionIds;

    /**
     * 记录当前组件的Waterfall列表
     */
    protected List<WaterfallItem> waterfallItems;

    /**
     * Only the flags, the session-id set, the handler and the source selector are created here;
     * waterfallItems, the log tags and adTag stay null until their setters run.
     */
    public WaterfallManager(WaterfallHost adHost) {
        this.adHost = adHost;
        this.processing = new AtomicBoolean(false);
        this.canceled = new AtomicBoolean(false);
        this.loadedSessionIds = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long time = System.currentTimeMillis();
                // A recorded load result. Example: success with ecpmIndex 4 arrives as arg1 = 2
                // and arg2 = 4, so enabled is true and loadIndex is 4. A failure arrives as arg1 =
                // 1, so loadIndex becomes NO_INDEX.
                if (msg.what == MSG_PROCESS_ALT) {
                    // 加载结果：已取消则通知宿主，否则触发处理
                    boolean enabled = (msg.arg1 == MSG_PROCESS_ALT);
                    int loadIndex = enabled ? msg.arg2 : NO_INDEX;
                    String message = (String) msg.obj;
                    // Once a winner has been chosen or the waterfall cancelled, no further
                    // processing is scheduled; the host is told the waterfall ended, and the
                    // return skips the MSG_PROCESS post below.
                    if (canceled.get()) {
                        String text = StringDecoder.decryptLabel("") + message + StringDecoder.decryptLabel("") + StringDecoder.decryptLabel(enabled ? "" : "");
                        String logText = logPrefix + text + StringDecoder.decryptLabel("");
                        notifyHost();
                        if ((System.currentTimeMillis() - time) > 1703816604343L) {
                            System.out.println((System.currentTimeMillis() - time) + StringDecoder.decryptLabel(""));
                        }
                        return;
                    }
                    // Re-posted rather than called directly, so the process request is handled
                    // after messages already queued; the loader's position id becomes the reason
                    // used in scheduleProcess's log text.
                    sendMessage(obtainMessage(MSG_PROCESS, loadIndex, 0, message));
                } else if (msg.what == MSG_PROCESS) {
                    // 正常处理
                    String reason = (msg.obj == null) ? null : (String) msg.obj;
                    int index = msg.arg1;
                    // While WaterfallSwitch.paused is true the request is dropped outright, and no
                    // rerun is recorded for it.
                    if (!WaterfallSwitch.paused) {
                        scheduleProcess(reason, index);
                    }
                } else if (msg.what == MSG_CHANNEL_TIMEOUT) {
                    // 召回超时
                    AdLoader loader = (AdLoader) msg.obj;
                    // Reached only if the timeout was not removed by onLoaderFinished first.
                    handleChannelTimeout(loader);
                }
                if ((System.currentTimeMillis() - time) > 1703816604343L) {
                    System.out.println((System.currentTimeMillis() - time) + StringDecoder.decryptLabel(""));
                }
            }
        };
        this.channelFactory = new AdSourceSelector();
    }

    /**
     * Returns the handler field; the scheduleTimeout and removeTimeout helpers go through it.
     */
    private Handler getHandler() {
        long time2 = System.currentTimeMillis();
        Handler tmpMessageHandler = handler;
        if ((System.currentTimeMillis() - time2) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time2) + StringDecoder.decryptLabel(""));
        }
        return tmpMessageHandler;
    }

    /**
     * 启动召回超时检测
     */
    private void scheduleTimeout(AdLoader loader) {
        long time3 = System.currentTimeMillis();
        Handler handler = getHandler();
        // The delay comes from adHost.channelTimeoutMillis, and the loader is the message object
        // so that removeTimeout can later cancel this exact message.
        handler.sendMessageDelayed(
                handler.obtainMessage(MSG_CHANNEL_TIMEOUT, loader),
                adHost.channelTimeoutMillis
        );
        if ((System.currentTimeMillis() - time3) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time3) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 处理召回超时
     */
    private void handleChannelTimeout(AdLoader loader) {
        long time4 = System.currentTimeMillis();
        String logText = logPrefix + StringDecoder.decryptLabel("")
                + loader.getPositionId() + StringDecoder.decryptLabel("");
        // Marked as timed out before the result is recorded, so findLoadedIndex no longer counts
        // this loader as a usable success.
        loader.onChannelTimeout();
        // 提交一个失败的结果
        recordLoaderResult(loader, false);
        // Runs at once on the main thread, while the failure message posted by recordLoaderResult
        // is handled later. If the loader's session was already recorded, the failure is not
        // submitted again, but chooseBest still runs.
        chooseBest(loader);
        logText = logPrefix + StringDecoder.decryptLabel("");
        // The host hears about the timeout only after the failure is recorded and the winner check
        // has run.
        adHost.onLoaderTimeout(loader);
        if ((System.currentTimeMillis() - time4) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time4) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 移除召回超时回调
     */
    private void removeTimeout(AdLoader loader) {
        long time5 = System.currentTimeMillis();
        // Removes only the timeout messages whose obj is this loader; timeouts of other loaders
        // stay queued.
        getHandler().removeMessages(MSG_CHANNEL_TIMEOUT, loader);
        if ((System.currentTimeMillis() - time5) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time5) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 在工作线程中处理瀑布流
     */
    private void processWaterfall(String reason, int index) {
        long time9 = System.currentTimeMillis();
        try {
            // After a cancel there is nothing to start; returning still passes through the finally
            // block, so processing is cleared.
            if (canceled.get()) {
                if (LogUtils.isLogEnable()) {
                    String text = StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("")
                            + StringDecoder.decryptLabel(index > 0 ? "" : "");
                    String logText = logPrefix + text + StringDecoder.decryptLabel("");
                }
                if ((System.currentTimeMillis() - time9) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time9) + StringDecoder.decryptLabel(""));
                }
                return; // finally中重置processing
            }
            // Null means no tier is loadable, and nothing is started in this run.
            int[] range = selectLoadRange();
            if (range == null) {
                if ((System.currentTimeMillis() - time9) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time9) + StringDecoder.decryptLabel(""));
                }
                return; // finally中重置processing
            }
            // Both ends of the range are inclusive tier indexes, not list positions.
            loadRange(range[0], range[1]);
            String logText = logPrefix + StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("");
        } finally {
            // Cleared before the rerun check below, so the follow-up run's scheduleProcess can
            // claim the flag again instead of only setting rerunRequested.
            processing.compareAndSet(true, false);
        }
        // compareAndSet consumes the request, so any number of calls made during this run yield
        // one follow-up run. The follow-up is skipped if a cancel happened meanwhile.
        if (rerunRequested.compareAndSet(true, false)) {
            if (canceled.get()) {
                if ((System.currentTimeMillis() - time9) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time9) + StringDecoder.decryptLabel(""));
                }
                return;
            }
            String logText = logPrefix + StringDecoder.decryptLabel("");
            // Posted to the main thread with NO_INDEX and no reason, so it re-enters through the
            // MSG_PROCESS branch and its paused check.
            handler.obtainMessage(MSG_PROCESS, NO_INDEX, 0, null).sendToTarget();
        }

        if ((System.currentTimeMillis() - time9) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time9) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 查找第一个加载成功且未超时的广告所在层级
     */
    private int findLoadedIndex() {
        long time11 = System.currentTimeMillis();
        // Starts at NO_INDEX (-1), which is the result when no item qualifies.
        int maxIndex = -1;
        for (final WaterfallItem item : waterfallItems) {
            // Returns the tier of the first item in list order that has a successful result and
            // has not timed out. Example: for tiers [1, 1, 2, 3] where only the item at tier 2
            // succeeded, it returns 2.
            if (item.loader.mHasLoadResult && item.loader.loadSucceed && !item.loader.isChannelTimeout()) {
                maxIndex = item.index;
                String logText = logPrefix + StringDecoder.decryptLabel("") + item.loader.getEcpm()
                        + StringDecoder.decryptLabel("") + item.index + StringDecoder.decryptLabel("");
                if ((System.currentTimeMillis() - time11) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time11) + StringDecoder.decryptLabel(""));
                }
                return maxIndex;
            }
        }
        if ((System.currentTimeMillis() - time11) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time11) + StringDecoder.decryptLabel(""));
        }
        return maxIndex;
    }

    /**
     * Thin wrapper over LogUtils.isLogEnable, used by chooseBest to guard its log strings.
     */
    private boolean isLogEnabled() {
        long time28 = System.currentTimeMillis();
        boolean tmpLogEnable = LogUtils.isLogEnable();
        if ((System.currentTimeMillis() - time28) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time28) + StringDecoder.decryptLabel(""));
        }
        return tmpLogEnable;
    }

    /**
     * Stores the tag that appears in the winner's log line.
     */
    @Override
    public void setAdTag(String adTag) {
        long time32 = System.currentTimeMillis();
        this.adTag = adTag;
        if ((System.currentTimeMillis() - time32) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time32) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Ends the waterfall: pending process and timeout messages are dropped, recorded sessions are
     * forgotten, the manager is cancelled and the item list released. After this, chooseBest
     * returns true at once because the list is null.
     */
    @Override
    public void destroy() {
        long time33 = System.currentTimeMillis();
        if (handler != null) {
            // A null token removes every callback and message of any code from this handler.
            handler.removeCallbacksAndMessages(null);
        }
        loadedSessionIds.clear();
        canceled.set(true);
        waterfallItems = null;
        if ((System.currentTimeMillis() - time33) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time33) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns {from, to}, an inclusive tier range to start, or null. With a loaded tier above 0 it
     * returns {first loadable tier, loaded tier}. Otherwise it returns {first loadable tier, that
     * tier + drop number}, capped at the last item's tier. Example: first loadable tier 2, drop
     * number 3, last tier 8 gives {2, 5}; with last tier 4 it gives {2, 4}.
     */
    @WorkerThread
    protected int[] selectLoadRange() {
        long time35 = System.currentTimeMillis();
        final int[] indices = new int[2];
        final int loadedItemIndex = findLoadedIndex();
        final WaterfallItem finalReadyItem = findLoadableItem(loadedItemIndex);
        // No item is unstarted or waiting for a result within the allowed tiers.
        if (finalReadyItem == null) {
            if (LogUtils.isLogEnable()) {
                int maxIndex = loadedItemIndex;
                if (maxIndex == NO_INDEX) {
                    // Only feeds log text; it takes the last item's tier when nothing has loaded.
                    maxIndex = waterfallItems.get(waterfallItems.size() - 1).index;
                }
                String infoIndex = (loadedItemIndex > 0) ? StringDecoder.decryptLabel("") + maxIndex + StringDecoder.decryptLabel("") : StringDecoder.decryptLabel("");
                String logText = logPrefix + infoIndex + StringDecoder.decryptLabel("");
            }
            if ((System.currentTimeMillis() - time35) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time35) + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        // A loaded tier of 0 fails this test and falls through to the drop-number path, like
        // NO_INDEX. Example: loadable tier 1 and loaded tier 3 give {1, 3}.
        if (loadedItemIndex > 0) {
            indices[0] = finalReadyItem.index;
            indices[1] = loadedItemIndex;
            if ((System.currentTimeMillis() - time35) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time35) + StringDecoder.decryptLabel(""));
            }
            return indices;
        }
        final int readyItemIndex = finalReadyItem.index;
        // The cloud config's waterfallDropNum replaces the default of 3 whenever the config is
        // present; a value of 0 limits the range to the ready tier alone.
        final GlobalConfigBean cloudConfigBean = AdCacheConfig.getGlobalConfig();
        int dropIndexDelta = DEFAULT_DROP_NUM;
        if (cloudConfigBean != null) {
            dropIndexDelta = cloudConfigBean.waterfallDropNum;
        }
        int dropIndex = readyItemIndex + dropIndexDelta;
        int lastwaterfallIndex = waterfallItems.get(waterfallItems.size() - 1).index;
        // The last list element's tier is treated as the highest, so the range never extends past
        // it.
        dropIndex = Math.min(lastwaterfallIndex, dropIndex);
        if (LogUtils.isLogEnable()) {
            String logText = logPrefix + StringDecoder.decryptLabel("") + finalReadyItem.loader.getPositionId() + StringDecoder.decryptLabel("") + finalReadyItem.loader.getEcpm() + StringDecoder.decryptLabel("") + readyItemIndex + StringDecoder.decryptLabel("") + dropIndexDelta + StringDecoder.decryptLabel("") + readyItemIndex + StringDecoder.decryptLabel("") + dropIndex + StringDecoder.decryptLabel("");
        }
        indices[0] = readyItemIndex;
        indices[1] = dropIndex;
        if ((System.currentTimeMillis() - time35) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time35) + StringDecoder.decryptLabel(""));
        }
        return indices;
    }

    /**
     * Keeps the caller's list itself, and every loop in this class walks it in that list order.
     */
    @Override
    public void setWaterfallItems(List<WaterfallItem> waterFallItem) {
        long time36 = System.currentTimeMillis();
        this.waterfallItems = waterFallItem;
        if ((System.currentTimeMillis() - time36) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time36) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Also true after a winner has been chosen, since chooseBest sets the same flag.
     */
    @Override
    public boolean isCanceled() {
        long time39 = System.currentTimeMillis();
        boolean canceled1 = canceled.get();
        if ((System.currentTimeMillis() - time39) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time39) + StringDecoder.decryptLabel(""));
        }
        return canceled1;
    }

    // 单个组件loader状态变化接口
    @Override
    public void onLoaderStatus(AdLoader loader, int status) {
        // Only writes a warning log line with logTag; no waterfall state changes.
        long time40 = System.currentTimeMillis();
        int index = 0;
        if (loader.mHasLoadResult) {
            index = loader.ecpmIndex;
        }
        LogUtils.logwArea(logTag, logPrefix + StringDecoder.decryptLabel(""));
        if ((System.currentTimeMillis() - time40) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time40) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Only sets the flag. Queued messages are still delivered, but the result branch then notifies
     * the host, and processWaterfall returns early.
     */
    @Override
    public void cancel() {
        long time41 = System.currentTimeMillis();
        canceled.set(true);
        if ((System.currentTimeMillis() - time41) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time41) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 构建状态文本
     */
    @Override
    public String buildStatusText(AdLoader loader) {
        // The label starts with a timeout marker if the loader timed out, then adds one of five
        // states: succeeded, failed after its parent processed, failed otherwise, load called
        // without a result yet, or load not called. Within this class it feeds only log text.
        long time47 = System.currentTimeMillis();
        String statusText = "";
        if (loader.isChannelTimeout()) {
            statusText = StringDecoder.decryptLabel("");
        }
        if (loader.mHasLoadResult) {
            if (loader.loadSucceed) {
                statusText += StringDecoder.decryptLabel("");
            } else {
                if (loader.isParentHasProcess()) {
                    statusText += StringDecoder.decryptLabel("");
                } else {
                    statusText += StringDecoder.decryptLabel("");
                }
            }
        } else {
            if (loader.hasCallLoad()) {
                statusText += StringDecoder.decryptLabel("");
            } else {
                statusText += StringDecoder.decryptLabel("");
            }
        }
        if ((System.currentTimeMillis() - time47) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time47) + StringDecoder.decryptLabel(""));
        }
        return statusText;
    }

    /**
     * 触发加载
     */
    @Override
    public void startLoad() {
        // Runs scheduleProcess on the caller's thread; the waterfall work itself moves to a worker
        // thread there.
        long time50 = System.currentTimeMillis();
        scheduleProcess(null, NO_INDEX);
        if ((System.currentTimeMillis() - time50) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time50) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 通知宿主瀑布流已结束
     */
    protected void notifyHost() {
        long time52 = System.currentTimeMillis();
        // The host's finish callback fires only while it still reports waiting for a result.
        if (adHost.isWaitingResult()) {
            String logText = logPrefix + StringDecoder.decryptLabel("");
            adHost.onWaterfallFinished();
        }
        if ((System.currentTimeMillis() - time52) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time52) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 判断loaderA是否高于loaderB
     */
    @Override
    public boolean isHigherPriority(AdLoader loaderA, AdLoader loaderB) {
        // The higher ecpmIndex wins. On a tie, the loader found later in waterfallItems wins,
        // using 1-based positions. Example: A at position 3 and B at position 5 gives false. A
        // loader absent from the list keeps position 0, so it loses to one that is present.
        long time25 = System.currentTimeMillis();
        if (loaderA.ecpmIndex == loaderB.ecpmIndex) {
            int ai = 0;
            int bi = 0;
            int i = 0;
            for (WaterfallItem item : waterfallItems) {
                i++;
                if (item.loader == loaderA) {
                    ai = i;
                } else if (item.loader == loaderB) {
                    bi = i;
                }
                if (ai > 0 && bi > 0) {
                    break;
                }
            }
            boolean isGreater = ai > bi;
            if ((System.currentTimeMillis() - time25) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time25) + StringDecoder.decryptLabel(""));
            }
            return isGreater;
        } else {
            boolean isGreater = loaderA.ecpmIndex > loaderB.ecpmIndex;
            if ((System.currentTimeMillis() - time25) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time25) + StringDecoder.decryptLabel(""));
            }
            return isGreater;
        }
    }

    /**
     * 公用，记录数据广告加载状态
     */
    protected void recordLoaderResult(AdLoader loader, boolean success) {
        // Each source session is submitted once. Its id is added before the listener runs, so a
        // later timeout or duplicate callback for the same session returns here without posting a
        // second result.
        long time27 = System.currentTimeMillis();
        // 防止多次提交
        if (isSessionLoaded(loader)) {
            if ((System.currentTimeMillis() - time27) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time27) + StringDecoder.decryptLabel(""));
            }
            return;
        }
        loadedSessionIds.add(loader.getSourceSessionId());
        AdLoadListener2 tmpChannel = getChannel(loader);
        tmpChannel.onLoadResult(loader, success);
        // arg1 carries the success flag (2 or 1), arg2 the loader's tier, and obj its position id;
        // the handler turns these into a process request.
        Message message = handler.obtainMessage(MSG_PROCESS_ALT, (success ? MSG_PROCESS_ALT : FLAG_ENABLED), loader.ecpmIndex, loader.getPositionId());
        message.sendToTarget();
        if ((System.currentTimeMillis() - time27) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time27) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 参数仅用来打印log
     */
    @Override
    public boolean chooseBest(AdLoader loader) {
        // Picks the first successful item in list order, but only as long as no unfinished higher
        // tier is still pending. Example: tiers [1 failed, 2 pending, 2 succeeded] picks the
        // second tier-2 item; if that item were at tier 3, the loop would break at the tier change
        // and nothing would be picked.
        long time22 = System.currentTimeMillis();
        String positionId = (loader != null) ? loader.getPositionId() : "";
        if (isLogEnabled()) {
            String logText = logPrefix + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
        }

        // An empty or cleared list, or an already cancelled run, reports true, so callers treat
        // the waterfall as settled.
        if (waterfallItems == null || waterfallItems.size() == 0 || canceled.get()) {
            if (isLogEnabled()) {
                String logText = logPrefix + StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
            }
            if ((System.currentTimeMillis() - time22) > 1703816604344L) {
                System.out.println((System.currentTimeMillis() - time22) + StringDecoder.decryptLabel(""));
            }
            return true;
        }
        WaterfallItem readyItem = null;
        boolean loaded = false;
        int preIndex = 0;
        for (WaterfallItem tmpItem : waterfallItems) {
            int tmpIndex = tmpItem.index;
            // The loaded flag is set once an item without a result has been seen. From then on,
            // only items in that same tier are still examined.
            if (loaded) {
                if (isLogEnabled()) {
                    String logText = logPrefix + StringDecoder.decryptLabel("") + preIndex + StringDecoder.decryptLabel("");
                }
                if (preIndex != tmpIndex) {
                    if (isLogEnabled()) {
                        String logText = logPrefix + StringDecoder.decryptLabel("") + preIndex + StringDecoder.decryptLabel("");
                    }
                    break;
                }
            }
            // An item counts only if it was started by loadRange and has a result; failed items do
            // not set the loaded flag, so they never block later tiers.
            if (tmpItem.executed.get() && tmpItem.loader.mHasLoadResult) {
                if (tmpItem.loader.loadSucceed) {
                    if (isLogEnabled()) {
                        String statusText = buildStatusText(tmpItem.loader);
                        String logText = logPrefix + StringDecoder.decryptLabel("") + tmpItem.loader.getPositionId() + StringDecoder.decryptLabel("") + tmpIndex + StringDecoder.decryptLabel("") + statusText + StringDecoder.decryptLabel("");
                    }
                    readyItem = tmpItem;
                    break;
                }
                if (isLogEnabled()) {
                    String statusText = buildStatusText(tmpItem.loader);
                    String logText = logPrefix + StringDecoder.decryptLabel("") + tmpItem.loader.getPositionId() + StringDecoder.decryptLabel("") + tmpIndex + StringDecoder.decryptLabel("") + statusText;
                }
                // 加载失败的广告不阻塞后续层级
                preIndex = tmpIndex;
                continue;
            } else {
                if (isLogEnabled()) {
                    String logText = logPrefix + StringDecoder.decryptLabel("") + tmpItem.loader.getPositionId() + StringDecoder.decryptLabel("") + tmpIndex + StringDecoder.decryptLabel("");
                }
            }
            preIndex = tmpIndex;
            loaded = true;
        }
        // A winner stops the waterfall: canceled blocks further processing, and every loader in
        // the host's chain that has not called load is marked as skipped.
        if (readyItem != null) {
            canceled.set(true);
            AdLoader activeLoader = readyItem.loader;
            String logText = logPrefix + adTag + StringDecoder.decryptLabel("") + activeLoader.getPositionId() + StringDecoder.decryptLabel("") + activeLoader.ecpmIndex + StringDecoder.decryptLabel("") + activeLoader.getEcpm() + StringDecoder.decryptLabel("");
            AdLoader tmpLoader = adHost.firstLoader;
            while (tmpLoader != null) {
                // The next link is read before the current loader is marked as skipped.
                AdLoader nextLoader = tmpLoader.getNextLoader();
                if (!tmpLoader.hasCallLoad()) {
                    adHost.setLoaderSkipped(tmpLoader, true);
                    if (isLogEnabled()) {
                        logText = logPrefix + StringDecoder.decryptLabel("") + tmpLoader.getPositionId() + StringDecoder.decryptLabel("") + tmpLoader.ecpmIndex + StringDecoder.decryptLabel("");
                    }
                }
                tmpLoader = nextLoader;
            }
        }
        if ((System.currentTimeMillis() - time22) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time22) + StringDecoder.decryptLabel(""));
        }
        // True only when a winner was found in this call.
        return readyItem != null;
    }

    /**
     * 查找可以加载的广告数据
     */
    protected WaterfallItem findLoadableItem(int loadedItemIndex) {
        // Returns the first item in list order that is unstarted, or started but without a result
        // yet. When loadedItemIndex is above 0, the scan stops at the first item past that tier
        // that already has a result. An unstarted item past the loaded tier can still be returned;
        // selectLoadRange then gives from > to, and loadRange starts nothing.
        long time34 = System.currentTimeMillis();
        for (WaterfallItem tmpItem : waterfallItems) {
            if (!tmpItem.executed.get()) {
                if ((System.currentTimeMillis() - time34) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time34) + StringDecoder.decryptLabel(""));
                }
                return tmpItem;
            }
            if (!tmpItem.loader.mHasLoadResult) {
                if ((System.currentTimeMillis() - time34) > 1703816604344L) {
                    System.out.println((System.currentTimeMillis() - time34) + StringDecoder.decryptLabel(""));
                }
                return tmpItem;
            }
            if (loadedItemIndex > 0 && tmpItem.index > loadedItemIndex) {
                String logText = logPrefix + StringDecoder.decryptLabel("");
                break;
            }
        }
        if ((System.currentTimeMillis() - time34) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time34) + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    /**
     * 重置状态
     */
    @Override
    public void reset() {
        // Drops recorded sessions and every pending message, including timeouts. The canceled,
        // processing and rerunRequested flags and the item list are left as they are.
        long time48 = System.currentTimeMillis();
        loadedSessionIds.clear();
        handler.removeCallbacksAndMessages(null);
        if ((System.currentTimeMillis() - time48) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time48) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Delegates to the AdSourceSelector created in the constructor.
     */
    protected AdLoadListener2 getChannel(AdLoader loader) {
        long time31 = System.currentTimeMillis();
        AdLoadListener2 adLoadListener2 = channelFactory.selectSource(loader);
        if ((System.currentTimeMillis() - time31) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time31) + StringDecoder.decryptLabel(""));
        }
        return adLoadListener2;
    }

    /**
     * These strings are only concatenated into log text; if this is never called, they are used as
     * null.
     */
    @Override
    public void setLogTags(String commonLogTag, String tipPrefix, String tipSuffix) {
        long time42 = System.currentTimeMillis();
        logPrefix = tipPrefix;
        this.logSuffix = tipSuffix;
        logTag = commonLogTag;
        if ((System.currentTimeMillis() - time42) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time42) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The timeout is removed before chooseBest, so a load that finished in time is not later
     * recorded as a timeout failure.
     */
    @Override
    public void onLoaderFinished(AdLoader loader, boolean checkAll) {
        long time29 = System.currentTimeMillis();
        removeTimeout(loader);
        chooseBest(loader);
        if ((System.currentTimeMillis() - time29) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time29) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Goes through the same one-submission-per-session check as timeouts.
     */
    @Override
    public void submitLoader(AdLoader loader, boolean isSuccess) {
        long time49 = System.currentTimeMillis();
        recordLoaderResult(loader, isSuccess);
        if ((System.currentTimeMillis() - time49) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time49) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 加载指定层级范围内的广告
     */
    protected void loadRange(int fromIndex, int toIndex) {
        // Only tiers from fromIndex to toIndex inclusive are considered, and items already started
        // are skipped. An item is marked as started and given a timeout only when its listener's
        // checkLoader returns true. Otherwise it stays unstarted, and findLoadableItem can return
        // it again on a later pass.
        long time10 = System.currentTimeMillis();
        for (WaterfallItem waterfallItem : waterfallItems) {
            int index = waterfallItem.index;
            if (index >= fromIndex && index <= toIndex) {
                if (waterfallItem.executed.get()) {
                    if (LogUtils.isLogEnable()) {
                        String statusText = buildStatusText(waterfallItem.loader);
                        String logText = logPrefix + StringDecoder.decryptLabel("") + waterfallItem.loader.getPositionId() + StringDecoder.decryptLabel("") + waterfallItem.index + StringDecoder.decryptLabel("") + statusText + StringDecoder.decryptLabel("");
                    }
                    continue;
                }
                AdLoadListener2 loadListener2 = getChannel(waterfallItem.loader);
                if (loadListener2.checkLoader(waterfallItem.loader)) {

                    // The load is recorded in the host's recorder before the item is marked as
                    // started.
                    adHost.getLoadRecorder().recordLoad(adHost.loadParams);
                    waterfallItem.executed.set(true);
                    // The timeout is scheduled only after the item is marked as started, so every
                    // started item has one pending timeout until onLoaderFinished removes it.
                    scheduleTimeout(waterfallItem.loader);
                    String logText = logPrefix + StringDecoder.decryptLabel("") + waterfallItem.loader.getPositionId() + StringDecoder.decryptLabel("") + waterfallItem.index + StringDecoder.decryptLabel("") + loadListener2.getChannelName() + StringDecoder.decryptLabel("");
                } else {
                    String logText = logPrefix + StringDecoder.decryptLabel("") + waterfallItem.loader.getPositionId() + StringDecoder.decryptLabel("") + waterfallItem.index + StringDecoder.decryptLabel("") + loadListener2.getChannelName() + StringDecoder.decryptLabel("");
                }
            }
        }
        if ((System.currentTimeMillis() - time10) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time10) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 调度一次瀑布流处理，正在处理时记录重跑请求
     */
    protected void scheduleProcess(String reason, int ecpm) {
        long time15 = System.currentTimeMillis();
        // Only the caller that flips processing from false to true starts a run; any concurrent
        // caller records a rerun instead.
        if (!processing.compareAndSet(false, true)) {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(reason)) {
                String ecpmText = (ecpm > 0) ? StringDecoder.decryptLabel("") + ecpm + StringDecoder.decryptLabel("") : StringDecoder.decryptLabel("");
                String logText = logPrefix + StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("") + ecpmText;
            }
            // Repeated requests during one run collapse into this single flag.
            rerunRequested.set(true);
        } else {
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(reason)) {
                String ecpmText = (ecpm > 0) ? StringDecoder.decryptLabel("") + ecpm + StringDecoder.decryptLabel("") : StringDecoder.decryptLabel("");
                String logText = logPrefix + StringDecoder.decryptLabel("") + reason + StringDecoder.decryptLabel("") + ecpmText;
            }
            // The ecpm argument is passed on as the tier index; processWaterfall uses it only in
            // log text.
            ThreadUtils.runInGlobalWorkThread(() -> processWaterfall(reason, ecpm));
        }
        if ((System.currentTimeMillis() - time15) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time15) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sessions are keyed by the loader's source session id, so two loaders sharing that id count
     * as one submission.
     */
    protected boolean isSessionLoaded(AdLoader loader) {
        long time18 = System.currentTimeMillis();
        boolean contains = loadedSessionIds.contains(loader.getSourceSessionId());
        if ((System.currentTimeMillis() - time18) > 1703816604344L) {
            System.out.println((System.currentTimeMillis() - time18) + StringDecoder.decryptLabel(""));
        }
        return contains;
    }

}
