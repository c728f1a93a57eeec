/*
 * Gives typed get/set access to a SearchFieldsState held in an Object field. Reads and writes of
 * that field go through FieldAccessorAspect, tagged with R.string.field_search_state. get() casts
 * the stored value, so anything other than a SearchFieldsState or null there throws
 * ClassCastException.
 */
package com.elsanix.library.common;

import com.elsanix.library.R;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.annotations.AFieldAccessor;

public final class SearchFieldsStateAccessor extends BaseSearchFieldStatesAccessor {

    private static final String TAG = SearchFieldsStateAccessor.class.getSimpleName();

    // Reads and writes of this field are routed through FieldAccessorAspect
    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    @Override
    public SearchFieldsState get() {
        return (SearchFieldsState) state;
    }

    @Override
    public void set(SearchFieldsState state) {
        this.state = state;
    }
}
