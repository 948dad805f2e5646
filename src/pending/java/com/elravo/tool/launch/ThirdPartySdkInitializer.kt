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
import unnamed.ApkChannelReader

object ThirdPartySdkInitializer {

    fun initUmengDelayed(application: Application?, isEnvToggle: Boolean) {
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
        if (isEnvToggle) {
            UMConfigure.preInit(
                application,
                ProviderRouter.instance.quaternaryProvider!!.umengAppKey(),
                ApkChannelReader.getChannelCode(application)
            )
            UMConfigure.setLogEnabled(NetworkChecker.isEnabled())
        } else {
            UMConfigure.setLogEnabled(NetworkChecker.isEnabled())
            UMConfigure.init(
                application,
                ProviderRouter.instance.quaternaryProvider!!.umengAppKey(),
                ApkChannelReader.getChannelCode(application), UMConfigure.DEVICE_TYPE_PHONE,
                ProviderRouter.instance.quaternaryProvider!!.umengPushSecret()
            )
            val shareConfig = UMShareConfig()
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)
            PlatformConfig.setWeixin(
                ProviderRouter.instance.tertiaryProvider!!.wechatAppId(),
                ProviderRouter.instance.tertiaryProvider!!.wechatAppSecret()
            )
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decryptLabel(""))
        }
    }

    private fun initBuglyReport(application: Application?) {
        val userStrategy = CrashReport.UserStrategy(application)
        userStrategy.setAppChannel(ApkChannelReader.getChannelCode(application))
        userStrategy.setDeviceModel(DeviceInfo.deviceModel())
        CrashReport.initCrashReport(
            application,
            ProviderRouter.instance.quaternaryProvider!!.buglyAppId(),
            NetworkChecker.isEnabled(),
            userStrategy
        )
    }
}
