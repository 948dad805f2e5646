/*
 * Tracks ad-cache listeners and drives a periodic cache refresh for them. Before start(),
 * registrations are buffered as MonitorRecord entries, watched for ON_DESTROY; start() registers
 * with ProcessLifecycleObserver and EventBus, then replays unreleased records into the live
 * listener list. Each live add, allowed only when frequency mode is 1, posts an enabled
 * CacheStateEvent; checkStartEvent then starts a countdown timer whose tick steps run
 * worker.refreshCache off the main thread. The worker reports back through onCachedAdsReady, which
 * notifies every listener on the UI thread. Removing the last listener posts a disabled event that
 * cancels the timer.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdItem;
import unnamed.AdStatisticsUploader;

/**
 * description ：adView缓存监听器
 */
public class AdCacheMonitor implements AdItem, CacheMonitorListener {

  /**
   * Lazily built with double-checked locking and no callback, so preloadAd fetches never reach
   * onCachedAdsReady; it is separate from worker.
   */
  private static volatile AdCacheManager instance;

  // 1秒周期
  private static final int TICK_INTERVAL_MS = 1 * 1000;
  // 倒计时60秒
  private static final int TOTAL_DURATION_MS = 60 * 1000;
  // listener列表
  private static final List<CacheListener> listeners = new ArrayList<>();
  // 是否已初始化启动
  private static volatile boolean started = false;
  // 初始化后是否已添加过监听
  private static volatile boolean checkRequested = false;
  // 初始化前缓存的注册关系
  private static List<MonitorRecord> records = new ArrayList<>();
  // 该类做关键的业务操作
  private final AdCacheManager worker = new AdCacheManager(this);

