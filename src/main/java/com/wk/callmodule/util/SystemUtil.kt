package com.wk.callmodule.util

import android.content.Context
import com.wk.callmodule.data.model.PhoneNumberInfo

object SystemUtil {

    fun interface PhoneNumberInfoCallback {
        fun onResult(info: PhoneNumberInfo)
    }

    /**
     * 号码归属地：查到时回调。这个版本没有归属地数据，所以不回调，归属地一栏保持隐藏
     */
    @JvmStatic
    fun getPhoneNumberInfo(context: Context, phoneNumber: String, callback: PhoneNumberInfoCallback) {
    }
}
