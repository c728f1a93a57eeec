/*
 * Serves saved searches from the saved_searches table through a content provider whose base field
 * must be assigned before query, insert, update or delete runs, since each reaches the database or
 * resolver through it. The saved_search and saved_search_inc_ppp paths read the fixed column set.
 * Unless the selection is exactly "_id", they then copy each row into an in-memory cursor that
 * adds a category name looked up by href through the category provider. Unless the inc_ppp path
 * was used, rows then pass through filteredCursor, which hides personals rows while that
 * preference is off. Insert, update and delete write straight to the table with the caller's
 * values and selection.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.common.Constants;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.Category;
import com.velvetro.utils.common.helpers.StringArrayHelper;

@SuppressWarnings("deprecation")
public class SavedSearchesContentProvider extends ContentProvider {

    private static final String TAG = SavedSearchesContentProvider.class.getSimpleName();

    // Various URI patterns:
    private static final int CONTENT_SAVED_SEARCH = 0;
    private static final int CONTENT_SAVED_SEARCH_INC_PPP = 1;
    private static final int CONTENT_SAVED_SEARCH_PROJECTION = 2;

    /**
     * The authority pattern "*" accepts any authority, so only the path picks codes 0, 1 or 2; any
     * other path matches none of the switch cases in query.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    protected ContentProviderBase base;

    /**
     * Builds up a Uri matching for this content provider
     */
    static {
        // Saved search item
        sURLMatcher.addURI("*", "saved_search", CONTENT_SAVED_SEARCH);
        sURLMatcher.addURI("*", "saved_search_inc_ppp", CONTENT_SAVED_SEARCH_INC_PPP);
        sURLMatcher.addURI("*", "saved_search_projection", CONTENT_SAVED_SEARCH_PROJECTION);
    }

    /**
     * Closing only an open, non-null cursor lets query call this on a result that may be null or
     * already closed.
     */
    private void closeCursor(final Cursor cur) {
        if (cur != null && !cur.isClosed()) cur.close();
    }

    /**
     * Returns src itself while personals are enabled; otherwise returns a new cursor, and the
     * caller must close src. A row with an empty href is kept; a row whose href resolves to a top
     * category whose href is in PERSONALS_HREFS is dropped; a row whose non-empty href resolves to
     * no category is also dropped.
     */
    private Cursor filteredCursor(final Cursor src, final Uri uri) {
        // apply data filters
        if (Prefs.i().p().personalsEnabled().get()) {
            return src;
        } else {
            int categoryNameIndex = src.getColumnIndex("category_name");
            final boolean includeCategoryName = categoryNameIndex >= 0;
            // The column array must match joinItem, which adds a category column only when it gets
            // a non-null name, so both decisions hang on the same includeCategoryName flag.
            final MatrixCursor dst = new MatrixCursor(
                    includeCategoryName ? Contract.SavedSearch.ALL_COLUMNS : Contract.SavedSearch.COLUMNS
            );
            for (src.moveToFirst(); !src.isAfterLast(); src.moveToNext()) {
                String categoryName = includeCategoryName ? src.getString(categoryNameIndex) : null;
                // Mapping null or empty to "" keeps the name non-null, so joinItem still adds the
                // category column and each row matches ALL_COLUMNS.
                categoryName = !TextUtils.isEmpty(categoryName) ? categoryName : "";
                final String href = src.getString(src.getColumnIndex("href"));
                final boolean hrefEmpty = TextUtils.isEmpty(href);
                final Category category = !hrefEmpty ? ContentProvidersHelper.categories().topByHref(href) : null;
                if (category != null) {
                    final String categoryHref = category.getHref();
                    if (StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, categoryHref) < 0) {
                        joinItem(dst, src, includeCategoryName ? categoryName : null);
                    }
                } else if (hrefEmpty) {
                    joinItem(dst, src, includeCategoryName ? categoryName : null);
                }
            }
            return dst;
        }
    }

    /**
     * Copies one row in the fixed order _id, timestamp, name, query, href, badge_value, agent_id,
     * optional category name, then the object blob last. This order must match the destination's
     * column array. The source must hold every one of these columns.
     */
    public static void joinItem(MatrixCursor dst, Cursor src, String categoryName) {
        int idIndex = src.getColumnIndex("_id");
        int timestampIndex = src.getColumnIndex("timestamp");
        int nameIndex = src.getColumnIndex("name");
        int queryIndex = src.getColumnIndex("query");
        int hrefIndex = src.getColumnIndex("href");
        int badgeValueIndex = src.getColumnIndex("badge_value");
        int objectIndex = src.getColumnIndex("object");
        int agentIdIndex = src.getColumnIndex("agent_id");
        // create row
        MatrixCursor.RowBuilder builder = dst.newRow()
                .add(src.getInt(idIndex))
                .add(src.getLong(timestampIndex))
                .add(src.getString(nameIndex))
                .add(src.getString(queryIndex))
                .add(src.getString(hrefIndex))
                .add(src.getInt(badgeValueIndex))
                .add(src.getInt(agentIdIndex))
        ;
        if (categoryName != null) {
            builder.add(categoryName);
        }
        builder.add(src.getBlob(objectIndex));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Set only for the inc_ppp path, where the personals filter is skipped and the joined
        // cursor is returned as is.
        boolean includePpp = false;
        Cursor result = null;
        switch (sURLMatcher.match(uri)) {
            case CONTENT_SAVED_SEARCH_INC_PPP:
                includePpp = true;
                // fall through
            case CONTENT_SAVED_SEARCH: {
                // Make sure that potentially malformed projections aren't sent through to SQLite
                Cursor tmp = getDbHelper().getReadableDatabase().query("saved_searches",
                        Contract.SavedSearch.COLUMNS, selection, selectionArgs, null, null, sortOrder);
                // With a selection of exactly "_id", the raw table cursor is returned without the
                // category column.
                if (TextUtils.equals(selection, "_id")) {
                    result = tmp;
                } else {
                    MatrixCursor cur = new MatrixCursor(Contract.SavedSearch.ALL_COLUMNS);
                    // Keeping the previous href means a category lookup runs only when the href
                    // changes. For example, hrefs a, a, b trigger two lookups, and the second row
                    // reuses the first row's name.
                    String href, lastHref = null;
                    // used when no category is resolved
                    String catName = " ";
                    for(tmp.moveToFirst(); !tmp.isAfterLast(); tmp.moveToNext()) {
                        href = tmp.getString(tmp.getColumnIndex("href"));
                        if (TextUtils.isEmpty(lastHref) || !TextUtils.equals(lastHref, href)) {
                            catName = " ";
                            // The category provider is asked with the selection "SELECT BY HREF"
                            // and the href as its only argument.
                            Cursor catCur = base.getContentResolver().query(Contract.Category.contentUri, null, "SELECT BY HREF", new String[]{href}, null);
                            if (catCur != null) {
                                Category category = Category.fromCursor(catCur, true);
                                if (!catCur.isClosed()) catCur.close();
                                if (category != null) {
                                    catName = category.getName();
                                }
                            }
                        }
                        joinItem(cur, tmp, catName);
                        lastHref = href;
                    }
                    closeCursor(tmp);
                    result = cur;
                }
                break;
            }
            // The projection path passes the caller's projection to SQLite and returns at once,
            // with no personals filter and no notification URI.
            case CONTENT_SAVED_SEARCH_PROJECTION: {
                return getDbHelper().getReadableDatabase().query("saved_searches",
                        projection, selection, selectionArgs, null, null, sortOrder);
            }
        }
        if (includePpp) {
            if (result != null) result.setNotificationUri(base.getContentResolver(), uri);
            return result;
        }
        // An unmatched URI leaves result null, so query returns null. The source cursor is closed
        // only when the filter built a new one.
        Cursor cur = result != null ? filteredCursor(result, uri) : null;
        if (cur != result) closeCursor(result);
        if (cur != null) cur.setNotificationUri(base.getContentResolver(), uri);
        return cur;
    }

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return getDbHelper().getWritableDatabase().update("saved_searches", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getDbHelper().getWritableDatabase().delete("saved_searches", selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE swaps any row with a conflicting key for the new values. SQLite returns
        // -1 on failure, which gives null. A new id, for example 7, yields a content URI ending in
        // saved_search/7.
        long id = getDbHelper().getWritableDatabase().insertWithOnConflict("saved_searches", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id > 0) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.sampleapps.market.provider.SavedSearchesContentProvider")
                    .appendPath("saved_search")
                    .appendPath(String.valueOf(id))
                    .build();
        } else {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
