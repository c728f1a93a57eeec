/*
 * Push notification payload parsed from JSON by fromData with the shared Gson: the "s" object
 * becomes searchInfo, an insertion-ordered map from integer keys to integer values, and aps
 * carries the alert text and badge. getType always answers LLSAGENTS, while origin starts as that
 * constant's name and changes only if the parsed JSON has an origin key.
 */
package com.elsanix.agents.model;

import androidx.annotation.Nullable;

import com.elsanix.agents.core.PushNotificationType;
import com.elsanix.agents.interfaces.PushNotification;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.util.LinkedHashMap;

public final class AgentPushNotification implements PushNotification {

    @SerializedName("s")
    private LinkedHashMap<Integer, Integer> searchInfo;

    @Nullable
    public LinkedHashMap<Integer, Integer> getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(final LinkedHashMap<Integer, Integer> searchInfo) {
        this.searchInfo = searchInfo;
    }

    private ApsAgent aps;
    private String origin = PushNotificationType.LLSAGENTS.name();

    @Nullable
    public ApsAgent getAps() {
        return aps;
    }

    @Nullable
    public String getOrigin() { return origin; }

    public void setAps(ApsAgent aps) {
        this.aps = aps;
    }

    public static AgentPushNotification fromData(final String json) {
        return GsonHelper.getInstance().fromJson(json, AgentPushNotification.class);
    }

    @Override
    public PushNotificationType getType() {
        return PushNotificationType.LLSAGENTS;
    }
}
