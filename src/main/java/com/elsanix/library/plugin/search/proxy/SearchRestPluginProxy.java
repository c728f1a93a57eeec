/*
 * Invocation handler that builds on the no-client-id REST plugin proxy base. The static factories
 * wrap a `BaseRestPlugin` in a JDK dynamic proxy, optionally with a default refresh delay, which
 * is passed to the base class.
 */
package com.elsanix.library.plugin.search.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;
import com.elsanix.library.plugin.search.interfaces.SearchRestPluginInterface;

import java.lang.reflect.Proxy;

public final class SearchRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public SearchRestPluginProxy(final BaseRestPlugin realRestPlugin) {
        super(realRestPlugin);
    }

    public SearchRestPluginProxy(final BaseRestPlugin realRestPlugin, final long defaultRefreshDelay) {
        super(realRestPlugin, defaultRefreshDelay);
    }

    /**
     * The proxy is defined in the plugin class's own class loader. The cast succeeds only when
     * `interfaceClasses` includes `SearchRestPluginInterface`, otherwise a `ClassCastException` is
     * thrown here.
     */
    public static SearchRestPluginInterface newInstance(final BaseRestPlugin plugin, 
            final Class<?>[] interfaceClasses) {
        return (SearchRestPluginInterface) Proxy.newProxyInstance(plugin.getClass().getClassLoader(), interfaceClasses, 
                new SearchRestPluginProxy(plugin));
    }

    public static SearchRestPluginInterface newInstance(final BaseRestPlugin plugin, 
            final Class<?>[] interfaceClasses, final long defaultRefreshDelay) {
        return (SearchRestPluginInterface) Proxy.newProxyInstance(plugin.getClass().getClassLoader(), interfaceClasses, 
                new SearchRestPluginProxy(plugin, defaultRefreshDelay));
    }

}
