/*
 * Base for objects exposed to page scripts. It keeps the context, web view and host container
 * given at construction, and only the container is reachable from outside, through getContainer().
 */
package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * 注入网页的 JS 接口基类
 */
public class BaseWebInterface {

    private final Context context;

    private final WebView webView;

    private final IBaseWebViewContainer container;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public IBaseWebViewContainer getContainer() {
        return container;
    }
}
