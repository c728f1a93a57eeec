/*
 * Gives read access to single fields of a SearchFieldsState, while the subclass decides where that
 * state is kept through get and set.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;

import java.util.List;

public abstract class BaseSearchFieldStatesAccessor {

    @SuppressWarnings("unused")
    private static final String TAG = BaseSearchFieldStatesAccessor.class.getSimpleName();

    public abstract SearchFieldsState get();

    /**
     * Returns the values stored under fieldName, or null for an empty name or when get returns no
     * state.
     */
    public List<JSONValue> read(String fieldName) {
        if (!TextUtils.isEmpty(fieldName)) {
            final SearchFieldsState state = this.get();
            if (state != null) {
                return state.get(fieldName);
            }
        }
        return null;
    }

    public abstract void set(SearchFieldsState state);

}
