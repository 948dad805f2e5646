/*
 * A single yes-or-no test against a context, so it can be written as a lambda.
 */
package com.wk.callmodule.call;

import android.content.Context;

/**
 * 来电应答策略
 */
public interface ContextCondition {
    boolean check(Context context);
}
