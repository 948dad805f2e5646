/*
 * Single-method callback through which an ActivateResult is handed back to the caller.
 */
package unnamed;

public interface AdDataCallback {
    void onResult(ActivateResult result);
}
