/*
 * Provides a base for fragment-hosted dialogs that subclasses fill in by inflating a view binding
 * and wiring its views. Android calls the steps in order: onCreate sets a no-title centered style,
 * onCreateView calls inflateBinding and returns binding.root, onViewCreated calls initView, and
 * onStart makes the window full width and wrap-height, centers it and blocks cancelling. The
 * window helpers work only once the dialog exists, and each lifecycle override passes visibility
 * changes to the analytics tracking helper.
 */
package com.wk.callmodule.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.wk.callmodule.R

abstract class CallShowBaseDialog<V : ViewBinding> : DialogFragment() {

    /**
     * Must be assigned inside inflateBinding, because onCreateView reads binding.root right after
     * that call.
     */
    lateinit var binding: V

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_center);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflateBinding(inflater, container)
        dialog!!.requestWindowFeature(STYLE_NO_TITLE)
        return binding.root
    }

    /**
     * The edited params are written back before super.onStart, so the full-width, centered layout
     * is in place when the dialog shows.
     */
    override fun onStart() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                val params: WindowManager.LayoutParams = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                window.attributes = params
                // Back presses and outside taps no longer close the dialog, so it must be closed
                // through dismiss.
                isCancelable = false
                isCancelable = false
            }
        }
        super.onStart()
    }

    abstract fun initView(view: View)

    open fun setDialogSize(width: Int, height: Int) {
        // The dialog is dereferenced with !!, so calling this before the dialog exists throws; a
        // null window just returns.
        val dialogWindow: Window = dialog!!.window ?: return

        dialogWindow.setLayout(width, height)
    }

    //设置背景颜色
    open fun setBackgroundColor(@ColorInt color: Int) {
        val window: Window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    //设置背景暗度
    open fun setDimAmount(amount: Float) {
        val window: Window = dialog!!.window ?: return
        window.setDimAmount(amount)
    }

    /**
     * Committing with state loss allowed means showing after the activity saved its state does not
     * throw; a null manager throws.
     */
    fun show(manager: FragmentManager?) {
        manager!!.run {
            beginTransaction().run {
                add(this@CallShowBaseDialog, this@CallShowBaseDialog.javaClass::getSimpleName.toString())
                commitAllowingStateLoss()
            }
        }

    }

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun dismiss() {
        if (activity != null) {
            dismissAllowingStateLoss()
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
