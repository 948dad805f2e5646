/*
 * Keeps one global permission list and callback, set through Builder before calling request.
 * request drops the permissions that PermissionUtils reports as granted. If none are left it calls
 * onGranted at once; otherwise it narrows the list to the missing ones and shows
 * PermissionAsKDialog.
 */
package com.wk.callmodule.simple.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

object PermissionRequester {

    var permissions: MutableList<String> = mutableListOf()
    var callback: Callback2? = null

    object Builder {
        fun setPermissions(permissions: List<String>): Builder {
            PermissionRequester.permissions.clear()
            PermissionRequester.permissions.addAll(permissions)
            return this
        }

        fun setCallback(callback: Callback2?): Builder {
            PermissionRequester.callback = callback
            return this
        }

        fun request(activity: FragmentActivity) {
            val illegalPermissions = mutableListOf<String>().apply {
                permissions.forEach {
                    if (!PermissionUtils.isGranted(it)) {
                        add(it)
                    }
                }
            }
            if (illegalPermissions.isEmpty()) {
                callback?.onGranted()
                return
            }
            // Overwrites the shared list, e.g. [A, B] with A granted becomes [B], so later readers
            // see only what is still missing.
            permissions = illegalPermissions.toMutableList()
            PermissionAsKDialog().show(activity)
        }
    }

    interface Callback2 {
        fun onGranted() {
            onRefused()
        }

        fun onDenied()
        fun onRefused()
    }
}
