/*
 * Asks the JVM-wide Authenticator for proxy credentials for a target URL and turns the user name
 * and password into a header value with OkHttp's Credentials.basic. The String and URI-only
 * overloads parse the string or choose a proxy with ProxyUtils.pickProxy, and all of them end in
 * build(Proxy, URI). Any missing piece (proxy, address, credentials, password or user name) gives
 * null.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.common.ProxyUtils;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;

import okhttp3.Credentials;

/**
 * Builds a Basic proxy authorization header; exceptions are swallowed by {@link SkipExceptionsAspect}
 * and result in {@code null}.
 */
public class ProxyAuthorizationHeader {

    @ASkipExceptions
    public static String build(Proxy proxy, String uri) {
        return build(proxy, URI.create(uri));
    }

    @ASkipExceptions
    public static String build(Proxy proxy, URI uri){
        if(proxy == null || uri == null){
            return null;
        }
        // Proxy.NO_PROXY has a null address, so a direct connection returns null at the next
        // check.
        InetSocketAddress address = (InetSocketAddress) proxy.address();

        if (uri == null || address == null) {
            return null;
        }

        URL url = uri.toURL();


        // Returns null when no default Authenticator is installed. The request is typed PROXY and
        // carries no prompt or scheme, so the installed Authenticator has to decide from host,
        // port, protocol and URL.
        PasswordAuthentication passwordAuthentication = Authenticator.requestPasswordAuthentication(
                address.getHostName(),
                getConnectToInetAddress(proxy, url),
                address.getPort(),
                url.getProtocol(),
                null, null, url, Authenticator.RequestorType.PROXY);


        if(passwordAuthentication == null){
            return null;
        }

        char[] passwordChars = passwordAuthentication.getPassword();
        if (passwordChars == null) {
            return null;
        }

        String proxyUsername = passwordAuthentication.getUserName();

        // An empty user name gives null rather than a header built from ":password".
        if(TextUtils.isEmpty(proxyUsername)){
            return null;
        }

        // Encodes "user:password" in Base64 after "Basic ". For example, user "a" and password "b"
        // give "Basic YTpi".
        final String result =  Credentials.basic(
                proxyUsername,
                new String(passwordChars));

        return TextUtils.isEmpty(result) ? null : result;



    }

    @ASkipExceptions
    public static String build(String url){
        return build(ProxyUtils.pickProxy(url), url);
    }
    @ASkipExceptions
    public static String build(URI uri){
        return build(ProxyUtils.pickProxy(uri), uri);
    }

    /**
     * For a non-direct proxy this is the proxy's already resolved address, which may be null if it
     * was never resolved. Otherwise the URL host is resolved by DNS, which can throw
     * UnknownHostException.
     */
    private static InetAddress getConnectToInetAddress(Proxy proxy, URL url) throws UnknownHostException {
        return (proxy != null && proxy.type() != Proxy.Type.DIRECT) ? ((InetSocketAddress) proxy.address()).getAddress() : InetAddress.getByName(url.getHost());
    }

}
