/*
 * Response wrapper for a list of search agents: paging `meta` plus an `objects` array of agents,
 * which is exposed as `getSearchAgents`.
 */
package com.elsanix.library.plugin.search.model;

public final class SearchAgentsResponse {

    private ListSearchAgentsMeta meta;

    /**
     * Named `objects` so it matches the response key; the accessors give it a clearer name.
     */
    private SearchAgent[] objects;

    public SearchAgentsResponse() {
    }

    public ListSearchAgentsMeta getMeta() {
        return this.meta;
    }

    public SearchAgent[] getSearchAgents() {
        return this.objects;
    }

    public void setMeta(final ListSearchAgentsMeta meta) {
        this.meta = meta;
    }

    public void setSearchAgents(final SearchAgent[] objects) {
        this.objects = objects;
    }

}
