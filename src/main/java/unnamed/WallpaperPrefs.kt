/*
 * Keeps the selected wallpaper record in memory and stores the wallpaper type in MmkvStore under a
 * decoded key.
 */
package unnamed

import com.telravik.tool.utils.MmkvStore
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wp.host.StringDecoder

object WallpaperPrefs {
    /**
     * The record lives only in this process-wide object and stays null until setSourceBean is
     * called.
     */
    private var wallpaperSouceBean: WallPaperSourceBean.RecordsBean? = null
    private val KEY_WALLPAPER_TYPE: String = StringDecoder.decryptLabel("")

    fun setSourceBean(bean: WallPaperSourceBean.RecordsBean) {
        wallpaperSouceBean = bean
    }

    fun getSourceBean(): WallPaperSourceBean.RecordsBean? = wallpaperSouceBean

    var wallpaperType: String
        get() {
            return MmkvStore.getString(KEY_WALLPAPER_TYPE, "")
        }
        set(type) {
            // A type equal to the decoded label is ignored, and the stored value stays unchanged.
            if (type == StringDecoder.decryptLabel("")) {
                return
            }
            MmkvStore.putString(KEY_WALLPAPER_TYPE, type)
        }
}
