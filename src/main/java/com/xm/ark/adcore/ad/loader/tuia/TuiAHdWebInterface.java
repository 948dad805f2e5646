/*
 * Exposes two methods that page JavaScript in a WebView can call. close() asks the hosting
 * container to close, and reward() sets the shared static rewarded flag on DefaultAdLoader. The
 * context, WebView and container all go to BaseWebInterface, and close() reads the container back
 * through getContainer().
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.wp.host.StringDecoder;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import unnamed.DefaultAdLoader;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {
    /**
     * The value comes from StringDecoder.decryptLabel once, when the class is initialised, and is
     * not recomputed afterwards.
     */
    public static final String NAME_INTERFACE = StringDecoder.decryptLabel("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void close() {
        long startTimestamp = System.currentTimeMillis();
        IBaseWebViewContainer webViewContainer = getContainer();
        if (webViewContainer != null) {
            webViewContainer.close();
        }
        StringDecoder.decryptLabel("");

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604371L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @JavascriptInterface
    public void reward(String msg) {
        long startTimestamp = System.currentTimeMillis();
        // The flag is public and static, so every loader and page shares it. It is set whatever
        // msg holds, including null.
        DefaultAdLoader.rewarded = true;
        String callbackMsg = StringDecoder.decryptLabel("") + msg;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604371L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

}
