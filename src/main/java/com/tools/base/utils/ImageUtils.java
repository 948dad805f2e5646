/*
 * Builds a fresh Glide RequestOptions on each call with the default load animation turned off.
 */
package com.tools.base.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载的公共选项
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static RequestOptions getOptions() {
        return new RequestOptions().dontAnimate();
    }
}
