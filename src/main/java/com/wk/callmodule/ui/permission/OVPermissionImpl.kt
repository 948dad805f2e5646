package com.wk.callmodule.ui.permission

/**
 * OPPO、VIVO 等其他机型：与小米相同的运行时权限申请
 */
class OVPermissionImpl(source: String = "") : XiaomiPermissionImpl(source)
