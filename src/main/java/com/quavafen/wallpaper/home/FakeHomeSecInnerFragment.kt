/*
 * A page fragment that adds no behaviour to LazyHomeSecInnerFrg; the factory creates one and
 * passes it with the four values to withArguments.
 */
package com.quavafen.wallpaper.home

import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg

/**
 * A category page of this skin's home pager.
 */
class FakeHomeSecInnerFragment : LazyHomeSecInnerFrg() {

    companion object factory {
        fun createInstance(secTab: Int, pageType: Int, labelIndex: Int, title: String): FakeHomeSecInnerFragment =
            withArguments(FakeHomeSecInnerFragment(), secTab, pageType, labelIndex, title)
    }
}
