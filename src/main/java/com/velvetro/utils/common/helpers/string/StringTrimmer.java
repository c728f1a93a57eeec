/*
 * Strips every repeated occurrence of a pattern from the start and end of a string; trim runs
 * trimLeft then trimRight, and trimInArray applies trim to one array slot in place.
 */
package com.velvetro.utils.common.helpers.string;

public class StringTrimmer {
    public static String trim(final String str, final String pattern) {
        return trimRight(trimLeft(str, pattern), pattern);
    }

    public static void trimInArray(final String[] items, final int pos, final String pattern) {
        if (items == null || pos >= items.length) return;
        items[pos] = trim(items[pos], pattern);
    }

    public static String trimLeft(String str, final String prefix) {
        // The empty-pattern guard matters because every string starts with "", so the loop would
        // never end.
        if (str == null || prefix == null || prefix.isEmpty() || str.length() < prefix.length()) {
            return str;
        }

        // Removes all leading repeats: trimLeft("ababx", "ab") gives "x".
        while (str.startsWith(prefix)) {
            str = str.substring(prefix.length());
        }
        return str;
    }

    public static String trimRight(String str, final String suffix) {
        if (str == null || suffix == null || suffix.isEmpty() || str.length() < suffix.length()) {
            return str;
        }

        while (str.endsWith(suffix)) {
            str = str.substring(0, str.length() - suffix.length());
        }
        return str;
    }
}
