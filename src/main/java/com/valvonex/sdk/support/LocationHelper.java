/*
 * Stores the newest last known location among the enabled providers; init looks it up and
 * getLocation returns what was found.
 */
package com.valvonex.sdk.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Keeps the device's last known location for ad requests, when the app may read it.
 */
public class LocationHelper {
    private static volatile Location location = null;

    public static void init(Context context) {
        // Either permission is enough. With neither, init returns and the stored location stays as
        // it was.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // getProviders(true) lists only enabled providers. A location replaces the stored one
            // only when its time is later, so with a gps reading at time 1000 and a network
            // reading at 2000, the network reading is kept.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            Logger.warn("LocationHelper", "Cannot read the last known location: " + e);
        }
    }

    /**
     * Null when no location is known.
     */
    public static Location getLocation() {
        return location;
    }
}
