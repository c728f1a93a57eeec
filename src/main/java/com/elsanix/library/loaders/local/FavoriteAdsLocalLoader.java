/*
 * Supplies a CursorLoader over all favorite ads for the subclass's Activity. Rows come back with
 * every column, newest timestamp first, which is the reverse of the ascending order the ad page
 * loaders use.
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

public abstract class FavoriteAdsLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // There is no selection, so every row under Contract.FavoriteAd.contentUri is returned.
        cursorLoader = new CursorLoader(getActivity(), Contract.FavoriteAd.contentUri,
                null, null, null, "timestamp DESC");

        return cursorLoader;
    }

    public abstract Activity getActivity();

    @Override
    public int getId() {
        return R.string.loader_favorite_ads;
    }
}
