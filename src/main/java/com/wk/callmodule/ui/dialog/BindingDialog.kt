/*
 * Gives dialog subclasses a lazily created ViewBinding. The first read of binding or dialogBinding
 * calls the subclass's inflateBinding, which must store its result through setBinding. onCreate
 * then sets that binding's root as content before calling setupViews.
 */
package com.wk.callmodule.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * 以 ViewBinding 为内容的居中弹框。binding 在第一次读取时创建，所以弹框显示前就可以设置按钮
 */
abstract class BindingDialog<VB : ViewBinding>(context: Context) : android.app.Dialog(context) {

    private var viewBinding: VB? = null

    val binding: VB
        get() = dialogBinding()

    abstract fun inflateBinding()

    abstract fun setupViews()

    fun setBinding(binding: VB) {
        viewBinding = binding
    }

    fun dialogBinding(): VB {
        if (viewBinding == null) {
            inflateBinding()
        }
        // This throws NullPointerException if inflateBinding returned without calling setBinding.
        return viewBinding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, since window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(dialogBinding().root)
        setupViews()
    }

    /**
     * 透明背景，宽度铺满
     */
    fun initState() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
