/*
 * Builds one ObjectAnimator that moves a view's float property, named by
 * StringDecoder.decryptLabel, from the constructor's start value up to 1 at constant speed.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.wp.host.StringDecoder

/**
 * 从 [from] 到 1 的线性动画, 时长 300 毫秒.
 */
class FadeInAnimatorFactory @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // Each call returns a new one-element array with a fresh animator, so no animator is
        // shared between views.
        return arrayOf(ObjectAnimator.ofFloat(view, StringDecoder.decryptLabel(""), from, 1F).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }

    companion object {
        private const val DEFAULT_FROM = 0F
    }
}
