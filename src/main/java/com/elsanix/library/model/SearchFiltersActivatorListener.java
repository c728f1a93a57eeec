package com.elsanix.library.model;

import com.elsanix.library.receivers.SearchFiltersActivator;

/**
 * Filters-screen listener bound to the search whose filters are being edited.
 */
public abstract class SearchFiltersActivatorListener implements SearchFiltersActivator.OnShowSearchFiltersListener {

    protected Search search;

    public Search getSearch() {
        return search;
    }

    public void showSearchFilters(Search search) {
        this.search = search;
        showSearchFilters();
    }
}
