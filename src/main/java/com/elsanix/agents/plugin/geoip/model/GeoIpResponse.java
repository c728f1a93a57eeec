package com.elsanix.agents.plugin.geoip.model;

import android.text.TextUtils;

/**
 * Public address of the device and its rough position, as the geo-ip endpoint answers it. The
 * fallback service gives the address only.
 */
public final class GeoIpResponse {

    private String ip;
    private Double latitude;
    private Double longitude;

    public String getIp() {
        return ip;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(ip);
    }
}
