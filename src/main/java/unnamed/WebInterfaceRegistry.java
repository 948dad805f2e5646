/*
 * Process-wide singleton that holds a CloseListener and a pending pair of key and BaseWebInterface
 * subclass until something collects them. Setters overwrite the stored value; the getters return
 * it and null the field, so each stored value is handed out at most once and later calls get null
 * until a new value is set. Every method times its own body in milliseconds and prints the
 * duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.util.Pair;

import com.wp.host.StringDecoder;
import com.xm.ark.base.common.BaseWebInterface;

public class WebInterfaceRegistry {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to threads that skip the lock.
     */
    private static volatile WebInterfaceRegistry instance;

    private CloseListener listener;
    private Pair<String, Class<? extends BaseWebInterface>> pendingInterface;

    public static WebInterfaceRegistry getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (WebInterfaceRegistry.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one instance.
                if (instance == null) {
                    instance = new WebInterfaceRegistry();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604457L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
        return instance;
    }

    public void setListener(CloseListener listener) {
        long startTime = System.currentTimeMillis();

        this.listener = listener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604457L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
    }

    public void setPendingInterface(String key, Class<? extends BaseWebInterface> clazz) {
        long startTime = System.currentTimeMillis();

        // A second call before getPendingInterface replaces the first pair, which is then lost.
        this.pendingInterface = new Pair<>(key, clazz);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604457L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
    }

    // Returns the pending interface once and clears it
    public Pair<String, Class<? extends BaseWebInterface>> getPendingInterface() {
        long startTime = System.currentTimeMillis();

        Pair<String, Class<? extends BaseWebInterface>> pair = pendingInterface;
        pendingInterface = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604457L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
        return pair;
    }

    // Returns the listener once and clears it
    public CloseListener getListener() {
        long startTime = System.currentTimeMillis();

        // The field is read before it is cleared, so this call still returns the stored listener
        // while the next call gets null.
        CloseListener l = listener;
        listener = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604457L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
        return l;
    }
}
