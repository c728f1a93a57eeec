package com.elsanix.library.common;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Resolves the site's relative links (contact info, images) against the page they were found on.
 */
public final class URLBuilder {
    private static final String TAG = URLBuilder.class.getSimpleName();

    private URLBuilder() {
    }

    /**
     * Null when the base is missing or either part is not a valid URL.
     */
    public static URL resolveURL(String base, String relative) {
        if (base == null || relative == null) {
            return null;
        }
        try {
            return new URL(new URL(base), relative);
        } catch (MalformedURLException e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            return null;
        }
    }
}
