/*
 * Holds the theme page's category list and one page of themes at a time, both filled by ThemeApi
 * callbacks. A failed category load leaves the last list in place, while a failed theme load posts
 * null.
 */
package com.wk.theme.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravik.tool.network.response.IResponse
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean

/**
 * 主题页数据: 分类, 以及分页加载的主题列表(每次加载成功页码加一, 失败给出 null)
 */
class ThemeViewModel : ViewModel() {

    val categories: LiveData<List<ThemeCategoryBean>> = MutableLiveData()
    private val themes = MutableLiveData<List<ThemeBean>?>()
    private var page = 1

    fun themeList(): LiveData<List<ThemeBean>?> = themes

    fun setPage(page: Int) {
        this.page = page
    }

    fun currentPage(): Int = page

    fun loadCategories() {
        ThemeApi.getThemeCategories(object : IResponse<List<ThemeCategoryBean>> {
            override fun onSuccess(data: List<ThemeCategoryBean>?) {
                (categories as MutableLiveData).value = data ?: emptyList()
            }

            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }

    fun loadThemes(categoryId: Long, count: Int, offset: Int) {
        ThemeApi.getThemeList(categoryId, offset, count, object : IResponse<List<ThemeBean>> {
            override fun onSuccess(data: List<ThemeBean>?) {
                // Advances before posting, so an active observer reading currentPage when notified
                // already sees the next number. Starting from 1, three successful loads leave it
                // at 4.
                page++
                themes.value = data ?: emptyList()
            }

            override fun onFailure(code: String?, msg: String?) {
                // Null, unlike the empty list posted for a successful empty answer, lets observers
                // tell a failed load from an empty page.
                themes.value = null
            }
        })
    }
}
