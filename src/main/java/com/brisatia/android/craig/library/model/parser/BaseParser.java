package com.brisatia.android.craig.library.model.parser;

import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.brisatia.android.craig.library.model.JSONValue;
import com.brisatia.android.craig.library.model.JSONValue.SearchFieldValueType;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Base class for other classes that implementing {@link Parser}.
 * 
 */
public abstract class BaseParser<T> implements Parser<T> {

	/**
	 * Gets {@link JSONArray} for given key.
	 * 
	 * @param jsonObj
	 *            given object.
	 * @param key
	 *            key of the array.
	 * @return array or null if casting was not successful
	 * 
	 */
	protected static JSONArray getJSONArray(JSONObject jsonObj, String key) {
		JSONArray jsonArr = null;
		try {
			// A missing key gives null. A value of another type, or a null jsonObj, throws inside
			// the try and is swallowed, so all of these return null.
			jsonArr = (JSONArray) jsonObj.get(key);
		} catch (Exception e) {
		}
		return jsonArr;
	}

	/**
	 * Makes {@link JSONObject} for given subkey and parent json object.
	 * 
	 * @param jsonObj
	 *            container json object.
	 * @param key
	 *            for value to get.
	 * @return {@link JSONObject} stored under key or null if casting was not
	 *         successful.
	 */
	protected static JSONObject getJSONObject(JSONObject jsonObj,
			String key) {
		JSONObject jsonObject = null;
		try {
			// Same contract as getJSONArray: a missing key, a wrong value type or a null jsonObj
			// all return null.
			jsonObject = (JSONObject) jsonObj.get(key);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	/**
	 * Accepts either a JSONArray or a JSONObject that JSONValue reads as JSON_VALUES, JSON_VALUE
	 * or JSON_ARRAY. Any other value, or a missing key, yields null. Unlike getJSONArray, a null
	 * jsonObj is not caught here.
	 */
	protected static JSONValue[] getJSONValuesArr(JSONObject jsonObj,
			String key) {
		Object jsonValue = jsonObj.get(key);
		JSONValue[] jsonValues = null;
		if (jsonValue != null) {
			if (jsonValue instanceof JSONArray) {
				JSONArray jsonArr = (JSONArray) jsonValue;
				jsonValues = JSONValue.createJSONValuesArr(jsonArr);
			} else if (jsonValue instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) jsonValue;
				JSONValue jsValue = new JSONValue(jsonObject);
				if (jsValue.getType() == SearchFieldValueType.JSON_VALUES
						|| jsValue.getType() == SearchFieldValueType.JSON_VALUE
						|| jsValue.getType() == SearchFieldValueType.JSON_ARRAY) {
					jsonValues = jsValue.getJsonValues();
				}
			}
		}
		return jsonValues;
	}

	/**
	 * Non-string elements leave null slots, so the result length always equals the JSON array
	 * size. A missing or non-array value returns null rather than an empty array.
	 */
	protected static String[] getJSONStringArr(JSONObject jsonObj,
			String key) {
		Object arr = jsonObj.get(key);
		String[] strings = null;
		if (arr != null && arr instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) arr;
			int size = jsonArray.size();
			strings = new String[size];
			for (int i = 0; i < size; i++) {
				Object obj = jsonArray.get(i);
				if (obj != null && obj instanceof String) {
					strings[i] = (String) obj;
				}
			}
		}
		return strings;
	}

	/**
	 * Gets {@link Double} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @return {@link double} value.
	 */
	protected static double getJSONDouble(JSONObject jsonObj, String key) {
		return getJSONDouble(jsonObj, key, 0.0);
	}

	/**
	 * Gets {@link double} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @param dflt
	 *            default value.
	 * @return {@link double} value.
	 */
	protected static double getJSONDouble(JSONObject jsonObj, String key,
			double dflt) {
		// All numeric types widen to double. Any other type, including a missing key, returns
		// dflt.
		JSONValue doubleValue = new JSONValue(jsonObj.get(key));
		switch (doubleValue.getType()) {
		case BYTE:
			return doubleValue.getByteValue();
		case INT:
			return doubleValue.getIntValue();
		case LONG:
			return doubleValue.getLongValue();
		case FLOAT:
			return doubleValue.getFloatValue();

		case DOUBLE:
			return doubleValue.getDoubleValue();
		default:
			break;
		}
		return dflt;
	}

