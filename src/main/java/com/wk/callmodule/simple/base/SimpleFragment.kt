/*
 * Base fragment that inflates a ViewBinding, offers ViewModels scoped to itself or to its
 * activity, and acts as a main-thread coroutine scope that is cancelled in onDestroy. It also
 * tracks whether it is truly visible to the user. Resume, pause, hide and show, and
 * user-visible-hint changes all go through becomeVisible and becomeHidden. These flip visibleNow,
 * call onFirstVisible once, and call onVisibleLazy or onFragmentHidden on each change. The same
 * change then cascades to child SimpleFragments. Each lifecycle override also reports to
 * FragmentTrackHelper.
 */
package com.wk.callmodule.simple.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SimpleFragment<V : ViewBinding> : Fragment(), CoroutineScope, LazyVisibility {

    lateinit var binding: V

    private val scope: CoroutineScope = MainScope()
    private var fragmentViewModelProvider: ViewModelProvider? = null

    protected open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }
    private var activityViewModelProvider: ViewModelProvider? = null

    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider!!.get(modelClass)
    }

    open fun onFirstVisible() {}

    open fun onVisibleLazy() {}

    /**
     * Implementations must assign binding here. onCreateView reads binding.root right after this
     * call, so leaving binding unset throws.
     */
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    /**
     * Lets callers check that initBinding has run before they use binding.
     */
    fun isBindingInitialized() = ::binding.isInitialized

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            becomeHidden()
        } else {
            becomeVisible()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    open fun onFragmentHidden() {}

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // Pausing counts as hidden, so onFragmentHidden also fires when the activity goes to the
        // background.
        becomeHidden()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        becomeVisible()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * firstLoad makes onFirstVisible run only once per instance. visibleNow stops duplicate
     * callbacks when several lifecycle events report the same state.
     */
    private var firstLoad = true
    private var visibleNow = false

    override fun isVisibleNow(): Boolean {
        return visibleNow
    }

    private fun becomeVisible() {
        // A child fragment only becomes visible while its parent fragment is visible
        val parentFragment = parentFragment
        if (parentFragment is SimpleFragment<*> && !parentFragment.isVisibleNow()) {
            return
        }
        // Suppose setUserVisibleHint(true) arrives before resume. isResumed is false, so nothing
        // happens. The later onResume call then passes every check. A further call is ignored
        // because visibleNow is already true.
        if (isResumed && !isHidden && userVisibleHint && !visibleNow) {
            visibleNow = true
            if (firstLoad) {
                firstLoad = false
                onFirstVisible()
            }
            onVisibleLazy()
            // Children are told after this fragment's own callbacks have run, so their parent
            // check already sees visibleNow as true.
            dispatchVisible()
        }
    }
    private fun becomeHidden() {
        if (visibleNow) {
            visibleNow = false
            onFragmentHidden()
            // Hidden is sent to every child SimpleFragment. Each child ignores it unless it is
            // currently visible.
            dispatchHidden()
        }
    }

    private fun dispatchVisible() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is SimpleFragment<*>) {
                fragment.becomeVisible()
            }
        }
    }
    private fun dispatchHidden() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is SimpleFragment<*>) {
                fragment.becomeHidden()
            }
        }
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            becomeVisible()
        } else {
            becomeHidden()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

}
