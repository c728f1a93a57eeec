/*
 * Converts JSON into arrays of JSONValue wrappers, either by letting JSONValue unpack a whole
 * object or by wrapping each element of an array one by one.
 */
package com.brisatia.android.craig.library.model.parser;

import com.brisatia.android.craig.library.model.JSONValue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * 
 * Json column parser.
 * 
 */
public final class JsonColumnParser extends BaseParser<JSONValue[]> {

	@SuppressWarnings("unused")
	private static final String TAG = "JsonColumnParser";


	@Override
	public JSONValue[] parse(JSONObject jsonObj) {
		// A null object gives null rather than an empty array; otherwise JSONValue decides which
		// values the object holds.
		if (jsonObj != null) {
			final JSONValue jsonColumn = new JSONValue(jsonObj);
			return jsonColumn.getJsonValues();
		}
		return null;
	}
	
	@Override
	public JSONValue[][] parse(JSONArray array) {
		int len = array != null ? array.size() : 0;
		// T is JSONValue[], so the array form returns a single row: three elements give values[0]
		// of length three, and a null or empty array gives a 1-by-0 array, never null.
		JSONValue[][] values = new JSONValue[1][len];
		if (len == 0) {return values;}
		for (int i = 0; i < len; i++) {
			values[0][i] = new JSONValue(array.get(i));
		}
		return values;
	}

}
