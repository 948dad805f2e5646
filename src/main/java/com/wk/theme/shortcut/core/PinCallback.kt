package com.wk.theme.shortcut.core

/**
 * 固定快捷方式的结果回调
 */
interface PinCallback {
    /** 已固定, 参数为是否更新成功 */
    fun onAlreadyPinned(isUpdated: Boolean)

    /** 已向桌面发起请求, executor 可引导用户开启快捷方式权限 */
    fun onRequested(isPinned: Boolean, requestCode: Int, executor: Executor)
}
