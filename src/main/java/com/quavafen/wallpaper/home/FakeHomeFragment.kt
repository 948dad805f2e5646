/*
 * Hosts a ViewPager2 whose LazyHomeAdapter holds a single FakeHomeInnerFragment created with page
 * type 1. initView builds the pager once, and the page to show comes from currentPage.
 */
package com.quavafen.wallpaper.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.depriv.comme.databinding.FragmentFakeHomeBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.wp.host.StringDecoder

@Route(path = "/fake/homeFragment")
class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>() {

    // 当前页面
    var currentPage = 0;
    var tabNames = arrayOf(StringDecoder.decode(""))

    override fun inflateBinding(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?
    ): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {

    }

    private fun setupViewPager() {
        // A stored page above 1 falls back to 0. For example, currentPage 2 becomes 0, while 0 or
        // 1 is kept.
        if (currentPage > 1) {
            currentPage = 0
        }

        binding.viewPager.adapter = LazyHomeAdapter(this).apply {
            setFragment(FakeHomeInnerFragment.FragmentFactory.createInstance(1))
        }
        // Only code can change pages; user swipes are ignored.
        binding.viewPager.isUserInputEnabled = false
        // Posting the call defers the page switch to a later pass on the UI thread, after the
        // adapter has been set.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentPage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
