/*
 * Walks the user through runtime permission requests one group at a time, using a tips dialog
 * whose message follows the current group. requestPermissions stores its arguments and checks its
 * guards. If any guard fires, it only calls callback.onFinish. Otherwise it attaches the dialog
 * and requests the group at currentIndex through PermissionX, with the dialog as host. Every
 * PermissionX result goes to the inner DialogCallback. It records denials in MmkvStore, moves on
 * while groups remain, and otherwise dismisses the dialog and reports to the external callback.
 * currentIndex and requireSettings are instance state that requestPermissions never resets.
 */
package com.wk.callmodule.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.telravik.tool.utils.MmkvStore
import com.permissionx.guolindev.PermissionX
import com.tools.base.utils.AppUtils2
import com.wk.callmodule.util.withArguments
import com.wp.host.StringDecoder
import unnamed.FlowState

/**
 * 通话权限请求主入口
 */
class PermissionRequester {

    companion object {
        /**
         * One day in milliseconds (24 × 60 × 60 × 1000); this is the window used by
         * isRecentlyRequested.
         */
        const val ONE_DAY_MILLIS = 86400000

        /**
         * Argument key under which requestPermissions passes the current group's message to
         * PermissionTipsDialog.
         */
        @JvmField
        val messageTemplate: String = StringDecoder.decode("")

        /**
         * MmkvStore key under which recordRequestTime writes the last request time.
         */
        @JvmField
        val lastRequestKey: String = StringDecoder.decode("")

        /**
         * Maps a permission to the group name used as an MmkvStore key prefix. Several permissions
         * share the first branch, and unlisted ones fall to the else branch, so there is always a
         * result.
         */
        fun permissionToGroup(permission: String): String {
            return when (permission) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
        }

        /**
         * Returns true at the first permission whose suffixed group key is set, the same key form
         * DialogCallback.onResult writes. An empty list returns false.
         */
        fun isDeniedRecently(permissions: List<String>): Boolean {
            for (p in permissions) {
                val group = permissionToGroup(p)
                val recently = MmkvStore.getBoolean(group + StringDecoder.decode(""), false)
                if (recently) return true
            }
            return false
        }

        /**
         * Applies only on one channel. It returns true when the stored time is within
         * ONE_DAY_MILLIS of now, e.g. stored at 10:00 and checked at 09:59 the next day. A missing
         * key reads as 0, so the difference is huge and the result is false.
         */
        fun isRecentlyRequested(): Boolean {
            val currentChannel = AppUtils2.getChannel(Utils.getApp())
            val targetChannel = StringDecoder.decode("")
            if (currentChannel == targetChannel) {
                val lastTime = MmkvStore.getLong(StringDecoder.decode(""), 0L)
                return System.currentTimeMillis() - lastTime <= ONE_DAY_MILLIS
            }
            return false
        }
    }

    private var activity: FragmentActivity? = null
    /**
     * Groups are requested in order. permissions is indexed by the same currentIndex and supplies
     * the dialog message, so it needs at least as many entries as groups.
     */
    private var permissionGroups: ArrayList<List<String>>? = null
    private var permissions: List<String>? = null
    var callback: RequestCallback? = null
    private var dialog: PermissionTipsDialog? = null

    /**
     * Only requestNextGroup advances this; nothing sets it back to 0.
     */
    private var currentIndex = 0
    /**
     * Set once any group returns denials, which changes how the final all-granted result is
     * reported.
     */
    private var requireSettings = false

    /**
     * Receives PermissionX results; the caller is notified only through callback.
     */
    private val listener: RequestCallback = DialogCallback()

    private var tipMessage: String = ""

    fun requestPermissions(
        activity: FragmentActivity,
        groups: ArrayList<List<String>>,
        permissions: List<String>,
        tipMessage: String = ""
    ) {
        // Stored first because DialogCallback reads activity and both lists later.
        this.tipMessage = tipMessage
        this.activity = activity
        this.permissionGroups = groups
        this.permissions = permissions

        // 入口保护
        for (group in groups) {
            // A group matching either check ends the run before any dialog exists.
            if (shouldShowRationale(activity, group)) {
                callback?.onFinish()
                return
            }
            if (isDeniedRecently(group)) {
                callback?.onFinish()
                return
            }
        }
        // A request made within the last day on the target channel also skips the whole run.
        if (isRecentlyRequested()) {
            callback?.onFinish()
            return
        }

        try {
            // 创建 Dialog
            val newDialog = PermissionTipsDialog()
            newDialog.withArguments(messageTemplate to permissions[currentIndex])

            // commitNow attaches the fragment synchronously, so it can host PermissionX right
            // away; allowing state loss lets this run after onSaveInstanceState.
            activity.supportFragmentManager.beginTransaction().run {
                add(newDialog, newDialog.javaClass.simpleName)
                commitNowAllowingStateLoss()
            }
            dialog = newDialog

            // 启动当前组
            val firstGroup = groups[currentIndex]
            requestGroup(firstGroup)
        } catch (e: Exception) {
            // Failures here, such as an index out of range, are only printed, and no callback
            // fires.
            e.printStackTrace()
        }
    }

