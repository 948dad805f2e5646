/*
 * In onCreate, the base activity inflates the subclass's view binding, makes its root the content
 * view, then calls initVideoPlayer and onExtraInit in that order.
 */
package com.telravik.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 页面基类: 以 ViewBinding 为内容, 之后初始化播放器和其余部分
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before either hook runs; because it is lateinit, reading it before then
     * throws.
     */
    protected lateinit var binding: VB

    protected abstract fun createBinding(inflater: LayoutInflater): VB

    protected abstract fun initVideoPlayer()

    protected abstract fun onExtraInit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initVideoPlayer()
        onExtraInit()
    }
}
