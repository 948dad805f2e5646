package com.wk.wallpaper.realpage.aboutus

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.wk.wallpaper.R

/**
 * The settings / about page: the app's name and version; the back button closes it.
 */
open class AboutusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutus)
        findViewById<TextView>(R.id.tv_app_name).text = AppUtils.getAppName()
        findViewById<TextView>(R.id.tv_version).text = AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.btn_back).setOnClickListener { finish() }
    }
}