    private fun hasNextGroup(): Boolean {
        // With 3 groups, index 1 gives 2 < 3, which is true; index 2 gives false. Null groups
        // count as 0.
        return currentIndex + 1 < (permissionGroups?.size ?: 0)
    }

    private fun requestNextGroup() {
        val groups = permissionGroups ?: return
        // The index advances before the message and group are read, so callers must check
        // hasNextGroup first.
        currentIndex++
        permissions?.let {
            dialog?.updateMessage(it[currentIndex])
        }
        requestGroup(groups[currentIndex])
    }

    private fun requestGroup(group: List<String>) {
        // With no dialog there is no PermissionX host, so nothing is requested and no callback
        // fires.
        val dlg = dialog ?: return
        checkSpecialPermissions(group)
        // A fully granted group goes to listener.onDenied; otherwise the denied list goes to
        // listener.onResult.
        PermissionX.init(dlg).permissions(group).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // 全部授予
                checkExtraPermissions(grantedList)
                listener.onDenied()
            } else {
                checkBackgroundPermissions(deniedList)
                listener.onResult(deniedList)
            }
        }
    }

    private fun checkExtraPermissions(grantedList: List<String>) {
        if (grantedList.contains(StringDecoder.decode(""))) {
        } else if (grantedList.contains(StringDecoder.decode(""))) {
        } else if (grantedList.contains(StringDecoder.decode(""))) {
        }
    }

    private fun shouldShowRationale(context: Context, permissions: List<String>): Boolean {
        // Below API 23, permissions are granted at install, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false

        for (perm in permissions) {
            val granted = ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                val group = permissionToGroup(perm)
                val recently = MmkvStore.getBoolean(group, false)
                // True only for an ungranted permission whose unsuffixed group flag, written by
                // onResult, is set, and only while FlowState.isPromptEnabled() is true.
                if (recently && FlowState.isPromptEnabled()) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkSpecialPermissions(fixedList: List<String>) {
        if (fixedList.contains(StringDecoder.decode(""))) {
        } else if (fixedList.contains(StringDecoder.decode(""))) {
        } else if (fixedList.contains(StringDecoder.decode(""))) {
        }
    }

    private fun checkBackgroundPermissions(fixedList: List<String>) {
        if (fixedList.contains(StringDecoder.decode(""))) {
        } else if (fixedList.contains(StringDecoder.decode(""))) {
        } else if (fixedList.contains(StringDecoder.decode(""))) {
        }
    }

    private fun recordRequestTime() {
        val currentChannel = AppUtils2.getChannel(Utils.getApp())
        val targetChannel = StringDecoder.decode("")
        // Uses the same channel condition as isRecentlyRequested.
        if (currentChannel == targetChannel) {
            MmkvStore.putLong(lastRequestKey, System.currentTimeMillis())
        }
    }

    /**
     * Implemented by the external callback and by DialogCallback.
     */
    interface RequestCallback {
        fun onFinish()
        fun onDenied()
        fun onResult(fixedList: List<String>?)
    }

    inner class DialogCallback : RequestCallback {
        override fun onFinish() {
            dialog?.dismissAllowingStateLoss()
            callback?.onFinish()
        }

        /**
         * Reached after an all-granted group. At the last group, it reports onResult(null) if an
         * earlier group had denials, and onDenied if none did.
         */
        override fun onDenied() {
            if (hasNextGroup()) {
                requestNextGroup()
            } else if (requireSettings) {
                // 已要求用户前往设置
                recordRequestTime()
                dialog?.dismissAllowingStateLoss()
                callback?.onResult(null)
            } else {
                dialog?.dismissAllowingStateLoss()
                callback?.onDenied()
            }
        }

        override fun onResult(fixedList: List<String>?) {
            requireSettings = true
            if (fixedList != null && fixedList.isNotEmpty()) {
                // Flags the group of the first denied permission, the key shouldShowRationale
                // reads on the next run.
                val group = permissionToGroup(fixedList[0])
                MmkvStore.putBoolean(group, true)
                for (perm in fixedList) {
                    // activity!! depends on requestPermissions having run first.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, perm)) {
                        // 永久拒绝
                        val gp = permissionToGroup(fixedList[0])
                        MmkvStore.putBoolean(gp + StringDecoder.decode(""), true)
                    }
                }
            }
            if (hasNextGroup()) {
                requestNextGroup()
            } else {
                // Records the request time so the day-long window starts, then passes the last
                // group's denied list to the caller.
                recordRequestTime()
                dialog?.dismissAllowingStateLoss()
                callback?.onResult(fixedList)
            }
        }
    }
}
