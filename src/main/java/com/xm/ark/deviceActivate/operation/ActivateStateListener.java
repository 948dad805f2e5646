/*
 * Callback that reports whether activation mode is on, or that the query failed.
 */
package com.xm.ark.deviceActivate.operation;

public interface ActivateStateListener {
    void onResult(boolean enabled);

    void onError();
}
