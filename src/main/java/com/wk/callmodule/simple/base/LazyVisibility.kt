/*
 * Visibility callbacks with empty defaults; only isVisibleNow is required.
 */
package com.wk.callmodule.simple.base

interface LazyVisibility {

    fun onLazyInit() {}
    fun onVisible() {}
    fun onInvisible() {}
    fun isVisibleNow(): Boolean
    fun onLazyRelease() {}
}
