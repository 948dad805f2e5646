/*
 * Sets up Umeng analytics and sharing and Bugly crash reporting off the caller's path: Umeng
 * through DelayedExecutor after a delay, Bugly on DelayedExecutor's async path. The toggle chooses
 * Umeng preInit alone or full init with share and WeChat settings. App keys, secrets and ids come
 * from ProviderRouter providers, and the channel comes from ChannelReader. Provider values may be
 * null through the safe calls.
 */
package com.elravo.tool.launch

import android.app.Application
import com.telravik.tool.router.ProviderRouter
import com.telravik.tool.utils.DelayedExecutor
import com.telravik.tool.utils.DeviceInfo
import com.telravik.tool.utils.NetworkChecker
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.wp.host.StringDecoder
import unnamed.ChannelReader

object ThirdPartySdkInitializer {

    fun initUmengDelayed(application: Application?, isEnvToggle: Boolean) {
        // Waits 3000 ms before starting Umeng.
        DelayedExecutor.runDelayed(Runnable {
            initUmengSdk(isEnvToggle, application)
        }, 3000L)
    }

    fun initCrashReportAsync(application: Application?) {
        DelayedExecutor.runAsync(Runnable {
            initBuglyReport(application)
        })
    }

    fun onInitStub(application: Application?) {}

    private fun initUmengSdk(isEnvToggle: Boolean, application: Application?) {
        // true leads to preInit only, with no share or WeChat setup; false leads to full init with
        // push secret, share config and WeChat credentials.
        if (isEnvToggle) {
            UMConfigure.preInit(
                application,
                ProviderRouter.getInstance().quaternaryProvider?.umengAppKey(),
                ChannelReader.getChannel(application)
            )
            UMConfigure.setLogEnabled(NetworkChecker.isEnabled())
        } else {
            // Here logging is set before init, while the other branch sets it after preInit.
            UMConfigure.setLogEnabled(NetworkChecker.isEnabled())
            UMConfigure.init(
                application,
                ProviderRouter.getInstance().quaternaryProvider?.umengAppKey(),
                ChannelReader.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE,
                ProviderRouter.getInstance().quaternaryProvider?.umengPushSecret()
            )
            val shareConfig = UMShareConfig()
            // Makes sharing require authorization when user info is fetched.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)
            PlatformConfig.setWeixin(
                ProviderRouter.getInstance().tertiaryProvider?.wechatAppId(),
                ProviderRouter.getInstance().tertiaryProvider?.wechatAppSecret()
            )
            // This is the only direct dereference of application, so a null application throws
            // here; the file-provider authority is the package name plus a fixed suffix.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decryptLabel(""))
        }
    }

    private fun initBuglyReport(application: Application?) {
        // The strategy carries the channel and device model to Bugly; the debug flag comes from
        // NetworkChecker.isEnabled.
        val userStrategy = CrashReport.UserStrategy(application)
        userStrategy.setAppChannel(ChannelReader.getChannel(application))
        userStrategy.setDeviceModel(DeviceInfo.deviceModel())
        CrashReport.initCrashReport(
            application,
            ProviderRouter.getInstance().quaternaryProvider?.buglyAppId(),
            NetworkChecker.isEnabled(),
            userStrategy
        )
    }
}
