/*
 * Extension that inflates layout resources using the container's context.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * 以当前容器为父布局加载视图, 不附加到父布局.
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    // Passing this as root lets the inflated root's layout params be set up for this container.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
