/*
 * Shows one theme category as a two-column staggered grid with pull-to-refresh and load-more, and
 * for non-VIP users mixes ad slots into each batch. initData registers the observer on the view
 * model's theme list and starts a refresh. Every batch then arrives in onDataLoaded, which wraps
 * the themes, inserts ads, updates the adapter, closes the refresh or load-more indicator and may
 * ask for the next batch through preloadIfNeeded. The isRefreshing and isLoadingMore flags carry
 * state between the request methods and that callback. The scroll listener pauses and resumes
 * Glide image loading, toggles the back-to-top button and posts scroll events to PreferenceStore.
 */
package com.wk.theme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.core.bus.PreferenceStore
import com.telravik.tool.utils.DebugLog
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.theme.R
import com.wk.theme.adapter.ThemeAdapter
import com.wk.theme.databinding.FragmentThemeInnerBinding
import com.wk.theme.model.ThemeViewModel
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.wp.host.StringDecoder
import unnamed.RefreshLayout2
import unnamed.VipStatus

class ThemeInnerFrg : AbstractFragment<FragmentThemeInnerBinding>() {
    /**
     * Last position passed to preloadIfNeeded. It starts at 0, so the prefetch check at the end of
     * each batch measures from the top unless a caller has stored another value.
     */
    var position = 0

    var category: ThemeCategoryBean? = null

    var layoutManager: PaperStaggeredGridLayoutManager? = null

    /**
     * Each flag is set when a request starts and cleared in onDataLoaded, which uses it to decide
     * which indicator to close.
     */
    var isRefreshing = false
    var isLoadingMore = false

    lateinit var adapter: ThemeAdapter
    /**
     * Vertical delta from the latest onScrolled call. It is read when scrolling stops to tell
     * which way the last movement went.
     */
    private var scrollDy = 0
    /**
     * Views looked up by id. Entries belong to the current view hierarchy and are dropped in
     * onDestroyView.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Batch size for a refresh. prefetchCount is both the load-more batch size and the distance
     * from the end that triggers a prefetch.
     */
    var pageSize: Int = 17
    var prefetchCount: Int = 21

    val viewModel: ThemeViewModel by viewModels()

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"

