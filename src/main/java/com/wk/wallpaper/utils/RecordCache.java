package com.wk.wallpaper.utils;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/**
 * The records the wallpaper list hands to the detail page.
 */
public class RecordCache {
    private static List<WallPaperSourceBean.RecordsBean> cachedRecords;

    public static List<WallPaperSourceBean.RecordsBean> getCachedRecords() {
        return cachedRecords;
    }

    public static void cacheRecords(List<WallPaperSourceBean.RecordsBean> records) {
        cachedRecords = records;
    }
}
