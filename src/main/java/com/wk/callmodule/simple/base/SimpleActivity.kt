/*
 * Base activity that sets a layout, binds it to a ViewBinding class found by reflection, and acts
 * as a main-thread coroutine scope that is cancelled in onDestroy. Subclasses put their setup in
 * setupContent, which runs only after binding is assigned. They get ViewModels from one
 * activity-scoped provider made on first use.
 */
package com.wk.callmodule.simple.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SimpleActivity<T : ViewBinding>(@LayoutRes val layoutResId: Int) : AppCompatActivity(), CoroutineScope {

    lateinit var binding: T

    private val scope: CoroutineScope = MainScope()
    private var viewModelProvider: ViewModelProvider? = null

    protected open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(modelClass)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        // Calls the generated static bind(View) on the first child of the content frame, which is
        // the root of the layout set above.
        binding = bindingClass.getMethod("bind", View::class.java).invoke(null, findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as T
        setupContent(savedInstanceState)
    }

    abstract fun setupContent(savedInstanceState: Bundle?)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }


}
