package com.wk.wallpaper.realpage.mine

import androidx.lifecycle.ViewModel

/**
 * "我的"页面的数据; 首页持有它, 还未读取任何数据
 */
class MineViewModel : ViewModel()
