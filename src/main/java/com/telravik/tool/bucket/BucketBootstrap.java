/*
 * Keeps the Application and BucketConfig in static fields and starts the app's libraries in one
 * init call. MMKV and ARouter start at once, and business setup through ProviderRouter is
 * scheduled two seconds later on DelayedExecutor. GlobalRegistry and networking start next, and
 * crash reporting is scheduled only when NetworkChecker is enabled. getConfig and getApplication
 * return what init stored, and the version getters read BuildInfo.
 */
package com.telravik.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.router.ProviderRouter;
import com.telravik.tool.statistics.CrashReporter;
import com.telravik.tool.utils.DelayedExecutor;
import com.telravik.tool.utils.NetworkChecker;
import com.tencent.mmkv.MMKV;

import me.weishu.reflection.Reflection;

import unnamed.GlobalRegistry;
import unnamed.RegistryEntry;

public class BucketBootstrap {

    private static Application application;
    private static BucketConfig config;

    /**
     * 获取配置信息
     *
     * @return 调用init后，返回对应的BucketConfig;否则返回null
     */
    public static BucketConfig getConfig() {
        return config;
    }

    /**
     * Both fields are assigned before any library starts, so delayed tasks and other code can read
     * them back. A second call overwrites them and runs every step again.
     */
    public static void init(Application app, BucketConfig bucketConfig) {
        config = bucketConfig;
        application = app;
        Reflection.unseal(app);
        MMKV.initialize(application);
        // ARouter初始化
        if (NetworkChecker.isEnabled()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(app);

        /* 业务初始化，延时2S运行 */
        DelayedExecutor.runDelayed(() -> {
            // 初始化业务逻辑
            ProviderRouter.getInstance().getInitializer().setup(app);
        }, 2_000);
        GlobalRegistry.init(app);
        //网络初始化
        NetworkInitializer.init(app);
        // This is the same check that guards the ARouter debug calls. Crash reporting is queued at
        // 1000 ms, ahead of the 2000 ms business setup.
        if (NetworkChecker.isEnabled()) {
            //仅在调试模式下启用
            DelayedExecutor.runDelayed(new Runnable() {
                @Override
                public void run() {
                    /* 延迟初始化CrashReporter */
                    CrashReporter.install(app);
                }
            }, 1000);
        }
        GlobalRegistry.register(new RegistryEntry());
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * @return 主模块发布版本号
     */
    public static int getVersionCode() {
        return BuildInfo.VERSION_CODE;
    }

    /**
     * @return 主模块发布版本
     */
    public static String getVersionName() {
        return BuildInfo.VERSION_NAME;
    }
}
