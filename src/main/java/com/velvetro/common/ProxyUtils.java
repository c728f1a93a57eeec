package com.velvetro.common;

import android.webkit.WebView;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The proxy that the app's ProxySelector gives for a URL, also for WebViews.
 */
public final class ProxyUtils {

    private static final String TAG = "ProxyUtils";

    private ProxyUtils() {
    }

    /**
     * True when host matches pattern, where "*" stands for any run of characters, e.g.
     * "m.craigslist.org" matches "*.craigslist.*".
     */
    public static boolean matchToHostPattern(String host, String pattern) {
        if (host == null || pattern == null) {
            return false;
        }
        String regex = ("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q");
        return Pattern.matches(regex, host.toLowerCase());
    }

    public static Proxy pickProxy(String url) {
        try {
            return pickProxy(URI.create(url));
        } catch (IllegalArgumentException e) {
            return Proxy.NO_PROXY;
        }
    }

    /**
     * The first proxy of the default ProxySelector for uri, or NO_PROXY.
     */
    public static Proxy pickProxy(URI uri) {
        ProxySelector selector = ProxySelector.getDefault();
        if (uri == null || selector == null) {
            return Proxy.NO_PROXY;
        }
        List<Proxy> proxies = selector.select(uri);
        return proxies != null && !proxies.isEmpty() ? proxies.get(0) : Proxy.NO_PROXY;
    }

    /**
     * Points the WebView's network stack (the http(s).proxyHost/Port properties) at the proxy for
     * url, or at none, then runs callback on the main thread.
     */
    public static void setWebViewProxy(WebView webView, String url, Runnable callback) {
        Proxy proxy = pickProxy(url);
        if (proxy.type() == Proxy.Type.HTTP && proxy.address() instanceof InetSocketAddress) {
            InetSocketAddress address = (InetSocketAddress) proxy.address();
            String port = String.valueOf(address.getPort());
            System.setProperty("http.proxyHost", address.getHostString());
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", address.getHostString());
            System.setProperty("https.proxyPort", port);
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "WebView proxy for " + url + ": " + proxy);
        if (callback != null) {
            VelvetroApplication.UI_HANDLER.post(callback);
        }
    }
}
