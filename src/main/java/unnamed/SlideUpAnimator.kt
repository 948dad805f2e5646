/*
 * Supplies a single ObjectAnimator that animates a float property of the view, named by the
 * decoded label, from the view's measured height down to 0 over 400 ms with a decelerating curve.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.wp.host.StringDecoder

class SlideUpAnimator : AnimatorProvider {
  override fun createAnimators(target: View): Array<Animator> {
    // The start value is read once when the animator is created, so the view must already be
    // measured; a measured height of 0 makes the start equal to the end.
    val animator = ObjectAnimator.ofFloat(
      target, StringDecoder.decryptLabel(""), target.measuredHeight.toFloat(), 0f
    )
    animator.duration = 400
    // A factor above 1 makes the ease-out stronger than the default curve.
    animator.interpolator = DecelerateInterpolator(1.3f)
    return arrayOf(animator)
  }
}
