/*
 * Creates the loader for favorite locations, querying Contract.FavoriteLocation through the
 * Activity the subclass provides; the loader id comes from the loader_favorite_locations string
 * resource.
 */
package com.elsanix.library.loaders.local;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.provider.Contract;

public abstract class FavoriteLocationsLocalLoader extends BaseLocalLoader {

    public static final String TAG = "FavoriteLocationsLocalLoader";

    private CursorLoader cursorLoader;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The selection text goes to the provider as written, with its single placeholder bound to
        // "1". No projection or sort order is given, so the column set and row order are left to
        // the provider.
        cursorLoader = new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri,
                null, "marked = ? +actual", new String[]{"1"}, null);

        return cursorLoader;
    }

    public abstract Activity getActivity();

    @Override
    public int getId() {
        return R.string.loader_favorite_locations;
    }
}
