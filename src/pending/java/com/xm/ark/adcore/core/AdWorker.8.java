package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsUploader;

public class AdWorker {

    private final AtomicBoolean loadingState;

    protected String cachePoolKey;

    private Context context;

    private final String positionId;

    private String adPosId;

    private final String adCode;

    private String adSourceId;

    private long createdTime;

    private final Handler mainHandler;

    private AdWorkerParams params;

    private boolean active;

    private boolean cancelled;

    private AdEventListener adListener;

    private final AdRequestTracker requestTracker;

    private SceneAdRequest sceneAdRequest;


    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private int requestTrackerIndex = 0;


    volatile boolean adFailed;

    private StringBuilder logBuilder;

    public boolean isAdReadyForSource(String sourceId) {
        long startTime = System.currentTimeMillis();

        boolean isReady = getOrCreateStatistics(sourceId).getReady();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return isReady;
    }

    public boolean isSceneEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return enabled;
    }

    @Keep
    public void trackMGet() {
        long startTime = System.currentTimeMillis();
        requestTracker.onTrackGet(this);

        if (loadingState.get()) {
            notifyErrorOnUiThread(new ErrorInfo(500, StringDecoder.decode("")));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Keep
    @Deprecated
    public void trackMPrepare() {
        long startTime = System.currentTimeMillis();

        if (AdApplicationHolder.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

        requestTracker.onTrackPrepare(params != null ? params.getAdScene() : null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        this(context, sceneAdRequest, params, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params, IAdListener adListener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A product id that is a known ad code is mapped to its position id
        if (AdLoaderConfig.getInstance().containsAdCode(sceneAdRequest.getAdProductId())) {
            this.adCode = sceneAdRequest.getAdProductId();
            this.positionId = AdLoaderConfig.getInstance().getPositionIdByAdCode(this.adCode);
        } else {
            this.adCode = null;
            this.positionId = sceneAdRequest.getAdProductId();
        }

        this.params = params;

        setAdListener(adListener);
        this.sceneAdRequest = sceneAdRequest;
        this.adSourceId = StringDecoder.decode("") + positionId;

        this.loadingState = new AtomicBoolean(false);

        requestTracker = new AdRequestTracker(this.positionId);

        adFailed = false;
    }

    public static final class WorkerCallbacks {

        private final AdWorker worker;

        public WorkerCallbacks(AdWorker worker) {
            this.worker = worker;
        }

        public void onLoadStart() {
            long startTime = System.currentTimeMillis();
            getRequestTracker(worker).onLoadStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public void setBidPrice(double price, String bidSourceId, String sessionId) {
            long startTime = System.currentTimeMillis();
            StatisticsAdBean bean = worker.getOrCreateStatistics(sessionId).getAdBean();
            if (bean != null) {
                bean.setBidPriceMax(price);
                bean.setBidPrice(price);
                bean.setBidSourceIdMax(bidSourceId);
                bean.setBidSourceId(bidSourceId);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public void setLoadedAd(AutoStrategyManager.SelectedStrategy selected) {
            long startTime = System.currentTimeMillis();
            getRequestTracker(worker).onStrategySelected(selected);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public boolean isLoading() {
            long startTime = System.currentTimeMillis();
            boolean ret = getLoadingFlag(worker);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return ret;
        }

        public void onLoadFinish() {
            long startTime = System.currentTimeMillis();
            getRequestTracker(worker).onLoadFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }
    }

    private static class ConfigLoadListener implements AdConfigCallback {

        private final String sessionId;
        private final AdWorker worker;

        public ConfigLoadListener(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        private void notifyPositionFailed(PositionConfigBean detailInfo) {
            long startTime = System.currentTimeMillis();
            worker.appendLog(detailInfo.getAdPosName());
            if (getAdListener(worker) != null) {
                getAdListener(worker).onAdFailed(detailInfo.getAdPosName() + StringDecoder.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        private void notifyFailed(String message) {
            long startTime = System.currentTimeMillis();
            worker.appendLog(message);

            if (getAdListener(worker) != null) {
                getAdListener(worker).onAdFailed(message);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        private void notifyWorkerFailed() {
            long startTime = System.currentTimeMillis();
            if (worker.isLoadStarted()) {
                getSessionId(worker);
                StringDecoder.decode("");
                worker.handleLoadResult(sessionId);
            }

            if (getAdListener(worker) != null) {
                getAdListener(worker).onAdFailed(StringDecoder.decode("") + getPositionId(worker)
                        + StringDecoder.decode("") + getAdPosId(worker) + StringDecoder.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        @Override
        public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            AdWorker worker = this.worker;
            if (worker == null || worker.isLoading()) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604420l) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
                return;
            }

            long respLoadedTime = worker.getOrCreateStatistics(sessionId).getSequenceNumber();

            if (code == -2) {
                StringDecoder.decode("");
                String logger0 = StringDecoder.decode("") + getAdPosId(worker) + StringDecoder.decode("")
                        + code + " " + message + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String logger0 = getAdPosId(worker) + StringDecoder.decode("") + code + " " + message;
            }

            long timer = SystemClock.uptimeMillis() - respLoadedTime;
            String configFetchLog = StringDecoder.decode("") + getAdPosId(worker) + StringDecoder.decode("") + timer;

            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();

            statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(getAdPosId(worker));
            statisticsAdBean.setStartRequestTime(respLoadedTime);
            if (worker.isPending()) {
                statisticsAdBean.setFinishRequestTime(getCreatedTime(worker));
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (worker.isLoadStarted()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPending()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.hasFlag1024()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.hasFlag256()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isExpired()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }
            statisticsAdBean.setConfigResultCode(code);
            statisticsAdBean.setConfigResultMessage(message);
            statisticsAdBean.setLoadMode(worker.getFlagsBinary());

            if (getParams(worker) != null) {
                statisticsAdBean.setEventDataJsonObject(getParams(worker).getEventDataJsonObject());
            }

            AdStatisticsUploader.upload(statisticsAdBean);

            StatisticsManager.getInstance(getContext(worker)).trackAdStatus(3, getAdPosId(worker), "", "", message);

            ThreadUtils.runInUIThread(() -> notifyFailed(message));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

    }

}
