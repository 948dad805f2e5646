package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * Result of a wallpaper download: the record with its file, or a failure.
 */
public interface DownloadCallback {
    void onSuccess(WallPaperSourceBean.RecordsBean recordsBean, File file);

    void fail();
}
