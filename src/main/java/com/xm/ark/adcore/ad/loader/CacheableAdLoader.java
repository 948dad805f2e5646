/*
 * Caching variant of the waterfall cache host. It builds its log tag from the position key, the
 * source name and the source key, reports refresh and retry as off and preload as on. A loaded
 * loader is always bound to currentLoader, and the loaded result is marked and released first when
 * cachedLoader is already set. cacheLoader stores only loaders that report cache support.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

public class CacheableAdLoader extends WaterfallCacheHost {
    public CacheableAdLoader(AdLoadState adLoadState, PositionConfigBean positionConfigBean) {
        super(adLoadState,positionConfigBean);
        // positionKey and sourceKey are read after super returns, so they hold whatever the parent
        // constructor set for them.
        logTag = StringDecoder.decryptLabel("") + positionKey + StringDecoder.decryptLabel("") + adLoadState.getSourceName() + StringDecoder.decryptLabel("") + sourceKey + StringDecoder.decryptLabel("");
    }



    @Override
    public boolean isRefreshable() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    @Override
    protected boolean supportsPreload() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    @Override
    protected void onLoaderLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decryptLabel("");
        // With no cached loader the newly loaded one is simply bound to the current one.
        if (cachedLoader == null) {
            bindLoader(currentLoader, adLoader);
        } else {
            logBuilder.append(StringDecoder.decryptLabel(""));
            // A cached loader already exists, so the new one is set to false before binding and
            // then released. The binding still happens, but the loader is not kept afterwards.
            setLoaderState(adLoader, false);
            bindLoader(currentLoader, adLoader);
            releaseLoader(adLoader);
        }
        // The inherited handling runs after binding, so it sees currentLoader already linked to
        // this loader.
        super.onLoaderLoaded(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected boolean shouldRetry(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    @Override
    public void cacheLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader without cache support returns here and never reaches super.cacheLoader, so it
        // is not stored.
        if (!adLoader.isSupportCache()) {
            String message = logTag + adLoader + StringDecoder.decryptLabel("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604329L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
                return;
            }
            return;
        }
        super.cacheLoader(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onActivityResult(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604329L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }
}
