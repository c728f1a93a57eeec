package com.elsanix.library.plugin.search.model;

/**
 * Answer of the agents server to a created or updated search agent: the agent's server id.
 */
public final class CreateUpdateSearchAgentResponse {

    private int id;

    public int getId() {
        return id;
    }

    public boolean isValid() {
        return id > 0;
    }
}
