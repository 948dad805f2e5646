/*
 * A WebView that adds no behaviour of its own; both constructors just pass their arguments to
 * WebView.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 下拉刷新控件里的网页视图（布局中 id 为 swipe_target）
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor when the view is declared in XML.
     */
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
