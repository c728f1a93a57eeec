/*
 * Holds a notification's alert text and numeric badge count, filled by Gson through
 * AgentPushNotification's aps field.
 */
package com.elsanix.agents.model;

public final class ApsAgent {

    private String alert;
    private long badge;

    public String getAlert() {
        return alert;
    }

    public long getBadge() {
        return badge;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBadge(long badge) {
        this.badge = badge;
    }
}
