/*
 * Holds a latitude, longitude and postal code for a Location, and lets them be parsed from JSON,
 * sent through Parcels and copied.
 */
package com.elsanix.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;

import org.json.simple.JSONObject;

public final class LocationGeocodingInfo extends BaseEntity implements Parcelable {
	
	private static final Parser PARSER = ParsersFactory.createInstance(LocationGeocodingInfo.class);
	
	public static Parcelable.Creator<LocationGeocodingInfo> CREATOR = new Parcelable.Creator<LocationGeocodingInfo>() {

		public LocationGeocodingInfo createFromParcel(Parcel source) {
			return new LocationGeocodingInfo(source);
		}

		public LocationGeocodingInfo[] newArray(int size) {
			return new LocationGeocodingInfo[size];
		}
	};

	private String postalCode;
	
	private double lat, lng;
	
	public LocationGeocodingInfo() {
		
	}

	/**
	 * Reads lng, then lat, then the postal code, mirroring writeToParcel. Both coordinates are
	 * doubles, so swapping the order would not fail but would silently exchange them.
	 */
	public LocationGeocodingInfo(Parcel source) {
		this.setLng(source.readDouble());
		this.setLat(source.readDouble());
		this.setPostalCode(source.readString());
	}
	
	public static LocationGeocodingInfo parse(JSONObject data) {
		return (LocationGeocodingInfo) PARSER.parse(data);
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLat() {
		return lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLng() {
		return lng;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getPostalCode() {
		return postalCode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(getLng());
		dest.writeDouble(getLat());
		dest.writeString(getPostalCode());
	}

	/**
	 * Copies field by field; the postal code String is immutable, so sharing it still gives an
	 * independent copy.
	 */
	@Override
	public LocationGeocodingInfo clone() {
		LocationGeocodingInfo clone = new LocationGeocodingInfo();
		clone.setLat(this.getLat());
		clone.setLng(this.getLng());
		clone.setPostalCode(this.getPostalCode());
		return clone;
	}
}
