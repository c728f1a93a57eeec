/*
 * Keeps SubLocations per name, with one default entry created in the constructor that is returned
 * for any key without an entry of its own.
 */
package com.brisatia.android.craig.library.model;

import android.text.TextUtils;

import java.util.HashMap;

public final class SubLocationsMap extends HashMap<String, SubLocations> {
    private static final String KEY_DEFAULT = "default";
    
    /**
     * This same object is put under "default", so changes made through either path reach one
     * instance.
     */
    private final SubLocations defaultState = new SubLocations();
    
    public SubLocationsMap() {
        put(KEY_DEFAULT, defaultState);
    }
    
    // Falls back to the default entry for empty or unknown keys
    public SubLocations get(String key) {
        return (!TextUtils.isEmpty(key)) && containsKey(key) ? super.get(key) : defaultState;
    }
    
}
