/*
 * Holds numeric load-state codes and a debug switch.
 */
package unnamed;

public class FeatureFlags {
    public interface StatusCodes {
        int STATE_IDLE = 0;
        int STATE_LOADING = 5;
        int STATE_READY = 6;
        int STATE_FAILED = 7;
    }

    public static final boolean DEBUG = true;
}
