/*
 * This base fragment creates its view from the subclass's binding in onCreateView and calls
 * initView then initData once the view exists. It drops the binding again in onDestroyView.
 */
package com.telravik.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 页面基类: 创建 ViewBinding 作为内容, 视图建好后依次 initView、initData
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView, so binding and mBinding throw a
     * NullPointerException outside that span. Clearing it lets the old view tree be released while
     * the fragment itself lives on.
     */
    private var viewBinding: VB? = null

    val binding: VB
        get() = viewBinding!!

    val mBinding: VB
        get() = binding

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()

    protected abstract fun initData()

    /** 返回 true 表示已处理返回键 */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * initView runs before initData, and both run after the binding is set, so either may use
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
