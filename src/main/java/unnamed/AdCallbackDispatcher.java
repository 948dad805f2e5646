/*
 * Fans out ad callbacks to two EventLogger listeners, a ShowEventListener and then an
 * ExposureGuard, which each instance creates in its constructor and which are usually reached
 * through a lazily created shared instance. Every public method walks the listeners in that order.
 * Each method also measures its own run time and prints it with a decoded label when it exceeds a
 * fixed threshold. queryAdResult stops at the first listener that reports a positive count.
 */
package unnamed;

import com.wp.host.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AdCallbackDispatcher {

    /**
     * Filled only by the constructor, so the list order decides which listener answers
     * queryAdResult first.
     */
    private ArrayList<EventLogger> listeners = new ArrayList<>();

    /**
     * volatile makes sure another thread that reads a non-null value sees a fully built dispatcher
     * under double-checked locking.
     */
    private static volatile AdCallbackDispatcher instance;

    public static AdCallbackDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists, and the inner check stops
            // two racing threads from each creating one.
            if (instance == null) {
                synchronized (AdCallbackDispatcher.class) {
                    if (instance == null) {
                        instance = new AdCallbackDispatcher();
                    }
                }
            }
            return instance;
        } finally {
            // The finally block runs after the return value is chosen, so the timing covers the
            // whole lookup.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604306L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
        }
    }


    public AdCallbackDispatcher() {
        listeners.add(new ShowEventListener());
        listeners.add(new ExposureGuard());
    }

    public void dispatchEvent(String tag, String level, String message) {
        long startTime = System.currentTimeMillis();
        for (EventLogger listener : listeners) {
            listener.recordEvent(tag, level, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604306L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void buildMessage(String tag, String message) {
        long startTime = System.currentTimeMillis();
        String internalTag = StringDecoder.decryptLabel("") + tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604306L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sends arguments by listener type: ShowEventListener gets eventType and data1, ExposureGuard
     * gets data2 and data3, and any other listener type is skipped.
     */
    public void dispatchTypedEvent(int eventType, int data1, int data2, List<String> data3) {
        long startTime = System.currentTimeMillis();
        for (EventLogger listener : listeners) {
            if (listener instanceof ShowEventListener) {
                ((ShowEventListener) listener).setConfig(eventType, data1);
            } else if (listener instanceof ExposureGuard) {
                ((ExposureGuard) listener).setConfig(data2, data3);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604306L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void dispatchAdEvent(String posId, String adPlatform, String adCode, int exposedCount, String timeRange) {
        long startTime = System.currentTimeMillis();
        for (EventLogger listener : listeners) {
            listener.logEvent(posId, adPlatform, adCode, exposedCount, timeRange);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604306L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns the first positive count in listener order and 0 when none is positive. For example,
     * if ShowEventListener returns 0 and ExposureGuard returns 3, the result is 3.
     */
    public int queryAdResult(String posId, String adPlatform, String adCode, boolean isSuccess, boolean isPopup) {
        long startTime = System.currentTimeMillis();
        for (EventLogger listener : listeners) {
            int displayCount = listener.queryCount(posId, adPlatform, adCode, isSuccess, isPopup);
            if (displayCount > 0) {
                // The early return repeats the timing check so that both exits report their
                // elapsed time.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604306L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return displayCount;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604306L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return 0;
    }
}
