/*
 * A fragment for one category page that keeps all its inputs in the arguments Bundle and shows the
 * title in tv_category. withArguments fills the Bundle on any subclass instance and returns that
 * same instance with its own type. newInstance uses it for the base class. Because the values live
 * in arguments, they are restored when the system recreates the fragment.
 */
package com.wk.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.wk.wallpaper.R

/**
 * The page of one wallpaper category in the home pager (category id, page type, label index, title).
 */
open class LazyHomeSecInnerFrg : Fragment() {
    /**
     * Each getter reads arguments on every access; with no arguments the ints fall back to 0 and
     * the title to an empty string.
     */
    val secTab: Int get() = arguments?.getInt(KEY_SEC_TAB) ?: 0
    val pageType: Int get() = arguments?.getInt(KEY_PAGE_TYPE) ?: 0
    val labelIndex: Int get() = arguments?.getInt(KEY_LABEL_INDEX) ?: 0
    val title: String get() = arguments?.getString(KEY_TITLE) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lazy_home_sec_inner, container, false).apply {
            findViewById<TextView>(R.id.tv_category).text = title
        }

    companion object {
        const val KEY_SEC_TAB = "secTab"
        const val KEY_PAGE_TYPE = "pageType"
        const val KEY_LABEL_INDEX = "labelIndex"
        const val KEY_TITLE = "title"

        fun <T : LazyHomeSecInnerFrg> withArguments(fragment: T, secTab: Int, pageType: Int, labelIndex: Int, title: String): T =
            fragment.apply {
                arguments = Bundle().apply {
                    putInt(KEY_SEC_TAB, secTab)
                    putInt(KEY_PAGE_TYPE, pageType)
                    putInt(KEY_LABEL_INDEX, labelIndex)
                    putString(KEY_TITLE, title)
                }
            }

        fun newInstance(secTab: Int, pageType: Int, labelIndex: Int, title: String): LazyHomeSecInnerFrg =
            withArguments(LazyHomeSecInnerFrg(), secTab, pageType, labelIndex, title)
    }
}
