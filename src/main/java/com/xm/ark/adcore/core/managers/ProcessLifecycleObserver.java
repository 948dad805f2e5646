/*
 * Passes process-wide foreground and background transitions from ProcessLifecycleOwner to
 * registered AdItem listeners: ON_START sends true and ON_STOP sends false. The singleton comes
 * from getInstance, but nothing is observed until init attaches the lifecycle observer, and later
 * init calls do nothing. Listeners join and leave through register and unregister.
 */
package com.xm.ark.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.wp.host.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.AdItem;

public class ProcessLifecycleObserver implements AdEventListener {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ProcessLifecycleObserver instance = null;

    private ProcessLifecycleObserver() {

    }

    private static boolean started = false;

    public static void init() {
        if (!started) {
            started = true;
            ((ProcessLifecycleObserver) getInstance()).registerLifecycle();
        }
    }

    public static AdEventListener getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                }
            }
        }
        return instance;
    }

    private final List<AdItem> listeners = new ArrayList<>();

    /**
     * true means the app came to the foreground, and false means it went to the background.
     */
    private void onStateChanged(boolean z) {
        notifyListeners(z);
    }

    private void registerLifecycle() {
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                onStateChanged(false);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                onStateChanged(true);
            }
        });
    }

    private void notifyListeners(boolean z) {
        for (AdItem listener : this.listeners) {
            listener.onStateChanged(z);
        }
    }

    @Override
    public void unregister(AdItem listener) {
        // Removes the first equal listener only.
        this.listeners.remove(listener);
    }

    @Override
    public void register(AdItem listener) {
        // Duplicates are not checked, so a listener registered twice is notified twice.
        this.listeners.add(listener);
    }
}
