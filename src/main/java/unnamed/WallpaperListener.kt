package unnamed

import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean

/**
 * 壁纸监听
 */
interface WallpaperListener {
    /**
     * 刷新
     */
    fun onRefresh()

    /**
     * 加载更多
     */
    fun onLoadMore()

    /**
     * 选中壁纸, 默认不处理
     */
    fun onItemSelected(record: WallPaperSourceBean.RecordsBean) {
    }

    /**
     * 重新请求
     */
    fun onRetry()

    /**
     * 点击 banner
     */
    fun onPosterClick(pos: Int, poster: HomePosterBean)

    /**
     * 点击 图片
     */
    fun onItemClick(pos: Int, bean: WallPaperSourceBean.RecordsBean)

    /**
     * 长按 图片, 默认不处理
     */
    fun onItemLongClick(pos: Int, record: WallPaperSourceBean.RecordsBean) {
    }
}
