/*
 * Builds a list row view from an integer view type: 0 gives a favorite location view, 1 a location
 * header view and 2 a location view.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.FavoriteLocationView_;
import com.elsanix.library.view.LocationHeaderView_;
import com.elsanix.library.view.LocationView_;

public final class FavoriteLocationsViewsFactory implements ViewsFactory {

    @Override
    public View newView(Context context, int viewType, ViewGroup parent) {
        switch (viewType) {
            case 0:
                return FavoriteLocationView_.build(context);
                // add saved locations header
            case 1:
                return LocationHeaderView_.build(context);
            case 2:
                return LocationView_.build(context);
        }

        // Any other view type gets no view, so callers should only pass 0, 1 or 2.
        return null;
    }

}
