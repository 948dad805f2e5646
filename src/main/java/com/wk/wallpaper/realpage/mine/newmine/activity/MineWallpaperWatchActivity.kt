/*
 * Shows the My Wallpapers screen. onCreate inflates the binding, wires back and the three tabs,
 * then selects tab 0. The tab, view cache and styling hooks are empty here for subclasses to fill.
 */
package com.wk.wallpaper.realpage.mine.newmine.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.wk.wallpaper.databinding.ActivityCommonWallpaperWatchBinding

/**
 * "我的壁纸" 页: 标题栏与返回, 三个标签, 空状态; 皮肤子类改写标签与视图的样式
 */
open class MineWallpaperWatchActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before that throws.
     */
    protected lateinit var mBinding: ActivityCommonWallpaperWatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCommonWallpaperWatchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Listeners are wired before the first updateTab. A tab click passes its index: first 0,
        // second 1, third 2.
        initViews()
        updateTab(0)
    }

    open fun initViews() {
        mBinding.ivBack.setOnClickListener { finish() }
        listOf(mBinding.tabFirst, mBinding.tabSecond, mBinding.tabThird).forEachIndexed { index, tab ->
            tab.setOnClickListener { updateTab(index) }
        }
    }

    open fun updateTab(position: Int) {
    }

    open fun findViewCached(resId: Int): View? = findViewById(resId)

    open fun clearViewCache() {
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
