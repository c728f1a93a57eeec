/*
 * Builds java.lang.reflect.Proxy objects typed as SettingsRestPluginInterface. The invocation
 * handler is a SettingsRestPluginProxy that wraps the given BaseRestPlugin, with or without a
 * timeout. How calls are dispatched comes from BaseNoClientIdRestPluginProxy.
 */
package com.elsanix.agents.plugin.settings.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;

import java.lang.reflect.Proxy;

public final class SettingsRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public SettingsRestPluginProxy(BaseRestPlugin rest) {
        super(rest);
    }

    /**
     * classesToProxy must hold interfaces visible from classLoader. The cast in either factory
     * works only when one of them is SettingsRestPluginInterface or extends it; otherwise it
     * throws ClassCastException.
     */
    public static SettingsRestPluginInterface newInstance(BaseRestPlugin rest, Class[] classesToProxy, ClassLoader classLoader) {
        return (SettingsRestPluginInterface) Proxy.newProxyInstance(classLoader, classesToProxy, new SettingsRestPluginProxy(rest));
    }

    public SettingsRestPluginProxy(BaseRestPlugin rest, long timeout) {
        super(rest, timeout);
    }

    /**
     * Same as the factory above, but the handler is built with timeout.
     */
    public static SettingsRestPluginInterface newInstance(BaseRestPlugin rest, Class[] classesToProxy, ClassLoader classLoader, long timeout) {
        return (SettingsRestPluginInterface) Proxy.newProxyInstance(classLoader, classesToProxy, new SettingsRestPluginProxy(rest, timeout));
    }
}
