/*
 * Static forwarder: with passes the context to GlideApp.with and returns its RequestManager
 * unchanged.
 */
package com.telravik.tool.image.glide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口，与 GlideApp 相同
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return GlideApp.with(context);
    }
}
