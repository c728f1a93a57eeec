/*
 * Holds a latitude/longitude pair that can be sent through an Android Parcel and copied. The
 * Parcel order is longitude, then latitude, in both writeToParcel and the Parcel constructor.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdGeocodingInfo extends BaseEntity implements Parcelable {

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasCoordinates() {
        // An exact 0.0 on either axis counts as missing, so a point on the equator or the prime
        // meridian reports false.
        return getLongitude() != 0.0 && getLatitude() != 0.0;
    }

    public boolean isValid() {
        return hasCoordinates();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(getLongitude());
        out.writeDouble(getLatitude());
    }

    public static Parcelable.Creator<AdGeocodingInfo> CREATOR = new Parcelable.Creator<AdGeocodingInfo>() {
        @Override
        public AdGeocodingInfo createFromParcel(Parcel source) {
            return new AdGeocodingInfo(source);
        }

        @Override
        public AdGeocodingInfo[] newArray(int size) {
            return new AdGeocodingInfo[size];
        }
    };

    public AdGeocodingInfo() {}

    private double latitude;
    private double longitude;

    public AdGeocodingInfo(Parcel in) {
        // Longitude is read first to match writeToParcel; swapping the two reads would exchange
        // the values.
        setLongitude(in.readDouble());
        setLatitude(in.readDouble());
    }

    @Override
    public AdGeocodingInfo clone() {
        // The copy is built through the setters, not through super.clone.
        AdGeocodingInfo model = new AdGeocodingInfo();
        model.setLongitude(getLongitude());
        model.setLatitude(getLatitude());
        return model;
    }
}