        // The bean is kept in a field and its id is also saved in arguments, so a recreated
        // fragment can rebuild a category holding only the id.
        fun newInstance(bean: ThemeCategoryBean): ThemeInnerFrg {
            val fragment = ThemeInnerFrg()
            fragment.category = bean
            fragment.arguments = Bundle().apply { putLong(KEY_CATEGORY_ID, bean.categoryId) }
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemeInnerBinding {
        return FragmentThemeInnerBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // a page the system recreates has only its arguments
        if (category == null) category = arguments?.let { ThemeCategoryBean().apply { categoryId = it.getLong(KEY_CATEGORY_ID) } }
        // The observer is registered before refreshData, so the first result reaches onDataLoaded.
        viewModel.themeList().observe(this) { data ->
            onDataLoaded(data)
        }
        refreshData()
    }

    override fun initView() {
        setupRecyclerView()
        setupRefreshLayout()
    }

    /**
     * 设置刷新布局
     */
    private fun setupRefreshLayout() {
        with(binding.refreshLayout) {
            setEnableRefreshNested(true)
            setEnableOverScrollBounce(true)
            setEnableLoadMore(true)
            setRefreshHeaderPosition(CusRefreshLayout(this@ThemeInnerFrg.context))
            setRefreshFooter(CusLoadMoreLayout(this@ThemeInnerFrg.context))
            setOnLoadMoreListener { refreshLayoutFooter ->
                loadMore(refreshLayoutFooter)
            }
            setOnRefreshListener { refreshLayoutHeader ->
                onRefresh(refreshLayoutHeader)
            }
        }
    }


    /**
     * The listener is detached while the view still exists, and the cached views are cleared
     * because they belong to the hierarchy being destroyed.
     */
    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 加载更多
     */
    private fun loadMore(refreshLayout: RefreshLayout2) {
        // The offset counts only theme items. Ad entries already in the adapter are filtered out,
        // so they do not shift the server offset.
        isLoadingMore = true
        viewModel.loadThemes(
            category?.categoryId ?: return,
            prefetchCount,
            adapter.dataList()
                .filter { data -> (data as AdapterData<Any>).viewType == ThemeAdapter.themeViewType() }.size
        )
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        isRefreshing = true
        // Resets paging before requesting the first pageSize themes from offset 0.
        viewModel.setPage(1)
        viewModel.loadThemes(
            category?.categoryId ?: return,
            pageSize,
            0
        )
    }

    /**
     * 刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout2) {
        refreshData()
    }

    /**
     * 数据加载完成回调
     */
    private fun onDataLoaded(data: List<ThemeBean>?) {
        // A null result ends both indicators and shows the empty view. An empty list instead takes
        // the normal path and keeps the empty view hidden.
        if (data == null) {
            isRefreshing = false
            binding.refreshLayout.finishRefresh()
            isLoadingMore = false
            binding.refreshLayout.finishLoadMore()
            (findChildView(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
            return
        }
        (findChildView(R.id.ll_empty) as LinearLayout).visibility = View.GONE
// 数据与广告融合
        val dataList = ArrayList<AdapterData<Any>>()
        for (theme in data) {
            AdapterData<Any>().apply {
                setData(theme)
                viewType = ThemeAdapter.themeViewType()
            }.apply {
                dataList.add(this)
            }
        }
        if (!VipStatus.isVip()) {
            // The ad schedule checks indices of this ad-free copy but inserts into dataList, which
            // already holds earlier ads. On page 2 with 17 themes, it matches indices 3, 11 and
            // 16. On a later page, it matches indices 7, 15 and the last index 16, because the
            // schedule is (index + 1) % 8 == 0 plus the last item.
            val list = ArrayList<AdapterData<Any>>().apply {
                addAll(dataList)
            }

            DebugLog.logTaggedPair(
                StringDecoder.decode(""),StringDecoder.decode("") +
                        viewModel.currentPage() + StringDecoder.decode("") + list.size,

                )
            // 设置广告
            list.forEachIndexed { index, _ ->
                if ((viewModel.currentPage() == 2 && (index == 3 || (index > 3 && (index - 3) % 8 == 0))) ||
                    viewModel.currentPage() > 2 && (index + 1) % 8 == 0 || index == list.size - 1
                ) {
                    DebugLog.logTaggedPair(

                        StringDecoder.decode(""),StringDecoder.decode("")+index

                    )
                    var ad = AdapterData<Any>()
                    ad.viewType = ThemeAdapter.adViewType()
                    // The slot at index 3 gets a different ad position from all other slots.
                    if (index == 3) {
                        ad.setAdPosition(StringDecoder.decode(""))
                    } else {
                        ad.setAdPosition(StringDecoder.decode(""))
                    }

                    // The slot for the last index is appended after the final theme, not inserted
                    // before it.
                    if (index == list.size - 1) {
                        dataList.add(ad)
                    } else {
                        dataList.add(index, ad)
                    }
                }
            }
        }


        // 添加新数据
        if (viewModel.currentPage() == 2) {
            // Only page 2 replaces the adapter's contents. Every other page, including page 1, is
            // appended.
            adapter.setNewData(dataList)
        } else {
            adapter.addData(dataList)

        }

        if (isRefreshing) {
            isRefreshing = false
            binding.refreshLayout.finishRefresh()
        }
        if (isLoadingMore) {
            isLoadingMore = false
            // An empty batch marks the end of data and returns early. This skips preloadIfNeeded,
            // which would otherwise request again straight away.
            if (data.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return
            }
        }
        // For example, a first batch of 17 themes plus 3 ads gives 20 items. Since 20 - 0 < 21, a
        // second batch is requested right away.
        preloadIfNeeded(position)
    }

    /**
     * 设置瀑布流
     */

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        // 使用2列瀑布流
        layoutManager = PaperStaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL,
            recyclerView
        )

        adapter = ThemeAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.backToTop.setOnClickListener { onBackTopClick(it) }

        // Added here and removed in onDestroyView, so each created view has exactly one listener.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * 滚动监听器
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDy = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (activity == null || !binding.recyclerView.isAttachedToWindow) return
                // Image requests are paused while the list moves and resumed once it is idle.
                Glide.with(this@ThemeInnerFrg)
                    .resumeRequests()
                // At the bottom edge, any remaining fling is halted.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    binding.recyclerView.stopScroll()
                }
                // A positive delta means the content last moved up as the user scrolled toward
                // later items.
                if (scrollDy > 0) {
                    PreferenceStore.post(StringDecoder.decode(""), 1)
                }
                // At the top, the back-to-top button is hidden and a different event value is
                // posted. Anywhere else, the button is shown.
                if (!recyclerView.canScrollVertically(-1)) {
                    PreferenceStore.post(StringDecoder.decode(""), 2)
                    binding.backToTop.setVisibility(View.GONE)
                } else {
                    if (binding.backToTop.getVisibility() != View.VISIBLE) {
                        binding.backToTop.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                Glide.with(this@ThemeInnerFrg)
                    .pauseRequests()
            }
        }
    }

    /**
     * 返回顶部
     */
    @SensorsDataInstrumented
    private fun onBackTopClick(v: View) {
        binding.backToTop.setVisibility(View.GONE)
        binding.recyclerView.scrollToPosition(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Stores the position and requests prefetchCount more themes when fewer than prefetchCount
     * items remain after it. For example, with 30 items and position 12, 18 remain, so a load
     * starts. The isLoadingMore check stops overlapping requests.
     */
    fun preloadIfNeeded(position: Int) {
        this.position = position
        val totalItems = adapter.dataList().size
        if (totalItems - position < prefetchCount && !isLoadingMore) {
            isLoadingMore = true
            viewModel.loadThemes(
                category?.categoryId ?: return,
                prefetchCount,
                adapter.dataList()
                    .filter { data -> (data as AdapterData<Any>).viewType == ThemeAdapter.themeViewType() }.size
            )
        }
    }

    /**
     * 查找view
     */
    fun findChildView(id: Int): View? {
        // Only found views are cached. A missing id returns null and is looked up again on the
        // next call.
        if (!viewCache.containsKey(id)) {
            view?.findViewById<View>(id)?.let { foundView ->
                viewCache[id] = foundView
                return foundView
            }
            return null
        }
        return viewCache[id]
    }

    /**
     * 清除缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
