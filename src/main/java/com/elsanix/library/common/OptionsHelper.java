/*
 * Converts each option not yet of LONG type in place: its string value becomes its name and its
 * display name, parsed, its long value.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.JSONValue;

public final class OptionsHelper {
	
	public static JSONValue[] normalizeOptions(JSONValue[] options) {
		if(null != options && options.length > 0) {
			for(JSONValue option : options) {
				if(option.getType() != JSONValue.SearchFieldValueType.LONG) {
					String value = option.toValue();
					String displayValue = option.toDisplayName();
					option.setName(value);
					// Non-numeric display names throw NumberFormatException.
					option.setLongValue(Long.parseLong(displayValue));
					option.setType(JSONValue.SearchFieldValueType.LONG);
				}
			}
		}
		return options;
	}
}
