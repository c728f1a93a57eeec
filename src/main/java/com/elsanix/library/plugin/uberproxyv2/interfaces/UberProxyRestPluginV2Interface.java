/*
 * Declares a REST plugin that sends requests through a proxy. Proxy mode can be switched on with a
 * from string or switched off, and its state can be read. The plugin also gives the proxy host and
 * port and builds credentials for a request URL.
 */
package com.elsanix.library.plugin.uberproxyv2.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

import java.net.PasswordAuthentication;
import java.net.URL;

public interface UberProxyRestPluginV2Interface extends CommonRestPluginInterface {

    PasswordAuthentication buildPasswordAuthentication(URL requestUrl);

    void disableProxy();

    void enableProxy(String from);

    String getProxyHost();

    int getProxyPort();

    boolean isUberProxyMode();
}
