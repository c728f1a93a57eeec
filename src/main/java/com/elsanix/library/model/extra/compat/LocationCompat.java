/*
 * Reads a Location from a Parcel. When the current reader throws, it rewinds the parcel, reads it
 * with the parallel model package's Location reader and converts the result. migrate copies scalar
 * fields and passes subareas back through its own array overload, so a whole subarea tree is
 * converted recursively. Neighborhoods and nearby go through JsonValueCompat, and geocoding info
 * goes through LocationGeocodingInfoCompat.
 */
package com.elsanix.library.model.extra.compat;

import android.os.Parcel;

import com.elsanix.library.model.Location;

public final class LocationCompat {

    public static Location createFromParcel(Parcel source) {
        Location location = null;
        try {
            location = Location.CREATOR.createFromParcel(source);
        } catch (Exception e) {
            // Rewinding to position 0 lets the fallback reader parse the parcel from its start
            // instead of where the failed read stopped.
            source.setDataPosition(0);
            location = migrate(com.brisatia.android.craig.library.model.Location.CREATOR.createFromParcel(source));
        }
        return location;
    }

    public static Location migrate(com.brisatia.android.craig.library.model.Location source) {
        if (source == null) return null;
        Location destination = new Location();

        // The area type is matched by its text against the enum constant names, so an unmatched
        // value throws IllegalArgumentException.
        destination.setAreaType(Location.AreaType.valueOf(source.getAreaType().toString()));
        destination.setId(source.getId());
        destination.setParentId(source.getParentId());
        destination.setAreaId(source.getAreaId());
        destination.setRefId(source.getRefId());
        destination.setSubareas(LocationCompat.migrate(source.getSubareas()));
        destination.setNeighborhoods(JsonValueCompat.migrate(source.getNeighborhoods()));
        destination.setNearby(JsonValueCompat.migrate(source.getNearby()));
        destination.setSubareasCount(source.getSubareasCount());
        destination.setSelectedSubareasCount(source.getSelectedSubareasCount());
        destination.setSequence(source.getSequence());
        destination.setName(source.getName());
        destination.setExtName(source.getExtName());
        destination.setLink(source.getLink());
        destination.setUrl(source.getUrl());
        destination.setPostLink(source.getPostLink());
        destination.setLangSwitcher(source.getLangSwitcher());
        destination.setGeocodingInfo(LocationGeocodingInfoCompat.migrate(source.getGeocodingInfo()));

        return destination;
    }

    public static Location[] migrate(com.brisatia.android.craig.library.model.Location[] source) {
        if (source == null) return null;
        // The output keeps the source's length and order, and null entries stay null.
        Location[] destination = new Location[source.length];
        for (int i = 0; i < source.length; i++) {
            destination[i] = migrate(source[i]);
        }
        return destination;
    }

}
