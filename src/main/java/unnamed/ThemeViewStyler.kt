package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider

interface ThemeViewStyler : IProvider {
    fun applyTextStyle(textView: TextView)
    fun applyContainerStyle(viewGroup: ViewGroup)
}
