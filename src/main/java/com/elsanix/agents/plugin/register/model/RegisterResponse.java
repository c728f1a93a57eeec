/*
 * Gson-mapped registration reply holding the server-assigned client_id.
 */
package com.elsanix.agents.plugin.register.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Register response
 */
public final class RegisterResponse {

    @SerializedName("client_id")
    private String clientId;


    public String getClientId() {
        return clientId;
    }

    /**
     * True only when client_id is non-null and non-empty, so a reply whose body lacked the key
     * counts as invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getClientId());
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public String toString() {
        return "client_id = " + getClientId();
    }
}
