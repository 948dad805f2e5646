package com.xm.ark.adcore.ad.loader;

/**
 * 通用的结果回调接口
 */
public interface ResultCallback<T> {

    /**
     * 返回结果时调用
     *
     * @param data 返回的数据，可以是任何类型
     */
    void onResult(T data);
}
