/*
 * Tags a page URL with the ad path's entrance and source, so statistics on that page can be
 * attributed to the path.
 */
package com.xm.ark.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 统计相关的工具
 */
public class StatisticsHelper {

    /**
     * 在链接上带上广告路径（入口、来源），页面里的统计据此归因
     */
    public static String appendAdPath(String url, SceneAdPath adPath) {
        // An empty URL or a null path is returned unchanged; otherwise both values are added as
        // encoded query parameters after any existing ones.
        if (TextUtils.isEmpty(url) || adPath == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(StringDecoder.decryptLabel(""), adPath.getActivityEntrance())
                .appendQueryParameter(StringDecoder.decryptLabel(""), adPath.getActivitySource())
                .build().toString();
    }
}
