package com.wk.theme.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.theme.fragment.ThemeInnerFrg
import com.wk.theme.model.bean.ThemeCategoryBean

/**
 * 每个主题分类一页主题列表
 */
class ThemeInnerFrgAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val categories = mutableListOf<ThemeCategoryBean>()

    fun setData(list: List<ThemeCategoryBean>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = ThemeInnerFrg.newInstance(categories[position])
}
