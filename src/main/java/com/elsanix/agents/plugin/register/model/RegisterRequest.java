/*
 * Gson-mapped model for a device registration payload. Each field carries the snake_case JSON key
 * named in its @SerializedName annotation, and plain getters and setters read and write the fields
 * with no checks. The two flags are primitive booleans, so a request that never sets them is
 * serialized with false.
 */
package com.elsanix.agents.plugin.register.model;

import com.google.gson.annotations.SerializedName;

public final class RegisterRequest {

    @SerializedName("bundle_id")
    private String bundleId;

    @SerializedName("is_debug")
    private boolean debug;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_id_type")
    private String deviceIdType;

    @SerializedName("device_push_token")
    private String devicePushToken;

    @SerializedName("night_pause")
    private boolean nightPause;

    private String timezone;


    public String getBundleId() {
        return bundleId;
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

    public String getTimezone() {
        return timezone;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isNightPause() {
        return nightPause;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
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

    public void setNightPause(boolean nightPause) {
        this.nightPause = nightPause;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
