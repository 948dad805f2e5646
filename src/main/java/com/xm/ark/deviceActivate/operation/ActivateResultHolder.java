/*
 * Keeps one process-wide holder whose volatile field stores the latest activation result, so an
 * update made on any thread is visible to readers on other threads.
 */
package com.xm.ark.deviceActivate.operation;

import unnamed.ActivateResult;

/**
 * 最近一次设备激活的结果
 */
public class ActivateResultHolder {

    private static final ActivateResultHolder INSTANCE = new ActivateResultHolder();

    private volatile ActivateResult result;

    public static ActivateResultHolder getInstance() {
        return INSTANCE;
    }

    public void update(ActivateResult result) {
        this.result = result;
    }
}
