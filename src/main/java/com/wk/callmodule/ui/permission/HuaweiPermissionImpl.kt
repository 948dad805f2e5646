/*
 * Checks and requests call-show permissions on Huawei devices. showPrompt checks one group of
 * runtime permissions and reports true at once when all are granted; otherwise it hands them to
 * PermissionRequester through GrantedCallback. A separate path starts at requestSpecialPermission.
 * It attaches a headless SpecialPermissionFragment, held in the shared fragment field, then runs
 * the write-settings guide and the accessibility guide in that order. Each RESULT_OK result moves
 * on to requestAllPermissions, which re-checks the runtime group, shows a toast or a tips dialog,
 * or asks again for the special permissions.
 */
package com.wk.callmodule.ui.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2
import com.test.rommatch.util.AppContextHolder
import com.test.rommatch.util.RomToastHelper
import com.tools.base.utils.AppUtils2
import com.wk.callmodule.R
import com.wk.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.wk.callmodule.player.XPlayer
import com.wk.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.wk.callmodule.util.ToastHelper
import com.wp.host.StringDecoder

import solbedor.SolbeDorHelper

/**
 * source is passed, untouched, to every PermissionRequester.requestPermissions call made here.
 */
class HuaweiPermissionImpl(val source: String = "") : PermissionPrompt {


    /**
     * Starts true and is cleared only when requestAllPermissions finds the special permissions
     * still missing.
     */
    private var pendingCheck: Boolean = true


    /**
     * Picks one of two decoded toast texts using the same SolbeDorHelper/app-name test as
     * buildPermissionNames, but negated; shown when a group was denied recently.
     */
    private fun resolveGuideText(context: Context): String = if (
        SolbeDorHelper.isSupport(context) && !AppUtils2.getAppName(Utils.getApp())
            .equals(StringDecoder.decode(""))
    ) StringDecoder.decode("") else StringDecoder.decode("")

    /**
     * Builds a fresh list each call, holding one group of two permissions; checkAllGranted and
     * PermissionRequester both take this list.
     */
    private fun buildPermissionGroups(context: Context): ArrayList<List<String>> {
        val list = ArrayList<List<String>>()
        list.add(
            listOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        return list
    }

    /**
     * Always holds one name and gains two more when SolbeDorHelper is unsupported or the app name
     * equals the decoded name, so it holds either one or three entries.
     */
    private fun buildPermissionNames(context: Context): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(StringDecoder.decode(""))
        if (!SolbeDorHelper.isSupport(context) || AppUtils2.getAppName(Utils.getApp())
                .equals(StringDecoder.decode(""))
        ) {
            list.add(StringDecoder.decode(""))
            list.add(StringDecoder.decode(""))
        }
        return list
    }

    /**
     * Accessibility counts only when SolbeDorHelper is unsupported and the API level is below 26
     * (O), but write-settings is always required. For example, on API 24 without support and with
     * no accessibility service, this returns false even if settings are writable.
     */
    private fun isSpecialPermissionGranted(activity: FragmentActivity): Boolean {
        return when {
            !SolbeDorHelper.isSupport(activity)
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    && !PermissionChecker2.isAccessibilityServiceEnabled(activity) -> {
                false
            }

            !PermissionChecker2.canWriteSettings(activity) -> {
                false
            }

            else -> {
                true
            }
        }
    }


    /**
     * Result target for the guides and for requests 31, 1 and 100. It must be set before
     * openSystemSettingGuide, playGuideVideoAndRequest or startSpecialRequest run, since they pass
     * it to AppContextHolder.
     */
    private var fragment: SpecialPermissionFragment? = null

