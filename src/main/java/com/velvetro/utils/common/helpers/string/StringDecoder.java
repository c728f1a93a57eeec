package com.velvetro.utils.common.helpers.string;

import java.net.URLDecoder;

public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * URL-decodes value; a value that cannot be decoded is given back as it is.
     */
    public static String safeDecode(String value, String charset) {
        if (value == null) return null;
        try {
            return URLDecoder.decode(value, charset);
        } catch (Exception e) {
            return value;
        }
    }
}
