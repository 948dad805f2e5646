/*
 * Hosts a horizontal row of category labels above a ViewPager2 with one page per wallpaper
 * category, plus an optional dropdown popup listing every category. The same categories list is
 * handed to the label adapter, the popup adapter and the pager adapter, and it is refilled in
 * place when the view model delivers data. initView builds the views and the view model, then
 * initData subscribes to categories and asks the view model to load them for pageType. Label
 * clicks, popup clicks and finished swipes all write selectedIndex so the three views stay on the
 * same category. Subclasses change layouts, adapters and the dropdown through the open methods.
 */
package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.utils.DebugLog
import com.tools.base.utils.DeviceUtils
import com.tools.base.utils.LogUtils2
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.wk.wallpaper.realpage.dialog.CategoryPopupWindow
import com.wk.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.wp.host.StringDecoder
import unnamed.PageRegistry

open class LazyHomeInnerFrg : AbstractFragment<FragmentLazyHomeInnerBinding>() {

    var popupWindow: CategoryPopupWindow?=null
    /**
     * Category kind passed to the view model and pager adapter; 1, 2 and 11 also choose tracking
     * and the initial selection.
     */
    var pageType=1
    /**
     * Position of the selected category, also used as the pager's starting page; defaults to 1,
     * not 0.
     */
    var selectedIndex=1
    open var categories=ArrayList<WallPaperCategoryBean>()

    var labelAdapter: LazyLabelAdapter ?=null
    var pagerAdapter: FragmentStateAdapter?=null
    /**
     * Views found by getCachedView, keyed by view id; emptied in onDestroyView.
     */
    val viewCache = mutableMapOf<Int, View>()
    private lateinit var viewModel: LazyHomeViewModel
    var showHeader=false
    var selectionLocked = false
    var labelVisible = false
    var loaded = false

    companion object {
        /**
         * Sets pageType and selectedIndex directly as fields on the new instance.
         */
        fun newInstance(pageType:Int,selectedIndex:Int=1): LazyHomeInnerFrg {
            val fragment = LazyHomeInnerFrg()
            fragment.pageType = pageType
            fragment.selectedIndex=selectedIndex
            return fragment
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentLazyHomeInnerBinding {
        return  FragmentLazyHomeInnerBinding.inflate(inflater)
    }

    override fun initView() {
        // The view model is scoped to this fragment's own store, and observeCategories needs it,
        // so initView has to run before initData.
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(LazyHomeViewModel::class.java)
        if(showHeader){
            binding.headerBar.visibility=View.VISIBLE
            binding.headerContent.visibility=View.VISIBLE
            PageRegistry.getInstance().getPageBinder()?.bindPage(binding)
        }
        if(DeviceUtils.isLargeScreen()){
            binding.largeScreenView.visibility=View.VISIBLE
        }
        setupLabels()
        // The popup gets its own label adapter over the same categories list, so it shows whatever
        // the observer last loaded.
        popupWindow= CategoryPopupWindow(requireContext(),getAllLabelLayoutId(),LazyLabelAdapter(requireContext(),categories,getSecondLabelLayoutId()).also {
            it.setOnLabelClickListener(object : LazyLabelAdapter.OnLabelClickListener {
                override fun onLabelClick(index: Int, category: WallPaperCategoryBean) {
                    // Tracks the click, moves the pager to the chosen page and closes the popup.
                    trackCategoryClick(index)
                    binding.viewPager.currentItem=index
                    selectedIndex=index
                    popupWindow?.dismiss()
                }
            })
        })
        if(isDropdownEnabled()) {
            binding.btnMore.setOnClickListener {
                LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
                popupWindow?.showAsDropDown(binding.dropdownAnchor)
            }
        }else{
            binding.btnMore.visibility=View.GONE
        }
    }

    /**
     * Logs only for pageType 2 or 1, and any exception, such as an index outside categories, is
     * swallowed so tracking can't break navigation.
     */
    private fun trackCategoryClick(index: Int) {
        try {
            if (pageType == 2) {
                LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + stripControlChars(categories[index].name))
            } else if (pageType == 1) {
                LogUtils2.log(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + stripControlChars(categories[index].name))
            }
        } catch (_: Exception) {}
    }

    private fun setupLabelRecycler() {
        // Reuses an existing adapter, so calling this again keeps the same label data and
        // selection flags.
        if (labelAdapter == null) {
            labelAdapter = createLabelAdapter()
        }

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        
        binding.rvLabel.layoutManager = layoutManager
        binding.rvLabel.adapter = labelAdapter

        labelAdapter?.setOnLabelClickListener(object : LazyLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(index: Int, category: WallPaperCategoryBean) {
                // Moves the pager first; the pager's idle callback then redraws the label
                // selection.
                binding.viewPager.currentItem=index
                selectedIndex=index
                trackCategoryClick(index)
            }
        })

        labelAdapter?.notifyDataSetChanged()
    }

