/*
 * Ties a loader to a page lifecycle. Before showing, it keeps the activity in a weak reference and
 * registers as an observer on the first LifecycleOwner found by unwrapping the context. After
 * showing, container-based position types can observe the container's context instead, but only if
 * nothing is registered yet. ON_RESUME calls onResume(); ON_DESTROY unregisters first and then
 * calls onDestroy(). At most one lifecycle is observed at a time, because each new registration
 * removes the previous one.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;

/**
 * 随展示页面生命周期回调的加载器：展示时监听页面，页面恢复、销毁时回调 {@link #onResume()}、{@link #onDestroy()}
 */
public abstract class LifeCycleLoader implements LifecycleEventObserver {

    /**
     * Held weakly so the loader does not keep the activity reachable; getActivity() may return
     * null.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    private Lifecycle lifecycle;

    protected Activity getActivity() {
        return activityRef.get();
    }

    /**
     * 展示前：记录展示页面并监听其生命周期
     */
    protected void preDoShow(Activity activity) {
        activityRef = new WeakReference<>(activity);
        observe(activity);
    }

    /**
     * 展示后：展示在容器里的广告（横幅、信息流）随容器所在页面的生命周期
     */
    protected void postDoShow(ViewGroup container, int positionType, AdSourceType[] containerTypes) {
        // Skips when a lifecycle is already observed, so a registration made in preDoShow takes
        // precedence over the container's page.
        if (container == null || lifecycle != null) {
            return;
        }
        AdSourceType type = AdSourceTypeResolver.ofPositionType(positionType);
        // Observes the container only when the resolved type is one of the given container types;
        // otherwise nothing is registered.
        for (AdSourceType containerType : containerTypes) {
            if (containerType == type) {
                observe(container.getContext());
                return;
            }
        }
    }

    private void observe(Context context) {
        // Unwraps ContextWrapper layers until a LifecycleOwner appears. If none is found, nothing
        // changes and the old registration stays.
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            // Drops any earlier registration so the loader never observes two lifecycles.
            removeObserver();
            lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    protected void removeObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing lifecycle here lets a later postDoShow register again.
            removeObserver();
            onDestroy();
        }
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }
}
