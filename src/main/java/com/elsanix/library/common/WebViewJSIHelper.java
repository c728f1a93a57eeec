package com.elsanix.library.common;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.utils.common.helpers.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The scripts that the app runs in its web pages (files in the assets), and the "bridge" object
 * those pages call back: the check that CraigslistWebViewClient runs after each page reports a
 * blocked address through it, and the app then goes through its proxy.
 */
public final class WebViewJSIHelper {

    private static final String TAG = WebViewJSIHelper.class.getSimpleName();

    private WebViewJSIHelper() {
    }

    /** Adds the "bridge" interface to the page's scripts. */
    public static void assignJSI(WebView webView) {
        webView.addJavascriptInterface(new Bridge(), "bridge");
    }

    /** The text of the script asset, or null when there is none by that name. */
    public static String loadJS(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try (InputStream in = CraigslistApplication_.getInstance().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e(TAG, "no script " + name, e);
            return null;
        }
    }

    /** Runs the script asset in the page; false when there is no such script. */
    public static boolean evalJS(WebView webView, String name) {
        String script = loadJS(name);
        if (TextUtils.isEmpty(script) || webView == null) {
            return false;
        }
        webView.evaluateJavascript(script, null);
        return true;
    }

    static final class Bridge {

        @JavascriptInterface
        public void onUserBanned(String url) {
            Logger.d(TAG, "address blocked on " + url);
            ((UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class))
                    .enableProxy("WebViewJSIHelper");
        }
    }
}
