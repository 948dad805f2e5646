/*
 * A HomeFragment whose factory also sets pageType, which initView passes on to the inner home
 * page.
 */
package com.wk.wallpaper.realpage.home

/**
 * 分类壁纸 tab: 与首页相同的分类页容器, 另带页面类型 (1 首页, 2 分类)
 */
class PapawHomeFragment : HomeFragment() {

    companion object {
        fun newInstance(mainIndex: Int, homeMainIndex: Int, pageType: Int): PapawHomeFragment = PapawHomeFragment().also {
            it.mainIndex = mainIndex
            it.homeMainIndex = homeMainIndex
            it.pageType = pageType
        }
    }
}
