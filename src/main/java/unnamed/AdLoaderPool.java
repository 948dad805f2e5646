/*
 * Caps how many ad loaders run at once. checkLoader admits a loader only while the tracked set is
 * smaller than maxSize; it then starts the loader's load on the UI thread and records the loader.
 * onLoadResult drops the loader once it reports back. maxSize is set through onLoadFailed, and
 * getPriority reports the current count while holding the read lock.
 */
package unnamed;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 控制加载器的公共业务父类
 */
abstract class AdLoaderPool implements AdLoadListener2 {

    /**
     * Loaders that were started and have not yet reported a result; membership follows HashSet
     * equality of AdLoader.
     */
    protected Set<AdLoader> loaders = new HashSet<>();

    protected final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Starts at 0, so checkLoader refuses every loader until onLoadFailed supplies a limit.
     */
    protected int maxSize;

    protected String sceneKey;

    public AdLoaderPool() {}

    /**
     * Fallback removal that matches on both session id and position id and stops at the first
     * match, so at most one entry is removed; the caller holds the write lock.
     */
    private void removeLoader(AdLoader loader) {
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            if (next.getSessionId().equals(loader.getSessionId())) {
                if (next.getPositionId().equals(loader.getPositionId())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * sceneKey is assigned only while it is empty, from the loader's scene ad id; later calls keep
     * that first value.
     */
    protected void recordScene(AdLoader loader, String message) {
        if (TextUtils.isEmpty(sceneKey)) {
            sceneKey = StringDecoder.decode("") + loader.getSceneAdId();
        }
    }

    @Override
    public void onLoadFailed(int advanceCodeNum) {
        this.maxSize = advanceCodeNum;
    }

    protected int getSize() {
        return loaders.size();
    }

    @Override
    public boolean checkLoader(AdLoader loader) {
        // With maxSize 3 and two loaders held, i is 2 and the loader is accepted; the next call
        // sees 3 and is refused until a result removes an entry.
        final int i = getSize();
        if (i >= maxSize) {
            recordScene(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + i + StringDecoder.decode("") + maxSize + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
            return false;
        }
        ThreadUtils.runInUIThread(loader::load);

        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } finally {
            lock.writeLock().unlock();
        }
        recordScene(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + i + StringDecoder.decode("") + maxSize + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        return true;
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean isSuccess) {
        lock.writeLock().lock();
        try {
            // When equality-based removal finds nothing, the loader is matched instead by session
            // and position id.
            if (!loaders.remove(loader)) {
                removeLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
        }
    }
}
