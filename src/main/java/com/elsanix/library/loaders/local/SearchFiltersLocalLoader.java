/*
 * Loads the search filters for a top category and hands the fields for the current category to the
 * subclass. The query is keyed by getTopCategoryHref(). When rows arrive they are parsed into
 * SearchFields, narrowed with getCurrentCategoryHref(), and passed with getAction() to
 * onSearchFieldsLoaded. The latest cursor is kept in a field so it can be handed to
 * closeCursorIfNeeded on the next load or on reset.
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
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.provider.Contract;

public abstract class SearchFiltersLocalLoader extends BaseLocalLoader {

    private CursorLoader cursorLoader;
    private Cursor cursor;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // The selection text and the href argument reach the provider behind Contract.SearchFilter
        // unchanged, and that provider decides how they are matched.
        cursorLoader = new CursorLoader(getActivity(), Contract.SearchFilter.contentUri, null,
                "SELECT FILTERS WHERE HREF = %s", new String[]{getTopCategoryHref()}, null);

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor data) {
        SearchFields searchFields = SearchFields.fromCursor(data, true);
        // If parsing yields null, fields stays null and onSearchFieldsLoaded still fires with a
        // null array, so implementations must accept null.
        SearchField[] fields = searchFields != null ? searchFields.getFields(getCurrentCategoryHref()) : null;

        // The new cursor is parsed first. Only then is the previous cursor passed to
        // closeCursorIfNeeded along with the new one and replaced by it.
        closeCursorIfNeeded(this.cursor, data);
        this.cursor = data;

        onSearchFieldsLoaded(fields, getAction());
    }

    public abstract Activity getActivity();

    public abstract String getTopCategoryHref();

    public abstract String getCurrentCategoryHref();

    public abstract void onSearchFieldsLoaded(SearchField[] fields, int action);

    public abstract int getAction();

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // On reset, no replacement cursor exists, so null is passed as the new one and the stored
        // reference is dropped.
        closeCursorIfNeeded(this.cursor, null);
        this.cursor = null;
    }

    @Override
    public int getId() {
        return R.string.loader_search_filters;
    }
}
