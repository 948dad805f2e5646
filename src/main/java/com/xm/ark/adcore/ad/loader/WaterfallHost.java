/*
 * A group whose outcome follows list order. settle() runs after each loader success or failure and
 * looks for the first loader that is neither failed nor timed out. The group finishes once that
 * loader succeeds. If every loader failed, finishLoad() starts the parent group, or reports
 * failure when there is none. Subclasses start the actual loading in startAdLoad() and can hook
 * start, cancel, logging, timeout and usability checks.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 {@link WaterfallManager} 分层加载的广告源组：
 * 排在前面的层先加载成功的胜出；全部失败时交给下一组或回调失败。
 */
public abstract class WaterfallHost extends AdLoaderStratifyGroup {

    protected boolean abort;
    /**
     * Each loader result removes its loader from this set.
     */
    protected final Set<AdLoader> activeLoaders = new HashSet<>();
    protected String logTag;
    protected StringBuilder logBuilder = new StringBuilder();
    protected String animationPath;
    protected AdLoader topLoader;
    protected AdLoader firstLoader;
    protected long channelTimeoutMillis;
    protected String loadParams;
    /**
     * Lets doLoad start the group only once.
     */
    private boolean started;

    public WaterfallHost(AdLoadState adLoadState) {
        super(adLoadState);
        // The log tag and animation path default to the group id, and the load params to the
        // session id.
        logTag = groupId;
        animationPath = groupId;
        loadParams = sessionId;
    }

    public abstract void startAdLoad();

    public abstract void onStateChanged(boolean abort);

    protected void onStart() {
    }

    protected void cancelLoad() {
    }

    protected void logLoaders() {
    }

    protected boolean isLoaderTimedOut(AdLoader adLoader) {
        return adLoader.isTimeOut;
    }

    protected boolean isBetterThan(AdLoader adLoader, AdLoader otherLoader) {
        return compareLoaders(adLoader, otherLoader) > 0;
    }

    protected boolean canUseLoader(AdLoader adLoader) {
        return adLoader.loadSucceed;
    }

    /**
     * 一次加载的记录（广告位单元的请求次数）
     */
    protected WaterfallHost getLoadRecorder() {
        return this;
    }

    protected void recordLoad(String params) {
        if (worker != null) {
            worker.increaseLoadSuccess(params);
        }
    }

    protected boolean isWaitingResult() {
        // True from doLoad until finishLoad.
        return started && !finished;
    }

    protected void onWaterfallFinished() {
        settle();
    }

    protected void setLoaderSkipped(AdLoader adLoader, boolean skipped) {
        if (skipped) {
            adLoader.markParentHasProcess();
        }
    }

    @Override
    public void doLoad() {
        if (destroyed || started) {
            return;
        }
        started = true;
        // Records the head loader and the timeout before the subclass starts loading.
        firstLoader = headLoader;
        channelTimeoutMillis = timeoutMillis;
        onStart();
        startAdLoad();
    }

    /**
     * 广告源加载成功
     */
    protected void onLoaderStarted(AdLoader adLoader) {
        // Success and failure both lead to settle(), which works out the outcome again on each
        // result.
        activeLoaders.remove(adLoader);
        settle();
    }

    /**
     * 广告源加载失败
     */
    protected void onLoaderFinished(AdLoader adLoader) {
        activeLoaders.remove(adLoader);
        settle();
    }

    protected void onLoaderTimeout(AdLoader adLoader) {
        onLoaderFinished(adLoader);
    }

    @Override
    protected void onLoadFailed(AdLoader loader) {
        // The inherited onLoadFailed carries successes into onLoaderStarted, and onLoaderRemoved
        // carries failures into onLoaderFinished. Both are ignored once the group is destroyed or
        // finished.
        if (!destroyed && !finished) {
            onLoaderStarted(loader);
        }
    }

    @Override
    protected void onLoaderRemoved(AdLoader loader) {
        if (!destroyed && !finished) {
            onLoaderFinished(loader);
        }
    }

    /**
     * 按层级顺序：前面的都失败后第一个加载成功的胜出；都有结果而没有成功的即失败
     */
    private void settle() {
        // A group with no loaders is never settled here.
        if (finished || headLoader == null) {
            return;
        }
        for (AdLoader p = headLoader; p != null; p = p.getNextLoader()) {
            // A loader counts as failed when it has a failed result, its channel timed out, or
            // isLoaderTimedOut says so. Example: if A failed, B is still loading and C has loaded,
            // the loop skips A, stops at B and waits, even though C succeeded.
            boolean failed = (p.mHasLoadResult && !p.loadSucceed) || p.isChannelTimeout() || isLoaderTimedOut(p);
            if (failed) {
                continue;
            }
            // The first loader that has not failed wins only if it succeeded and canUseLoader
            // accepts it.
            if (p.loadSucceed && canUseLoader(p)) {
                topLoader = p;
                finishLoad();
            }
            // Stops at the first loader that has not failed, whether or not it won, so later
            // successes wait for it.
            return;
        }
        // Reached only when every loader counted as failed.
        finishLoad();
    }

    protected void finishLoad() {
        // finished makes the outcome one-shot, so success, parent load or failure is reported
        // once.
        if (finished) {
            return;
        }
        finished = true;
        cancelLoad();
        logLoaders();
        // A winner is reported only while it still holds a successful load.
        if (topLoader != null && topLoader.loadSucceed) {
            reportWorkerResult(topLoader);
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else if (parentGroup != null) {
            // Failure falls through to the parent group, which starts its own load.
            parentGroup.doLoad();
        } else {
            onNoLoaderLeft();
        }
    }

    @Override
    protected void onNoLoaderLeft() {
        if (listener != null) {
            listener.onAdFailed(String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL));
        }
    }

    @Override
    public AdLoader pickLoader(boolean removeAfterSelect) {
        // This group's winner comes first; otherwise the question passes to the parent and on up
        // the chain.
        if (topLoader != null && topLoader.loadSucceed) {
            return topLoader;
        }
        return parentGroup != null ? parentGroup.pickLoader(removeAfterSelect) : null;
    }

    @Override
    public boolean isReady() {
        AdLoader loader = pickLoader(false);
        // Not ready when the chosen loader has already been transferred to show.
        return loader != null && !loader.isHasTransferShow();
    }

    @Override
    public void show(Activity activity, int index) {
        AdLoader loader = pickLoader(false);
        if (loader != null) {
            loader.show(activity, index);
        } else {
            notifyShowFailed(new ErrorInfo(AdLoader.FAILED_DEFAULT, String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL)));
        }
    }
}
