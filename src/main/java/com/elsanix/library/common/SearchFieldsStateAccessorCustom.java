package com.elsanix.library.common;

import com.elsanix.library.model.SearchFieldsState;

/**
 * Reads the field values of a state that the caller holds, such as a saved search's, instead of
 * the shared filters state.
 */
public final class SearchFieldsStateAccessorCustom extends BaseSearchFieldStatesAccessor {

    private SearchFieldsState state;

    public SearchFieldsStateAccessorCustom(SearchFieldsState state) {
        this.state = state;
    }

    @Override
    public SearchFieldsState get() {
        return state;
    }

    @Override
    public void set(SearchFieldsState state) {
        this.state = state;
    }
}
