/*
 * Compares saved searches field by field, and checks through the ContentResolver whether a search
 * with the same href and name is already stored in the SavedSearch table.
 */
package com.elsanix.library.common;

import android.content.ContentResolver;
import android.database.Cursor;

import com.elsanix.library.model.Search;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ObjectComparator;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.SystemManager;

public final class SearchHelper {

    private static final String TAG = SearchHelper.class.getSimpleName();

    /**
     * Two nulls are equal and one null is not. Otherwise name, href, agent id and query are
     * compared with ObjectComparator.areEqual, then the search fields states with equals,
     * returning false at the first mismatch.
     */
    public static boolean areEquals(Search search1, Search search2) {

        if (search1 == null && search2 == null) {
            return true;
        } else if (search1 == null && search2 != null) {
            return false;
        } else if (search1 != null && search2 == null) {
            return false;
        }

        if (!ObjectComparator.areEqual(search1.getName(), search2.getName())) {
            return false;
        }

        if (!ObjectComparator.areEqual(search1.getHref(), search2.getHref())) {
            return false;
        }

        if (!ObjectComparator.areEqual(search1.getAgentId(), search2.getAgentId())) {
            return false;
        }

        if (!ObjectComparator.areEqual(search1.getQuery(), search2.getQuery())) {
            return false;
        }


        if (!search1.getSearchFieldsState().equals(search2.getSearchFieldsState())) {
            return false;
        }

        return true;
    }


    private static ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }


    /**
     * Returns true only when the query yields at least one row that Search.fromCursor turns into a
     * non-null Search. A null search, an empty or null cursor, or any exception gives false, and
     * the cursor is closed on every path.
     */
    public static boolean isSearchExist(Search search) {


        if (search == null) {
            return false;
        }

        Cursor cursor = null;

        try {
            // Binds href to the first placeholder and name to the second, so the array order must
            // match the selection string.
            cursor = getContentResolver().query(Contract.SavedSearch.contentUri, null, "href = ? AND name = ?", new String[]{search.getHref(), search.getName()}, null);

            if (cursor != null && cursor.getCount() > 0) {
                if (Search.fromCursor(cursor) != null) {
                    return true;
                }
            }

        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            StreamUtils.silentClose(cursor);
        }

        return false;
    }


}
