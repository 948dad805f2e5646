/*
 * Supplies a device risk "black box" string from the TDRisk SDK to callers, with one fetch shared
 * across them. initBlackBox starts the SDK on a worker thread and fetches the value twice, through
 * an async callback and a sync call. Each result is stored in its own tagged Pair and handed to
 * deliverResult, which answers all queued callbacks once on the UI thread. requestBlackBox answers
 * a caller at once from those pairs or from a KvCache copy under seven days old. Otherwise it
 * queues the caller and schedules a fallback that waits for the delay saved by recordTimestamp.
 * The pairs, callback list, flags and cachedBoxId are static state shared by all of these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述：黑盒工具类
 *
 */
public class BlackBoxManager {

    //同步获取黑盒
    public static Pair<String, Integer> syncBlackBox;
    /**
     * Filled by the SDK callback in initBlackBox; resolveCachedValue prefers it over syncBlackBox
     * when both are set.
     */
    public static Pair<String, Integer> asyncBlackBox;
    public static final String defaultTag = StringDecoder.decryptLabel("");
    /**
     * TYPE_SYNC and TYPE_ASYNC tag the second element of each pair and the type sent to
     * reportTiming; NO_VALUE is the type reported when the answer is not read from one pair.
     */
    public static final int NO_VALUE = -1, TYPE_SYNC = 1, TYPE_ASYNC = 0;

    //启动时间
    public static long startElapsedTime = SystemClock.elapsedRealtime();

    /**
     * Callbacks waiting for a value: added on the calling thread and iterated and cleared on the
     * UI thread, which the copy-on-write list tolerates.
     */
    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<>();

    //是否已预加载结果
    private static final AtomicBoolean resultReady = new AtomicBoolean(false), reportSent = new AtomicBoolean(false);

    /**
     * Last value handed to callbacks, returned by getCachedBoxId; it may be an empty string.
     */
    private static String cachedBoxId;

