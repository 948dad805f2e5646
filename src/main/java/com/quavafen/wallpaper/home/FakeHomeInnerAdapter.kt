/*
 * Gives ViewPager2 one FakeHomeSecInnerFragment per entry of mTitleList, passing each category's
 * id, name and position, plus the shared page type.
 */
package com.quavafen.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.wk.wallpaper.bean.WallPaperCategoryBean

class FakeHomeInnerAdapter(
    val type: Int,
    private val mTitleList: List<WallPaperCategoryBean>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = mTitleList.size

    /**
     * position indexes mTitleList directly, so it must be below getItemCount().
     */
    override fun createFragment(position: Int): Fragment {
        return FakeHomeSecInnerFragment.factory.createInstance(
            secTab = mTitleList[position].id, pageType = type, labelIndex = position,title=mTitleList[position].name
        )
    }
}
