/*
 * Records read ads in the read_ads table. Single and batched inserts skip rows that conflict with
 * existing ones, queries return the fixed read-ad columns, and update changes rows in place.
 * Database-locked errors are swallowed in query, insert and update, which then report null or
 * zero; delete does nothing. Batched inserts reuse the two-argument insert on one writable
 * database inside a single transaction.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;

public class ReadAdsContentProvider extends ContentProvider {
    private static final String TAG = ReadAdsContentProvider.class.getSimpleName();

    private static final int CONTENT_READ_AD = 0;
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the read_ad_item path matches, under any authority; bulkInsert and query check the
        // match, the other methods do not.
        sURLMatcher.addURI("*", "read_ad_item", CONTENT_READ_AD);
    }

    protected ContentProviderBase base;

    @Override
    public boolean onCreate() {
        return true;
    }

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Counts only rows for which insert returned a URI, so ignored conflicting rows and rows
        // hit by a locked database are left out. Example: three rows of which one conflicts give
        // 2.
        int cnt = 0;

        switch (sURLMatcher.match(uri)) {
            case CONTENT_READ_AD:
                if (values != null) {
                    SQLiteDatabase wdb = getDbHelper().getWritableDatabase();
                    // All rows share one transaction. endTransaction in finally commits only if
                    // setTransactionSuccessful was reached, so an exception rolls back the whole
                    // batch.
                    wdb.beginTransaction();
                    try {
                        for (ContentValues row : values) {
                            if (insert(wdb, uri, row) != null) {
                                cnt++;
                            }
                        }

                        wdb.setTransactionSuccessful();
                    } catch (Exception e) {
                        throw e;
                    } finally {
                        wdb.endTransaction();
                    }
                }
                break;
            default:
                break;
        }

        return cnt;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor;

        switch (sURLMatcher.match(uri)) {
            case CONTENT_READ_AD:
                try {
                    cursor = getDbHelper().getReadableDatabase()
                            .query("read_ads",
                                    Contract.ReadAd.COLUMNS, selection, selectionArgs, null, null,
                                    sortOrder);
                    // The break is inside the try, so a locked database falls through to default,
                    // which also leaves cursor null.
                    break;
                } catch (SQLiteDatabaseLockedException e) {
                    cursor = null;
                }
            default:
                cursor = null;
                break;
        }

        if (cursor != null) {
            cursor.setNotificationUri(base.getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return insert(getDbHelper().getWritableDatabase(), uri, values);
    }

    /**
     * Takes the database as a parameter so that bulkInsert can run many inserts in its own
     * transaction; a null values set returns null without touching the table.
     */
    public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }
        try {
            // IGNORE leaves an existing conflicting row untouched and returns -1, which leads to
            // null below.
            long id = db.insertWithOnConflict("read_ads", null, values,
                    SQLiteDatabase.CONFLICT_IGNORE);
            if (id > 0) {
                return (new Uri.Builder()).scheme("content")
                        .authority("com.brisatia.googleplay.craig.freever.provider.ReadAdsContentProvider")
                        .appendPath("read_ad_item").appendPath(String.valueOf(id))
                        .build();
            }
        } catch (SQLiteDatabaseLockedException ignore) {
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        try {
            // A locked database makes update report 0 rows changed instead of throwing.
            return getDbHelper().getWritableDatabase()
                    .update("read_ads", values, selection, selectionArgs);
        } catch (SQLiteDatabaseLockedException ignore) {
        }

        return 0;
    }
}
