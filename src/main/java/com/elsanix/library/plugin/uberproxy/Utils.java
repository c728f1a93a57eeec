/*
 * Static helpers for building HTTP requests with Spring types: turning cookies, parameter maps and
 * header values into strings, resolving relative URLs into `URI`s, and small null-handling checks.
 * Several methods return null instead of throwing when input is missing or invalid.
 */
package com.elsanix.library.plugin.uberproxy;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public final class Utils {

    /**
     * Produces `name=value;` for each cookie, with a trailing semicolon after the last one. For
     * example, a=1 and b=2 give "a=1;b=2;", and an empty list gives "".
     */
    public static String cookiesToString(final List<HttpCookie> cookies) {
        final StringBuilder cookieBuilder = new StringBuilder();
        for (final HttpCookie cookie : cookies) {
            cookieBuilder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
        }
        return cookieBuilder.toString();
    }

    /**
     * Form-style UTF-8 encoding, so "a b&c" becomes "a+b%26c"; null input returns null.
     */
    public static String encodeString(final String what) {
        String encodedString = null;
        if (what != null) {
            try {
                encodedString = URLEncoder.encode(what, "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                // should be impossible
                e.printStackTrace();
            }
        }

        return encodedString;
    }

    /**
     * Returns the first value for the header, or null when the key is absent or has no values.
     */
    public static String extractFromHeaders(final HttpHeaders headers, final String headerKey) {
        return extractString(headers.containsKey(headerKey) ? headers.get(headerKey) : Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    public static MultiValueMap<String, String> extractMultiValueMap(Object what) {
        try {
            return (LinkedMultiValueMap<String, String>) what;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the first element is used; a null or empty list gives null.
     */
    public static String extractString(final List<String> listOfStrings) {
        return listOfStrings == null || listOfStrings.isEmpty() ? null : listOfStrings.get(0);
    }

    /**
     * Returns true when the array itself is null or any argument is null. A call with no arguments
     * passes an empty array and returns false.
     */
    public static boolean isNull(final Object... arguments) {
        if (arguments != null) {
            for (final Object argument : arguments) {
                if (argument == null) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Not symmetric: when both maps exist, the first map is changed in place, values from
     * `anotherMap` overwrite its clashing keys, and that same instance is returned.
     */
    public static Map<String, String> mergeMaps(final Map<String, String> map, final Map<String, String> anotherMap) {
        final Map<String, String> result;
        if (map == null && anotherMap == null) {
            result = null;
        } else if (map == null || anotherMap == null) {
            result = map == null ? anotherMap : map;
        } else {
            map.putAll(anotherMap);
            result = map;
        }

        return result;
    }

    public static URI urlWithRelativePath(final String sourceUrl, final String relativeUrl) {
        try {
            final URL url = new URL(sourceUrl);

            // escape characters that URL accepts but URI rejects
            String urlString = new URL(url, relativeUrl).toString();
            // `URL` accepts pipes and spaces, but `toURI` rejects them, so they are
            // percent-encoded before conversion.
            urlString = urlString.replace("|", "%7C").replace(" ", "%20");
            return new URL(urlString).toURI();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds "k1=v1&k2=v2" from the first value of each key in key-set order, encoding values but
     * not keys. For example, q=["a b","x"] gives "q=a+b". A null map gives null, and an empty map
     * gives "".
     */
    public static String valueMapToString(final MultiValueMap<String, String> params) {
        final StringBuilder builder = new StringBuilder();

        if (params != null) {
            for (final String key : params.keySet()) {
                if (builder.length() == 0) {
                    builder.append(key).append("=").append(encodeString(extractString(params.get(key))));
                } else {
                    builder.append("&").append(key).append("=").append(encodeString(extractString(params.get(key))));
                }
            }
        } else {
            return null;
        }

        return builder.toString();
    }

}
