/*
 * Shows a success dialog whose title, and for one type the confirm button background, depends on
 * the type code. setupViews starts the Lottie animation, picks the title by type and wires the
 * confirm button. The button posts a preference event only when the stored flag is unset and
 * SolbeDorHelper reports no support, then dismisses. dismiss runs the base dismissal, then any
 * callback set through setOnDismissListener, then destroys the ad worker if one is held.
 */
package com.wk.callmodule.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.telravik.tool.core.bus.PreferenceStore
import com.wk.callmodule.R
import com.wk.callmodule.databinding.DialogCommonSetSuccessBinding
import com.wk.callmodule.util.MmkvConfigStore
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import solbedor.SolbeDorHelper

class CommonSetSuccessDialog(
    val type: Int,
    val activity: FragmentActivity,
) : BindingDialog<DialogCommonSetSuccessBinding>(activity) {

    companion object {
        const val TYPE_CODE_7 = 7
        const val TYPE_CODE_3 = 3
        const val TYPE_CODE_5 = 5
        const val TYPE_CODE_6 = 6
        const val TYPE_CODE_4 = 4
    }

    private var adWorker: AdWorker? = null

    private var dismissCallback:(()->Unit)?=null

    override fun inflateBinding() {
        val binding = DialogCommonSetSuccessBinding.inflate(layoutInflater)
        setBinding(binding)
    }

    override fun setupViews() {
        initData()

        setupLottie()
        // A type outside the five constants leaves the title as the layout's own text.
        when (type) {
            TYPE_CODE_3 -> {
                binding.tvTitle.text=StringDecoder.decode("")
            }
            TYPE_CODE_5 -> {
                binding.tvTitle.text=StringDecoder.decode("")
            }
            TYPE_CODE_6 -> {
                binding.tvTitle.text=StringDecoder.decode("")
                // Type 6 is the only case that also swaps the confirm button's background.
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal)
            }
            TYPE_CODE_4 -> {
                binding.tvTitle.text= StringDecoder.decode("")
            }
            TYPE_CODE_7 -> {
                binding.tvTitle.text= StringDecoder.decode("")
            }

        }

        binding.btnConfirm.setOnClickListener {
            // The flag is set before posting, so later clicks skip this block while isFlagKeyO
            // returns true.
            if(!MmkvConfigStore.isFlagKeyO() && !SolbeDorHelper.isSupport(activity)){
                MmkvConfigStore.setFlagKeyO(true)
                PreferenceStore.post(StringDecoder.decode(""), "")
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initData() {

    }

    private fun setupLottie() {
        binding.lottieView.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()

        adWorker?.destroy()
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnDismissListener(rr:()->Unit){
        dismissCallback=rr
    }
}
