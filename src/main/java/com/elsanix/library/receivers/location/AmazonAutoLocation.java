/*
 * Gets a device location through the platform LocationManager, using GPS when it is enabled and
 * otherwise the best enabled provider for fine-accuracy, low-power criteria. The Runnables that
 * register and remove locationListener go to the base class's start and stop helpers. On timeout
 * it switches once between GPS and network, recording tried providers in usedProviders, then tries
 * fallbackLocation and broadcasts a timeout failure if that returns false. Each non-null fix saves
 * its provider as lastSuccessLocationProvider before the fix goes to onReceiveLocation.
 */
package com.elsanix.library.receivers.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.common.Prefs;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

import java.util.HashSet;

public class AmazonAutoLocation extends BaseAutoLocation {
    @SuppressWarnings("unused")
    private static final String TAG = "AmazonAutoLocation";

    private LocationManager locationManager;
    private Criteria criteria;
    /**
     * Holds the providers already tried in the current listen cycle. startListenLocation(Object)
     * clears it, and the timeout handler checks it so the GPS/network switch happens only once.
     */
    private HashSet<String> usedProviders = new HashSet<>();
    /**
     * Set only after requestLocationUpdates has been issued, so it names the provider whose fix or
     * timeout comes next.
     */
    private String lastUsedProvider;

    private Criteria getCriteria() {
        if (criteria == null) {
            criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setCostAllowed(false);
        }
        return criteria;
    }

    /**
     * Fetched once from the application context and cached, so the same manager both registers and
     * removes the listener.
     */
    final LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) CraigslistApplication_.getInstance().getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    @SuppressLint("MissingPermission")
    private String getLocationProvider() throws SecurityException, IllegalArgumentException {
        if (VelvetroApplication.DEBUG)
            Logger.d(TAG, "lastSuccessLocationProvider is disabled or empty");
        String provider = LocationManager.GPS_PROVIDER;
        if (!getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = getLocationManager().getBestProvider(getCriteria(), true);
        }
        if (!getLocationManager().isProviderEnabled(provider)) {
            throw new IllegalArgumentException();
        }
        return provider;
    }

    /**
     * Maps GPS to network and network to GPS. Any other provider, including null, gives null, and
     * that sends the timeout handler straight to the fallback.
     */
    private String getNextProvider(String currentProvider) {
        String provider = null;
        if (TextUtils.equals(currentProvider, LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (TextUtils.equals(currentProvider, LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        return provider;
    }

    @Override
    public final void onListenerLocationTimeout() {
        // The copy of the tried providers is restored after stopListenLocation, so the set
        // survives the stop call.
        HashSet<String> tempProviders = new HashSet<>();
        tempProviders.addAll(usedProviders);
        stopListenLocation(this);
        usedProviders.addAll(tempProviders);

        String nextProvider = getNextProvider(lastUsedProvider);
        // Example: after a GPS timeout, nextProvider is network. If network is untried, GPS is
        // marked as tried and network is started if enabled. If network is disabled, it is marked
        // as tried too and the fallback runs. After a later network timeout, the next provider is
        // GPS, which is already in the set, so the else branch falls back.
        if (!TextUtils.isEmpty(nextProvider) && !usedProviders.contains(nextProvider)) {
            usedProviders.add(lastUsedProvider);
            if (getLocationManager().isProviderEnabled(nextProvider)) {
                startListenLocation(this, nextProvider);
            } else {
                usedProviders.add(nextProvider);
                Prefs.i().p().fakeLocationEnabled().get();
                if (!fallbackLocation()) {
                    broadcastAutoLocationFailedOnTimeout();
                }
            }
        } else {
            Prefs.i().p().fakeLocationEnabled().get();
            if (!fallbackLocation()) {
                broadcastAutoLocationFailedOnTimeout();
            }
        }
    }

    @Override
    protected void onLocationChanged(final Location location) {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Locations changed to: " + location);
        if (location != null) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Save lastSuccessLocationProvider is " + lastUsedProvider);
            // Save provider
            Prefs.i().p().lastSuccessLocationProvider().put(lastUsedProvider);
        }
        onReceiveLocation(location);
    }

    public void setLastUsedProvider(String lastUsedProvider) {
        this.lastUsedProvider = lastUsedProvider;
    }

    @Override
    public void startListenLocation(final Object sender) {
        usedProviders.clear();
        startListenLocation(sender, getLocationProvider());
    }

    @Override
    public void stopListenLocation(final Object sender) {
        // Removal passes the same locationListener instance that was registered, since
        // removeUpdates matches by listener.
        stopListenLocation(sender, new Runnable() {
            @Override
            public void run() {
                getLocationManager().removeUpdates(locationListener);
            }
        });
    }

    /**
     * Only position updates are forwarded; the provider status and enable/disable callbacks are
     * ignored.
     */
    final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            AmazonAutoLocation.this.onLocationChanged(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * If startListenLocationSoft returns true, no updates are requested and lastUsedProvider stays
     * as it was. Otherwise the Runnable requests updates with a minimum interval of 20000 ms and a
     * minimum distance of 10 metres.
     */
    public void startListenLocation(final Object sender, final String locationProvider) {
        if (startListenLocationSoft()) {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "startListenLocationSoft: true");
            return;
        } else {
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "startListenLocationSoft: false");
            startListenLocation(sender, new Runnable() {
                @AMainThread
                @Override
                public void run() {
                    //noinspection ResourceType
                    getLocationManager().requestLocationUpdates(locationProvider, 20000L, 10.0F, locationListener);
                    // Runs after the request, so a request that throws leaves the previous
                    // provider recorded.
                    AmazonAutoLocation.this.setLastUsedProvider(locationProvider);
                }
            });
        }
    }
}
