/*
 * Copies latitude, longitude and postal code from the parallel model package's location geocoding
 * info into a new instance, returning null for null input.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.LocationGeocodingInfo;

public final class LocationGeocodingInfoCompat {

    public static LocationGeocodingInfo migrate(com.brisatia.android.craig.library.model.LocationGeocodingInfo source) {
        if (source == null) return null;
        LocationGeocodingInfo destination = new LocationGeocodingInfo();
        destination.setLat(source.getLat());
        destination.setLng(source.getLng());
        destination.setPostalCode(source.getPostalCode());
        return destination;
    }

}
