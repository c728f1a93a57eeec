/*
 * Creates a view for a view-type code: 0 builds a favorite-location view through its static
 * builder, and 1 and 2 inflate the header and plain location layouts, using the parent only for
 * layout params and not attaching to it.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.MaterialFavoriteLocationView_;

public final class MaterialFavoriteLocationsViewsFactory implements ViewsFactory {
    @Override
    public View newView(Context context, int type, ViewGroup parent) {
        switch (type) {
            case 0:
                return MaterialFavoriteLocationView_.build(context);
            case 1:
                return LayoutInflater.from(context).inflate(R.layout.view_material_location_header,
                        parent, false);
            case 2:
                return LayoutInflater.from(context).inflate(R.layout.view_material_location,
                        parent, false);
        }
        // Any other type code yields null, so callers must pass only 0, 1 or 2, or else handle a
        // missing view.
        return null;
    }
}
