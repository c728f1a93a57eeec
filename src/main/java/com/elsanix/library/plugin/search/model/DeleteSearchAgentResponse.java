package com.elsanix.library.plugin.search.model;

/**
 * Answer of the agents server to a deleted search agent: the id of the agent that is gone.
 */
public final class DeleteSearchAgentResponse {

    private int id;

    public boolean isValid() {
        return id > 0;
    }
}
