/*
 * Builds a Location tree from JSON: scalar fields are read with the BaseParser helpers, and the
 * first child list found sets both the children's area type and the parent's. Child arrays are
 * parsed back through Location.parse, tagged and sorted, and geocoding info goes to
 * LocationGeocodingInfo.parse. Parsing an array turns each element into a Location and sorts the
 * result by Location's natural order.
 */
package com.brisatia.android.craig.library.model.parser;

import com.brisatia.android.craig.library.model.JSONValue;
import com.brisatia.android.craig.library.model.Location;
import com.brisatia.android.craig.library.model.Location.AreaType;
import com.brisatia.android.craig.library.model.LocationGeocodingInfo;

import java.util.Arrays;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Parses {@link Location} object.
 * 
 */
public final class LocationParser extends BaseParser<Location> {

	@SuppressWarnings("unused")
	private static final String TAG = "LocationParser";

	@SuppressWarnings("javadoc")
	protected static final String AREA_ID = "areaID";
	@SuppressWarnings("javadoc")
	protected static final String GEOCODING_INFO = "geocoding_info";
	@SuppressWarnings("javadoc")
	protected static final String LANG_SWITCHER = "langSwitcher";
	@SuppressWarnings("javadoc")
	protected static final String LINK = "link";
	@SuppressWarnings("javadoc")
	protected static final String NAME = "name";
	@SuppressWarnings("javadoc")
	protected static final String SEQUENCE = "sequence";
	@SuppressWarnings("javadoc")
	protected static final String URL = "url";
	@SuppressWarnings("javadoc")
	protected static final String SUB_STATES = "states";
	@SuppressWarnings("javadoc")
	protected static final String SUB_LOCATIONS = "locations";
	@SuppressWarnings("javadoc")
	protected static final String SUB_SUBLOCATIONS = "sublocations";
	@SuppressWarnings("javadoc")
	protected static final String SUB_NEIGHBORHOODS = "neighborhoods";
	@SuppressWarnings("javadoc")
	protected static final String SUB_NEARBY = "nearby";
	@SuppressWarnings("javadoc")
	protected static final String POST_LINK = "postLink";

	/**
	 * A null or non-array value yields an empty array rather than null, so setSubareas always
	 * receives an array. Each non-null child is tagged with the given type before the sort, which
	 * relies on Location's natural ordering.
	 */
	private static Location[] parseSubAreas(Object array, AreaType areaType) {
		Location[] subareas = null;
		if (array != null && array instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) array;
			subareas = Location.parse(jsonArray);
			int len = subareas.length;
			for (int i = 0; i < len; i++) {
				final Location location = subareas[i];
				if (location != null) {
					location.setAreaType(areaType);
				}
			}
			Arrays.sort(subareas);
		} else {
			subareas = new Location[0];
		}
		return subareas;
	}

	@Override
	public Location parse(JSONObject jsonObj) {
		if (jsonObj == null){
			return null;
		}

		Location location = new Location();
		location.setName(getJSONString(jsonObj, NAME));
		// Only the first key present in the order states, locations, sublocations, neighborhoods
		// is used: an object holding both "states" and "locations" becomes a CONTINENT and its
		// "locations" are ignored. A present but non-array "states" value still marks a CONTINENT,
		// with empty subareas.
		Object states = jsonObj.get(SUB_STATES);
		Object locations = jsonObj.get(SUB_LOCATIONS);
		Object sublocations = jsonObj.get(SUB_SUBLOCATIONS);
		JSONValue[] neighborhoods = getJSONValuesArr(jsonObj,
				SUB_NEIGHBORHOODS);
		if (states != null) {
			Location[] sub = parseSubAreas(states, AreaType.STATE);
			location.setSubareas(sub);
			location.setAreaType(AreaType.CONTINENT);
		} else if (locations != null) {
			Location[] sub = parseSubAreas(locations, AreaType.LOCATION);
			location.setSubareas(sub);
			location.setAreaType(AreaType.STATE);
		} else if (sublocations != null) {
			Location[] sub = parseSubAreas(sublocations, AreaType.SUBAREA);
			location.setSubareas(sub);
			location.setAreaType(AreaType.LOCATION);
		} else if (neighborhoods != null) {
			location.setNeighborhoods(neighborhoods);
		}

		// Nearby is set only when the key exists; if its value is neither an array nor a suitable
		// object, getJSONValuesArr returns null and null is stored.
		if (jsonObj.containsKey(SUB_NEARBY)) {
			location.setNearby(getJSONValuesArr(jsonObj, SUB_NEARBY));
		}
		// Missing or non-numeric sequence, langSwitcher and areaId become 0, and missing or
		// non-string link, url and postLink become null.
		location.setSequence(getJSONLong(jsonObj, SEQUENCE));
		location.setLink(getJSONString(jsonObj, LINK));
		location.setUrl(getJSONString(jsonObj, URL));
		location.setPostLink(getJSONString(jsonObj, POST_LINK));
		location.setLangSwitcher(getJSONLong(jsonObj, LANG_SWITCHER));

		Object objectGeocodingInfo = jsonObj.get(GEOCODING_INFO);
		// The instanceof test is false for null, so geocoding info stays unset when the key is
		// absent or holds a non-object.
		if (objectGeocodingInfo instanceof JSONObject) {
			location.setGeocodingInfo(LocationGeocodingInfo
					.parse((JSONObject) objectGeocodingInfo));
		}

		location.setAreaId(getJSONInt(jsonObj, AREA_ID));
		return location;
	}

	@Override
	public Location[] parse(JSONArray array) {
		// A null array gives an empty result. Each element is cast to JSONObject, so every element
		// must be a JSON object.
		int len = array != null ? array.size() : 0;
		Location[] locations = new Location[len];
		if (len == 0) {
			return locations;
		}
		for (int i = 0; i < len; i++) {
			locations[i] = Location.parse((JSONObject) array.get(i));
		}
		Arrays.sort(locations);
		return locations;
	}
}
