/*
 * Converts a JSON value tree from the parallel model package. It copies the type and every typed
 * value slot, and it recurses into nested values through the array overload. Both overloads return
 * null for null input.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.JSONValue;

public final class JsonValueCompat {

    public static JSONValue migrate(com.brisatia.android.craig.library.model.JSONValue source) {
        if (source == null) return null;
        JSONValue destination = new JSONValue();
        // The type is matched by its text against the enum constant names, so text with no
        // matching constant throws IllegalArgumentException, and a null type throws
        // NullPointerException.
        destination.setType(JSONValue.SearchFieldValueType.valueOf(source.getType().toString()));
        destination.setByteValue(source.getByteValue());
        destination.setIntValue(source.getIntValue());
        destination.setLongValue(source.getLongValue());
        destination.setFloatValue(source.getFloatValue());
        destination.setDoubleValue(source.getDoubleValue());
        destination.setBooleanValue(source.getBooleanValue());
        destination.setStringValue(source.getStringValue());
        destination.setJsonValues(migrate(source.getJsonValues()));
        destination.setName(source.getName());
        return destination;
    }

    public static JSONValue[] migrate(com.brisatia.android.craig.library.model.JSONValue[] source) {
        if (source == null) return null;
        // The output has the same length and order as the source, and null elements stay null.
        JSONValue[] destination = new JSONValue[source.length];
        for (int i = 0; i < source.length; i++) {
            destination[i] = migrate(source[i]);
        }
        return destination;
    }

}
