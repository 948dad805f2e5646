/*
 * Base notification style: by default it has layout id 0, no custom view and an empty binding
 * step, which subclasses such as the one WallpaperNotification creates replace.
 */
package cn.prisanex.notification;

import android.widget.RemoteViews;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

public class NotificationStyle {

    public static final String RESIDENT_BAR_NAME = "常驻通知栏";
    public static final String CONTENT_WARNING_TYPE = "内容-预警";

    int getLayoutId() {
        return 0;
    }

    boolean shouldUseCustomView() {
        return false;
    }

    /**
     * Subclasses fill the views from the records and run the runnable when the notification should
     * be posted.
     */
    void bindViews(RemoteViews remoteViews, List<WallPaperSourceBean.RecordsBean> records, Runnable runnable) {
    }
}