  /**
   * 通知所有监听器
   */
  static void dispatchToListeners(final @AdPositionType int adPosition, final double ecpm,
      final long cacheDuration) {
    if (listeners.size() == 0) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      return;
    }
    for (final CacheListener listener : listeners) {
      // One UI-thread task is posted per listener, so a listener added twice is notified twice.
      ThreadUtils.runInUIThread(() -> listener.onCacheChanged(adPosition, ecpm, cacheDuration));
    }
  }

  /**
   * 标记监听记录已被释放
   */
  private static synchronized void markRecordReleased(@Nullable LifecycleOwner owner,
      @NonNull CacheListener listener) {
    for (MonitorRecord r : records) {
      // Matches by identity on both owner and listener and stops at the first hit; clear drops the
      // references so a destroyed owner is not held, and flushRecords skips released records.
      if (r.owner == owner && r.listener == listener) {
        r.released = true;
        r.clear();
        break;
      }
    }
  }

  /**
   * 预拉广告
   */
  public static void preloadAd(@AdPositionType int adPosition, CachedAdCallback adRequest) {
    if (adRequest == null) {
      return;
    }
    if (instance == null) {
      synchronized (AdCacheMonitor.class) {
        if (instance == null) {
          instance = new AdCacheManager(null);
        }
      }
    }
    // The fetch runs on the global work thread, not on the caller's thread.
    ThreadUtils.runInGlobalWorkThread(() -> instance.fetchCachedAd(adPosition, adRequest));
  }

  /**
   * 通过EventBus广播监听状态
   */
  private static void postStateEvent(boolean isEnabled) {
    EventBus.getDefault().post(new CacheStateEvent(isEnabled));
  }

  /**
   * 频控配置是否开启
   */
  private static boolean isFrequencyEnabled() {
    final GlobalConfigBean configBean = AdCacheConfig.getGlobalConfig();
    if (configBean == null || configBean.adFrequencyConfig == null) {
      return false;
    }
    // Only mode 1 counts as enabled; a missing config or frequency section reads as disabled.
    return configBean.adFrequencyConfig.mode == 1;
  }

  /**
   * 添加注册关系，及监听lifecycle,来清除listener
   */
  private static void addRecordAndObserve(@Nullable LifecycleOwner owner,
      @NonNull CacheListener listener) {
    synchronized (AdCacheMonitor.class) {
      records.add(new MonitorRecord(owner, listener));
    }
    // A record with a null owner is never marked released, so it is always replayed by
    // flushRecords.
    if (owner != null) {
      owner.getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            markRecordReleased(owner, listener);
            // The observer removes itself so a later lifecycle cannot trigger it again.
            owner.getLifecycle().removeObserver(this);
          }
        }
      });
    }
  }

  /**
   * 移除listener
   */
  public static void removeListener(@NonNull CacheListener listener) {
    List<CacheListener> tempList = listeners;
    tempList.remove(listener);
    // Also fires when the listener was absent and the list was already empty; the disabled event
    // makes checkStartEvent cancel the timer.
    if (tempList.size() == 0) {
      postStateEvent(false);
    }
  }

  /**
   * 添加监听
   */
  public static void addListener(@Nullable LifecycleOwner owner, @NonNull CacheListener listener) {
    // Before start the registration is only buffered, even when frequency mode is off.
    if (!started) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      addRecordAndObserve(owner, listener);
      return;
    }
    checkRequested = true;
    // With frequency mode off the listener is dropped, not buffered, and no event is posted.
    if (!isFrequencyEnabled()) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      return;
    }
    List<CacheListener> tempList = listeners;
    // Duplicates are kept; removeListener takes out one occurrence per call.
    tempList.add(listener);
    StringDecoder.decode("");
    String message = StringDecoder.decode("") + listener;
    if (owner != null) {
      owner.getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            StringDecoder.decode("");
            String removeMessage = StringDecoder.decode("") + listener;
            removeListener(listener);
          }
        }
      });
    } else {
      StringDecoder.decode("");
      String noLifecycleMessage = StringDecoder.decode("") + listener;
    }
    // Every successful add posts an enabled event, so checkStartEvent calls timer.start again for
    // each added listener.
    postStateEvent(true);
  }

  /**
   * 初始化启动时，注册之前缓存且未释放的监听关系
   */
  private synchronized void flushRecords() {
    if (records.size() == 0) {
      return;
    }
    StringDecoder.decode("");
    StringDecoder.decode("");
    for (MonitorRecord r : records) {
      // start sets started before calling this, so addListener takes the live path; otherwise it
      // would append to records while this loop iterates them.
      if (!r.released) {
        addListener(r.owner, r.listener);
      }
    }
    records.clear();
  }

  /**
   * 判断频控配置，如果开启，则开启倒计时
   */
  public void postStartEvent() {
    // Calls checkStartEvent directly rather than posting, so it runs on the calling thread instead
    // of MAIN.
    if (isFrequencyEnabled()) {
      checkStartEvent(new CacheStateEvent(true));
    } else {
      StringDecoder.decode("");
      StringDecoder.decode("");
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void checkStartEvent(CacheStateEvent event) {
    if (event.isEnabled()) {
      // Started but not yet requested, for example start called with no listener added since,
      // leaves the timer idle.
      if (started && checkRequested) {
        timer.start();
      } else if (!started) {
        StringDecoder.decode("");
        StringDecoder.decode("");
      } else {
        StringDecoder.decode("");
        StringDecoder.decode("");
      }
    } else {
      stopTimer();
      StringDecoder.decode("");
      StringDecoder.decode("");
    }
  }

  /**
   * 暂停定时器
   */
  public void stopTimer() {
    timer.cancel();
  }

  /**
   * 该类整周期的废弃
   */
  public void destroy() {
    // Undoes only start's registrations; started, listeners and records keep their values.
    ProcessLifecycleObserver.getInstance().unregister(this);
    EventBus.getDefault().unregister(this);
  }

  /**
   * 初始化启动
   */
  public void start() {
    // Order matters: started must be true before flushRecords replays records.
    started = true;
    ProcessLifecycleObserver.getInstance().register(this);
    EventBus.getDefault().register(this);
    flushRecords();
  }

  /**
   * 定时器
   */
  private final CountdownTimer timer = new CountdownTimer(TOTAL_DURATION_MS, TICK_INTERVAL_MS) {
    @Override
    public void onTick(long millisUntilFinished) {
      StringDecoder.decode("");
      String message = StringDecoder.decode("") + millisUntilFinished / 1000L
          + StringDecoder.decode("");
    }

    @Override
    protected void onTickStep(int stepCount) {
      StringDecoder.decode("");
      String message = StringDecoder.decode("")
          + (stepCount == Integer.MAX_VALUE ? (Object) StringDecoder.decode("") : (Object) stepCount)
          + StringDecoder.decode("") + Thread.currentThread().getName();
      // Each tick step hands the refresh to the global work thread; its results arrive in
      // onCachedAdsReady.
      ThreadUtils.runInGlobalWorkThread(worker::refreshCache);
    }
  };

  @Override
  public void onCachedAdsReady(HashMap<Integer, AdCacheEntry> cachedAdMap) {
    if (cachedAdMap.size() == 0) {
      return;
    }
    for (Map.Entry<Integer, AdCacheEntry> entry : cachedAdMap.entrySet()) {
      AdCacheEntry cachedAd = entry.getValue();
      // Each entry is marked consumed before its values go to listeners and its statistics are
      // uploaded.
      cachedAd.setConsumed(true);
      StringDecoder.decode("");
      String message = StringDecoder.decode("") + cachedAd.adLoader.getPositionType()
          + StringDecoder.decode("") + cachedAd.adLoader.getPositionId()
          + StringDecoder.decode("") + cachedAd.adLoader.getEcpm();
      dispatchToListeners(
          cachedAd.adLoader.getPositionType(),
          cachedAd.adLoader.getEcpm(),
          cachedAd.getCacheDuration());
      // 上传统计
      AdStatisticsUploader.upload(cachedAd.adLoader.getStatisticsAdBean());
    }
  }

  public void startMonitoring() {
    // postStartEvent repeats this frequency check before calling checkStartEvent.
    if (isFrequencyEnabled()) {
      postStartEvent();
    } else {
      StringDecoder.decode("");
      StringDecoder.decode("");
    }
  }

  @Override
  public void onStateChanged(boolean isEnabled) {
    GlobalConfigBean configBean = AdCacheConfig.getGlobalConfig();
    // Reads status, not the mode field used by isFrequencyEnabled, and only status 1 counts as
    // enabled.
    boolean cacheEnabled = configBean != null && configBean.adFrequencyConfig != null
        && configBean.adFrequencyConfig.status == 1;
    StringDecoder.decode("");
    String message = StringDecoder.decode("") + isEnabled + StringDecoder.decode("") + cacheEnabled;
    // Acts only while status is not 1: with status 0, mode 1 and isEnabled true, the timer starts
    // if started and checkRequested hold; isEnabled false cancels it.
    if (!cacheEnabled) {
      if (isEnabled) {
        startMonitoring();
      } else {
        stopTimer();
      }
    }
  }

  /**
   * Holds a registration made before start; released marks one whose owner reached ON_DESTROY.
   */
  private static final class MonitorRecord {

    private boolean released;
    private LifecycleOwner owner;
    private CacheListener listener;

    public MonitorRecord(LifecycleOwner owner, CacheListener listener) {
      this.owner = owner;
      this.listener = listener;
    }

    private void clear() {
      owner = null;
      listener = null;
    }
  }

}
