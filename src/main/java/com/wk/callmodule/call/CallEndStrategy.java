/*
 * Common contract for the ways of ending the current call.
 */
package com.wk.callmodule.call;

import android.content.Context;

public interface CallEndStrategy {
    boolean endCall(Context context);
}
