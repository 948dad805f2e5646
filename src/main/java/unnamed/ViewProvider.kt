/*
 * Router service contract that attaches behaviour to an Android view it is given.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface ViewProvider : IProvider {
    fun bindView(view: View)
}
