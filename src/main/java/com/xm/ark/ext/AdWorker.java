/*
 * Public ad handle that can also report whether it is ready.
 */
package com.xm.ark.ext;

/**
 * 对外的广告对象
 */
public interface AdWorker extends AdHandle {

    boolean isReady();
}
