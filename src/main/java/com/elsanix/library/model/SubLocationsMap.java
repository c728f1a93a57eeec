package com.elsanix.library.model;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Sub-location states keyed by name; an empty or unknown name gives the default entry.
 */
public final class SubLocationsMap extends HashMap<String, SubLocations> {
    private static final String KEY_DEFAULT = "default";

    private final SubLocations defaultState = new SubLocations();

    public SubLocationsMap() {
        put(KEY_DEFAULT, defaultState);
    }

    public SubLocations get(String key) {
        return (!TextUtils.isEmpty(key)) && containsKey(key) ? super.get(key) : defaultState;
    }
}
