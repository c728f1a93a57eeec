/*
 * Body of a request to delete a search agent; Gson writes clientId under the JSON key client_id.
 */
package com.elsanix.library.plugin.search.model;

import com.google.gson.annotations.SerializedName;

public final class DeleteSearchAgentRequest {

    @SerializedName("client_id")
    private String clientId;

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }
}
