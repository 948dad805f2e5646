/*
 * Asks an activity for the phone-state, call-log and contacts permissions, and reports true at
 * once when all of them are already held. Otherwise it hands the groups and their names to
 * PermissionRequester, tagged with source, and reports through its callback.
 */
package com.wk.callmodule.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.wk.callmodule.R

/**
 * 小米：依次申请电话、通讯录权限，结果按实际授予情况回调
 */
open class XiaomiPermissionImpl(val source: String = "") : PermissionPrompt {

    override fun showPrompt(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        val groups = arrayListOf(
            listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG),
            listOf(Manifest.permission.READ_CONTACTS)
        )
        // all stops at the first permission not granted, and any missing one leads to the request
        // below.
        val allGranted = groups.flatten().all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            onResult(true)
            return
        }
        // These names line up with the groups by index: phone for the first group, contacts for
        // the second.
        val names = listOf(activity.getString(R.string.callshow_permission_phone), activity.getString(R.string.callshow_permission_contacts))
        PermissionRequester().let {
            it.callback = object : PermissionRequester.RequestCallback {
                // onFinish and onResult report false, and onDenied reports true.
                override fun onFinish() = onResult(false)

                // PermissionRequester 在全部授予时回调 onDenied
                override fun onDenied() = onResult(true)

                override fun onResult(fixedList: List<String>?) = onResult(false)
            }
            it.requestPermissions(activity, groups, names, source)
        }
    }
}
