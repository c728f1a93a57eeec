package com.velvetro.utils.common.helpers;

import java.util.regex.Pattern;

public final class RegexHelper {

    private RegexHelper() {
    }

    /**
     * True when pattern matches somewhere in text; a null text never matches.
     */
    public static boolean regexFind(String text, String pattern) {
        return text != null && Pattern.compile(pattern).matcher(text).find();
    }

    public static String regexReplace(String text, String pattern, String replacement) {
        return text != null ? Pattern.compile(pattern).matcher(text).replaceAll(replacement) : null;
    }
}
