package com.elravo.tool.launch

/**
 * Push service set-up; no push SDK is part of this build, so there is nothing to start.
 */
object PushServiceImpl {
    fun initPush() {
    }
}
