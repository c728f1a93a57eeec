/*
 * Holds a longitude and latitude pair as doubles, where 0 on either axis means the coordinate is
 * absent, so hasCoordinates and isValid both require both values to be nonzero. A point exactly on
 * the equator or the prime meridian therefore counts as having no coordinates. writeToParcel
 * writes longitude then latitude and the Parcel constructor reads them back in that order; clone
 * builds a new instance holding the same two values.
 */
package com.brisatia.android.craig.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdGeocodingInfo extends BaseEntity implements Parcelable{

    // Поля
    private double longitude;
    private double latitude;

    // Коструктор
    public AdGeocodingInfo() {
    }

    // Геттеры
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    // Проверки
    public boolean hasCoordinates(){
        return getLongitude() != 0 && getLatitude() != 0;
    }
    public boolean isValid() {
        return hasCoordinates();
    }

    // Сеттеры
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    // Parcelable
    public static Parcelable.Creator<AdGeocodingInfo> CREATOR = new Parcelable.Creator<AdGeocodingInfo>() {

        public AdGeocodingInfo createFromParcel(Parcel in) {
            return new AdGeocodingInfo(in);
        }

        public AdGeocodingInfo[] newArray(int size) {
            return new AdGeocodingInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeDouble(getLongitude());
        dest.writeDouble(getLatitude());
    }

    public AdGeocodingInfo(Parcel in) {
        setLongitude(in.readDouble());
        setLatitude(in.readDouble());
    }

    @Override
    public AdGeocodingInfo clone() {
        AdGeocodingInfo adGeocodingInfo = new AdGeocodingInfo();
        adGeocodingInfo.setLongitude(getLongitude());
        adGeocodingInfo.setLatitude(getLatitude());
        return adGeocodingInfo;
    }
}
