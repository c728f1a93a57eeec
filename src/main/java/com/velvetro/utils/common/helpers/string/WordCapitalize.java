/*
 * Title-cases the first character of the string and the first character after each delimiter,
 * leaving all other characters as they are; the wrappers choose the delimiter set, with null
 * meaning any whitespace.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;

/**
 * Utility which helps to make words starting with a capital letter.
 */
public class WordCapitalize {
    /**
     * Capitalize the first letter of every whitespace-separated word.
     */
    public static String capitalize(String str) {
        return capitalize(str, (char[]) null);
    }

    public static String capitalizeEveryWord(String str) {
        // "jean-paul o/k" becomes "Jean-Paul O/K".
        return capitalize(str, ' ', '-', '+', '/');
    }

    public static String capitalizeFirstWord(String str) {
        // Title-cases the first character and the one right after each '.', so "a.b" becomes
        // "A.B".
        return capitalize(str, '.');
    }

    private static boolean isDelimiter(final char ch, final char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (final char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    public static String lowercase(String str) {
        return !TextUtils.isEmpty(str) ? str.toLowerCase() : str;
    }

    public static String capitalize(final String str, final char... delimiters) {
        final int delimLen = (delimiters == null ? -1 : delimiters.length);
        // An empty delimiter array returns str untouched, while null keeps the whitespace rule.
        if (TextUtils.isEmpty(str) || delimLen == 0) {
            return str;
        }
        final char[] buffer = str.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < buffer.length; i++) {
            final char ch = buffer[i];
            // Runs of delimiters keep capitalizeNext set; only the next non-delimiter changes, and
            // later letters are not lowered, so "hELLO" becomes "HELLO".
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }
}
