/*
 * Loads and shows third-party ads for one activity through AdWorker objects built by
 * AdWorkerFactory, holding the activity only weakly so each public entry point first checks that
 * it is still alive and otherwise returns silently. Each load method destroys the worker already
 * held in its field before creating and loading a replacement, and most of them show the worker
 * from its own onAdLoaded callback. Outcomes reach callers through a SizeListener whose width,
 * height and padding methods carry result codes or a placement id, not sizes. showAdConfirm leads
 * into loadRewardAd only when the user confirms, and checkAndShowAd alternates between
 * loadNativeAd and loadFeedAd using a flag persisted in MmkvStore.
 */
package com.wk.wallpaper.realpage.details.control;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.MmkvStore;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.utils.RecordTracker;
import com.wk.wallpaper.view.dialog.AdConfirmDialog;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.ext.AdWorker;

import java.lang.ref.WeakReference;

import unnamed.ConfirmDialogListener;
import unnamed.EventTracker;
import unnamed.SizeListener;
import unnamed.VipStatus;
import unnamed.WallPaperConfig;

public class ActivityAdManager {
    /**
     * Log tag built once in the constructor and used only by showCachedAd; the other log calls
     * build their tags from StringDecoder at each call.
     */
    private final String logTag;
    /**
     * Weak so this manager does not keep a finished activity reachable; every method that needs
     * the activity reads it through get() and stops on null.
     */
    private WeakReference<Activity> activityRef;
    private AdWorker pendingAd;
    private AdWorker rewardAd;
    private AdWorker bannerAd;
    private AdWorker followUpAd;
    private AdWorker feedAd;
    /**
     * Passed to listener width and height callbacks to signal that a reward or interstitial flow
     * ended, so those arguments are codes here rather than measurements.
     */
    public static final int RESULT_AD_DONE = 2729;
    /**
     * Delivered through onHeightChanged by notifyAdClosed, and so also by requestRewardAd.
     */
    public static final int REQUEST_CODE_CLOSE = 3005;
    private AdWorker customAd;
    public static final int REQUEST_CODE_REWARD = 3007;
    private AdWorker extraAd;
    public static final int REQUEST_CODE_SPLASH = 3001;
    public static final int REQUEST_CODE_FEED = 3003;
    public static final int REQUEST_CODE_NATIVE = 3010;
    public static final int REQUEST_CODE_CONTAINER = 3006;
    public static final int REQUEST_CODE_VIDEO = 3008;
    public static final int REQUEST_CODE_BANNER = 3004;
    private AdWorker videoAd;
    private AdWorker splashAd;
    public static final int REQUEST_CODE_DRAW = 3015;
    private AdWorker rewardVideoAd;
    private AdWorker drawAd;
    private AdWorker nativeAd;
    private AdWorker fullScreenAd;
    private AdWorker containerAd;
    private AdWorker backupAd;

