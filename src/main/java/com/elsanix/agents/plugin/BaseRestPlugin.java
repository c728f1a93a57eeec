/*
 * Shared base for REST plugins. It holds the LLIAgentsClient set through setLLAgentsClient, reads
 * and writes the client id in LLPrefs against that client's Application, and turns request objects
 * into JSON with the shared Gson. Subclasses need registration before any call that reaches the
 * client.
 */
package com.elsanix.agents.plugin;

import android.text.TextUtils;

import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.google.gson.Gson;
import com.velvetro.utils.common.helpers.GsonHelper;

public abstract class BaseRestPlugin implements CommonRestPluginInterface {

    private LLIAgentsClient client;

    /**
     * A null value yields an empty string, not the text null.
     */
    protected String asJson(final Object value) {
        String json = "";

        if (value != null) {
            final Gson gson = GsonHelper.getInstance();
            json = gson.toJson(value);
        }

        return json;
    }

    public String getClientId() {
        final LLIAgentsClient client = getLLAgentsClient();
        return client != null ? LLPrefs.i().getClientId(client.getApplication()) : null;
    }

    public boolean hasClientId() {
        // True only when a stored id exists and is not empty.
        return !TextUtils.isEmpty(getClientId());
    }

    @Override
    public void breakCalls() {
    }

    /**
     * getClientId, setClientId and the subclass request methods all come through here, so an
     * unregistered plugin fails with a RuntimeException on first use.
     */
    public LLIAgentsClient getLLAgentsClient() {
        if (client == null) {
            throw new RuntimeException("Plugin not registered");
        }
        return client;
    }

    protected void setClientId(final String clientId) {
        final LLIAgentsClient client = getLLAgentsClient();
        if (client != null) {
            LLPrefs.i().setClientId(client.getApplication(), clientId);
        }
    }

    @Override
    public void setLLAgentsClient(LLIAgentsClient client) {
        this.client = client;
    }
}
