/*
 * Chooses one proxy per request from app preferences and a plugin. select routes craigslist hosts
 * through the plugin's HTTP proxy when the plugin reports isUberProxyMode and charlesEnabled is
 * off, except for URLs containing accounts.craigslist.org. Every other request, and a null URI,
 * gets the regular proxy. The regular proxy is an HTTP proxy built from the host and port
 * preferences when proxyEnabled is set, and NO_PROXY otherwise. It is cached until the host or
 * port changes or clearCache runs, while the plugin proxy is built once and kept.
 */
package com.elsanix.library.net;

import android.os.Looper;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.plugin.uberproxyv2.UberProxyRestPluginV2;
import com.elsanix.library.plugin.uberproxyv2.interfaces.UberProxyRestPluginV2Interface;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.common.ProxyUtils;
import com.velvetro.utils.common.helpers.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class CraigslistProxySelector extends ProxySelector {

    private static final String TAG = CraigslistProxySelector.class.getSimpleName();
    /**
     * Used only to forward connectFailed; select never consults it.
     */
    private final ProxySelector baseProxySelector;
    /**
     * These are the host and port the cached regularProxy was built from, compared with the
     * current preferences to decide whether to rebuild.
     */
    private String lastProxyHost = "";
    private int lastProxyPort;
    private Proxy regularProxy = Proxy.NO_PROXY;
    /**
     * Created on the first plugin-routed request and not reset by clearCache.
     */
    private Proxy uberProxy = Proxy.NO_PROXY;


    public CraigslistProxySelector(ProxySelector baseProxySelector) {
        this.baseProxySelector = baseProxySelector;
    }

    public static boolean isCraigslistHost(String host) {
        return (ProxyUtils.matchToHostPattern(host, "*.craigslist.*") || ProxyUtils.matchToHostPattern(host, "craigslist.*"));
    }

    public static boolean isLoginUrl(URI uri) {
        // Concatenation turns a null URI into the text "null", which does not count as a login
        // URL.
        return isLoginUrl("" + uri);
    }

    public static boolean isLoginUrl(URL url) {
        return isLoginUrl("" + url);
    }

    public static boolean isLoginUrl(String url) {
        // This is a plain substring test on the whole URL text, not on the host alone.
        return (!TextUtils.isEmpty(url) && url.contains("accounts.craigslist.org"));
    }

    /**
     * Only the regular proxy is reset, and the next getRegularProxy rebuilds it from the current
     * preferences.
     */
    public synchronized void clearCache() {
        regularProxy = Proxy.NO_PROXY;
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        if (baseProxySelector != null) {
            baseProxySelector.connectFailed(uri, sa, ioe);
        }
    }

    private synchronized Proxy getRegularProxy() {

        if (Prefs.i().p().proxyEnabled().get()) {

            String proxyHost = Prefs.i().p().proxyHost().get();
            int proxyPort = Prefs.i().p().proxyPort().get();

            // Rebuilt when nothing is cached or the preferences changed. For example, moving from
            // port 8080 to 8888 on the same host fails the port check and creates a new Proxy.
            if (regularProxy == Proxy.NO_PROXY || !TextUtils.equals(proxyHost, lastProxyHost) || proxyPort != lastProxyPort) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Proxy enabled (" + proxyHost + ":" + proxyPort + ")");
                lastProxyHost = proxyHost;
                lastProxyPort = proxyPort;
                // Building an InetSocketAddress from a host name attempts a DNS lookup, here
                // inside the synchronized method.
                InetSocketAddress proxySocketAddress = new InetSocketAddress(proxyHost, proxyPort);
                regularProxy = new Proxy(Proxy.Type.HTTP, proxySocketAddress);
            }
            return regularProxy;
        }

        // When the proxy is disabled, the cached regularProxy is kept and reused if the proxy is
        // enabled again with the same host and port.
        return Proxy.NO_PROXY;
    }

    private UberProxyRestPluginV2Interface getUberProxyRestPlugin() {
        return (UberProxyRestPluginV2Interface) LLAgentsClient.getInstance().pickPlugin(UberProxyRestPluginV2.class);
    }

    @Override
    public List<Proxy> select(URI uri) {
        return selectProxiesList(uri);
    }

    private List<Proxy> selectProxiesList(URI uri) {
        Proxy proxyToReturn;
        if (uri == null) {
            // A null URI skips the plugin check entirely.
            return Collections.singletonList(getRegularProxy());
        }

        // With charlesEnabled set, the plugin route is bypassed and every request uses the regular
        // proxy.
        if (!Prefs.i().p().charlesEnabled().get()) {
            UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
            if (uberProxyRestPlugin != null && uberProxyRestPlugin.isUberProxyMode()
                    && !isLoginUrl(uri) && isCraigslistHost(uri.getHost())) {
                if (uberProxy == Proxy.NO_PROXY) {
                    synchronized (uberProxy) {
                        if (uberProxy == Proxy.NO_PROXY) {
                            // The plugin's host and port are read only at this first creation.
                            InetSocketAddress proxySocketAddress = new InetSocketAddress(uberProxyRestPlugin.getProxyHost(),
                                    uberProxyRestPlugin.getProxyPort());
                            uberProxy = new Proxy(Proxy.Type.HTTP, proxySocketAddress);
                        }
                    }
                }
                proxyToReturn = uberProxy;
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Thread: " + (Looper.myLooper() == Looper.getMainLooper() ? "MAIN, " : "BACKGROUND, ") + "URI: " + uri + ", Proxy: " + proxyToReturn
                        + ", Proxy Mode: " +  (uberProxyRestPlugin.isUberProxyMode() ? "ON" : "OFF"));
                return Collections.singletonList(proxyToReturn);
            }
        }

        proxyToReturn = getRegularProxy();

        // The plugin is looked up again only for the debug log and does not affect the result.
        UberProxyRestPluginV2Interface uberProxyRestPlugin = getUberProxyRestPlugin();
        if (uberProxyRestPlugin != null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Thread: " + (Looper.myLooper() == Looper.getMainLooper() ? "MAIN, " : "BACKGROUND, ") + "URI: " + uri + ", Proxy: " + proxyToReturn
                    + ", Proxy Mode: " +  (uberProxyRestPlugin.isUberProxyMode() ? "ON" : "OFF"));
        } else {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Thread: " + (Looper.myLooper() == Looper.getMainLooper() ? "MAIN, " : "BACKGROUND, ") + "URI: " + uri + ", Proxy: " + proxyToReturn);
        }

        return Collections.singletonList(proxyToReturn);
    }

}
