package com.velvetro.utils.common.helpers.string;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Utils about Url, usually help to work with Uri class
 */
public class UrlHelper {
    /**
     * Build url from the passed patterns
     */
    @Nullable
    public static String buildUrl(String[] parts) {
        // Accepts the array shape returned by splitUrl.
        if (parts == null) {
            return null;
        }

        String urlResult;
        switch (parts.length) {
            case 0:
                urlResult = null;
                break;
            case 1:
                urlResult = parts[0]; // scheme
                break;
            case 2:
                urlResult = parts[0] + "://" + parts[1]; // scheme + host
                break;
            case 3:
                // The path is appended directly, so it must start with "/" to stay separate from
                // the host.
                urlResult = parts[0] + "://" + parts[1] + parts[2]; // scheme + host + path
                break;

            default:
                urlResult = parts[0] + "://" + parts[1] + parts[2] + "?" + parts[3]; // scheme + host + path + query
        }

        return urlResult;
    }

    /**
     * @param url full url
     * @return name of file in url
     */

    public static String getNameFromUrl(String url) {
        // Returns null for empty input or a URL with no path segments.
        String name = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                name = uri.getLastPathSegment();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Разбивка url за частями на основе Uri
     *
     * @param url url
     * @return array up to [scheme, host, path, query], ending at the last non-empty part
     */
    @Nullable
    public static String[] splitUrl(String url) {
        // Null or empty input gives null. Input where no part is found gives an empty array.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            String host = uri.getHost();
            // The encoded path and query are used, so buildUrl can rebuild the URL without
            // re-encoding it.
            String path = uri.getEncodedPath();
            String query = uri.getEncodedQuery();

            int partsCount = 0;

            // The length is set by the last non-empty part. Earlier parts may still be null, e.g.
            // a URL with a query but no host still gives four elements.
            if (!TextUtils.isEmpty(query)) {
                partsCount = 4;
            } else if (!TextUtils.isEmpty(path)) {
                partsCount = 3;
            } else if (!TextUtils.isEmpty(host)) {
                partsCount = 2;
            } else if (!TextUtils.isEmpty(scheme)) {
                partsCount = 1;
            }

            String[] splitResult;
            switch (partsCount) {
                case 4:
                    splitResult = new String[]{scheme, host, path, query};
                    break;
                case 3:
                    splitResult = new String[]{scheme, host, path};
                    break;
                case 2:
                    splitResult = new String[]{scheme, host};
                    break;
                case 1:
                    splitResult = new String[]{scheme};
                    break;

                default:
                    splitResult = new String[0];
            }

            return splitResult;
        }

        return null;
    }

    @Nullable
    public static String[] splitUrlNoOpt(String url) {
        // Unlike splitUrl, this always returns four elements, any of which may be null. The path
        // here is decoded.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);

            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();

            return new String[]{scheme, host, path, query};
        }

        return null;
    }
}
