package com.elsanix.agents.plugin.settings.model;

/**
 * Settings response data.
 */
public final class SettingsResponse {


    private int statusCode;


    /**
     * A status that was never set stays 0, and 0/100 = 0, so the response is invalid.
     */
    public boolean isValid() {
        return (statusCode / 100) == 2; // status code is 2xx
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