    /**
     * Only the activity is kept, and only weakly; the log tag is resolved once here instead of on
     * each call.
     */
    public ActivityAdManager(Activity activity, AdContainer adContainer) {
        this.logTag = StringDecoder.decryptLabel("");
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Builds a banner worker that renders into a fresh FrameLayout created here rather than a
     * caller-supplied view (compare loadAdIntoContainer); a failure is only logged and nothing is
     * reported to any listener.
     */
    public void loadFeedAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Destroys the worker from an earlier call before the field is overwritten.
        if (feedAd != null)
            feedAd.destroy();
        feedAd = AdWorkerFactory.createBannerWorker(activity, new FrameLayout(activity), StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The field is assigned only after createBannerWorker returns, so the null check
                // covers a callback that arrives before then, and isReady keeps show from running
                // on a worker with nothing to display.
                if (feedAd != null && feedAd.isReady())
                    feedAd.show(activity);
            }

        });
        feedAd.load();
    }

    /**
     * Starts RecordTracker, then loads a scene worker whose placement label depends on the record
     * type and shows it as soon as it loads. The listener's onWidthChanged receives RESULT_AD_DONE
     * on load failure, show failure and reward completion alike, while skip, show and video events
     * are only logged.
     */
    public void loadRewardAd(WallPaperSourceBean.RecordsBean recordsBean, SizeListener sCallback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(recordsBean)) {
            return;
        }
        // Paired with the RecordTracker.finish calls in showCachedAd and in loadInterstitialAd's
        // onAdLoaded.
        RecordTracker.begin(activity);
        if (rewardAd != null)
            rewardAd.destroy();
        // Three-way choice of placement label: type 1 takes the first, type 10 the second, and any
        // other type, for example 5, the third.
        rewardAd = AdWorkerFactory.createSceneWorker(activity, recordsBean.getType() == 1 ?
                StringDecoder.decryptLabel("") : recordsBean.getType() == 10 ?
                StringDecoder.decryptLabel("") :
                StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
                // Shown on the activity captured at call time, directly from the load callback.
                rewardAd.show(activity);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
                // A null listener is allowed; the outcome is then only logged.
                if (sCallback != null)
                    sCallback.onWidthChanged(RESULT_AD_DONE);
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                if (sCallback != null)
                    sCallback.onWidthChanged(RESULT_AD_DONE);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                // Reward completion reports the same code as the failure paths, so the value alone
                // does not tell the listener which outcome occurred.
                if (sCallback != null)
                    sCallback.onWidthChanged(RESULT_AD_DONE);
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
            }
        });
        rewardAd.load();
    }

    /**
     * Touches no ad worker: for a live activity and a non-null record it only ends the record
     * tracking begun in loadRewardAd and writes a log entry.
     */
    public void showCachedAd(WallPaperSourceBean.RecordsBean recordsBean) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(recordsBean)) {
            return;
        }
        // RecordTracker.finish goes through ThreadUtils.runInUIThread, so it executes on the UI
        // thread whichever thread calls this method.
        ThreadUtils.runInUIThread(() -> RecordTracker.finish());
        DebugLog.logKeyValueSilently(logTag, StringDecoder.decryptLabel(""));
    }

    /**
     * Posts REQUEST_CODE_CLOSE to the listener's onHeightChanged on the UI thread; the activity is
     * not used otherwise, but a cleared reference still suppresses the notification.
     */
    public void notifyAdClosed(SizeListener sCallback) {
        if (activityRef.get() == null) {
            return;
        }
        if (sCallback != null) {
            ThreadUtils.runInUIThread(() ->
                    sCallback.onHeightChanged(REQUEST_CODE_CLOSE));
        }
    }

    /**
     * Loads a banner worker into a fresh FrameLayout and stores it in rewardVideoAd without ever
     * showing it. A successful load ends record tracking and reports RESULT_AD_DONE through
     * onHeightChanged; a failure is only logged, so the listener then receives no call.
     */
    public void loadInterstitialAd(SizeListener sCallback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (rewardVideoAd != null)
            rewardVideoAd.destroy();
        rewardVideoAd = AdWorkerFactory.createBannerWorker(activity, new FrameLayout(activity), StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                // Tracking is finished before the base callback and the log entry run.
                RecordTracker.finish();
                super.onAdLoaded();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                if (sCallback != null)
                    sCallback.onHeightChanged(RESULT_AD_DONE);
            }

        });
        rewardVideoAd.load();
    }

    /**
     * Does nothing while the config is unavailable or the user is a super VIP. Otherwise the
     * stored flag defaults to true, so the first call loads the native ad and stores false, the
     * next loads the feed ad and stores true, and so on.
     */
    public void checkAndShowAd() {
        WallPaperConfig config = WallPaperConfig.INSTANCE;
        if (!config.isAvailable() || VipStatus.isSuperVip()) {
            return;
        }
        // Alternates between the two ad types on each call
        boolean showSplashAd = MmkvStore.getBoolean(StringDecoder.decryptLabel(""), true);
        if (showSplashAd) {
            loadNativeAd();
        } else {
            loadFeedAd();
        }
        // Written after dispatch and regardless of whether the load went ahead, so alternation
        // continues even when the activity is gone, and it survives restarts through MmkvStore.
        MmkvStore.putBoolean(StringDecoder.decryptLabel(""), !showSplashAd);
    }

    /**
     * Loads a scene worker for the given placement and shows it on load. On close, load failure or
     * show failure the listener's onPaddingChanged receives the placement id parsed as an int, so
     * "3007" arrives as 3007 and a non-numeric id makes Integer.valueOf throw
     * NumberFormatException inside that callback.
     */
    public void loadAdForPlacement(String placementId, SizeListener sCallback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (customAd != null)
            customAd.destroy();
        customAd = AdWorkerFactory.createSceneWorker(activity, placementId, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                customAd.show(activity);
            }

            @Override
            public void onAdClosed() {
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                // Close returns the same parsed placement id as the failure paths.
                if (sCallback != null)
                    sCallback.onPaddingChanged(Integer.valueOf(placementId));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("") +
                        errorMsg));
                if (sCallback != null)
                    sCallback.onPaddingChanged(Integer.valueOf(placementId));
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                if (sCallback != null)
                    sCallback.onPaddingChanged(Integer.valueOf(placementId));
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
                // For one specific placement, a successful show chains a second scene ad that is
                // loaded at once and shown as soon as it is ready.
                if (placementId.equals(StringDecoder.decryptLabel(""))) {
                    followUpAd = AdWorkerFactory.createSceneWorker(activity, StringDecoder.decryptLabel(""), new AdListenerAdapter() {

                        @Override
                        public void onAdLoaded() {
                            // Uses whichever activity is on top when the follow-up finishes
                            // loading, which may no longer be the activity captured by this
                            // manager.
                            followUpAd.show(ActivityUtils.getTopActivity());
                        }
                    });
                    followUpAd.load();
                }
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""), (StringDecoder.decryptLabel("")));
            }
        });
        customAd.load();
    }

    /**
     * Stores its worker in videoAd and only loads it; neither success nor failure shows anything
     * or reaches a listener, both are just logged.
     */
    public void loadSplashAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (videoAd != null)
            videoAd.destroy();
        videoAd = AdWorkerFactory.createSceneWorker(activity, StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        (StringDecoder.decryptLabel("")));
            }

        });
        videoAd.load();
    }

    /**
     * Same load-then-show pattern as loadFeedAd, but the worker lives in drawAd and uses its own
     * placement label; checkAndShowAd calls this when the persisted flag is true.
     */
    public void loadNativeAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Destroys the previous drawAd before replacing it.
        if (drawAd != null)
            drawAd.destroy();
        drawAd = AdWorkerFactory.createBannerWorker(activity, new FrameLayout(activity), StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (drawAd != null && drawAd.isReady())
                    drawAd.show(activity);
            }

        });
        drawAd.load();
    }

    /**
     * Loads no ad: for a non-null record it forwards straight to notifyAdClosed, so the listener
     * receives REQUEST_CODE_CLOSE on the UI thread while the activity is alive.
     */
    public void requestRewardAd(WallPaperSourceBean.RecordsBean recordsBean, SizeListener sCallback) {
        if (!isBeanValid(recordsBean)) {
            return;
        }
        notifyAdClosed(sCallback);
    }

    /**
     * Asks for confirmation first; only onConfirm goes on to loadRewardAd with the same record and
     * listener, while cancel and dismiss do nothing, so the listener gets no callback in those
     * cases.
     */
    public void showAdConfirm(WallPaperSourceBean.RecordsBean recordsBean, SizeListener sCallback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (!isBeanValid(recordsBean)) {
            return;
        }
        AdConfirmDialog confirmDialog = new AdConfirmDialog(activity);
        confirmDialog.setConfirmListener(new ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                loadRewardAd(recordsBean, sCallback);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        // Skips showing on a finishing activity, where adding a dialog window can throw.
        if (!activity.isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Same load-then-show pattern as loadFeedAd, with the worker held in the nativeAd field.
     */
    public void loadVideoAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (nativeAd != null)
            nativeAd.destroy();
        nativeAd = AdWorkerFactory.createBannerWorker(activity, new FrameLayout(activity), StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (nativeAd != null && nativeAd.isReady())
                    nativeAd.show(activity);
            }
        });
        nativeAd.load();
    }

    public void onAdEvent(WallPaperSourceBean.RecordsBean recordsBean, SizeListener sCallback, EventTracker eventTracker) {
        if (!isBeanValid(recordsBean)) {
        }
    }

    /**
     * Unlike the other banner loaders, renders into the caller's container, so the ad appears
     * wherever that view sits in the layout; the previous containerAd is destroyed first.
     */
    public void loadAdIntoContainer(ViewGroup containerView) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (containerAd != null)
            containerAd.destroy();
        containerAd = AdWorkerFactory.createBannerWorker(activity, containerView, StringDecoder.decryptLabel(""), new AdListenerAdapter() {
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),
                        StringDecoder.decryptLabel("") +
                                errorMsg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Null and readiness checks guard against a callback that arrives before
                // assignment or without fill.
                if (containerAd != null && containerAd.isReady())
                    containerAd.show(activity);
            }

        });
        containerAd.load();
    }

    /**
     * Valid means only non-null; no field of the record is inspected.
     */
    private boolean isBeanValid(WallPaperSourceBean.RecordsBean recordsBean) {
        return !(recordsBean == null);
    }

    public void release() {
    }
}
