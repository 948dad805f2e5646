/*
 * A listener that exposes the listener it wraps.
 */
package com.xm.ark.adcore.core;

/**
 * 包装另一个回调的广告回调
 */
public interface IAdListenerProxy extends IAdListener2 {

    IAdListener getSourceListener();
}
