/*
 * Holds a longitude, latitude and postal code for a Location, readable from JSON through a
 * factory-made parser. The same values are also written to and read from Parcels. writeToParcel
 * and the Parcel constructor handle the fields in the order lng, lat, postal code, and each must
 * keep matching the other. clone copies all three values into a new instance.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.brisatia.android.craig.library.model.extra.ParsersFactory;

import org.json.simple.JSONObject;

public final class LocationGeocodingInfo extends BaseEntity implements Parcelable {

    public static Parcelable.Creator<LocationGeocodingInfo> CREATOR = new Parcelable.Creator<LocationGeocodingInfo>() {

        @Override
        public LocationGeocodingInfo createFromParcel(Parcel source) {
            return new LocationGeocodingInfo(source);
        }

        @Override
        public LocationGeocodingInfo[] newArray(int size) {
            return new LocationGeocodingInfo[size];
        }
    };
    
    /**
     * Built once for the class by ParsersFactory and shared by every call to parse.
     */
    private static final Parser PARSER = ParsersFactory.createInstance(LocationGeocodingInfo.class);

    private double lng;
    private double lat;
    private String postalCode;

    @Override
    public LocationGeocodingInfo clone() {
        LocationGeocodingInfo clonedLocationGeocodingInfo = new LocationGeocodingInfo();
        clonedLocationGeocodingInfo.setLat(getLat());
        clonedLocationGeocodingInfo.setLng(getLng());
        clonedLocationGeocodingInfo.setPostalCode(getPostalCode());

        return clonedLocationGeocodingInfo;
    }

    /**
     * Casts whatever the shared parser returns for this JSON object.
     */
    public static LocationGeocodingInfo parse(JSONObject json) {
        return (LocationGeocodingInfo) PARSER.parse(json);
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude comes before latitude here, and the Parcel constructor reads them back in that
        // same order.
        dest.writeDouble(getLng());
        dest.writeDouble(getLat());
        dest.writeString(getPostalCode());
    }

    public LocationGeocodingInfo() {
    }

    public LocationGeocodingInfo(Parcel in) {
        setLng(in.readDouble());
        setLat(in.readDouble());
        setPostalCode(in.readString());
    }
}
