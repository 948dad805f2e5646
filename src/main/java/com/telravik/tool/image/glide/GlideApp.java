/*
 * Static entry to Glide that returns Glide's RequestManager for a context; the private constructor
 * stops instances from being made.
 */
package com.telravik.tool.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 的入口（应用的 AppGlideModule 在 com.wk.callmodule.simple.base.GlideModule）
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
