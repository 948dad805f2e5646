/*
 * Fragment for the Mine tab that inflates FragmentHomeBinding and leaves its view and data setup
 * empty.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.databinding.FragmentHomeBinding

/**
 * "我的" tab 的页面容器; 个人页的内容类不在本工程中
 */
class MineFrg : AbstractFragment<FragmentHomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // Passing false means the view is only created here, not added to the container.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
