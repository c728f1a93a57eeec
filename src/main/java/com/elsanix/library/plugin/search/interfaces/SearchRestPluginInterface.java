/*
 * Declares the search-agent calls of a REST plugin. It can create an agent from a search with a
 * category and frequency, delete or fetch one by id, and list all agents. An agent can be updated
 * either by its search alone or together with category, frequency and an enabled flag.
 */
package com.elsanix.library.plugin.search.interfaces;

import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.library.model.Search;
import com.elsanix.library.plugin.search.model.CreateUpdateSearchAgentResponse;
import com.elsanix.library.plugin.search.model.DeleteSearchAgentResponse;
import com.elsanix.library.plugin.search.model.SearchAgent;
import com.elsanix.library.plugin.search.model.SearchAgentsResponse;

public interface SearchRestPluginInterface extends CommonRestPluginInterface {

    /**
     * The returned response counts as valid only when the server gave a positive id.
     */
    CreateUpdateSearchAgentResponse create(Search search, String category, String frequency);

    DeleteSearchAgentResponse delete(int id);

    SearchAgentsResponse list();

    SearchAgent one(int id);

    CreateUpdateSearchAgentResponse update(int id, Search search);

    CreateUpdateSearchAgentResponse update(int id, Search search, String category, String frequency, boolean enabled);
}
