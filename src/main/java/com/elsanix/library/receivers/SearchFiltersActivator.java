/*
 * Relays a request to show search filters, and notice that they changed, to one settable listener,
 * ignoring the sender.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_search_filters_activator)
public final class SearchFiltersActivator {

    public static interface OnShowSearchFiltersListener {
        public void showSearchFilters();

        public void onSearchFiltersChanged();
    }

    private OnShowSearchFiltersListener listener;

    public SearchFiltersActivator() {
        super();
    }

    public OnShowSearchFiltersListener getListener() {
        return listener;
    }

    public void setListener(OnShowSearchFiltersListener listener) {
        this.listener = listener;
    }

    public void showSearchFilters(Object sender) {
        if (getListener() != null) {
            getListener().showSearchFilters();
        }
    }

    /**
     * Maps to onSearchFiltersChanged, not to a method named like this one; like showSearchFilters
     * it does nothing while no listener is set.
     */
    public void showSearchFiltersChanged(Object sender) {
        if (getListener() != null) {
            getListener().onSearchFiltersChanged();
        }
    }
}
