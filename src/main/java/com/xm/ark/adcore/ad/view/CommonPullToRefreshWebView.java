/*
 * Wraps a pull-to-refresh layout around a web view and exposes that view to callers. The child
 * with id swipe_target is looked up after inflation, so getRefreshableView returns null until
 * onFinishInflate has run.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wp.host.StringDecoder;
import com.xm.ark.R;

/**
 * 对智能刷新控件的封装
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findWebView() {
        long startTime = System.currentTimeMillis();
        // The child must be an ObservableWebView, or this cast throws during inflation.
        webView = (ObservableWebView) (findViewById(R.id.swipe_target));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public <T extends WebView> T getRefreshableView() {
        long startTime = System.currentTimeMillis();
        ObservableWebView view = webView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        // The cast is unchecked. T is chosen by the caller, and a type that is not a supertype of
        // the stored view fails with ClassCastException at the call site.
        return (T) view;
    }

    public void enableRefresh() {
        long startTime = System.currentTimeMillis();
        // Turns on pull-down refresh on the underlying layout.
        setEnableRefresh(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void onFinishInflate() {
        long startTime = System.currentTimeMillis();
        super.onFinishInflate();
        findWebView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604386L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
