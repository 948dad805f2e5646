package com.elravo.tool.launch

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.tools.base.utils.DeviceUtils
import unnamed.FlowState

/**
 * The ad SDK service calls of [LaunchBridge]: the ones that ask for state answer from the app's
 * own state; nothing in this tree calls the others, which have nothing to do here.
 */
object FiveServiceImpl {

    fun showPrivacyDialog(context: Context?) {
    }

    fun checkPrivacyStatus(context: Context?, callback: IResponse<Boolean>?) {
        callback?.onSuccess(DeviceUtils.isPrivacyAgreed())
    }

    fun logout() {
    }

    fun fetchSwitchState(callback: IResponse<Boolean>?) {
        callback?.onSuccess(FlowState.isActive())
    }

    fun fetchConfig(callback: IResponse<JSONObject>?) {
    }

    fun release() {
    }

    fun requestAd(context: Context?, isResume: Boolean, adKey: String?, enableSwitch: Boolean, callback: IResponse<Any>?) {
    }
}
