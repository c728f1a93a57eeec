/*
 * Runs the same page-scoped ad query as AdsLocalLoader, every column from Contract.Ad's page URI
 * sorted by ascending timestamp, but reports a separate string-resource id as its loader id.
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

public abstract class FeaturedFreeAdsLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        cursorLoader = new CursorLoader(getActivity(), Contract.Ad.contentUriWithPath(getPageName()), null,
                null, null, "timestamp ASC");

        return cursorLoader;
    }

    public abstract String getPageName();

    public abstract Activity getActivity();

    @Override
    public int getId() {
        // A different resource name from loader_ads, so this id differs from the one
        // AdsLocalLoader reports even though the queries match.
        return R.string.loader_featured_free_ads;
    }
}
