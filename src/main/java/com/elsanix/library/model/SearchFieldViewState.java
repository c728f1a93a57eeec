/*
 * Pairs one SearchField with the values currently selected for it, built fluently from build() and
 * the one-argument setters.
 */
package com.elsanix.library.model;

import com.velvetro.utils.common.helpers.CollectionsHelper;

import java.util.List;

public final class SearchFieldViewState {
    private SearchField searchField;
    private List<JSONValue> selectedValues;

    private SearchFieldViewState() {

    }

    public static SearchFieldViewState build() {
        return new SearchFieldViewState();
    }

    /**
     * Returns null when no list was set or the list is empty.
     */
    public JSONValue firstSelectedValue() {
        final List<JSONValue> values = this.selectedValues();
        return values != null && values.size() > 0 ? values.get(0) : null;
    }

    /**
     * Same as firstSelectedValue, but returns that entry's toValue().
     */
    public String firstSelectedValueString() {
        final List<JSONValue> values = this.selectedValues();
        final JSONValue firstValue = values != null && values.size() > 0 ? values.get(0) : null;
        return firstValue != null ? firstValue.toValue() : null;
    }

    public SearchField searchField() {
        return this.searchField;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up here. selectedValuesCopy
     * goes through CollectionsHelper.copyList instead.
     */
    public List<JSONValue> selectedValues() {
        return this.selectedValues;
    }

    public List<JSONValue> selectedValuesCopy() {
        return CollectionsHelper.copyList(this.selectedValues);
    }

    public SearchFieldViewState searchField(final SearchField searchField) {
        this.searchField = searchField;
        return this;
    }

    /**
     * Keeps the given list by reference.
     */
    public SearchFieldViewState selectedValues(final List<JSONValue> selectedValues) {
        this.selectedValues = selectedValues;
        return this;
    }
}
