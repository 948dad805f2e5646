package com.wk.wallpaper.realpage.aboutus

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 外部的settingactivity
 */

@Route(path = "/main/SettingActivity")
class FakeAboutusActivity : AboutusActivity() {

}
