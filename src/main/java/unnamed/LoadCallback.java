/*
 * Callback for load outcomes, with integer constants for five load states.
 */
package unnamed;

public interface LoadCallback {

    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_LOADED = 2;
    int STATE_FAILED = 3;
    int STATE_CANCELLED = 4;

    void onSuccess();
    void onFailed(int errorCode);
}
