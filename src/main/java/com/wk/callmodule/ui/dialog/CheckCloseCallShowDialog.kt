/*
 * Shows a dialog from its check-close layout binding, handing the inflated binding to setBinding
 * and wiring no views in setupViews.
 */
package com.wk.callmodule.ui.dialog

import android.content.Context
import com.wk.callmodule.databinding.DialogCheckCloseCallshowBinding

class CheckCloseCallShowDialog(context: Context) :
    BindingDialog<DialogCheckCloseCallshowBinding>(context) {

    override fun inflateBinding() {
        val binding = DialogCheckCloseCallshowBinding.inflate(layoutInflater)
        setBinding(binding)
    }

    override fun setupViews() {

    }
}
