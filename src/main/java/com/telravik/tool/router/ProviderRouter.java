/*
 * Hands out service providers by route path through ARouter from one process-wide router, keeping
 * each provider it gets in a map so later calls for the same path skip navigation. Each typed
 * getter decodes its path with StringDecoder and passes it to getProvider, which casts the result
 * to that getter's return type. Two getters, for Initializer2 and AppInitializer, return an object
 * whose methods do nothing when no provider comes back, so their callers can call setup, init,
 * release or register without a null check.
 */
package com.telravik.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.StringDecoder;

import java.util.HashMap;

import unnamed.SecondaryProvider;
import unnamed.AppInitializer;
import unnamed.EcpmApi;
import unnamed.NavigationProvider;
import unnamed.DataProvider;
import unnamed.PrimaryProvider;
import unnamed.ActivityPredicate;
import unnamed.QuaternaryProvider;
import unnamed.CoreProvider;
import unnamed.Initializer2;
import unnamed.TertiaryProvider;

public class ProviderRouter {

    /**
     * Marked volatile so a thread that reads instance outside the lock sees a fully built router,
     * which double-checked locking needs.
     */
    private volatile static ProviderRouter instance;
    /**
     * Keyed by route path. When navigation returns null without throwing, null is stored, so
     * containsKey is true and later calls return null without asking ARouter again.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ProviderRouter getInstance() {
        // The outer check skips the lock once instance is set; the inner one stops two threads
        // that both saw null from each building a router.
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }
        return instance;
    }


    @Nullable
    public PrimaryProvider getPrimaryProvider() {
        return getProvider(
            StringDecoder.decode("")
        );
    }

    // Looks up a provider by its route path, caching the result of the first lookup.
    public<T extends IProvider> T getProvider(String name) {
        // A null or empty path returns null before the cache or ARouter is touched.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        if (providers.containsKey(name)) {
            return (T) providers.get(name);
        }
        IProvider provider = null;

        try {
            // navigation() returns Object; if the route leads to something that is not an
            // IProvider, the cast throws and the catch below handles it.
            provider =  (IProvider) ARouter.getInstance().build(name).navigation();
            providers.put(name, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) provider;
    }

    @Nullable
    public SecondaryProvider getSecondaryProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public TertiaryProvider getTertiaryProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public QuaternaryProvider getQuaternaryProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public DataProvider getQuinaryProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public Initializer2 getInitializer() {
        // The fallback below is built fresh on each call and never cached, so two calls may return
        // different objects.
        Initializer2 provider = getProvider(
                StringDecoder.decode("")
        );
        if (provider != null) {
            return provider;
        }
        // No provider registered: fall back to a no-op implementation.
        return new Initializer2() {
            @Override
            public void setup(Context context) {

            }

            @Override
            public void init(Context context) {

            }
        };
    }


    @Nullable
    public EcpmApi getServiceProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public NavigationProvider getNavigationProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }

    @Nullable
    public AppInitializer getAppInitializer() {
        // Same pattern as getInitializer: a fresh no-op object is returned whenever the lookup
        // yields null.
        AppInitializer provider = getProvider(
                StringDecoder.decode("")
        );
        if (provider != null) {
            return provider;
        }
        // No provider registered: fall back to a no-op implementation.
        return new AppInitializer() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void release() {

            }

            @Override
            public void register(Context application, ActivityPredicate predicate) {

            }
        };
    }

    @Nullable
    public CoreProvider getCoreProvider() {
        return getProvider(
                StringDecoder.decode("")
        );
    }
}
