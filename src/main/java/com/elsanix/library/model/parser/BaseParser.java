/*
 * Static helpers that read one key from a json-simple JSONObject and convert it to a Java type,
 * for subclasses that implement Parser<T>. Most scalar readers wrap the raw value in JSONValue and
 * switch on the type it reports, returning a default when the type does not fit. The shorter
 * overloads pass 0 or null as that default. The array and object readers return null when the key
 * is absent or holds another kind of value, so callers must check for null.
 */
package com.elsanix.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.JSONValue.SearchFieldValueType;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public abstract class BaseParser<T> implements Parser<T> {
	/**
	 * An absent key gives null, and so does a value that is not an array, because the
	 * ClassCastException is caught.
	 */
	protected static JSONArray getJSONArray(JSONObject json, String key) {
		try {
			return (JSONArray) json.get(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A numeric value counts as true only when it equals 1, so 2 or -1 give false. A JSON string
	 * such as "true" is not reported as BOOLEAN, so it also gives false.
	 */
	protected static boolean getJSONBoolean(JSONObject json, String key) {
		final JSONValue jsonValue = new JSONValue(json.get(key));
		switch (jsonValue.getType()) {
		case BYTE:
			return (jsonValue.getByteValue() == 1) ? true : false;
		case INT:
			return (jsonValue.getIntValue() == 1) ? true : false;
		case LONG:
			return (jsonValue.getLongValue() == 1) ? true : false;
		case BOOLEAN:
			return jsonValue.getBooleanValue();
		default:
			return false;
		}
	}

	protected static double getJSONDouble(JSONObject json, String key) {
		return getJSONDouble(json, key, 0);
	}

	protected static int getJSONInt(JSONObject json, String key) {
		return getJSONInt(json, key, 0);
	}

	protected static long getJSONLong(JSONObject json, String key) {
		return getJSONLong(json, key, 0);
	}

	protected static JSONObject getJSONObject(JSONObject json, String key) {
		try {
			return (JSONObject) json.get(key);
		} catch (Exception e1) {
			return null;
		}
	}

	protected static String getJSONString(JSONObject json, String key) {
		return getJSONString(json, key, null);
	}

	/**
	 * Keeps the array's order, since item i goes to slot i. Items that are not strings leave a
	 * null slot, so ["a", 3] gives {"a", null}. Returns null, not an empty array, when the key is
	 * absent or does not hold an array.
	 */
	protected static String[] getJSONStringArr(JSONObject json, String key) {
		String[] strings = null;
		final Object object = json.get(key);
		if (object != null && object instanceof JSONArray) {
			final JSONArray jsonArray = (JSONArray) object;
			strings = new String[jsonArray.size()];
			for (int i = strings.length - 1; i >= 0; i--) {
				final Object objectItem = jsonArray.get(i);
				if (objectItem != null && objectItem instanceof String) {
					strings[i] = ((String) objectItem);
				}
			}
		}

		return strings;
	}

	protected static JSONValue[] getJSONValuesArr(JSONObject json, String key) {
		JSONValue[] jsonValues = null;
		final Object object = json.get(key);
		if (object != null) {
			if (object instanceof JSONArray) {
				jsonValues = JSONValue.createJSONValuesArr((JSONArray) object);
			} else if (object instanceof JSONObject) {
				final JSONValue aux = new JSONValue((JSONObject) object);
				// An object value is used only when JSONValue classifies it as one of these
				// container types. Any other object gives null.
				if (aux.getType() == SearchFieldValueType.JSON_VALUES
						|| aux.getType() == SearchFieldValueType.JSON_VALUE
						|| aux.getType() == SearchFieldValueType.JSON_ARRAY) {
					jsonValues = aux.getJsonValues();
				}
			}
		}

		return jsonValues;
	}

	/**
	 * Every numeric type JSONValue reports is widened to double. Strings and other types return
	 * defValue, even if they hold digits.
	 */
	protected static double getJSONDouble(JSONObject json, String key,
			double defValue) {
		final JSONValue jsonValue = new JSONValue(json.get(key));
		switch (jsonValue.getType()) {
		case BYTE:
			return ((double) jsonValue.getByteValue());
		case INT:
			return ((double) jsonValue.getIntValue());
		case LONG:
			return ((double) jsonValue.getLongValue());
		case FLOAT:
			return ((double) jsonValue.getFloatValue());
		case DOUBLE:
			return jsonValue.getDoubleValue();
		default:
			return defValue;
		}
	}

	protected static int getJSONInt(JSONObject json, String key, int defValue) {
		final JSONValue jsonValue = new JSONValue(json.get(key));
		switch (jsonValue.getType()) {
		case BYTE:
			return jsonValue.getByteValue();
		case INT:
			return jsonValue.getIntValue();
		case LONG:
			// A LONG is narrowed to int, so a value outside the int range keeps only its low 32
			// bits.
			return (int) jsonValue.getLongValue();
		default:
			return defValue;
		}
	}

	protected static long getJSONLong(JSONObject json, String key, long defValue) {
		final JSONValue jsonValue = new JSONValue(json.get(key));
		switch (jsonValue.getType()) {
		case BYTE:
			return jsonValue.getByteValue();
		case INT:
			return jsonValue.getIntValue();
		case LONG:
			return jsonValue.getLongValue();
		default:
			return defValue;
		}
	}

	protected static String getJSONString(JSONObject json, String key,
			String defValue) {
		return getJSONString(json, key, defValue, false);
	}

	protected static String getJSONString(JSONObject json, String key,
			String defValue, boolean toUpperCase) {
		String ret = null;
		final JSONValue jsonValue = new JSONValue(json.get(key));
		if (jsonValue.getType() == SearchFieldValueType.STRING) {
			ret = jsonValue.getStringValue();
			// Empty strings are returned unchanged, and toUpperCase() uses the default locale. The
			// default value is returned as passed, without upper-casing.
			if (toUpperCase && !TextUtils.isEmpty(ret)) {
				ret = ret.toUpperCase();
			}
		} else {
			ret = defValue;
		}

		return ret;
	}
}
