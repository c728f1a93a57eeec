/*
 * Builds a filter parameter string for a Search in two lookups. It first finds the category for
 * the search's href, then loads that category's search filters. It then converts the fields for
 * the search's own href, together with the search's field state, through
 * SearchFieldsQueryConverter. A null search, an empty href, a missing category or any exception
 * yields null; exceptions are logged only in debug builds.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.common.SearchFieldsStateAccessorCustom;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.extra.SearchFieldsQueryConverter;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

public final class SearchFiltersContentProviderProxy {

    private static final String TAG = "SearchFiltersContentProviderProxy";

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    public String get(final Search search) {
        String params = null;
        if (search == null || TextUtils.isEmpty(search.getHref())) {
            return params;
        }
        Cursor cursor = null;
        try {
            // The selection text is a fixed command with the href as its argument; how it is read
            // is up to the provider behind Contract.Category.contentUri.
            cursor = getContentResolver().query(Contract.Category.contentUri, null, "SELECT TOP BY HREF", new String[]{search.getHref()}, null);
            Category category = Category.fromCursor(cursor, true);
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (category != null && !TextUtils.isEmpty(category.getHref())) {
                cursor = getContentResolver().query(Contract.SearchFilter.contentUri, null, "SELECT FILTERS WHERE HREF = %s", new String[]{category.getHref()}, null);
                SearchFields searchFields = SearchFields.fromCursor(cursor, true);
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // getFields is given the search's own href, not the category href used for the
                // query.
                params = params(search, searchFields.getFields(search.getHref()));
            }
        } catch (Exception e) {
            // Exceptions are swallowed, so the caller sees null unless params was already
            // assigned.
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        return params;
    }

    /**
     * Wraps the search's field state in an accessor so the converter can read the current value of
     * each field.
     */
    private String params(final Search search, SearchField[] searchFields) {
        return SearchFieldsQueryConverter.convert(searchFields, new SearchFieldsStateAccessorCustom(search.getSearchFieldsState()));
    }
}
