/*
 * A tab fragment holding a ViewPager2 with swiping turned off; its single page is the inner home
 * fragment built from pageType and homeMainIndex. The fields are plain properties read in
 * initView, so they must be set, as newInstance does, before the view is created.
 */
package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.databinding.FragmentHomeBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeAdapter

/**
 * 首页壁纸 tab: 一个不可滑动的 ViewPager2 承载首页分类页 (mainIndex: 首页位置, homeMainIndex: 默认分类)
 */
open class HomeFragment : AbstractFragment<FragmentHomeBinding>() {
    var mainIndex = 0
    var homeMainIndex = 1
    var pageType = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.viewPager.adapter = LazyHomeAdapter(this).apply {
            setFragment(LazyHomeInnerFrg.newInstance(pageType, homeMainIndex))
        }
        // With user swiping disabled, the pager stays on its only page.
        binding.viewPager.isUserInputEnabled = false
    }

    override fun initData() {
    }

    companion object {
        fun newInstance(mainIndex: Int, homeMainIndex: Int): HomeFragment = HomeFragment().also {
            it.mainIndex = mainIndex
            it.homeMainIndex = homeMainIndex
        }
    }
}
