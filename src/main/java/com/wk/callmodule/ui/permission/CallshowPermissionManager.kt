/*
 * Chooses a ROM-specific permission prompt and runs it, forwarding the prompt's granted flag
 * unchanged to the caller's callback.
 */
package com.wk.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.RomUtils
import com.wk.callmodule.util.DeviceInfo

object CallshowPermissionManager {


    /**
     * 检测权限管理弹框
     */
    fun checkAndRequestPermission(
        activity: FragmentActivity,
        source: String,
        function: (isGranted: Boolean) -> Unit
    ) {
        // Huawei is tested first, so a device matching both the Huawei and Xiaomi checks gets the
        // Huawei prompt; any other ROM falls back to OVPermissionImpl.
        val impl = when {
            RomUtils.isHuawei() || DeviceInfo.isHuaweiBrand() -> {
                HuaweiPermissionImpl(source)
            }

            RomUtils.isXiaomi() -> {
                XiaomiPermissionImpl(source)
            }
            else -> {
                OVPermissionImpl(source)
            }
        }
        impl.showPrompt(activity) {
            function(it)
        }
    }

}
