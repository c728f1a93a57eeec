/*
 * Tracks whether a network is up and caches the result of a geo-IP lookup. isNetworkAvailable
 * reads the platform service held in connectivityManager. requestPublicIpAddress fills geoData
 * from the GeoIpRestPlugin of the LLAgentsClient. geoIpLocation, getLatitude, getLongitude,
 * getPublicIpAddress and assignIpAddress all read that cached response later.
 */
package com.elsanix.library.manager;

import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.geoip.GeoIpRestPlugin;
import com.elsanix.agents.plugin.geoip.model.GeoIpResponse;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.analytics.Influx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Map;

public class ConnectivityManager {
    private final String TAG = ConnectivityManager.class.getSimpleName();

    /**
     * Stays null in this class; ConnectivityManager_ sets it from the context's
     * CONNECTIVITY_SERVICE, so isNetworkAvailable needs that subclass instance.
     */
    protected android.net.ConnectivityManager connectivityManager;

    /**
     * Keeps the last non-null lookup; a null response or an exception leaves the earlier value,
     * and every getter returns null until one succeeds.
     */
    private GeoIpResponse geoData;

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();
        // An active network that is connected or still connecting counts as available; no active
        // network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @ABackground(network = true)
    public void requestPublicIpAddress() {

        try {
            LLAgentsClient client = LLAgentsClient.getInstance();

            if (client != null) {
                GeoIpRestPlugin plugin = client
                        .pickPlugin(GeoIpRestPlugin.class);
                GeoIpResponse response = plugin.geoData();

                if (response != null) {
                    geoData = response;
                }
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        // Checked after the try, so a failed call that follows an earlier valid lookup reports
        // nothing, while no data or an invalid response sends the failure event.
        if (geoData == null || !geoData.isValid()) {
            Influx.INSTANCE.ipDetectionFailed();
        }
    }

    private android.net.ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    public Map<String, String> assignIpAddress(Map<String, String> params) {
        if (params != null) {
            // Reads the ConnectivityManager_ singleton's cached ip rather than this instance's
            // geoData.
            String ip = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance()).getPublicIpAddress();
            if (!TextUtils.isEmpty(ip)) {
                params.put("ip", ip);
            }
        }
        // The same map comes back, changed in place; null stays null, and a missing or empty ip
        // adds no key.
        return params;
    }

    public Location geoIpLocation() {

        Location location = new Location(LocationManager.GPS_PROVIDER);

        Double longitude = geoData != null ? geoData.getLongitude() : null;
        Double latitude = geoData != null ? geoData.getLatitude() : null;

        //If no coordinates then return null
        if (longitude == null || latitude == null) {
            // Both coordinates must be present; if either is missing, no partial Location is
            // built.
            return null;
        }

        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }

    public Double getLatitude(){
       return geoData != null ? geoData.getLatitude() : null;
    }

    public Double getLongitude(){
        return geoData != null ? geoData.getLongitude() : null;
    }

    public String getPublicIpAddress() {
        return geoData != null ? geoData.getIp() : null;
    }
}
