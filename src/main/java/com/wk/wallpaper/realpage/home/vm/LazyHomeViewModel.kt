/*
 * Fetches the category list for a page type and publishes it as LiveData for the page to observe.
 */
package com.wk.wallpaper.realpage.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wk.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallPaperApi

/**
 * 首页分类页的数据: 按页面类型从壁纸服务取分类列表
 */
class LazyHomeViewModel(application: Application) : AndroidViewModel(application) {
    private val categoryData = MutableLiveData<List<WallPaperCategoryBean>>()

    fun getCategoryData(): LiveData<List<WallPaperCategoryBean>>? = categoryData

    fun loadCategories(pageType: Int) {
        // postValue lets the reply arrive on any thread; on failure nothing is posted, so
        // observers keep the last list.
        WallPaperApi().fetchWallPaperCategories(pageType, { categoryData.postValue(it) }, {})
    }
}
