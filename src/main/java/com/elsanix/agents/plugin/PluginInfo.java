/*
 * Immutable pair tying a class key to the REST plugin instance registered under it; both are fixed
 * at construction and only read afterwards.
 */
package com.elsanix.agents.plugin;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public final class PluginInfo {

    private final Class key;
    private final CommonRestPluginInterface value;

    public PluginInfo(final Class key, final CommonRestPluginInterface value) {
        this.key = key;
        this.value = value;
    }

    public Class getKey() {
        return key;
    }

    public CommonRestPluginInterface getValue() {
        return value;
    }
}
