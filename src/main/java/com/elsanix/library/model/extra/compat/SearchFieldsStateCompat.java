/*
 * Restores a saved search-field state from a byte blob, first with the current reader. If reading
 * its values throws, it decodes the blob again with the parallel model package's reader and
 * converts the result. isValidStateRestored touches every stored value, treating any exception as
 * a sign the blob is in the other format. migrate copies each key's values one by one through
 * JsonValueCompat.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.utils.common.helpers.Logger;

import java.util.List;
import java.util.Map;

public final class SearchFieldsStateCompat {

    private final static String TAG = SearchFieldsStateCompat.class.getSimpleName();

    public static SearchFieldsState fromBlob(byte[] data) {
        SearchFieldsState state = SearchFieldsState.fromBlob(data);
        if (isValidStateRestored(state)) {
            return state;
        }
        // The same blob is decoded a second time, this time by the other package's reader.
        return migrate(com.brisatia.android.craig.library.model.SearchFieldsState.fromBlob(data));
    }

    private static boolean isValidStateRestored(SearchFieldsState state) {
        for (Map.Entry<String, List<JSONValue>> entry : state.entrySet()) {
            List<JSONValue> values = entry.getValue();
            for (int i = 0; i < values.size(); i++) {
                try {
                    // Assigning the element to JSONValue makes Java check its type, so an element
                    // of another class throws ClassCastException here and the method returns
                    // false.
                    JSONValue value = values.get(i);
                    Logger.d(TAG, "Valid value restored: " + value);
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return true;
    }

    public static SearchFieldsState migrate(com.brisatia.android.craig.library.model.SearchFieldsState source) {
        if (source == null) return null;
        SearchFieldsState destination = new SearchFieldsState();
        for (Map.Entry<String, List<com.brisatia.android.craig.library.model.JSONValue>> entry : source.entrySet()) {
            List<com.brisatia.android.craig.library.model.JSONValue> values = entry.getValue();
            for (int i = 0; i < values.size(); i++) {
                try {
                    com.brisatia.android.craig.library.model.JSONValue value = values.get(i);
                    // put is called once per value under the entry's key, so each entry is rebuilt
                    // from its values one at a time.
                    destination.put(entry.getKey(), JsonValueCompat.migrate(value));
                } catch (Exception e) {
                    // The first failing value ends the conversion, and the values converted up to
                    // that point are returned.
                    return destination;
                }
            }
        }
        return destination;
    }

}
