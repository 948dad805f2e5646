/*
 * Tracks, per show key, whether an activity of a listed class resumed while that key was
 * monitored, using one lifecycle callback registered on the first monitor. It separately remembers
 * the last resource id per ad type, plus whether the most recent save repeated it. Call
 * startMonitor before the show and stopMonitor after it to read and clear the result.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xm.ark.adcore.core.AdApplicationHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示过程的监控：展示期间是否打开了广告网络的页面；展示的素材是否与上一次相同
 */
public class AdActionControl {

    private static final AdActionControl INSTANCE = new AdActionControl();

    /**
     * 监控中的展示 → 广告网络页面的类名
     */
    private final Map<String, List<String>> monitors = new ConcurrentHashMap<>();
    /**
     * Holds the keys whose listed page resumed during monitoring.
     */
    private final Set<String> pageShown = ConcurrentHashMap.newKeySet();
    /**
     * Maps each ad type to the last non-null resource id saved for it.
     */
    private final Map<String, String> lastResourceIds = new ConcurrentHashMap<>();
    /**
     * Volatile because isClickSame may read it on another thread than the one that saves.
     */
    private volatile boolean lastResourceSame;
    /**
     * Only read and written inside the synchronized observePages.
     */
    private boolean observing;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    public void startMonitor(String key, List<String> pageClassNames) {
        // Registration happens once, lazily, on the first monitor.
        observePages();
        // Clears a stale result left by an earlier monitor with the same key.
        pageShown.remove(key);
        monitors.put(key, pageClassNames);
    }

    /**
     * @return 监控期间是否打开了广告网络的页面
     */
    public boolean stopMonitor(String key) {
        monitors.remove(key);
        // Set.remove both reads and clears the result, so a second stop for the same key returns
        // false.
        return pageShown.remove(key);
    }

    /**
     * @return 本次点击的素材是否与上一次展示的相同
     */
    public boolean isClickSame() {
        return lastResourceSame;
    }

    /**
     * 记录一类广告展示的素材（请求 id）
     *
     * @return 是否与这类广告上一次展示的素材相同
     */
    public boolean saveResuourceId(String type, String resourceId) {
        // A null id leaves the stored one untouched and counts as not same. For example, saving
        // "r1" gives false, saving "r1" again gives true, and then "r2" gives false.
        String last = resourceId != null ? lastResourceIds.put(type, resourceId) : null;
        // This flag reflects only the latest save, whatever its type.
        lastResourceSame = resourceId != null && resourceId.equals(last);
        return lastResourceSame;
    }

    private synchronized void observePages() {
        Application application = AdApplicationHolder.getApplication();
        // Without an application, observing stays false, so a later startMonitor tries again.
        if (observing || application == null) {
            return;
        }
        observing = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Matching uses the fully qualified class name, and one page can flag several
                // monitors.
                for (Map.Entry<String, List<String>> monitor : monitors.entrySet()) {
                    if (monitor.getValue().contains(activity.getClass().getName())) {
                        pageShown.add(monitor.getKey());
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
