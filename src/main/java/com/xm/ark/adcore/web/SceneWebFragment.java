/*
 * Fragment whose view is a SceneSdkWebView that loads a stored address. setUrl must run before the
 * view is created, because onCreateView reads the address only once. onBackPressed reports whether
 * the web page used up a back step by going back in its history.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.R;

/**
 * SDK 的网页页面: 一个 SceneSdkWebView 打开设置的网址, 返回键先在网页内后退
 */
public class SceneWebFragment extends Fragment {
    /**
     * Read only in onCreateView, so changing it afterwards does not reload the page.
     */
    private String url;
    private SceneSdkWebView webView;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new SceneSdkWebView(inflater.getContext());
        // The fixed id lets findViewById below locate the web view within this fragment's view.
        webView.setId(R.id.sign_fuli_webview);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * Returns null before onCreateView runs and after the view is destroyed, because getView() is
     * null then.
     */
    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /**
     * Returns true when it moved back one page in the WebView. It returns false when there is no
     * history or no view yet, so the caller can handle the back press itself.
     */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
