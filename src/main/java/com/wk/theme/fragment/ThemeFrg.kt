/*
 * Shows a horizontal strip of category labels above a ViewPager2 of per-category pages and keeps
 * the two in step through currentTab. Categories flow from ThemeViewModel.categories into both
 * adapters. The observer uses the lateinit adapters, so it needs initView to have created them
 * before any data arrives. Label taps move the pager. When a swipe settles, the page index flows
 * back into currentTab and the label check marks. Reflection also makes the pager's inner list
 * less eager to start a drag.
 */
package com.wk.theme.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.utils.DebugLog
import com.tools.base.utils.LogUtils2
import com.wk.theme.activity.TutorialActivity
import com.wk.theme.adapter.LabelAdapter
import com.wk.theme.adapter.ThemeInnerFrgAdapter
import com.wk.theme.databinding.FragmentThemeBinding
import com.wk.theme.model.ThemeViewModel
import com.wp.host.StringDecoder

@Route(path = "/theme/homeFragment")
class ThemeFrg : AbstractFragment<FragmentThemeBinding>() {

     /**
      * Selected category index, written by label taps and settled swipes and checked again when
      * categories arrive.
      */
     var currentTab = 0
    val viewModel by viewModels<ThemeViewModel>()
    private var viewReady = false
    lateinit var labelAdapter: LabelAdapter
    lateinit var innerAdapter: ThemeInnerFrgAdapter

    override fun initData() {
        viewModel.categories.observe(this) { themeCategories ->
            if (themeCategories.isEmpty()) return@observe
            // Resets an index that is out of range when a reload brings fewer categories;
            // currentTab 5 with 3 categories falls back to 0.
            if (currentTab >= themeCategories.size) currentTab = 0
            var categoryBean = themeCategories[currentTab]
            // Only the chosen category is flagged here; the other flags stay as delivered.
            categoryBean.isCheck = true
            labelAdapter.setData(themeCategories)
            innerAdapter.setData(themeCategories)

            // Posted so the page change runs after the pager has taken in the data just given to
            // innerAdapter.
            mBinding.viewPager.post {
                mBinding.viewPager.setCurrentItem(currentTab)
            }

        }
        viewModel.loadCategories()

        mBinding.tutorialButton.setOnClickListener {
            startActivity(Intent(requireContext(), TutorialActivity::class.java))
        }
    }

    override fun initView() {
        LogUtils2.trackScreen(StringDecoder.decryptLabel(""))

        viewReady = true
        labelAdapter = LabelAdapter()
        // This handler sets no check flags itself; the page callback below updates them once
        // scrolling settles.
        labelAdapter.setOnLabelSelected {
            currentTab = it
            mBinding.viewPager.setCurrentItem(currentTab)
            mBinding.recyclerView.scrollToPosition(currentTab)
        }
        innerAdapter = ThemeInnerFrgAdapter(this)

        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = labelAdapter
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding.viewPager.adapter = innerAdapter
        // Keeps one page on each side of the current page built.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                val data = labelAdapter.data
                if (data.isEmpty()) return
                // Acting only on IDLE updates the selection once per settled swipe. Clearing every
                // flag first leaves exactly one label checked.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    currentTab = mBinding.viewPager.currentItem
                    data.forEach { it.isCheck = false }
                    data[currentTab].isCheck = true
                    labelAdapter?.notifyDataSetChanged()
                    mBinding.recyclerView.scrollToPosition(currentTab)
                }
            }
        })

        //通过反射将 ViewPager2 内部 RecyclerView 的 touch slop 放大 8 倍
        try {
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecoder.decryptLabel(""))
            mRecyclerViewField.isAccessible = true
            val mRecyclerView: RecyclerView = mRecyclerViewField.get(mBinding.viewPager) as RecyclerView

            val mTouchSlopField = RecyclerView::class.java.getDeclaredField(StringDecoder.decryptLabel(""))
            mTouchSlopField.isAccessible = true
            var mTouchSlop = mTouchSlopField.get(mRecyclerView) as Int
            // A larger slop means a finger must travel eight times farther before the pager takes
            // the drag; 8 px becomes 64 px.
            mTouchSlop *= 8
            mTouchSlopField[mRecyclerView] = mTouchSlop
        } catch (e: Exception) {
            DebugLog.logFine(StringDecoder.decryptLabel("") + e.message)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentThemeBinding.inflate(inflater, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // viewReady keeps hints that arrive before initView has run from being tracked.
        if (isVisibleToUser && viewReady) {
            LogUtils2.trackScreen(StringDecoder.decryptLabel(""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
