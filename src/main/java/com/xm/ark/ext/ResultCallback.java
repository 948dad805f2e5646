/*
 * Receives the outcome of SDK initialization, with a code and a message.
 */
package com.xm.ark.ext;

/**
 * SDK 初始化结果回调
 */
public interface ResultCallback {

    void onResult(boolean success, int code, String message);
}
