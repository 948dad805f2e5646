/*
 * Shows a dialog from its clear layout binding and wires no views. Its onCreate calls initState
 * only after super.onCreate, so the base creation steps run first.
 */
package com.wk.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import com.wk.callmodule.databinding.DialogClearCallshowBinding

class ClearCallShowDialog(context: Context) :
  BindingDialog<DialogClearCallshowBinding>(context) {


  override fun inflateBinding() {
    val binding = DialogClearCallshowBinding.inflate(layoutInflater)
    setBinding(binding)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initState()
  }

  override fun setupViews() {

  }
}
