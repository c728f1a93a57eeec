/*
 * Client ID and install source calls; both start with get, so the proxy never delays them.
 */
package com.elsanix.agents.plugin.info.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;

public interface InfoPluginInterface extends CommonRestPluginInterface {

    String getClientId();

    String getInstallSource();
}
