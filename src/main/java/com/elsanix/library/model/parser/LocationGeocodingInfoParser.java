/*
 * Reads latitude, longitude and postal code from one JSON object into a LocationGeocodingInfo.
 * Only the single-object form produces a result; the array form returns null.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.LocationGeocodingInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class LocationGeocodingInfoParser extends
		BaseParser<LocationGeocodingInfo> {
	private static final String LATITUDE = "lat";
	private static final String LONGITUDE = "lng";
	private static final String POSTAL_CODE = "postal_code";

	@Override
	public LocationGeocodingInfo parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		final LocationGeocodingInfo geocodingInfo = new LocationGeocodingInfo();
		// Absent or non-numeric coordinates become 0.0, so a real 0.0 cannot be told apart from a
		// missing one. A missing postal code becomes null.
		geocodingInfo.setLng(getJSONDouble(json, LONGITUDE));
		geocodingInfo.setLat(getJSONDouble(json, LATITUDE));
		geocodingInfo.setPostalCode(getJSONString(json, POSTAL_CODE));

		return geocodingInfo;
	}

	@Override
	public LocationGeocodingInfo[] parse(JSONArray jsonArray) {
		return null; // no need, as we need to parse object directly and not
						// within array
	}
}
