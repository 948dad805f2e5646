/*
 * Activity whose whole content is a WebView with JavaScript on. It reads one string extra from its
 * launch intent and loads that value as the page address.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.wp.host.StringDecoder;

/**
 * The ad SDK's web page (style 1): shows the address it is started with.
 */
public class CommonWebViewStyle1Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decryptLabel(""));
        // Without the extra, nothing is loaded: the page stays blank but the activity stays open.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
