/*
 * Builds SearchField objects from JSON, including nested sub-fields, by walking the keys actually
 * present in an object and calling the matching setter for each. A second pass over the
 * android_overrides object reuses the same walk, so only keys present there change what the first
 * pass set. Fields whose keys are absent are never touched and keep whatever SearchField starts
 * with.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchField.SearchFieldType;

import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class SearchFieldParser extends BaseParser<SearchField> {
	private static final String TAG = "SearchFieldParser";

	// Search fields columns.
	protected static final String TYPE = "type";
	protected static final String NAME = "name";
	protected static final String DISPLAY_NAME = "display_name";
	protected static final String DEFAULT_VALUE = "default_value";
	protected static final String PLACEHOLDER = "placeholder";
	protected static final String MULTIPLE = "multiple";
	protected static final String DISABLED = "disabled";
	protected static final String DATE_FORMAT = "date_format";
	protected static final String DATE_FROM = "date_from";
	protected static final String DATE_TO = "date_to";
	protected static final String FOR_HREFS = "for_hrefs";
	protected static final String NOT_FOR_HREFS = "not_for_hrefs";
	protected static final String OPTIONS = "options";
	protected static final String SUB_FIELDS = "sub_fields";
	protected static final String URL_FORMAT = "url_format";
	protected static final String ANDROID_OVERRIDES = "android_overrides";
	
	
	@Override
	public SearchField[] parse(JSONArray jsonArray) {
		final int length = (jsonArray != null) ? jsonArray.size() : 0;
		final SearchField[] searchFields = new SearchField[length];
		if (length == 0) {
			return searchFields;
		}

		int index = 0;
		for (final Object object : jsonArray) {
			if (object instanceof JSONObject) {
				searchFields[index++] = SearchField.parse((JSONObject) object);
			}
		}

		return searchFields;
	}

	/**
	 * Returns null when the key is missing or does not hold an array. Arrays are handed to
	 * SearchField.parse.
	 */
	protected static SearchField[] getJSONSearchFieldsArr(JSONObject json,
			String key) {
		SearchField[] searchFields = null;
		final Object object = json.get(key);
		if (object instanceof JSONArray) {
			final JSONArray jsonArray = (JSONArray) object;
			searchFields = SearchField.parse(jsonArray);
		}

		return searchFields;
	}

	/**
	 * A null object is ignored, which covers android_overrides being absent or not an object. Keys
	 * are handled in keySet order, but each key maps to its own setter, so the order does not
	 * change the outcome. Unknown keys, including android_overrides itself, are skipped.
	 */
	private void fillupSearchField(SearchField searchField, JSONObject json) {
		if (json == null) {
			return;
		}

		final Set<?> keys = json.keySet();
		for (Object object : keys) {
			if (!(object instanceof String)) {
				continue;
			}

			final String key = (String) object;
			if (TextUtils.equals(key, TYPE)) {
				// The value is upper-cased before valueOf, so "text" is looked up as "TEXT". A
				// non-string value is looked up as "UNDEFINED", and a name with no matching
				// constant makes valueOf throw IllegalArgumentException.
				searchField.setType(SearchFieldType.valueOf(getJSONString(json,
						TYPE, "UNDEFINED", true)));
			} else if (TextUtils.equals(key, NAME)) {
				searchField.setName(getJSONString(json, NAME));
			} else if (TextUtils.equals(key, DISPLAY_NAME)) {
				searchField.setDisplayName(getJSONString(json, DISPLAY_NAME));
			} else if (TextUtils.equals(key, DEFAULT_VALUE)) {
				// The raw value, of any JSON type, is kept wrapped rather than converted.
				final JSONValue json_default = new JSONValue(
						json.get(DEFAULT_VALUE));
				searchField.setDefaultValue(json_default);
			} else if (TextUtils.equals(key, PLACEHOLDER)) {
				searchField.setPlaceholder(getJSONString(json, PLACEHOLDER));
			} else if (TextUtils.equals(key, MULTIPLE)) {
				searchField.setMultiple(getJSONBoolean(json, MULTIPLE));
			} else if (TextUtils.equals(key, DISABLED)) {
				searchField.setDisabled(getJSONBoolean(json, DISABLED));
			} else if (TextUtils.equals(key, DATE_FORMAT)) {
				// This branch runs only when the key exists, so the default format applies only to
				// a value that is present but not a string. With no key, the setter is never
				// called.
				searchField.setDateFormat(getJSONString(json, DATE_FORMAT,
						"yyyy-MM-dd"));
			} else if (TextUtils.equals(key, DATE_FROM)) {
				searchField.setDateFrom(getJSONInt(json, DATE_FROM));
			} else if (TextUtils.equals(key, DATE_TO)) {
				searchField.setDateTo(getJSONInt(json, DATE_TO));
			} else if (TextUtils.equals(key, FOR_HREFS)) {
				final String[] array = getJSONStringArr(json, FOR_HREFS);
				searchField.setForHrefs(array);
			} else if (TextUtils.equals(key, NOT_FOR_HREFS)) {
				final String[] array = getJSONStringArr(json, NOT_FOR_HREFS);
				searchField.setNotForHrefs(array);
			} else if (TextUtils.equals(key, OPTIONS)) {
				final JSONValue[] array = getJSONValuesArr(json, OPTIONS);
				searchField.setOptions(array);
			} else if (TextUtils.equals(key, SUB_FIELDS)) {
				final SearchField[] subFields = getJSONSearchFieldsArr(json,
						SUB_FIELDS);
				searchField.setSubFields(subFields);
			} else if (TextUtils.equals(key, URL_FORMAT)) {
				searchField.setUrlFormat(getJSONString(json, URL_FORMAT));
			}
			// Keys starting with "is_" are stored as booleans under their own
			// name.
			else if (key.startsWith("is_")) {
				// This is reached only when none of the named keys above matched. A value of 1 or
				// true stores true, and anything else stores false.
				searchField.set(key, getJSONBoolean(json, key));
			}
		}
	}

	@Override
	public SearchField parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		final SearchField searchField = new SearchField();
		// Values from android_overrides replace the ones read before
		fillupSearchField(searchField, json);
		fillupSearchField(searchField, getJSONObject(json, ANDROID_OVERRIDES));

		return searchField;
	}
}
