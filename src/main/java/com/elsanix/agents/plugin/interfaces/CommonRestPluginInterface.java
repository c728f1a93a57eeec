package com.elsanix.agents.plugin.interfaces;

import com.elsanix.agents.interfaces.LLIAgentsClient;

/**
 * What the client calls on every registered plugin.
 */
public interface CommonRestPluginInterface {

    void setLLAgentsClient(LLIAgentsClient client);

    void breakCalls();
}
