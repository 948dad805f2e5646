/*
 * Public ad handle: load it, show it in an Activity, then destroy it.
 */
package com.xm.ark.ext;

import android.app.Activity;

/**
 * 对外的广告句柄：加载、展示、销毁
 */
public interface AdHandle {

    void load();

    void show(Activity activity);

    void destroy();
}
