/*
 * Implements AdSdkApi without holding any state, forwarding each call to a launch-side helper.
 * Umeng and Bugly setup go to ThirdPartySdkInitializer, ad SDK setup to AdSdkInitializer, app
 * creation to SdkInitializer, and privacy, switch, config, ad requests, logout and release to
 * FiveServiceImpl with callbacks passed through unchanged.
 */
package com.elravo.tool.launch

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.xm.ark.adcore.core.SceneAdParams
import unnamed.AdSdkApi

abstract class LaunchBridge : AdSdkApi {

    override fun initSdk(application: Application?, componentDebug: Boolean) {
        // Only schedules Umeng setup: it runs 3000 ms later, and componentDebug chooses between
        // preInit and full init.
        ThirdPartySdkInitializer.initUmengDelayed(application, componentDebug)
    }

    override fun setDebugEnabled(app: Application?, debugComponent: Boolean) {
        // Builds fresh scene parameters on every call and starts ad SDK setup with them.
        val sceneParams: SceneAdParams = createSceneParams(app)
        AdSdkInitializer.initAdSdk(app, debugComponent, sceneParams)
    }

    override fun preloadAds(application: Application?) {
        // onInitStub has an empty body, so only push setup takes effect here.
        ThirdPartySdkInitializer.onInitStub(application)
        PushServiceImpl.initPush()
    }

    override fun initialize(application: Application?) {
        // Runs asynchronously, so this returns before crash reporting is ready.
        ThirdPartySdkInitializer.initCrashReportAsync(application)
    }

    override fun showPrivacyDialog(context: Context?) {
        FiveServiceImpl.showPrivacyDialog(context)
    }

    override fun checkPrivacyStatus(activity: Context?, callback: IResponse<Boolean>?) {
        FiveServiceImpl.checkPrivacyStatus(activity, callback)
    }

    override fun logout() {
        FiveServiceImpl.logout()
    }

    override fun fetchSwitchState(callback: IResponse<Boolean>?) {
        FiveServiceImpl.fetchSwitchState(callback)
    }

    override fun fetchConfig(callback: IResponse<JSONObject>?) {
        FiveServiceImpl.fetchConfig(callback)
    }

    override fun release() {
        FiveServiceImpl.release()
    }

    override fun requestAd(
        activity: Context?, isResume: Boolean, adKey: String?,
        enableSwitch: Boolean, callback: IResponse<Any>?
    ) {
        FiveServiceImpl.requestAd(activity, isResume, adKey, enableSwitch, callback)
    }

    override fun onAppCreate(application: Application?) {
        // Reaches the AppStartup singleton through SdkInitializer.
        SdkInitializer.initSdk(application)
    }
}
