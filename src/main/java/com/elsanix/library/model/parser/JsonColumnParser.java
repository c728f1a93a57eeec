/*
 * Turns JSON into JSONValue arrays. An object becomes the values its JSONValue wrapper exposes,
 * and an array becomes a single row holding one wrapped value per item.
 */
package com.elsanix.library.model.parser;

import com.elsanix.library.model.JSONValue;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class JsonColumnParser extends BaseParser<JSONValue[]> {
	private static final String TAG = "JsonColumnParser";

	@Override
	public JSONValue[] parse(JSONObject json) {
		if (json == null) {
			return null;
		}

		return new JSONValue(json).getJsonValues();
	}

	@Override
	public JSONValue[][] parse(JSONArray jsonArray) {
		final int length = (jsonArray != null) ? jsonArray.size() : 0;
		// There is always exactly one row, so a null or empty input yields a 1×0 array rather than
		// null.
		final JSONValue[][] jsonValuesArray = new JSONValue[1][length];
		if (length == 0) {
			return jsonValuesArray;
		}

		// All items go into the single row of the result
		for (int i = 0; i < length; i++) {
			jsonValuesArray[0][i] = new JSONValue(jsonArray.get(i));
		}

		return jsonValuesArray;
	}
}
