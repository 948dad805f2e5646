/*
 * Shows a tip dialog whose title and content are chosen by type. Type 1 builds the content around
 * AppUtils.getAppName, and type 2 around AppConstants.getAppName for the activity's own package
 * name.
 */
package com.wk.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.utils.AppConstants
import com.wk.callmodule.databinding.DialogDefaultcallTipBinding
import com.wp.host.StringDecoder

class DefaultCallTipDialog(val type: Int, val activity: Activity) :
  BindingDialog<DialogDefaultcallTipBinding>(activity) {

  override fun inflateBinding() {
    val binding = DialogDefaultcallTipBinding.inflate(layoutInflater)
    setBinding(binding)
  }

  @SuppressLint("")
  override fun setupViews() {
    // Any other type leaves both texts as the layout defaults.
    when (type) {
      1 -> {
        binding.tvTitle.text = StringDecoder.decode("")
        binding.tvContent.text = StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode("")
      }
      2 -> {
        binding.tvTitle.text = StringDecoder.decode("")
        binding.tvContent.text = StringDecoder.decode("") + AppConstants.getAppName(activity,activity.packageName) + StringDecoder.decode("")
      }
    }
  }
}
