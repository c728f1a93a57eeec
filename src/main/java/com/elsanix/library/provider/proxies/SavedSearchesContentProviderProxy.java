/*
 * Saves, updates, removes and looks up saved searches through ContentResolver calls on the
 * saved-search URIs in Contract. Writes turn a Search into ContentValues with buildContentValues.
 * Each of save, update and remove ends by recounting rows and passing the totals to the annotated
 * updateUserAttrs(Map). save and remove also report an analytics event with the query and three
 * category parts taken from the href. Reads turn cursor rows into Search objects with
 * Search.fromCursor, or into counts.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Search;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SavedSearchesContentProviderProxy {

    private static final String TAG = SavedSearchesContentProviderProxy.class.getSimpleName();

    /**
     * Every query and write here goes through this accessor, except the delete in remove, which
     * asks SystemManager directly.
     */
    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * The timestamp column is put only when timestamp is non-null. An update built with null
     * therefore leaves the stored timestamp as it was, because ContentValues carries only the
     * columns that were put.
     */
    private ContentValues buildContentValues(Search savedSearch, Long timestamp) {
        ContentValues contentValues = new ContentValues();

        if (timestamp != null) {
            contentValues.put("timestamp", timestamp);
        }

        contentValues.put("name", savedSearch.getName());
        contentValues.put("query", savedSearch.getQuery());
        contentValues.put("href", savedSearch.getHref());
        contentValues.put("badge_value", savedSearch.getBadgeValue());

        // The search fields state is stored as a marshalled byte blob in the "object" column, so
        // savedSearch and its fields state must both be non-null here.
        byte[] data = savedSearch.getSearchFieldsState().marshall();
        contentValues.put("object", data);

        contentValues.put("agent_id", savedSearch.getAgentId());

        return contentValues;
    }

    /**
     * Used only by save, so a newly inserted row is stamped with the current time in milliseconds.
     */
    private ContentValues buildContentValues(Search savedSearch) {
        final Long currentTimeMillis = System.currentTimeMillis();
        return buildContentValues(savedSearch, currentTimeMillis);
    }

    @ABackground
    public void save(final Search savedSearch) {
         // A null search, or one whose canSave is false, skips the insert and shows the failure
         // toast instead.
         if (savedSearch != null && savedSearch.canSave()) {

            // The result is read at indexes 0, 1 and 2, so the helper must return at least three
            // entries for the href.
            final String[] catParts=CategoriesHelper.getCatAbbrWithCatNameWithSubCatName(savedSearch.getHref());
            Influx.INSTANCE.savedSearchesAdded(savedSearch.getQuery(), catParts[0],
                    catParts[1], catParts[2]);

            final ContentValues contentValues = buildContentValues(savedSearch);

            getContentResolver().insert(Contract.SavedSearch.contentUri, contentValues);

            // Runs after the insert so that both counts already include the new row.
            updateUserAttrs();

            showSuccessMessage();

        } else {
            showFailMessage();
        }
    }

    @ABackground
    public void update(final Search savedSearch) {
        // An invalid search is ignored without any message, unlike in save.
        if (savedSearch != null && savedSearch.canSave()) {

            final ContentValues contentValues = buildContentValues(savedSearch, null);

            // Matches the row by getId. Passing a null timestamp to buildContentValues keeps the
            // original save time.
            getContentResolver().update(Contract.SavedSearch.contentUri, contentValues, "_id = ?", new String[]{String.valueOf(savedSearch.getId())});
            LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);
            updateUserAttrs();
        }
    }

    @ABackground
    public void remove(final int idOfSavedSearchInDatabase) {
        // The lookup must come before the delete, because afterwards byId finds no row. If it
        // returns null, only the analytics event is skipped and the delete still runs.
        Search search=byId(idOfSavedSearchInDatabase);
        if (search !=null) {
            final String[] catParts=CategoriesHelper.getCatAbbrWithCatNameWithSubCatName(search.getHref());
            Influx.INSTANCE.savedSearchesDeleted(search.getQuery(), catParts[0],
                    catParts[1], catParts[2]);

        }
        SystemManager.getInstance().getContentResolver().delete(Contract.SavedSearch.contentUri, "_id = ?", new String[]{String.valueOf(idOfSavedSearchInDatabase)});
        LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);
        updateUserAttrs();
    }

    @AMainThread
    public void showSuccessMessage() {
        ToastManager.getInstance().showToast(R.string.view_search_bar_search_saved);
    }

    @AMainThread
    public void showFailMessage() {
        ToastManager.getInstance().showToast(R.string.view_search_bar_search_not_saved, Toast.LENGTH_LONG);
    }

    // The notification aspect does the work before this method runs.
    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {

    }

    /**
     * Example: with five matching rows, two of them having agent_id above 0, the map becomes
     * search_agents_count "2" and saved_searches_count "5". Both counts come from
     * ContentProvidersHelper.savedSearches().
     */
    private void updateUserAttrs() {
        HashMap<String, String> tags = new HashMap<String, String>();
        int savedSearchAgents = ContentProvidersHelper.savedSearches().agentsCount();
        int savedSearchsOnly = ContentProvidersHelper.savedSearches().count();
        tags.put("search_agents_count", String.valueOf(savedSearchAgents));
        tags.put("saved_searches_count", String.valueOf(savedSearchsOnly));
        updateUserAttrs(tags);
    }

    /**
     * Returns the first row with this _id that parses and passes canSave. Rows that fail are
     * skipped, and the result is null when none qualify. An empty cursor is after-last right after
     * moveToFirst, so the loop body never runs.
     */
    public Search byId(final int idOfSavedSearchInDatabase) {
        Search result = null;
        final Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, Contract.SavedSearch.COLUMNS, "_id = ?", new String[]{String.valueOf(idOfSavedSearchInDatabase)}, null);
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = Search.fromCursor(cursor);
                if (result != null && result.canSave()) {
                    break;
                }
                result = null;
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public int count() {
        int result = 0;
        // The selection is the bare column name "_id" with no arguments. The result is the row
        // count, or 0 when the query returns null or a closed cursor.
        final Cursor savedSearchesCursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, null, "_id", null, null);
        if (savedSearchesCursor != null && !savedSearchesCursor.isClosed()) {
            result = savedSearchesCursor.getCount();
            savedSearchesCursor.close();
        }
        return result;
    }

    public int agentsCount() {
        int result = 0;
        // Counts only rows whose agent_id is greater than 0. A null cursor gives 0.
        final Cursor savedSearchesCursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, Contract.SavedSearch.COLUMNS, "agent_id > ?", new String[]{String.valueOf(0)}, null);
        if (savedSearchesCursor != null) {
            result = savedSearchesCursor.getCount();
        }
        if (savedSearchesCursor != null && !savedSearchesCursor.isClosed()) {
            savedSearchesCursor.close();
        }
        return result;
    }


    /**
     * Despite the name, this returns only rows with agent_id greater than 0, the same set
     * agentsCount counts. Rows that fromCursor returns null for are dropped, and canSave is not
     * checked.
     */
    public List<Search> get() {
        List<Search> result = new ArrayList<Search>();
        final Cursor savedSearchesCursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, Contract.SavedSearch.COLUMNS, "agent_id > ?", new String[]{String.valueOf(0)}, null);
        if (savedSearchesCursor != null && !savedSearchesCursor.isClosed()) {
            savedSearchesCursor.moveToFirst();
            while (!savedSearchesCursor.isAfterLast()) {
                Search savedSearch = Search.fromCursor(savedSearchesCursor);
                if (savedSearch != null) {
                    result.add(savedSearch);
                }
                savedSearchesCursor.moveToNext();
            }
            savedSearchesCursor.close();
        }
        return result;
    }

    /**
     * Queries contentUri with a null projection, unlike the public readers, which use
     * contentUriIncPPP. The finally block closes the cursor on every exit path, including the
     * early return; exceptions are rethrown unchanged.
     */
    private List<Search> get(String whereClause, String[] whereArgs) {
        List<Search> result = new ArrayList<Search>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(Contract.SavedSearch.contentUri, null, whereClause, whereArgs, null);
            if (cursor == null || cursor.isClosed()) {
                return result;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Search filledSavedSearch = Search.fromCursor(cursor);
                if (filledSavedSearch != null) {
                    result.add(filledSavedSearch);
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A null or empty href or name returns an immutable empty list without querying, so callers
     * must not add to the result.
     */
    public List<Search> getByHrefWithName(String href, String name) {
        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(name)) {
            return Collections.emptyList();
        }
        return get("href = ? AND name = ?", new String[]{href, name});
    }

    public List<Search> getByHrefWithQuery(String href, String query) {
        if (TextUtils.isEmpty(href) || TextUtils.isEmpty(query)) {
            return Collections.emptyList();
        }
        return get("href = ? AND query = ?", new String[]{href, query});
    }

    /**
     * Works like byId but matches on agent_id, returning the first row that parses and passes
     * canSave.
     */
    public Search byAgentId(final int agentId) {
        Search result = null;
        final Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriIncPPP, Contract.SavedSearch.COLUMNS, "agent_id = ?", new String[]{String.valueOf(agentId)}, null);
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = Search.fromCursor(cursor);
                if (result != null && result.canSave()) {
                    break;
                }
                result = null;
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Asks the projections URI for a single aggregate column. For example, rows with badge values
     * 3 and 4 give 7, and a null cursor gives 0.
     */
    public int sumBadgeValue() {
        String badgeColumnValue = "sum(badge_value)";
        String[] projection = {badgeColumnValue};
        Cursor cursor = getContentResolver().query(Contract.SavedSearch.contentUriProjections, projection, null, null, null);

        int badgeSum = 0;
        if (cursor != null && cursor.moveToFirst()) {
            badgeSum = cursor.getInt(0);
            cursor.close();
        }
        return badgeSum;
    }
}
