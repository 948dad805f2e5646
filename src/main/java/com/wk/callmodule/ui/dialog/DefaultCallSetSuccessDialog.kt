/*
 * Shows a success dialog with a Lottie animation, a close button and a countdown label that
 * dismisses the dialog on its own. The countdown subscription sits in a CompositeDisposable that
 * dismiss clears and disposes, so the timer stops however the dialog closes.
 */
package com.wk.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.callmodule.databinding.DialogDefaultCallSetSuccessBinding
import com.wp.host.StringDecoder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class DefaultCallSetSuccessDialog(val activity: Activity) :
  BindingDialog<DialogDefaultCallSetSuccessBinding>(activity) {

  private val disposables = CompositeDisposable()

  override fun inflateBinding() {
    val binding = DialogDefaultCallSetSuccessBinding.inflate(layoutInflater)
    setBinding(binding)
  }

  @SuppressLint("", "CheckResult")
  override fun setupViews() {
    setupLottie()
    binding.btnClose.setOnClickListener {
      dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    // intervalRange emits 0 to 3 on the main thread, the first after 4 s and then one each second.
    // The label shows 4 at 4 s, then 3 at 5 s, when the value equals 1 and the dialog dismisses,
    // so 2 and 3 never arrive.
    disposables.add(
        Observable.intervalRange(0, 4, 4, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            binding.tvCountdown.text = (4 - it.toInt()).toString() + StringDecoder.decode("")
            if (it.toInt() == 1) {
              dismiss()
            }
          }
    )
  }

  private fun setupLottie() {
    binding.lottieView.imageAssetsFolder = StringDecoder.decode("")
    binding.lottieView.setAnimation(StringDecoder.decode(""))
    binding.lottieView.playAnimation()
  }

  override fun dismiss() {
    super.dismiss()
    disposables.clear()
    disposables.dispose()
  }
}
