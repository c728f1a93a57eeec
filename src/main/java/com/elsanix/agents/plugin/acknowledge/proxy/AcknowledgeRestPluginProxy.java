/*
 * Builds a java.lang.reflect.Proxy that exposes a BaseRestPlugin instance through
 * AcknowledgeRestPluginInterface, with this BaseNoClientIdRestPluginProxy subclass as the
 * invocation handler wrapping the instance. The optional registrationId goes straight to the base
 * constructor. The cast in newInstance only succeeds when classes includes
 * AcknowledgeRestPluginInterface; otherwise it throws ClassCastException.
 */
package com.elsanix.agents.plugin.acknowledge.proxy;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.proxy.BaseNoClientIdRestPluginProxy;

import java.lang.reflect.Proxy;

public final class AcknowledgeRestPluginProxy extends BaseNoClientIdRestPluginProxy {

    public AcknowledgeRestPluginProxy(final BaseRestPlugin instance) {
        super(instance);
    }

    public AcknowledgeRestPluginProxy(final BaseRestPlugin instance, final long registrationId) {
        super(instance, registrationId);
    }

    public static AcknowledgeRestPluginInterface newInstance(final BaseRestPlugin instance, Class[] classes, ClassLoader loader) {
        return (AcknowledgeRestPluginInterface) Proxy.newProxyInstance(loader, classes, new AcknowledgeRestPluginProxy(instance));
    }

    public static AcknowledgeRestPluginInterface newInstance(final BaseRestPlugin instance, Class[] classes, ClassLoader loader, long registrationId) {
        return (AcknowledgeRestPluginInterface) Proxy.newProxyInstance(loader, classes, new AcknowledgeRestPluginProxy(instance, registrationId));
    }
}
