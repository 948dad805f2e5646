/*
 * A single shared object whose show builds a fresh AlertDialog on each call and reports the choice
 * through callback.
 */
package com.wk.callmodule.ui.permission

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.wk.callmodule.R

/**
 * 特殊权限没有开启时询问是否再去开启：确认回调 true，取消回调 false
 */
object PermissionRequestAgainDialog {

    fun show(activity: FragmentActivity, cancelable: Boolean, callback: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.callshow_permission_again)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.callshow_confirm) { dialog, _ ->
                dialog.dismiss()
                callback(true)
            }
            .setNegativeButton(R.string.callshow_cancel) { dialog, _ ->
                dialog.dismiss()
                callback(false)
            }
            .show()
    }
}
