/*
 * Builds dynamic proxies for InfoPluginInterface whose handler is the base client-ID wait logic.
 * Both methods of that interface start with get, so calls go straight to the plugin. The timeout
 * variants pass their value to the base handler, and the others use 0.
 */
package com.elsanix.agents.plugin.info.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class InfoPluginProxy extends BaseNoClientIdRestPluginProxy {

    public InfoPluginProxy(BaseRestPlugin plugin) {
        super(plugin);
    }

    public static InfoPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader) {
        // The cast requires InfoPluginInterface among the given interfaces, or it throws
        // ClassCastException.
        return (InfoPluginInterface) Proxy.newProxyInstance(
                classLoader,
                interfaces,
                new InfoPluginProxy(plugin)
        );
    }

    public InfoPluginProxy(BaseRestPlugin plugin, long timeout) {
        super(plugin, timeout);
    }

    public static InfoPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader, long timeout) {
        return (InfoPluginInterface) Proxy.newProxyInstance(
                classLoader,
                interfaces,
                new InfoPluginProxy(plugin, timeout)
        );
    }
}
