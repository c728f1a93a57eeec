/*
 * Gson-mapped settings payload in which a null or empty field means "not set", so merge() can
 * overlay one request on another. equals() and hashCode() leave out clientId, so the plugin's
 * change check ignores it. setLocations sorts locations, which keeps array comparisons independent
 * of the order entries were added.
 */
package com.elsanix.agents.plugin.settings.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.Objects;
import com.velvetro.utils.common.helpers.GsonHelper;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Settings request data.
 */
public final class SettingsRequest {

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_id_type")
    private String deviceIdType;

    @SerializedName("device_push_token")
    private String devicePushToken;

    /**
     * A boxed Boolean, so null ("not set") can be told apart from false.
     */
    @SerializedName("night_pause")
    private Boolean nightPause;

    private Location[] locations;

    /**
     * Free-form extra values, such as device_model, serialized as a JSON object.
     */
    private HashMap<String, Object> attributes;

    private String timezone;


    public static SettingsRequest fromData(String json) {
        return GsonHelper.getInstance().fromJson(json, SettingsRequest.class);
    }


    /**
     * The map is created on first use, and a repeated key replaces the earlier value.
     */
    public void addAttribute(String key, Object value) {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        attributes.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsRequest that = (SettingsRequest) o;

        // clientId is left out on purpose here and in hashCode().
        if (!Objects.equals(this.deviceId, that.deviceId)) return false;
        if (!Objects.equals(this.deviceIdType, that.deviceIdType)) return false;
        if (!Objects.equals(this.devicePushToken, that.devicePushToken)) return false;
        if (!Objects.equals(this.nightPause, that.nightPause)) return false;
        if (!Objects.equals(this.timezone, that.timezone)) return false;
        if (!Objects.equals(this.attributes, that.attributes)) return false;
        return Arrays.equals(this.locations, that.locations);
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }


    public String getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public Location[] getLocations() {
        return locations;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(deviceId, deviceIdType, devicePushToken, nightPause, timezone, attributes);
        result = 31 * result + Arrays.hashCode(locations);
        return result;
    }

    public Boolean isNightPause() {
        return nightPause;
    }

    /**
     * An unset night pause is read as enabled.
     */
    public boolean isNightPauseBool() {
        return nightPause != null ? nightPause : true;
    }

    /**
     * An empty string leaves this request unchanged. Otherwise the string is parsed and handed to
     * merge(SettingsRequest), which also treats a null parse result as no change.
     */
    public SettingsRequest merge(String json) {
        if (TextUtils.isEmpty(json)) {
            return this;
        }
        SettingsRequest req = SettingsRequest.fromData(json);
        return merge(req);
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIdType(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public void setDevicePushToken(String devicePushToken) {
        this.devicePushToken = devicePushToken;
    }

    /**
     * The caller's array is sorted in place and then stored itself, not a copy.
     */
    public void setLocations(Location[] locations) {
        if (locations != null) {
            Arrays.sort(locations);
        }
        this.locations = locations;
    }

    public void setNightPause(boolean nightPause) {
        this.nightPause = nightPause;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


    /**
     * Mutates and returns this. Non-empty strings and a non-null night pause override, attributes
     * are merged key by key with the other's values winning, and locations are replaced wholesale.
     * For example, {timezone "UTC", attrs {a:1}} merged with {timezone "", attrs {a:2, b:3}} gives
     * timezone "UTC" and attrs {a:2, b:3}.
     */
    public SettingsRequest merge(SettingsRequest other) {
        if (other == null) {
            return this;
        }

        if (!TextUtils.isEmpty(other.getDeviceId())) {
            setDeviceId(other.getDeviceId());
        }
        if (!TextUtils.isEmpty(other.getDeviceIdType())) {
            setDeviceIdType(other.getDeviceIdType());
        }

        if (!TextUtils.isEmpty(other.getDevicePushToken())) {
            setDevicePushToken(other.getDevicePushToken());
        }
        if (other.isNightPause() != null) {
            setNightPause(other.isNightPause());
        }
        if (!TextUtils.isEmpty(other.getTimezone())) {
            setTimezone(other.getTimezone());
        }
        HashMap<String, Object> newAttributes = other.getAttributes();
        if (newAttributes != null) {
            if (this.attributes == null) {
                // With no map of its own, this request adopts the other's map object, so both
                // requests then hold the same map.
                setAttributes(newAttributes);
            } else {
                this.attributes.putAll(newAttributes);
            }
        }
        Location[] locations = other.getLocations();
        if (locations != null) {
            setLocations(locations);
        }
        return this;
    }
}
