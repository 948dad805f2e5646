/*
 * Gives the host activity, or runs a block, only while the fragment is attached and that activity
 * is neither finishing nor destroyed.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

val Fragment.hostActivity: Activity?
    get() = if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
        null
    } else {
        activity
    }

inline fun Fragment.runIfAttached(block: () -> Unit) = this.also {
    if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
        block()
    }
}
