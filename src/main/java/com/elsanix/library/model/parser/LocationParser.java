/*
 * Builds a Location tree from nested JSON. Each object's child list, found under one of several
 * keys, is parsed through Location.parse and tagged with an area type one level below the parent.
 * Arrays of locations are put through Arrays.sort, so their order follows Location's natural
 * ordering rather than the JSON order. Nearby values, scalar fields and geocoding info are read
 * after the children.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Location.AreaType;
import com.elsanix.library.model.LocationGeocodingInfo;

import java.util.Arrays;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class LocationParser extends BaseParser<Location> {
	private static final String TAG = "LocationParser";
	
	// Locations columns.
	protected static final String NAME = "name";
	protected static final String SUB_STATES = "states";
	protected static final String SUB_LOCATIONS = "locations";
	protected static final String SUB_SUBLOCATIONS = "sublocations";
	protected static final String SUB_NEIGHBORHOODS = "neighborhoods";
	protected static final String SUB_NEARBY = "nearby";
	protected static final String SEQUENCE = "sequence";
	protected static final String LINK = "link";
	protected static final String URL = "url";
	protected static final String POST_LINK = "postLink";
	protected static final String LANG_SWITCHER = "langSwitcher";
	protected static final String GEOCODING_INFO = "geocoding_info";
	protected static final String AREA_ID = "areaID";
	
	@Override
	public Location[] parse(JSONArray jsonArray) {
		final int length = (jsonArray != null) ? jsonArray.size() : 0;
		final Location[] locations = new Location[length];
		if (length == 0) {
			return locations;
		}
		
		// Every item must be a JSON object, or the cast throws ClassCastException. The other
		// parsers here skip such items instead.
		for(int i = 0; i < length; i++) {
			locations[i] = Location.parse((JSONObject) jsonArray.get(i));
		}

		Arrays.sort(locations);

		return locations;
	}

	/**
	 * Returns an empty array instead of null when the value is missing or not an array, so the
	 * result can be set directly. Null entries in a parsed array are left as they are and not
	 * tagged.
	 */
	private static Location[] parseSubAreas(Object jsonObject, AreaType areaType) {
		Location[] subLocations = null;
		if (jsonObject != null && jsonObject instanceof JSONArray) {
			subLocations = Location.parse((JSONArray) jsonObject);
			for (int i = subLocations.length - 1; i >= 0; i--) {
				final Location location = subLocations[i];
				if (location != null) {
					location.setAreaType(areaType);
				}
			}

			Arrays.sort(subLocations);
		} else {
			subLocations = new Location[0];
		}

		return subLocations;
	}

	@Override
	public Location parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		final Location location = new Location();
		location.setName(getJSONString(json, NAME));
		
		final Object subStates = json.get(SUB_STATES);
		final Object subLocations = json.get(SUB_LOCATIONS);
		final Object subSublocations = json.get(SUB_SUBLOCATIONS);
		final JSONValue[] neighborhoods = getJSONValuesArr(json,
				SUB_NEIGHBORHOODS);

		// Only the first key found is used, checked in the order states, locations, sublocations,
		// neighborhoods. For example, an object with "locations" gets children tagged LOCATION and
		// is itself marked STATE, and any neighborhoods it also has are ignored.
		if (subStates != null) {
			location.setSubareas(parseSubAreas(subStates, AreaType.STATE));
			location.setAreaType(AreaType.CONTINENT);
		} else if (subLocations != null) {
			location.setSubareas(parseSubAreas(subLocations, AreaType.LOCATION));
			location.setAreaType(AreaType.STATE);
		} else if (subSublocations != null){
			final Location[] subsublocations = parseSubAreas(subSublocations, AreaType.SUBAREA);
			location.setSubareas(subsublocations);
			location.setAreaType(AreaType.LOCATION);
		} else if (neighborhoods != null) {
			location.setNeighborhoods(neighborhoods);
		} // It's possible for an AreaType.SUBAREA to both have no sub locations
			// or no neighborhoods
			// in which case there is no need to specify its areaType.

		if (json.containsKey(SUB_NEARBY)) {
			location.setNearby(getJSONValuesArr(json, SUB_NEARBY));
		}

		location.setSequence(getJSONLong(json, SEQUENCE));
		location.setLink(getJSONString(json, LINK));
		location.setUrl(getJSONString(json, URL));
		location.setPostLink(getJSONString(json, POST_LINK));
		location.setLangSwitcher(getJSONLong(json, LANG_SWITCHER));

		final Object objectGeocodingInfo = json.get(GEOCODING_INFO);
		if (objectGeocodingInfo instanceof JSONObject) {
			location.setGeocodingInfo(LocationGeocodingInfo
					.parse((JSONObject) objectGeocodingInfo));
		}

		location.setAreaId(getJSONInt(json, AREA_ID));

		return location;
	}
}
