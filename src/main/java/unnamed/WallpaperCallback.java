package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/**
 * Receives one page of wallpaper records.
 */
public interface WallpaperCallback {

    void onLoaded(List<WallPaperSourceBean.RecordsBean> records);
}
