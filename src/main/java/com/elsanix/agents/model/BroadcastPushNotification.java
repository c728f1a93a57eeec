/*
 * Broadcast push payload parsed from JSON by fromData, mapping the snake_case campaign_id and
 * notification_id keys onto camel-case fields and keeping title, url and the aps block as named.
 * getType always answers LLBCAST. The two ids use the same JSON keys that AcknowedgeRequest sends
 * back through AcknowledgeRestPlugin.ack.
 */
package com.elsanix.agents.model;

import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.interfaces.PushNotification;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

public final class BroadcastPushNotification implements PushNotification {

    @SerializedName("campaign_id")
    private String campaignId;
    @SerializedName("notification_id")
    private String notificationId;

    private ApsBroadcast aps;
    private String title;
    private String url;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public ApsBroadcast getAps() {
        return aps;
    }

    public void setAps(ApsBroadcast aps) {
        this.aps = aps;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Gson fills fields by name, so keys absent from the JSON leave their fields null.
     */
    public static BroadcastPushNotification fromData(final String json) {
        return GsonHelper.getInstance().fromJson(json, BroadcastPushNotification.class);
    }

    @Override
    public PushNotificationType getType() {
        return PushNotificationType.LLBCAST;
    }
}
