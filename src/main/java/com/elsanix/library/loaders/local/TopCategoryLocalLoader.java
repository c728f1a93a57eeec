/*
 * Looks up the top-level category for the current category href and reports it through
 * onCategoryLoaded. The query sends getCurrentCategoryHref() as its only selection argument, and
 * the finished cursor is turned into a Category. The cursor is kept until the next load or a
 * reset, when it is passed to closeCursorIfNeeded.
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
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;

public abstract class TopCategoryLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;
    private Cursor cursor;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        cursorLoader = new CursorLoader(getActivity(), Contract.Category.contentUri, null,
                "SELECT TOP BY HREF", new String[]{getCurrentCategoryHref()}, null);

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor data) {
        // Category.fromCursor receives the raw cursor, which the annotation allows to be null. Its
        // result goes to onCategoryLoaded without a null check.
        Category category = Category.fromCursor(data);

        closeCursorIfNeeded(this.cursor, data);
        this.cursor = data;

        onCategoryLoaded(category);
    }

    public abstract Activity getActivity();

    public abstract String getCurrentCategoryHref();

    public abstract void onCategoryLoaded(Category category);

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Passes null as the new cursor, since nothing replaces the old one after a reset.
        closeCursorIfNeeded(this.cursor, null);
        this.cursor = null;
    }

    @Override
    public int getId() {
        return R.string.loader_top_category;
    }
}
