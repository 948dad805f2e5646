/*
 * Callback pair for a request: onSuccess receives the typed result, while onFail receives only a
 * text message.
 */
package com.xm.ark.base.net;

/**
 * 网络请求结果回调
 */
public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String message);
}
