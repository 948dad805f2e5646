package com.wk.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The home tab's pager: the one inner home fragment it is given.
 */
class LazyHomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var page: Fragment? = null

    fun setFragment(fragment: Fragment) {
        page = fragment
    }

    override fun getItemCount(): Int = if (page == null) 0 else 1

    override fun createFragment(position: Int): Fragment = page!!
}
