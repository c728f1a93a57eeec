/*
 * Builds a LocationGeocodingInfo from a JSON object's latitude, longitude and postal code entries
 * through the BaseParser helpers; a null object gives null.
 */
package com.brisatia.android.craig.library.model.parser;

import com.brisatia.android.craig.library.model.LocationGeocodingInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Parser for {@link LocationGeocodingInfo} objects parsing.
 * 
 */
public final class LocationGeocodingInfoParser extends
		BaseParser<LocationGeocodingInfo> {

	@SuppressWarnings("javadoc")
	private static final String LATITUDE = "lat";

	@SuppressWarnings("javadoc")
	private static final String LONGITUDE = "lng";
	
	@SuppressWarnings("javadoc")
	private static final String POSTAL_CODE = "postal_code";

	@Override
	public LocationGeocodingInfo parse(JSONObject jsonObj) {
		
		if (jsonObj == null){return null;}
		
		LocationGeocodingInfo geocodingInfo = new LocationGeocodingInfo();
		
		// A missing or non-numeric coordinate becomes 0.0 through getJSONDouble, and a postal code
		// that is not a string stays null, so a partial object still yields a filled instance.
		geocodingInfo.setLng(getJSONDouble(jsonObj, LONGITUDE));
		geocodingInfo.setLat(getJSONDouble(jsonObj, LATITUDE));
		geocodingInfo.setPostalCode(getJSONString(jsonObj, POSTAL_CODE));
		
		return geocodingInfo;
	}

	/**
	 * Returns null for every input, including a non-empty array.
	 */
	@Override
	public LocationGeocodingInfo[] parse(JSONArray array) {
		//this parser instance unused for array parsing
		return null;
	}
}
