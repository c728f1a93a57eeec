/*
 * Builds a query string of key=value pairs from the current values of a set of search fields. keys
 * walks the fields, their subfields and their nested options recursively to collect distinct
 * names, leaving out the own names of the three special field kinds. For each collected key the
 * state accessor supplies the values, and append writes one pair per non-empty value. Because the
 * keys come from a HashSet, the order of the pairs is not fixed.
 */
package com.elsanix.library.model.extra;

import android.text.TextUtils;

import com.elsanix.library.common.BaseSearchFieldStatesAccessor;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SearchFieldsQueryConverter {

	private static final String TAG = SearchFieldsQueryConverter.class.getSimpleName();
	private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();

	private SearchFieldsQueryConverter() {}

	/**
	 * Repeats the key for every value: key size with values 1 and 2 gives size=1&size=2&. Null
	 * values and values with empty text are dropped.
	 */
	private static void append(StringBuilder builder, String key, List<JSONValue> values) {
		if (builder != null && !TextUtils.isEmpty(key) && values != null) {
			for(JSONValue value : values) {
				if (value != null) {
					String valueStr = value.toValue();
					if (!TextUtils.isEmpty(valueStr)) {
						builder.append(key + "=" + valueStr + "&");
					}
				}
			}
		}
	}

	/**
	 * Uses the single accessor shared by all calls.
	 */
	public static String convert(SearchField[] searchFields) {
		return convert(searchFields, STATE_ACCESSOR);
	}

	/**
	 * A special field's own name is left out of the keys, though its subfields and options are
	 * still scanned.
	 */
	public static boolean isSpecial(SearchField searchField) {
		return searchField.is(SearchField.EXCLUDE) || searchField.is(SearchField.GROUP_BY) || searchField.is(SearchField.BY_OWNER_BY_DEALER);
	}

	private static HashSet<String> keys(SearchField[] searchFields) {
		HashSet<String> keysSet = new HashSet<>();
		if (searchFields != null && searchFields.length > 0) {
			for(SearchField searchField : searchFields) {
				if (searchField == null) {
					continue;
				}
				if (!isSpecial(searchField))	{
					if (!TextUtils.isEmpty(searchField.getName())) {
						keysSet.add(searchField.getName());
					}
				}
				// get all keys of subfields and options also
				keysSet.addAll(keys(searchField.getSubFields()));
				keysSet.addAll(optKeys(searchField.getOptions()));

			}
		}
		return keysSet;
	}

	/**
	 * Collects option names at every nesting depth of the option tree, skipping null entries and
	 * empty names.
	 */
	private static HashSet<String> optKeys(JSONValue[] jsonOptValues) {
		HashSet<String> keysSet = new HashSet<>();
		if (jsonOptValues != null && jsonOptValues.length > 0) {
			for(JSONValue jsonValue : jsonOptValues) {
				if (jsonValue == null) {
					continue;
				}
				if (!TextUtils.isEmpty(jsonValue.getName())) {
					keysSet.add(jsonValue.getName());
				}
				keysSet.addAll(optKeys(jsonValue.getJsonValues()));
			}
		}
		return keysSet;
	}

	/**
	 *
	 * @param searchFields - searchFields whose keys are collected
	 * @param stateAccessor - to access state of SearchFields
	 */
	public static String convert(SearchField[] searchFields, BaseSearchFieldStatesAccessor stateAccessor) {
		StringBuilder builder = new StringBuilder();

		HashSet<String> keysHashSet = keys(searchFields);
		if (keysHashSet.size() > 0) {
			Iterator<String> keysIterator = keysHashSet.iterator();
			while (keysIterator.hasNext()) {
				String key = keysIterator.next();
				append(builder, key, stateAccessor.read(key));
			}
		}

		// StringTrimmer is given & as the character to strip, aimed at the separator append leaves
		// after the last pair.
		return StringTrimmer.trim(builder.toString(), "&");

	}

}
