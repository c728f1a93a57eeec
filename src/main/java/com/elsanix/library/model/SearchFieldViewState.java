package com.elsanix.library.model;

import com.velvetro.utils.common.helpers.CollectionsHelper;

import java.util.List;

/**
 * Pairs a SearchField with a list of JSONValue. The setters return this so calls can be chained.
 */
public final class SearchFieldViewState {
    private SearchField searchField;
    private List<JSONValue> selectedValues;

    private SearchFieldViewState() {

    }

    public static SearchFieldViewState build() {
        return new SearchFieldViewState();
    }

    /**
     * Returns the first list entry, or null when the list is null or empty.
     */
    public JSONValue fsso() {
        final List<JSONValue> values = this.ss();
        return values != null && values.size() > 0 ? values.get(0) : null;
    }

    /**
     * Same as fsso, but returns that entry's toValue().
     */
    public String fsss() {
        final List<JSONValue> values = this.ss();
        final JSONValue firstValue = values != null && values.size() > 0 ? values.get(0) : null;
        return firstValue != null ? firstValue.toValue() : null;
    }

    public SearchField sf() {
        return this.searchField;
    }

    public List<JSONValue> ss() {
        return this.selectedValues;
    }

    public List<JSONValue> sscpy() {
        return CollectionsHelper.copyList(this.selectedValues);
    }

    public SearchFieldViewState sf(final SearchField searchField) {
        this.searchField = searchField;
        return this;
    }

    public SearchFieldViewState ss(final List<JSONValue> selectedValues) {
        this.selectedValues = selectedValues;
        return this;
    }
}
