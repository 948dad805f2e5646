package com.wk.wallpaper.realpage.home

import android.os.Bundle

/**
 * 分类壁纸 tab: 与首页相同的分类页容器, 另带页面类型 (1 首页, 2 分类)
 */
class PapawHomeFragment : HomeFragment() {

    companion object {
        const val KEY_PAGE_TYPE = "pageType"

        fun newInstance(mainIndex: Int, homeMainIndex: Int, pageType: Int): PapawHomeFragment = PapawHomeFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MAIN_INDEX, mainIndex)
                putInt(KEY_HOME_MAIN_INDEX, homeMainIndex)
                putInt(KEY_PAGE_TYPE, pageType)
            }
        }
    }
}
