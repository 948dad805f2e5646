/*
 * Activity that builds a WebView in code with JavaScript enabled and loads the URL passed in its
 * start intent.
 */
package com.tools.base.sdk;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.wp.host.StringDecoder;

/**
 * The app's web page: shows the address it is started with.
 */
public class WallpaperCommonWebActivity extends AppCompatActivity {
    public static final String KEY_URL = StringDecoder.decryptLabel("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(KEY_URL);
        // Without the extra, the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