    /**
     * The stored value is read back by requestBlackBox through KvCache.getValue() and used as the
     * fallback delay; zero turns queuing off.
     */
    public static void recordTimestamp(long startTimestamp) {
        final long start = System.currentTimeMillis();
        String last = StringDecoder.decryptLabel("") + startTimestamp;
        KvCache.setValue(startTimestamp);
        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    public static boolean isResultReady() {
        final long start = System.currentTimeMillis();
        boolean result = resultReady.get();
        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * 向同盾请求黑盒
     */
    public static void requestBlackBox(BlackBoxCallback blackBoxCallback) {
        final long start = System.currentTimeMillis();
        String currentCacheId = StringDecoder.decryptLabel("") + blackBoxCallback;
        // Cleared first so a later request can be answered again even after an earlier delivery
        // set the flag.
        resultReady.set(false);

        if (blackBoxCallback == null) {
            resultReady.set(true);
            final long end = System.currentTimeMillis();
            if (end - start > 1703816604528L) {
                System.out.println((end - start) + StringDecoder.decryptLabel(""));
            }
            return;
        }

        String cacheId = resolveCachedValue();

        if (TextUtils.isEmpty(cacheId)) {
            long cacheTime = KvCache.getTime();
            // 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, seven days, which still fits in an int; an
            // older entry leaves cacheId empty.
            if (System.currentTimeMillis() - cacheTime < 1000 * 60 * 60 * 24 * 7) {
                cacheId = KvCache.getText();
                currentCacheId = StringDecoder.decryptLabel("") + cacheId;
            } else {
                currentCacheId = StringDecoder.decryptLabel("");
            }
        }
        long recordedValue = KvCache.getValue();
        currentCacheId = StringDecoder.decryptLabel("") + recordedValue;
        // Queue only when no id was found and a delay was recorded; with a zero delay the caller
        // is answered at once, possibly with an empty string.
        if (TextUtils.isEmpty(cacheId) && recordedValue != 0) {
            callbacks.add(blackBoxCallback);
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                final long delayStart = System.currentTimeMillis();
                // Skip the fallback if deliverResult already answered the request or emptied the
                // list.
                if (resultReady.get() || callbacks.size() < 1) {
                    
                    final long delayEnd = System.currentTimeMillis();
                    if (delayEnd - delayStart > 1703816604528L) {
                        System.out.println((delayEnd - delayStart) + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
                ThreadUtils.runInUIThread(() -> {
                    final long deliverStart = System.currentTimeMillis();
                    resultReady.set(true);
                    // The fallback reads the in-memory pairs again and delivers even an empty
                    // result, unlike deliverResult, which ignores empty values.
                    String value = resolveCachedValue();
                    cachedBoxId = value;
                    for (BlackBoxCallback callback : callbacks) {
                        callback.onResult(value);
                    }
                    String valueTag =
                            StringDecoder.decryptLabel("") + value + StringDecoder.decryptLabel("") +
                                    callbacks.size();
                    callbacks.clear();
                    StatReporter.reportState(!TextUtils.isEmpty(value), NO_VALUE, SystemClock.elapsedRealtime() - startElapsedTime);

                    final long deliverEnd = System.currentTimeMillis();
                    if (deliverEnd - deliverStart > 1703816604528L) {
                        System.out.println((deliverEnd - deliverStart) + StringDecoder.decryptLabel(""));
                    }
                });

                final long delayEnd = System.currentTimeMillis();
                if (delayEnd - delayStart > 1703816604528L) {
                    System.out.println((delayEnd - delayStart) + StringDecoder.decryptLabel(""));
                }
            }, recordedValue);
        } else {
            // Immediate path: the caller gets the value found in memory or in the seven-day
            // KvCache copy.
            resultReady.set(true);
            cachedBoxId = cacheId;
            blackBoxCallback.onResult(cacheId);
            StatReporter.reportState(!TextUtils.isEmpty(cacheId), NO_VALUE, SystemClock.elapsedRealtime() - startElapsedTime);
            String currentCacheId2 =
                    StringDecoder.decryptLabel("") + cacheId;
        }


        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 初始化同盾SDK
     */
    public static void initBlackBox(Context context) {
        final long start = System.currentTimeMillis();
        StringDecoder.decryptLabel("");
        startElapsedTime = SystemClock.elapsedRealtime();
        // The builder turns off collection of the installed package list and of sensors.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decryptLabel(""))
                .appKey(StringDecoder.decryptLabel(""))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // Initialization and both fetches run off the calling thread; an init failure is caught so
        // that both fetches are still tried.
        ThreadUtils.runInGlobalWorkThread(() -> {
            final long innerStart = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AdApplicationHolder.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decryptLabel(""));
                }
                StringDecoder.decryptLabel("");
                e.printStackTrace();
            }

            // Async result: stored as the preferred pair and delivered. A non-empty value is also
            // saved to KvCache for the seven-day fallback and passed to BlackPkgNetController.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    final long callbackStart = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    String eventMsg = StringDecoder.decryptLabel("");
                    long loadTime = SystemClock.elapsedRealtime() - startElapsedTime;
                    String message =
                            StringDecoder.decryptLabel("") + loadTime + eventMsg + blackBox;
                    asyncBlackBox = Pair.create(blackBox, TYPE_ASYNC);
                    deliverResult(blackBox, TYPE_ASYNC, startElapsedTime);
                    if (!TextUtils.isEmpty(blackBox)) {
                        KvCache.saveText(blackBox);
                    }
                    BlackPkgNetController blackPkgDialog = new BlackPkgNetController(context);
                    blackPkgDialog.requestBlackPkg(blackBox, null,null);

                    final long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1703816604528L) {
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decryptLabel(""));
                    }
                }
            });


            // Sync result: stored and delivered. Of the two fetches, whichever first reaches
            // deliverResult with a non-empty value while callbacks wait answers them.
            try {
                String boxString = TDRisk.getBlackBox();
                long loadTime = SystemClock.elapsedRealtime() - startElapsedTime;
                String message =
                        StringDecoder.decryptLabel("") + loadTime + StringDecoder.decryptLabel("") +
                                boxString;
                syncBlackBox = Pair.create(boxString, TYPE_SYNC);
                deliverResult(boxString, TYPE_SYNC, startElapsedTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final long innerEnd = System.currentTimeMillis();
            if (innerEnd - innerStart > 1703816604528L) {
                System.out.println((innerEnd - innerStart) + StringDecoder.decryptLabel(""));
            }
        });

        String initMessage = StringDecoder.decryptLabel("");
        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Posts to the UI thread, so callback iteration and clearing happen there. The first call of
     * the process also sends reportTiming with its own type, whether or not the value was empty.
     */
    private static void deliverResult(String value, int type, long startElapsedTime) {
        final long start = System.currentTimeMillis();
        ThreadUtils.runInUIThread(() -> {
            final long deliverStart = System.currentTimeMillis();
            // An empty value, an empty queue or an already answered request leaves the callbacks
            // untouched.
            if (!TextUtils.isEmpty(value) && callbacks.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                cachedBoxId = value;
                for (BlackBoxCallback callback : callbacks) {
                    callback.onResult(value);
                }
                callbacks.clear();
                StatReporter.reportState(!TextUtils.isEmpty(value), NO_VALUE, SystemClock.elapsedRealtime() - startElapsedTime);
                String valueTag = StringDecoder.decryptLabel("") + value +
                        StringDecoder.decryptLabel("") + type;
            }

            if (reportSent.get()) {
                
                final long deliverEnd = System.currentTimeMillis();
                if (deliverEnd - deliverStart > 1703816604528L) {
                    System.out.println((deliverEnd - deliverStart) + StringDecoder.decryptLabel(""));
                }
                return;
            }
            reportSent.set(true);
            StatReporter.reportTiming(false, SystemClock.elapsedRealtime() - startElapsedTime, type);

            final long deliverEnd = System.currentTimeMillis();
            if (deliverEnd - deliverStart > 1703816604528L) {
                System.out.println((deliverEnd - deliverStart) + StringDecoder.decryptLabel(""));
            }
        });

        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
    }

    public static String getCachedBoxId() {
        final long start = System.currentTimeMillis();
        String result = cachedBoxId;
        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns the async value if present, else the sync value, else "". Each successful read also
     * sends reportState with that pair's type tag.
     */
    private static String resolveCachedValue() {
        final long start = System.currentTimeMillis();
        if (asyncBlackBox != null) {
            StatReporter.reportState(true, asyncBlackBox.second, SystemClock.elapsedRealtime() - startElapsedTime);
            String result = asyncBlackBox.first;
            
            final long end = System.currentTimeMillis();
            if (end - start > 1703816604528L) {
                System.out.println((end - start) + StringDecoder.decryptLabel(""));
            }
            return result;
        }else if (syncBlackBox != null){
            StatReporter.reportState(true, syncBlackBox.second, SystemClock.elapsedRealtime() - startElapsedTime);
            String result = syncBlackBox.first;
            
            final long end = System.currentTimeMillis();
            if (end - start > 1703816604528L) {
                System.out.println((end - start) + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        
        final long end = System.currentTimeMillis();
        if (end - start > 1703816604528L) {
            System.out.println((end - start) + StringDecoder.decryptLabel(""));
        }
        return "";
    }

    /**
     * onResult can receive an empty string from the immediate path or from the delayed fallback.
     */
    public interface BlackBoxCallback {
        void onResult(String blackBoxId);
    }

}
