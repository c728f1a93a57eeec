/*
 * Builds the CursorLoader for one page of ads. Subclasses supply the Activity and the page name,
 * and the query reads every column under Contract.Ad's page URI with no filter, oldest timestamp
 * first.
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

public abstract class AdsLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The null projection and the null selection return all columns and all rows under the
        // page path. getPageName() is read again each time a loader is created.
        cursorLoader = new CursorLoader(getActivity(), Contract.Ad.contentUriWithPath(getPageName()),
                null, null, null, "timestamp ASC");

        return cursorLoader;
    }

    public abstract Activity getActivity();

    @Override
    public int getId() {
        return R.string.loader_ads;
    }

    public abstract String getPageName();
}
