/*
 * Gson-mapped location with an optional sub-location, serialized under the key "sub_location".
 * Equality and hashing use both fields, while ordering uses the location alone, and
 * SettingsRequest.setLocations relies on that ordering.
 */
package com.elsanix.agents.plugin.settings.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Location with an optional sub location.
 */
public class Location implements Comparable<Location> {

    private String location;

    @SerializedName("sub_location")
    private String subLocation;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location1 = (Location) o;

        // Null-safe per field: two null locations count as equal.
        if (location != null ? !location.equals(location1.location) : location1.location != null) return false;
        return subLocation != null ? subLocation.equals(location1.subLocation) : location1.subLocation == null;

    }

    public String getLocation() {
        return location;
    }

    public String getSubLocation() {
        return subLocation;
    }

    @Override
    public int hashCode() {
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (subLocation != null ? subLocation.hashCode() : 0);
        return result;
    }

    /**
     * A sub-location is optional, and only a non-empty location makes the entry valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getLocation());
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSubLocation(String subLocation) {
        this.subLocation = subLocation;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        if (!TextUtils.isEmpty(location)) {
            sb.append(location);

            if (!TextUtils.isEmpty(subLocation)) {
                sb.append("/").append(subLocation);
            }
        }
        return sb.toString();
    }


    @Override
    public int compareTo(Location other) {
        // Returns 0 whenever either side is invalid. Arrays.sort is stable for objects, so such
        // entries, and entries with equal locations, keep their input order.
        if (other == null || !other.isValid() || !isValid()) {
            return 0;
        }
        return getLocation().compareTo(other.getLocation());
    }
}
