package com.brisatia.android.craig.library.model.extra;

import com.elsanix.library.interfaces.Parser;
import com.brisatia.android.craig.library.model.JsonColumn;
import com.brisatia.android.craig.library.model.Location;
import com.brisatia.android.craig.library.model.LocationGeocodingInfo;
import com.brisatia.android.craig.library.model.parser.JsonColumnParser;
import com.brisatia.android.craig.library.model.parser.LocationGeocodingInfoParser;
import com.brisatia.android.craig.library.model.parser.LocationParser;

/**
 * Parsers for model classes creation helper.
 * 
 */
public final class ParsersFactory {

	@SuppressWarnings("rawtypes")
	/**
	 * Creates instance of parser for specified class. 
	 * @param cls given class.
	 * @return parser for this class or null if there is none.
	 */
	public static Parser createInstance(Class<?> cls) {
		Parser parser = null;

		// The checks use isAssignableFrom, so subclasses of Location, JsonColumn or
		// LocationGeocodingInfo get the same parser. The first matching branch wins. A class
		// matching none leaves parser null, and null is what the caller gets.
		if (Location.class.isAssignableFrom(cls)) {
			parser = new LocationParser();
		}else if (JsonColumn.class.isAssignableFrom(cls)) {
			parser = new JsonColumnParser();
		}else if (LocationGeocodingInfo.class.isAssignableFrom(cls)) {
			parser = new LocationGeocodingInfoParser();
		}

		return parser;
	}
}
