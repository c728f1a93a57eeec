/*
 * Creates a WebView for ad markup, with scripts and DOM storage turned on and both scroll bars
 * hidden.
 */
package com.valvonex.sdk.ad;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Makes the WebViews that render ads; called on the main thread.
 */
public class WebViewFactory {

    public static WebView create(Context context) {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        // A new WebView has JavaScript and DOM storage off, so markup that relies on scripts or
        // localStorage would not run without these two settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        return webView;
    }
}