    open fun getLabelItemLayoutId():Int{
        return R.layout.adapter_lazy_label_item
    }

    open fun getAllLabelLayoutId():Int{
        return R.layout.layout_all_label
    }

    open fun getSecondLabelLayoutId():Int{
        return R.layout.adapter_lazy_label_item_2
    }

    open fun isDropdownEnabled(): Boolean {
        return true
    }

    open fun createLabelAdapter(): LazyLabelAdapter {
        return LazyLabelAdapter(
            requireContext(),
            categories,
            getLabelItemLayoutId()
        )
    }

    open fun createPagerAdapter(): FragmentStateAdapter {
        return LazyHomeInnerAdapter(pageType, categories, this)
    }

    override fun initData() {
        observeCategories()
    }

    /**
     * Each emission replaces the shared list's contents in place and rebuilds the pager adapter; a
     * null list is ignored. loadCategories runs only after the observer is attached.
     */
    fun observeCategories() {
        val liveData = viewModel.getCategoryData()
        liveData?.observe(this) { categoryList ->
            categoryList?.let {
                categories.clear()
                categories.addAll(it)
                if (categories.size > 0) {
                    // For pageType 11 the selection becomes the last category whose name equals
                    // the decoded label, overriding the passed-in index.
                    if (pageType == 11) {
                        for (position in categories.indices) {
                            if (StringDecoder.decryptLabel("") == categories[position].name) {
                                selectedIndex = position
                            }
                        }
                    }
                    // An out-of-range index marks nothing; earlier select flags are not cleared
                    // here.
                    categories.getOrNull(selectedIndex)?.select = true
                }
                labelAdapter?.notifyDataSetChanged()
                setupViewPager()
            }
        }
        viewModel.loadCategories(pageType)
    }

    fun setupLabels() {
        setupLabelRecycler()
    }

    /**
     * Creates a new pager adapter every call, so pages always reflect the current categories.
     */
    private fun setupViewPager() {
        pagerAdapter = createPagerAdapter()
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every scroll state change, but only acts once a swipe has settled, with the
            // page already chosen.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if(categories.isEmpty()){
                    return
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    selectedIndex = binding.viewPager.currentItem
                    // Clears every flag before setting the current one, so exactly one label shows
                    // as selected, and scrolls the label row to it.
                    for (index in categories.indices) {
                        categories[index].select = false
                    }
                    categories[selectedIndex].select = true
                    labelAdapter?.notifyDataSetChanged()
                    binding.rvLabel.scrollToPosition(selectedIndex)
                }
            }
        })

        // An index past the end of the list falls back to 1 before the pager is moved.
        if (selectedIndex >= categories.size) {
            selectedIndex = 1
        }
        binding.viewPager.currentItem = selectedIndex

        // Multiplies an int field of the pager's inner RecyclerView by 8 via reflection
        try {
            // Reads the pager's private inner RecyclerView through reflection; any failure is
            // logged and the pager stays as it was.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecoder.decryptLabel(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView
            val intField = RecyclerView::class.java.getDeclaredField(StringDecoder.decryptLabel(""))
            intField.isAccessible = true
            val currentValue = intField.get(recyclerView) as Int
            intField.set(recyclerView, currentValue * 8)
        } catch (e: Exception) {
            DebugLog.logFine(StringDecoder.decryptLabel("") + e.message)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Found views are cached only when non-null, so a lookup that misses is retried next time.
     */
    open fun getCachedView(viewId: Int): View? {
        if (viewCache.containsKey(viewId)) {
            return viewCache[viewId]
        }
        val view = view?.findViewById<View>(viewId)
        if (view != null) {
            viewCache[viewId] = view
        }
        return view
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views here stops views from a destroyed layout being returned after the
        // view is recreated.
        clearViewCache()
    }

    fun stripControlChars(s: String): String {
        var i = 0
        val x = s.length
        while (i < x) {
            if (!isValidXmlChar(s[i])) break
            i++
        }
        if (i == x) return s
        val sb = StringBuilder(x)
        sb.append(s, 0, i)
        while (i < x) s[i].let { if (isValidXmlChar(it)) sb.append(it); i++ }
        return sb.toString()
    }

    private fun isValidXmlChar(it: Char): Boolean {
        // Keeps code 0, tab, line feed, carriage return, space through D7FF and E000 through FFFD;
        // surrogate halves and other control characters fail the test.
        return it.code == 0 || it.code == 9 || it.code == 10 || it.code == 13 || it in ' '..'\uD7FF' || it in '\uE000'..'\uFFFD' || it.code in 65536..1114111
    }
}
