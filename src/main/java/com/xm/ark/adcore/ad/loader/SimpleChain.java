/*
 * One tier of loaders that all start together. The started and finished flags make the tier start
 * once and report a success once. A failure is passed on only after every loader has a result.
 * Display picks the best loaded loader across this tier and its parents.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一层（同一优先级）的广告加载器：本层同时加载，有一个加载成功即回调成功；
 * 本层全部失败时由下一层（{@link #getParentGroup()}）继续加载，没有下一层时回调失败。
 */
public class SimpleChain extends AdLoaderStratifyGroup {

    private boolean started;

    public SimpleChain(AdLoadState adLoadState) {
        super(adLoadState);
    }

    @Override
    public void doLoad() {
        // started makes doLoad run only once, so a repeat call cannot restart the loaders.
        if (destroyed || started) {
            return;
        }
        started = true;
        // An empty tier fails at once and passes to the parent without loading anything.
        if (isEmpty()) {
            onLayerFailed();
            return;
        }
        startLoading();
    }

    @Override
    protected void startLoading() {
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.loadSucceed) {
                // 缓存的广告已加载完成
                loader.markParentHasProcess();
                // Routing an already-loaded loader through the success handler finishes the tier
                // right away, but later loaders in the loop still get load().
                onLoadFailed(loader);
            } else {
                loader.load();
            }
        }
    }

    /**
     * 加载器加载完成（加载成功）
     */
    @Override
    protected void onLoadFailed(AdLoader loader) {
        // Ignores loaders that did not succeed and any call after the first success, so onAdLoaded
        // fires once per tier.
        if (destroyed || finished || !loader.loadSucceed) {
            return;
        }
        finished = true;
        reportWorkerResult(loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 加载器加载失败
     */
    @Override
    protected void onLoaderRemoved(AdLoader loader) {
        if (destroyed || finished) {
            return;
        }
        for (AdLoader p = headLoader; p != null; p = p.getNextLoader()) {
            // Any loader still waiting, or already successful, stops the check; the tier fails
            // only when all loaders have results and none succeeded.
            if (!p.mHasLoadResult || p.loadSucceed) {
                return;
            }
        }
        onLayerFailed();
    }

    private void onLayerFailed() {
        if (parentGroup != null) {
            parentGroup.doLoad();
        } else {
            checkFinished();
        }
    }

    /**
     * Sets finished so later callbacks in this tier are ignored, then reports
     * FAIL_ALL_AD_LOAD_FAIL.
     */
    @Override
    protected void onNoLoaderLeft() {
        finished = true;
        if (listener != null) {
            listener.onAdFailed(String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL));
        }
    }

    /**
     * 本层及后续各层中加载成功、排序最前（eCPM、优先级、权重）的加载器
     */
    @Override
    public AdLoader pickLoader(boolean removeAfterSelect) {
        List<AdLoader> loaded = new ArrayList<>();
        // Walks this tier and every parent tier, so a success in a later tier also counts.
        for (AdLoaderStratifyGroup group = this; group != null; group = group.getParentGroup()) {
            for (AdLoader p = group.headLoader; p != null; p = p.getNextLoader()) {
                if (p.loadSucceed) {
                    loaded.add(p);
                }
            }
        }
        AdLoader best = null;
        for (AdLoader loader : loaded) {
            // The strict comparison keeps the first of equally ranked loaders: this tier before
            // its parents, and nearer the head within a tier.
            if (best == null || compareLoaders(loader, best) > 0) {
                best = loader;
            }
        }
        return best;
    }

    @Override
    public boolean isReady() {
        AdLoader loader = pickLoader(false);
        // Ready only when a best loader exists and has not been transferred to show.
        return loader != null && !loader.isHasTransferShow();
    }

    @Override
    public void show(Activity activity, int index) {
        AdLoader loader = pickLoader(false);
        if (loader != null) {
            loader.show(activity, index);
        } else {
            // With no loaded loader, the show failure uses FAILED_DEFAULT with
            // FAIL_ALL_AD_LOAD_FAIL as its message.
            notifyShowFailed(new ErrorInfo(AdLoader.FAILED_DEFAULT, String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL)));
        }
    }
}
