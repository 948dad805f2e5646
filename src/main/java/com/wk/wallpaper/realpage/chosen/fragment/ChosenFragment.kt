/*
 * A tab page that inflates the home layout through FragmentHomeBinding and nothing more. Its view
 * and data hooks are empty, so the ViewPager2 inside gets no adapter.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.databinding.FragmentHomeBinding

/**
 * 精选 tab 的页面容器; 精选列表的页面类不在本工程中
 */
class ChosenFragment : AbstractFragment<FragmentHomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
