/*
 * Shows a string of favorite locations in a text view, or an "add location" hint when that string
 * is null or empty. A loader object created in onInit delivers the string through its listener,
 * which stores it and refreshes the text. onInitViews shows the current state right away and then
 * starts a load. The loader is told when the view attaches to and detaches from the window, so
 * onInit must have run before either event.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elsanix.library.R;
import com.elsanix.library.common.FavoriteLocationsStringifyLoader;
import com.elsanix.library.model.hacks.ObjectHolder;
import com.elsanix.library.model.hacks.StringHolder;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class PatchedTextViewWithLocationsHint extends PatchedTextView {

    protected String addLocationHint;
    // Reads and writes of this field are routed through the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_main_abh_favorite_locations)
    private Object favoriteLocations;
    private FavoriteLocationsStringifyLoader favoriteLocationsStringifyLoader;

    public PatchedTextViewWithLocationsHint(Context context) {
        super(context);
    }

    public PatchedTextViewWithLocationsHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String getFavoriteLocations() {
        // Any holder other than a StringHolder makes this cast throw a ClassCastException.
        ObjectHolder holder = (StringHolder) this.favoriteLocations;
        return holder != null ? (String) holder.getValue() : null;
    }

    private FavoriteLocationsStringifyLoader getFavoriteLocationsStringifyLoader() {
        return favoriteLocationsStringifyLoader;
    }

    private void setFavoriteLocations(String favoriteLocations) {
        ObjectHolder holder = (StringHolder) this.favoriteLocations;
        if (holder != null) {
            holder.setValue(favoriteLocations);
        } else {
            holder = new StringHolder();
            holder.setValue(favoriteLocations);
            this.favoriteLocations = holder;
        }
    }

    public void adjustHint() {
        String forvoriteLocationsStr = getFavoriteLocations();
        // TextUtils.isEmpty treats null and "" alike, so in both cases the hint is shown.
        if (TextUtils.isEmpty(forvoriteLocationsStr)) {
            setText(getAddLocationHint());
        } else {
            setText(forvoriteLocationsStr);
        }
    }

    protected String getAddLocationHint() {
        return addLocationHint;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loader field is only set in onInit, so this needs onInit to have run first.
        getFavoriteLocationsStringifyLoader().attached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getFavoriteLocationsStringifyLoader().detached();
    }

    @Override
    protected void onInit() {
        favoriteLocationsStringifyLoader = new FavoriteLocationsStringifyLoader();
        favoriteLocationsStringifyLoader.setListener(new FavoriteLocationsStringifyLoader.LocationsStringifyLoaderListener() {

            @Override
            public void loaded(String stringify) {
                // The value is stored before adjustHint runs, so the refresh reads the new string.
                setFavoriteLocations(stringify);
                adjustHint();
            }
        });
    }

    protected void onInitViews() {
        // The hint is set before the load starts, so the view is not blank while loading.
        adjustHint();
        getFavoriteLocationsStringifyLoader().load();
    }
}
