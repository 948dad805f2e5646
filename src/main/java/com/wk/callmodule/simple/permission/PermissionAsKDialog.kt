/*
 * Each outcome of the dialog maps to one method of PermissionRequester.callback: confirming leads
 * to onGranted or onDenied after the system request, and cancelling leads to onRefused.
 */
package com.wk.callmodule.simple.permission

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.wk.callmodule.R

/**
 * 说明后申请 PermissionRequester.permissions 中未授予的权限，结果交给 PermissionRequester.callback
 */
class PermissionAsKDialog {

    fun show(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.callshow_permission_again)
            .setPositiveButton(R.string.callshow_confirm) { dialog, _ ->
                dialog.dismiss()
                // permissions is read when confirm is tapped, not when show is called, and is
                // spread into PermissionUtils' vararg parameter.
                PermissionUtils.permission(*PermissionRequester.permissions.toTypedArray())
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // callback is read with ?., so a null callback drops the result.
                            PermissionRequester.callback?.onGranted()
                        }

                        override fun onDenied() {
                            PermissionRequester.callback?.onDenied()
                        }
                    })
                    .request()
            }
            .setNegativeButton(R.string.callshow_cancel) { dialog, _ ->
                dialog.dismiss()
                PermissionRequester.callback?.onRefused()
            }
            .show()
    }
}
