/*
 * WebView subclass that turns on JavaScript and keeps navigation inside itself when constructed.
 * setCustomWebInterface can then expose a host object to page scripts.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tools.base.sdk.CustomWebInterface;
import com.wp.host.StringDecoder;

/**
 * SDK 网页容器里的 WebView: 开启 JS, 页面在本 WebView 内打开, 可注入宿主的 JS 接口
 */
public class SceneSdkWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public SceneSdkWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * The injected object only appears to page scripts after the next page load, so call this
     * before loadUrl.
     */
    @SuppressLint("JavascriptInterface")
    public void setCustomWebInterface(CustomWebInterface webInterface) {
        addJavascriptInterface(webInterface, StringDecoder.decryptLabel(""));
    }
}
