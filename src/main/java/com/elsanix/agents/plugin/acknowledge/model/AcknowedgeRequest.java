/*
 * JSON body of the acknowledgement PUT. Gson writes the three ids under the keys campaign_id,
 * client_id and notification_id, and AcknowledgeRestPlugin.ack fills every field before the
 * request is signed and sent.
 */
package com.elsanix.agents.plugin.acknowledge.model;

import com.google.gson.annotations.SerializedName;

public final class AcknowedgeRequest {

    @SerializedName("campaign_id")
    private String campaignId;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("notification_id")
    private String notificationId;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
