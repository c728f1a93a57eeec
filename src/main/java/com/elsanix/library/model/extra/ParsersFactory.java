/*
 * Picks a parser for a model class by testing, in a fixed order, whether the class is one of six
 * model types or a subclass of one, and gives null for any other class. A new parser is made on
 * every call, so callers never share a parser instance.
 */
package com.elsanix.library.model.extra;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.JsonColumn;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.model.MoPubRule;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.parser.CategoryParser;
import com.elsanix.library.model.parser.JsonColumnParser;
import com.elsanix.library.model.parser.LocationGeocodingInfoParser;
import com.elsanix.library.model.parser.LocationParser;
import com.elsanix.library.model.parser.MoPubRuleParser;
import com.elsanix.library.model.parser.SearchFieldParser;

/**
 * Parsers for model classes creation helper.
 */
public final class ParsersFactory {

	/**
	 * Creates instance of parser for specified class.
	 * @param cls given class.
	 * @return parser for this class or null if there is none.
	 */
	@SuppressWarnings("rawtypes")
	public static Parser createInstance(Class<?> cls) {
		Parser parser = null;

		// isAssignableFrom also matches subclasses, so AutoLocation gets a LocationParser and
		// AllOfCategory a CategoryParser. The first matching branch wins, so a class under two of
		// these types would get the parser of the earlier test.
		if (Location.class.isAssignableFrom(cls)) {
			parser = new LocationParser();
		} else if (JsonColumn.class.isAssignableFrom(cls)) {
			parser = new JsonColumnParser();
		} else if (LocationGeocodingInfo.class.isAssignableFrom(cls)) {
			parser = new LocationGeocodingInfoParser();
		} else if (Category.class.isAssignableFrom(cls)) {
			parser = new CategoryParser();
		} else if (SearchField.class.isAssignableFrom(cls)) {
			parser = new SearchFieldParser();
		} else if (MoPubRule.class.isAssignableFrom(cls)) {
			parser = new MoPubRuleParser();
		}

		return parser;
	}
}