	/**
	 * Gets {@link Integer} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @return {@link int} value.
	 */
	protected static int getJSONInt(JSONObject jsonObj, String key) {
		return getJSONInt(jsonObj, key, 0);
	}

	/**
	 * Gets {@link int} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @param dflt
	 *            default value.
	 * @return {@link int} value.
	 */
	protected static int getJSONInt(JSONObject jsonObj, String key,
			int dflt) {
		JSONValue intValue = new JSONValue(jsonObj.get(key));
		switch (intValue.getType()) {
		case BYTE:
			return intValue.getByteValue();
		case INT:
			return intValue.getIntValue();
		case LONG:
			// LONG is narrowed with a plain cast, so values outside int range wrap; for example,
			// 4294967297 becomes 1. FLOAT and DOUBLE are not accepted here and return dflt.
			return (int) intValue.getLongValue();
		default:
			break;
		}
		return dflt;
	}

	/**
	 * Gets {@link long} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @return appropriative {@link Long} value
	 */
	protected static long getJSONLong(JSONObject jsonObj, String key) {
		return getJSONLong(jsonObj, key, 0);
	}

	/**
	 * Gets {@link long} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @param dflt
	 *            default value.
	 * @return {@link Long} value.
	 */
	protected static long getJSONLong(JSONObject jsonObj, String key,
			long dflt) {
		JSONValue longValue = new JSONValue(jsonObj.get(key));
		switch (longValue.getType()) {
		case BYTE:
			// Only whole-number types are read; floating values and strings return dflt.
			return longValue.getByteValue();
		case INT:
			return longValue.getIntValue();
		case LONG:
			return longValue.getLongValue();
		default:
			break;
		}
		return dflt;
	}

	/**
	 * Gets {@link String} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @return appropriative {@link String} value
	 */
	protected static String getJSONString(JSONObject jsonObj, String key) {
		return getJSONString(jsonObj, key, null);
	}

	/**
	 * Gets {@link String} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @param dflt
	 *            default value.
	 * @return {@link String} value.
	 */
	protected static String getJSONString(JSONObject jsonObj, String key,
			String dflt) {
		return getJSONString(jsonObj, key, dflt, false);
	}

	/**
	 * Gets {@link String} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @param dflt
	 *            default value.
	 * @param toUpperCase
	 *            conversion flag.
	 * @return {@link String} value.
	 */
	protected static String getJSONString(JSONObject jsonObj, String key,
			String dflt, boolean toUpperCase) {
		JSONValue stringValue = new JSONValue(jsonObj.get(key));
		switch (stringValue.getType()) {
		case STRING:
			String str = stringValue.getStringValue();
			// Empty strings skip conversion. toUpperCase() without a locale uses the device
			// default. A STRING value of "" is returned as is, not replaced by dflt.
			if (toUpperCase  && !TextUtils.isEmpty(str)) {
				return str.toUpperCase();
			}
			return str;
		default:
			break;
		}
		return dflt;
	}

	/**
	 * Gets {@link boolean} value from {@link JSONObject} for given key.
	 * 
	 * @param jsonObj
	 *            given {@link JSONObject}.
	 * @param key
	 *            user stored tag.
	 * @return boolean value.
	 */
	protected static boolean getJSONBoolean(JSONObject jsonObj, String key) {
		JSONValue boolValue = new JSONValue(jsonObj.get(key));
		switch (boolValue.getType()) {
		case BYTE:
			// Numbers count as true only when exactly 1, so 2 or -1 read as false. Strings and
			// missing keys also give false.
			return boolValue.getByteValue() == 1;
		case INT:
			return boolValue.getIntValue() == 1;
		case LONG:
			return boolValue.getLongValue() == 1;
		case BOOLEAN:
			return boolValue.getBooleanValue();
		default:
			break;
		}
		return false;
	}
}
