/*
 * Shows a prompt in an activity and reports a yes/no result.
 */
package com.wk.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

interface PermissionPrompt {
    fun showPrompt(activity: FragmentActivity, onResult: (Boolean) -> Unit)
}
