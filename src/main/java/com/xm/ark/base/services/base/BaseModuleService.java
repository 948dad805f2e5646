/*
 * Subclasses read the Application stored by init; until init runs, mApplication is null.
 */
package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * 模块服务的基类：SDK 初始化时传入 Application
 */
public class BaseModuleService {

    protected Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
