package com.wk.callmodule.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.wk.callmodule.data.model.PhoneNumberInfo
import com.wk.callmodule.ui.permission.CallshowPermissionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * 检查来电秀权限，全部授予后在主线程执行 [block]
     */
    suspend fun checkThenRun(activity: FragmentActivity, block: () -> Unit) {
        withContext(Dispatchers.Main) {
            CallshowPermissionManager.checkAndRequestPermission(activity, activity.javaClass.simpleName) { isGranted ->
                if (isGranted) block()
            }
        }
    }
}
