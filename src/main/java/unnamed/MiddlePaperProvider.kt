/*
 * Router service contract that supplies tab ids and binds the middle-paper activity layout.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.wk.wallpaper.databinding.ActivityMiddlePaperBinding

interface MiddlePaperProvider : IProvider {
    val tabIds: IntArray

    fun bindLayout(binding: ActivityMiddlePaperBinding)
}
