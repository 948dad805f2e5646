package com.wk.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.databinding.FragmentHomeBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeAdapter

/**
 * 首页壁纸 tab: 一个不可滑动的 ViewPager2 承载首页分类页 (mainIndex: 首页位置, homeMainIndex: 默认分类)
 */
open class HomeFragment : AbstractFragment<FragmentHomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.viewPager.adapter = LazyHomeAdapter(this)
        binding.viewPager.isUserInputEnabled = false
    }

    override fun initData() {
    }

    companion object {
        const val KEY_MAIN_INDEX = "mainIndex"
        const val KEY_HOME_MAIN_INDEX = "homeMainIndex"

        fun newInstance(mainIndex: Int, homeMainIndex: Int): HomeFragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MAIN_INDEX, mainIndex)
                putInt(KEY_HOME_MAIN_INDEX, homeMainIndex)
            }
        }
    }
}
