package com.wk.callmodule.util

import android.os.Build

object DeviceInfo {

    /**
     * 华为/荣耀品牌（系统不一定是 EMUI）
     */
    @JvmStatic
    fun isHuaweiBrand(): Boolean {
        val brand = Build.BRAND.orEmpty()
        return brand.equals("huawei", ignoreCase = true) || brand.equals("honor", ignoreCase = true)
    }
}
