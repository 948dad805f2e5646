/*
 * Fans one ad-load outcome out to a fixed set of ad loader queues and sends each queue's JSON
 * result to attribution reporting. A single dispatcher is built lazily through a holder class; its
 * constructor fills the queue list once, and after that the list is only read. When a load
 * succeeds, onLoaded hands every queue the loader through its own task on
 * CommonCachedExecutors.runInThread. When a load fails, onFailed only installs a result callback
 * on every queue. Both paths report the queue's size together with the JSON array string to
 * AttributionManager.reportPrejudgeStep.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderDispatcher implements AdLoadCallback {

    /**
     * Filled only in the constructor and read by the callbacks afterwards, so the queues' order
     * here is the order in which their tasks are submitted.
     */
    private final List<AdLoaderQueue> tasks = new ArrayList<>();

    /**
     * The instance is created on the first call, when SingletonHolder is first touched, so the six
     * queues are not built until then.
     */
    public static AdLoaderDispatcher getInstance() {
        long startTime = System.currentTimeMillis();

        AdLoaderDispatcher result = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604442L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;

    }

    private AdLoaderDispatcher() {
        // The revenue tracker is a shared singleton, while the other five queues are new objects
        // owned by this dispatcher.
        tasks.add(EcpmRevenueTracker.getInstance());
        tasks.add(new EcpmAccumulator());
        tasks.add(new EcpmFetcher());
        tasks.add(new EcpmFetcher2());
        tasks.add(new AdCapController());
        tasks.add(new LoaderTaskE());
    }

    @Override
    public void onLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // A null loader is ignored, so no queue is loaded and nothing is reported.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >1703816604442L ){
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        for (AdLoaderQueue q : tasks) {
            // Each queue gets its own submitted task, so one slow queue does not hold up the
            // submission of the others.
            CommonCachedExecutors.runInThread(() -> loadTask(q, loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604442L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();

        // There is no loader on failure, so queues are not loaded; each one only gets a callback
        // installed for results it produces later.
        for (AdLoaderQueue q : tasks) {
            CommonCachedExecutors.runInThread(() -> initTask(q));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604442L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Registers a reporting callback on the queue without loading anything; the report uses the
     * queue's size at the moment the result arrives.
     */
    private void initTask(final AdLoaderQueue queue) {
        long startTime = System.currentTimeMillis();

        queue.setCallback(new AdLoaderQueue.ResultCallback() {
            @Override
            public void onResult(String jsonArray) {
                long startTime = System.currentTimeMillis();

                AttributionManager.getInstance().reportPrejudgeStep(queue.size(), jsonArray);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed >1703816604441L ){
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604442L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Loads the queue with the given loader, and reports the queue's size and JSON result to
     * AttributionManager once the queue answers.
     */
    private void loadTask(final AdLoaderQueue queue, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        queue.load(adLoader, new AdLoaderQueue.ResultCallback() {
            @Override
            public void onResult(String jsonArray) {
                long startTime = System.currentTimeMillis();

                AttributionManager.getInstance().reportPrejudgeStep(queue.size(), jsonArray);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed >1703816604441L ){
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604442L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    private static class SingletonHolder {
        private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher();
    }
}
