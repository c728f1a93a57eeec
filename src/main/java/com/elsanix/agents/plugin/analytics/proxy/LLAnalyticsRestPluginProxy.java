/*
 * Builds dynamic proxies for the analytics plugin interface, so that every call first passes
 * through the client-ID wait logic of BaseNoClientIdRestPluginProxy. Constructors and factories
 * come in pairs, with and without a timeout. Without one the base handler gets 0, which means
 * waiting with no limit.
 */
package com.elsanix.agents.plugin.analytics.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class LLAnalyticsRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public LLAnalyticsRestPluginProxy(BaseRestPlugin plugin) {
        super(plugin);
    }

    public static LLAnalyticsRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader) {
        // The cast succeeds only if interfaces includes LLAnalyticsRestPluginInterface, because
        // the proxy implements exactly the listed interfaces.
        return (LLAnalyticsRestPluginInterface) Proxy.newProxyInstance(
                classLoader,
                interfaces,
                new LLAnalyticsRestPluginProxy(plugin)
        );
    }

    public LLAnalyticsRestPluginProxy(BaseRestPlugin plugin, long timeout) {
        super(plugin, timeout);
    }

    public static LLAnalyticsRestPluginInterface newInstance(BaseRestPlugin plugin, Class[] interfaces, ClassLoader classLoader, long timeout) {
        return (LLAnalyticsRestPluginInterface) Proxy.newProxyInstance(
                classLoader,
                interfaces,
                new LLAnalyticsRestPluginProxy(plugin, timeout)
        );
    }
}
