/*
 * Passes each activity result this fragment receives on to a single listener set by the caller.
 */
package com.wk.callmodule.ui.permission

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 无界面的 Fragment，用来打开系统设置页并接收返回结果
 */
class SpecialPermissionFragment : Fragment() {

    private var resultListener: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    fun setResultListener(listener: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        resultListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no listener set yet, the result is dropped; a second setResultListener call
        // replaces the first listener.
        resultListener?.invoke(requestCode, resultCode, data)
    }
}
