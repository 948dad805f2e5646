/*
 * Supplies the permission-disagree-tips binding to BindingDialog for lazy creation.
 */
package com.wk.callmodule.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.wk.callmodule.databinding.DialogPermissionDisagreeTipsBinding

/**
 * 权限未全部授予时的说明弹框，确认后再次申请
 */
class PermissionDisagreeTipsDialog(activity: FragmentActivity) :
    BindingDialog<DialogPermissionDisagreeTipsBinding>(activity) {

    override fun inflateBinding() {
        // Uses the dialog's own inflater with no parent.
        setBinding(DialogPermissionDisagreeTipsBinding.inflate(layoutInflater))
    }

    override fun setupViews() {
    }
}
