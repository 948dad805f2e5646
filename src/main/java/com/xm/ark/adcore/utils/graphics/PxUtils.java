/*
 * Thin pass-through to com.xm.ark.utils.PxUtils for converting between dp and px. Each call is
 * wrapped in the same elapsed-time check, which prints only above a fixed threshold.
 */
package com.xm.ark.adcore.utils.graphics;

import com.wp.host.StringDecoder;

/**
 * 类描述：px值相关工具类
 */

public class PxUtils {

    /**
     * 根据手机的分辨率从 dip(像素) 的单位 转成为 px
     */
    public static int dip2px(float value) {
        long arkInjectTime = System.currentTimeMillis();
        // The result, including how it is rounded and which density it uses, comes entirely from
        // the delegate.
        final int res=com.xm.ark.utils.PxUtils.dip2px(value);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float value) {
        long arkInjectTime = System.currentTimeMillis();
        // The same pass-through in the opposite direction; this class adds no clamping or caching
        // of its own.
        final int res=com.xm.ark.utils.PxUtils.px2dip(value);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }
}
