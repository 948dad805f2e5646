/*
 * Shows a vertical list of widget entries handed in through newInstance. The list is kept both in
 * the fragment and as JSON in the arguments, so a fragment the system recreates can rebuild it in
 * initView. A tap on an item records its position in currentPosition. When the observed preference
 * later delivers 3, the entry at that position is marked checked and only that row is refreshed.
 * An empty list shows the empty view and hides the tutorial button, which otherwise opens the
 * video tutorial dialog.
 */
package com.wk.theme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.PreferenceStore
import com.tools.base.utils.LogUtils2
import com.wk.theme.adapter.SmallWidgetAdapter
import com.wk.theme.databinding.FragmentSmallWidgetBinding
import com.wk.theme.dialog.WidgetVideoTutorialDialog
import com.wk.theme.model.bean.ThemeBean
import com.wp.host.StringDecoder

class SmallWidgetFrg : AbstractFragment<FragmentSmallWidgetBinding>() {

    /**
     * Index of the last tapped row; it starts at 0, so if 3 arrives before any tap, the first
     * entry gets checked.
     */
    private var currentPosition = 0

    private var viewReady = false
    private var adapter: SmallWidgetAdapter? = null

    /**
     * Filled by newInstance or, after recreation, from the arguments; initView parses the
     * arguments only while this is still empty.
     */
    private var widgets = mutableListOf<ThemeBean.WidgetsBean>()

    override fun initData() {}
    override fun initView() {
        // a page the system recreates has only its arguments
        if (widgets.isEmpty()) arguments?.getString(KEY_WIDGETS)?.let { widgets.addAll(JSON.parseArray(it, ThemeBean.WidgetsBean::class.java)) }
        LogUtils2.trackScreen(StringDecoder.decryptLabel(""))
        LogUtils2.trackEvent(StringDecoder.decryptLabel(""))
        viewReady = true
        adapter = SmallWidgetAdapter(widgets)
        adapter?.setOnItemClick { position, _ ->
            currentPosition = position
            LogUtils2.trackClick(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            LogUtils2.trackChoice(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
        }

        mBinding.recyclerView.layoutManager =  LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        //监听选中事件
        PreferenceStore.observe(StringDecoder.decryptLabel(""), requireActivity()) { integer: Int? ->
            if (integer == 3) {
                // Skips a position that no longer fits the list; with 2 entries, position 2 is
                // ignored.
                if (currentPosition < widgets.size) {
                    widgets[currentPosition].isCheck = true
                    adapter?.notifyItemChanged(currentPosition)
                }
            }
        }
        if (widgets.isEmpty()) {
            mBinding.emptyView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBinding.tutorialButton.visibility = View.INVISIBLE
        }
        mBinding.tutorialButton.setOnClickListener {
            LogUtils2.trackEvent(StringDecoder.decryptLabel(""))
            LogUtils2.trackChoice(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            requireActivity().let {
                WidgetVideoTutorialDialog(it).show()
            }
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentSmallWidgetBinding.inflate(inflater, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // viewReady keeps hints that arrive before initView has run from being tracked.
        if (isVisibleToUser && viewReady) {
            LogUtils2.trackScreen(StringDecoder.decryptLabel(""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_WIDGETS = "widgets"

        fun newInstance(widgets: List<ThemeBean.WidgetsBean>): SmallWidgetFrg {
            val frg = SmallWidgetFrg()
            frg.widgets.clear()
            frg.widgets.addAll(widgets)
            // Serialises the same list, so initView can restore it when the fragment is rebuilt
            // without newInstance.
            frg.arguments = Bundle().apply { putString(KEY_WIDGETS, JSON.toJSONString(widgets)) }
            return frg
        }
    }
}
