/*
 * A FrameLayout that watches vertical drags over its first child without taking them over. A
 * downward drag past the touch slop while the content is at its top starts a refresh; an upward
 * one while it is at its bottom starts loading more. Each start shows the header or footer and
 * calls its listener once. The flags then block it from firing again until finishRefresh or
 * finishLoadMore clears them.
 */
package com.wk.theme.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import unnamed.RefreshLayout2

/**
 * 下拉刷新 / 上拉加载更多: 内容在顶部再下拉时刷新, 在底部再上拉时加载更多,
 * 进行中显示头部或底部, 由页面调用 finish* 结束
 */
class ThemeRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RefreshLayout2 {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var header: View? = null
    private var footer: View? = null
    private var refreshListener: ((RefreshLayout2) -> Unit)? = null
    private var loadMoreListener: ((RefreshLayout2) -> Unit)? = null
    private var loadMoreEnabled = true
    private var noMoreData = false
    private var refreshing = false
    private var loadingMore = false
    private var downY = 0f

    fun setEnableRefreshNested(enabled: Boolean) {
        isNestedScrollingEnabled = enabled
    }

    fun setEnableOverScrollBounce(enabled: Boolean) {
        overScrollMode = if (enabled) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setRefreshHeaderPosition(view: View) {
        header = view
        // Header and footer are appended after the content, so the content must already be child 0
        // when these setters run.
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        view.visibility = GONE
    }

    fun setRefreshFooter(view: View) {
        footer = view
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        view.visibility = GONE
    }

    fun setOnRefreshListener(listener: (RefreshLayout2) -> Unit) {
        refreshListener = listener
    }

    fun setOnLoadMoreListener(listener: (RefreshLayout2) -> Unit) {
        loadMoreListener = listener
    }

    fun finishRefresh() {
        refreshing = false
        // Clearing noMoreData here lets load more fire again after a refresh, even after
        // finishLoadMoreWithNoMoreData.
        noMoreData = false
        header?.visibility = GONE
    }

    fun finishLoadMore() {
        loadingMore = false
        footer?.visibility = GONE
    }

    fun finishLoadMoreWithNoMoreData() {
        finishLoadMore()
        // Set after finishLoadMore, which does not touch noMoreData. The flag then stays until the
        // next finishRefresh.
        noMoreData = true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With no child, content is null, the comparisons with false below fail, and neither
        // action starts.
        val content = getChildAt(0)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger has moved down since ACTION_DOWN. With a slop of 24 px,
                // moving from y 100 to 130 gives 30 and can start a refresh; moving to 60 gives
                // -40 and can start loading more.
                val dy = event.y - downY
                if (dy > touchSlop && !refreshing && content?.canScrollVertically(-1) == false) {
                    refreshing = true
                    header?.visibility = VISIBLE
                    refreshListener?.invoke(this)
                } else if (-dy > touchSlop && loadMoreEnabled && !noMoreData && !loadingMore &&
                    content?.canScrollVertically(1) == false
                ) {
                    loadingMore = true
                    footer?.visibility = VISIBLE
                    loadMoreListener?.invoke(this)
                }
            }
        }
        // Never intercepts, so the content keeps receiving the whole gesture and scrolls normally.
        return false
    }
}
