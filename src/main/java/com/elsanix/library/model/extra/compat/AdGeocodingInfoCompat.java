/*
 * Copies the latitude and longitude of a geocoding info object from the parallel model package
 * into a new instance, returning null for null input.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.AdGeocodingInfo;

public final class AdGeocodingInfoCompat {

    public static AdGeocodingInfo migrate(com.brisatia.android.craig.library.model.AdGeocodingInfo source) {
        if (source == null) return null;
        AdGeocodingInfo destination = new AdGeocodingInfo();
        destination.setLatitude(source.getLatitude());
        destination.setLongitude(source.getLongitude());
        return destination;
    }

}
