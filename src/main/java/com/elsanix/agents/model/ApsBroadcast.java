package com.elsanix.agents.model;

/**
 * Gson fills this from the aps object of a broadcast push.
 */
public final class ApsBroadcast {

    private String alert;

    public String getAlert() {
        return alert;
    }
}
