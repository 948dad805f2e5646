/*
 * A pager adapter giving one category page per list entry. Each page is built on demand with the
 * category id, the shared page type, its position and its name.
 */
package com.wk.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg

/**
 * One page per wallpaper category of the home pager.
 */
class LazyHomeInnerAdapter(
    private val pageType: Int,
    private val categories: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = LazyHomeSecInnerFrg.newInstance(
        categories[position].id, pageType, position, categories[position].name ?: ""
    )
}
