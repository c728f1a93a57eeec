/*
 * Turns strings and objects into int, double or boolean, falling back to a default on null or bad
 * input.
 */
package com.velvetro.utils.common.helpers;

/**
 * Parsing that gives a default instead of throwing.
 */
public final class SimpleTypeParser {

    private SimpleTypeParser() {
    }

    public static int tryParseInt(String value) {
        return tryParseInt(value, 0);
    }

    public static int tryParseInt(String value, int defValue) {
        if (value == null) return defValue;
        try {
            // Surrounding whitespace is trimmed first, so " 42 " gives 42, while "4.2" or "abc"
            // gives defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double tryParseDouble(String value) {
        // Unlike tryParseInt there is no default argument; null and bad input both give 0.
        if (value == null) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A Boolean as is, a String by Boolean.parseBoolean, anything else false.
     */
    public static boolean objToBoolean(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return false;
    }
}
