/*
 * Gets a single high-accuracy fix through the Play services fused location client.
 * startListenLocation lets startListenLocationSoft handle the request, or else hands the base
 * class a Runnable that registers locationCallback. stopListenLocation hands over one that removes
 * the same callback. Each result's last location, or null, goes through onLocationChanged to
 * onReceiveLocation. On timeout it stops listening and tries fallbackLocation, and broadcasts a
 * timeout failure only when that returns false; unlike the LocationManager variant, it has no
 * second provider to switch to.
 */
package com.elsanix.library.receivers.location;

import android.location.Location;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

public class GoogleAutoLocation extends BaseAutoLocation {
    @SuppressWarnings("unused")
    private static final String TAG = "GoogleAutoLocation";

    private FusedLocationProviderClient locationProviderClient;

    /**
     * Created lazily from the application context and reused, so registration and removal go to
     * the same client.
     */
    final FusedLocationProviderClient getLocationProviderClient() {
        if (locationProviderClient == null) {
            locationProviderClient = LocationServices.getFusedLocationProviderClient(CraigslistApplication_.getInstance());
        }
        return locationProviderClient;
    }

    /**
     * A null result is passed on as a null location rather than dropped, so the receiver still
     * gets an answer.
     */
    final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(final LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Received location");

            Location location = null;
            if (locationResult != null) {
                location = locationResult.getLastLocation();
            }
            onLocationChanged(location);
        }
    };

    @Override
    protected void onListenerLocationTimeout() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "onListenerLocationTimeout");
        stopListenLocation(this);
        Prefs.i().p().fakeLocationEnabled().get();
        if (!fallbackLocation()) {
            broadcastAutoLocationFailedOnTimeout();
        }
    }

    @Override
    protected void onLocationChanged(final Location location) {
        onReceiveLocation(location);
    }

    @Override
    public void startListenLocation(final Object sender) {
        if (startListenLocationSoft()) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "startListenLocationSoft: true");
            return;
        } else {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "startListenLocationSoft: false");
            startListenLocation(sender, new Runnable() {
                @AMainThread
                @Override
                public void run() {
                    // setNumUpdates(1) ends the request after the first fix. Passing a null looper
                    // delivers callbacks on the calling thread's looper, which is why this
                    // Runnable is marked for the main thread.
                    LocationRequest request = LocationRequest.create().setNumUpdates(1)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(5000L);
                    //noinspection ResourceType
                    getLocationProviderClient().requestLocationUpdates(request, locationCallback, null);
                }
            });
        }
    }

    @Override
    public void stopListenLocation(final Object sender) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "stopListenLocation");
        stopListenLocation(sender, new Runnable() {
            @Override
            public void run() {
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, "removeLocationUpdates " + String.valueOf(locationCallback));
                // Removal matches by callback instance, so this must be the same locationCallback
                // object that was passed to requestLocationUpdates.
                getLocationProviderClient().removeLocationUpdates(locationCallback);
            }
        });
    }
}
