/*
 * Runs one batch of ad loaders as a waterfall and hands every ordering, selection and status
 * decision to a WaterfallManager built around this host. startAdLoad first resets the manager and
 * starts the dispatcher through startLoading. It then either stops, finishes at once when
 * shouldUseCache says so, or asks the dispatcher for a list of items. That list goes through
 * handleLoadedList into the manager, and handleCacheLoad then either finishes an empty batch or
 * starts the manager. Loader start and finish callbacks tell the manager before and after the
 * inherited handling, and destroy releases the manager and the list.
 */
package com.xm.ark.adcore.ad.loader;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public abstract class AbstractAdBatchLoader extends WaterfallHost {

    protected static final String LOG_TAG = StringDecoder.decryptLabel("");

    /**
     * Created in the constructor with this host passed in. Comparison, selection, status text,
     * cancel and teardown all go through it.
     */
    protected final WaterfallListener loadManager;

    /**
     * Used as a prefix in log text; nothing in this class assigns it.
     */
    protected String logPrefix;
    /**
     * startLoading and startAdLoad dereference this, so it has to be assigned before startAdLoad
     * runs; nothing in this class sets it.
     */
    protected LoadDispatcher dispatcher;
    /**
     * Holds the list from the last dispatch. It stays null until the dispatcher calls back and is
     * reset to null by destroy, and isEmpty treats both null and size zero as empty.
     */
    protected List<WaterfallItem> loaderList;

    public AbstractAdBatchLoader(AdLoadState loadState, PositionConfigBean positionConfigBean) {
        super(loadState);
        // Sets the inherited abort flag to true before the manager is built, so it holds from the
        // start of the object's life.
        abort = true;
        loadManager = new WaterfallManager(this);
    }

    /**
     * Callback target for dispatcher.dispatch. The list is stored before handleCacheLoad runs
     * because isEmpty, called inside it, reads loaderList; the manager gets the same list so both
     * sides see the same items.
     */
    private void handleLoadedList(List list) {
        long startTime = System.currentTimeMillis();
        loaderList = list;
        loadManager.setWaterfallItems(loaderList);
        handleCacheLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    protected String getTag() {
        long startTime = System.currentTimeMillis();
        String androidTscMode = LOG_TAG;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return androidTscMode;
    }

    @Override
    protected boolean isLoaderTimedOut(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean timedOut = super.isLoaderTimedOut(adLoader) || adLoader.isChannelTimeout();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return timedOut;
    }

    /**
     * Does nothing once the inherited finished flag is set. Otherwise it drops all active loaders,
     * then either ends the load at once when there is nothing to run or hands control to the
     * manager.
     */
    protected void handleCacheLoad() {
        long startTime = System.currentTimeMillis();
        if (finished) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604319L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Cleared before the emptiness check, so neither branch below keeps active loaders from an
        // earlier pass.
        this.activeLoaders.clear();
        // For example, a dispatcher result of an empty list gives loaderList.size() == 0, so
        // finishLoad runs and the manager is never started.
        if (isEmpty()) {
            String message = logTag + StringDecoder.decryptLabel("");
            finishLoad();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604319L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
            }
            return;
        }
        logBuilder.append(logPrefix).append(StringDecoder.decryptLabel(""));
        loadManager.startLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onStateChanged(boolean abort) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The inherited teardown runs first, then the manager is destroyed and the list dropped;
        // after this isEmpty reports true because loaderList is null.
        super.destroy();
        loadManager.destroy();
        loaderList = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    protected boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean logEnable = LogUtils.isLogEnable();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return logEnable;
    }

    /**
     * Order matters: the manager is reset and given its tags before the dispatcher starts, so the
     * load that follows uses fresh manager state. getTag here simply returns LOG_TAG.
     */
    protected void startLoading() {
        long startTime = System.currentTimeMillis();
        loadManager.reset();
        loadManager.setLogTags(animationPath, logTag, getTag());
        dispatcher.startLoad(getTag(), logTag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected boolean isBetterThan(AdLoader adLoader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        boolean compare = loadManager.isHigherPriority(adLoader, otherLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return compare;
    }

    @Override
    protected void logLoaders() {
        long startTime = System.currentTimeMillis();
        String header;
        String line;
        String topLine;
        String footer;
        // Log strings are built only when logging is on. The walk follows the chain from
        // headLoader through getNextLoader until null, and topLoader is read only when it is
        // non-null. super.logLoaders runs in either case.
        if (isLogEnabled()) {
            getTag();
            header = logTag + StringDecoder.decryptLabel("");
            for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
                String status = loadManager.buildStatusText(adLoader);
                getTag();
                line = logTag + StringDecoder.decryptLabel("") + adLoader.getPositionId() + StringDecoder.decryptLabel("") + adLoader.ecpmIndex + StringDecoder.decryptLabel("") + status;
            }
            AdLoader bestLoader = topLoader;
            if (bestLoader != null) {
                getTag();
                topLine = logTag + StringDecoder.decryptLabel("") + topLoader.getPositionId() + StringDecoder.decryptLabel("") + topLoader.ecpmIndex + StringDecoder.decryptLabel("") + topLoader.getEcpm() + StringDecoder.decryptLabel("");
            }
            getTag();
            footer = logTag + StringDecoder.decryptLabel("");
        }
        super.logLoaders();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void startAdLoad() {
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decryptLabel("") + logPrefix + StringDecoder.decryptLabel("");
        startLoading();
        if (shouldSkipLoad()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604319L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
            }
        } else if (!shouldUseCache()) {
            // The lambda forwards the result to handleLoadedList, so the waterfall starts only
            // when the dispatcher calls back.
            dispatcher.dispatch(list -> handleLoadedList(list));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604319L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
            }
        } else {
            String cacheMessage = logPrefix + StringDecoder.decryptLabel("");
            // notifyLoadFinished is an empty hook in this class; subclasses can act on it before
            // finishLoad closes the load.
            notifyLoadFinished();
            finishLoad();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703816604319L) {
                System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
            }
        }
    }

    @Override
    protected boolean canUseLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean canUse = loadManager.chooseBest(adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return canUse;
    }

    protected void notifyLoadFinished() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onLoaderStarted(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        loadManager.onLoaderFinished(adLoader, true);
        super.onLoaderStarted(adLoader);
        loadManager.submitLoader(adLoader, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // For example, super.isEmpty() false with loaderList of three items gives false, while a
        // null list gives true without reading its size.
        boolean empty = super.isEmpty() || loaderList == null || loaderList.size() == 0;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return empty;
    }

    protected abstract boolean supportsPreload();

    protected abstract boolean shouldUseCache();

    /**
     * Default hook returns false, so startAdLoad goes on to the cache check unless a subclass
     * overrides it.
     */
    protected boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    @Override
    protected void onLoaderFinished(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        loadManager.onLoaderFinished(adLoader, false);
        super.onLoaderFinished(adLoader);
        loadManager.submitLoader(adLoader, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void onStart() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void cancelLoad() {
        long startTime = System.currentTimeMillis();
        loadManager.cancel();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703816604319L) {
            System.out.println(endTime - startTime + StringDecoder.decryptLabel(""));
        }
    }
}