    /**
     * Removes the held fragment synchronously; nothing is removed when no fragment is held.
     */
    private fun removeSpecialFragment(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().apply {
            fragment?.let {
                remove(it)
                commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Same accessibility test as the first branch of isSpecialPermissionGranted: true only when
     * accessibility is required on this device and its service is not yet enabled.
     */
    private fun isSpecialPermissionNeeded(activity: Activity): Boolean {
        val isSolbeDorSupported =
            SolbeDorHelper.isSupport(activity)
        val needAccessibility =
            !isSolbeDorSupported && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        return needAccessibility && !PermissionChecker2.isAccessibilityServiceEnabled(activity)
    }

    /**
     * Plays the system-setting guide resource, then starts guide 31, whose result the fragment's
     * listener handles.
     */
    private fun openSystemSettingGuide() {
        XPlayer.playRawResource(
            Utils.getApp(),
            R.raw.guide_permission_system_setting
        )
        AppContextHolder.getInstance().startGuide(
            fragment, 31, 31
        )
    }

    /**
     * Oppo ROMs get their own raw guide resource; both branches then start guide 1 on the same
     * fragment.
     */
    private fun playGuideVideoAndRequest() {
        if (RomUtils.isOppo()) {
            XPlayer.playRawResource(
                Utils.getApp(),
                R.raw.guide_permission_flow_oppo
            )
        } else {
            XPlayer.playRawResource(
                Utils.getApp(),
                R.raw.guide_permission_flow
            )
        }
        AppContextHolder.getInstance().startGuide(
            fragment, 1, 1
        )
    }

    /**
     * Request code 100 is handled by the listener in requestSpecialPermission, which tears the
     * fragment down and continues.
     */
    private fun startSpecialRequest() {
        AppContextHolder.getInstance().requestPermission(
            fragment, 100, false
        )
    }

    /**
     * The listener ignores non-OK results, so function is not called for them. Code 31 chains into
     * guide 1 while accessibility is still needed; otherwise, and for codes 1 and 100, it removes
     * the fragment and continues in requestAllPermissions.
     */
    private fun requestSpecialPermission(
        activity: FragmentActivity,
        function: (isGranted: Boolean) -> Unit
    ) {
        if (!isSpecialPermissionGranted(activity)) {
            val specialPermissionFragment = SpecialPermissionFragment().apply {
                setResultListener { requestCode, resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        // 31: system setting guide, 1: accessibility guide
                        when (requestCode) {
                            31 -> {
                                RomToastHelper.cancelDelayed()
                                // The returned value is discarded; the branch below decides only
                                // on the accessibility test.
                                PermissionChecker2.canWriteSettings(activity)
                                if (isSpecialPermissionNeeded(activity)) {
                                    playGuideVideoAndRequest()
                                } else {
                                    removeSpecialFragment(activity)
                                    requestAllPermissions(activity, function)
                                }
                            }

                            1 -> {
                                RomToastHelper.cancelDelayed()
                                PermissionChecker2.isAccessibilityServiceEnabled(activity)
                                removeSpecialFragment(activity)
                                requestAllPermissions(activity, function)
                            }

                            100 -> {
                                removeSpecialFragment(activity)
                                requestAllPermissions(activity, function)
                            }
                        }
                    }
                }
            }.also {
                // The add is committed synchronously so the fragment is attached before the guide
                // calls below target it; allowing state loss avoids the exception after
                // onSaveInstanceState.
                activity.supportFragmentManager.beginTransaction().apply {
                    add(it, SpecialPermissionFragment::class.java.simpleName)
                    commitNowAllowingStateLoss()
                }
                fragment = it
            }

            // Write-settings comes first; the accessibility guide starts here only when settings
            // are already writable.
            if (!PermissionChecker2.canWriteSettings(activity)) {
                openSystemSettingGuide()
            } else if (isSpecialPermissionNeeded(activity)) {
                playGuideVideoAndRequest()
            }
        } else {
            requestAllPermissions(activity, function)
        }
    }

    /**
     * Returns false at the first denied permission in any group; an empty list or empty groups
     * count as all granted.
     */
    private fun checkAllGranted(
        activity: Activity,
        groups: ArrayList<List<String>>
    ): Boolean {
        groups.forEach { permissions ->
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Forwards straight to requestSpecialPermission with the same callback.
     */
    private fun requestWithCallback(
        activity: FragmentActivity,
        function: (isGranted: Boolean) -> Unit
    ) {
        requestSpecialPermission(
            activity,
            function
        )
    }

    /**
     * With special permissions granted, this reports true, shows a toast, or shows the tips
     * dialog; without them, it offers to run the special-permission flow again.
     */
    private fun requestAllPermissions(
        activity: FragmentActivity,
        function: (isGranted: Boolean) -> Unit
    ) {
        if (isSpecialPermissionGranted(activity)) {
            val isAllGranted = checkAllGranted(activity, buildPermissionGroups(activity))
            if (isAllGranted) {
                function(true)
            } else {
                // A recent denial of any group reports false and shows the guide toast instead of
                // requesting again; the return leaves requestAllPermissions from inside the
                // forEach lambda.
                buildPermissionGroups(activity).forEach { permissions ->
                    if (PermissionRequester.isDeniedRecently(permissions)) {
                        function(false)
                        ToastHelper.showLongCenteredToast(resolveGuideText((activity)))
                        return
                    }
                }
                // The runtime request starts only after the user taps confirm in the tips dialog.
                val dialog = PermissionDisagreeTipsDialog(activity).apply {
                    val viewBinding = binding as DialogPermissionDisagreeTipsBinding
                    viewBinding.confirmButton.setOnClickListener {
                        dismiss()
                        PermissionRequester().let {
                            // Same mapping as GrantedCallback: onDenied reports true, while
                            // onResult and onFinish report false.
                            it.callback = (object : PermissionRequester.RequestCallback {
                                override fun onResult(
                                    deniedPermissions: List<String>?
                                ) {
                                    function(false)
                                }

                                override fun onDenied() {
                                    function(true)
                                }

                                override fun onFinish() {
                                    function(false)
                                }
                            })
                            it.requestPermissions(
                                activity,
                                buildPermissionGroups(activity),
                                buildPermissionNames(activity),
                                source
                            )
                        }
                    }
                }
                dialog.show()
            }
        } else {
            // When the dialog reports isRejected true, the whole special-permission flow restarts;
            // otherwise false is reported.
            pendingCheck = false
            PermissionRequestAgainDialog.show(
                activity,
                false
            ) { isRejected ->
                if (isRejected) {
                    requestSpecialPermission(
                        activity,
                        function
                    )
                } else {
                    function(false)
                }
            }
        }
    }

    /**
     * Requests only the runtime group, not the special permissions. If every permission is already
     * granted, true is reported and no requester is created.
     */
    override fun showPrompt(
        activity: FragmentActivity,
        function: (isGranted: Boolean) -> Unit
    ) {
        val groups = buildPermissionGroups(activity)
        val permissions = buildPermissionNames(activity)
        if (checkAllGranted(
                activity,
                groups
            )
        ) {
            function(true)
            return
        }
        else{
            PermissionRequester().let {
                it.callback = GrantedCallback(function)
                it.requestPermissions(
                    activity,
                    groups,
                    permissions,source
                )
            }
        }
    }


    /**
     * Maps PermissionRequester outcomes to one flag: onDenied gives true, while onResult and
     * onFinish give false, whatever the denied list holds.
     */
    class GrantedCallback(
        private val function: ((Boolean) -> Unit)
    ) : PermissionRequester.RequestCallback {
        override fun onResult(
            deniedPermissions: List<String>?
        ) {
            function(false)
        }

        override fun onDenied() {
            function(true)
        }

        override fun onFinish() {
            function(false)
        }
    }
}
