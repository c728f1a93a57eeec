/*
 * Reports the client's install source; as a get method it bypasses the proxy's client-ID wait.
 */
package com.elsanix.agents.plugin.info;

import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;

public final class InfoPlugin extends BaseRestPlugin implements InfoPluginInterface {

    @Override
    public String getInstallSource() {
        return getLLAgentsClient().getInstallSource();
    }
}
