/*
 * Exposes the known_ads table as a content provider backed by the database helper in base, which
 * the subclass sets in onCreate. A locked database is reported as a null cursor, a null URI or a
 * zero count rather than thrown. Single and bulk inserts share insert(SQLiteDatabase, ...), which
 * skips duplicate rows, and bulkInsert wraps all rows in one transaction.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;

public class KnownAdsContentProvider extends ContentProvider {

    private static final String TAG = KnownAdsContentProvider.class.getSimpleName();

    private static final int KNOWN_AD = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Only this one authority and path match; any other URI gets a null cursor from query and
        // 0 from bulkInsert, while insert, update and delete ignore the URI.
        sURLMatcher.addURI("com.brisatia.googleplay.craig.freever.provider.KnownAdsContentProvider", "know_ad_item", KNOWN_AD);
    }

    protected ContentProviderBase base;

    @Override
    public boolean onCreate() {
        // Returns true without setting base; KnownAdsContentProvider_.onCreate sets it first.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = sURLMatcher.match(uri);

        Cursor cursor = null;
        switch (match) {
            case KNOWN_AD:
                try {
                    // The projection is ignored and the columns are always
                    // Contract.KnownAd.COLUMNS; a locked database leaves cursor null.
                    cursor = getDbHelper().getReadableDatabase().
                            query("known_ads", Contract.KnownAd.COLUMNS, selection, selectionArgs, null, null, sortOrder);
                } catch (SQLiteDatabaseLockedException e) {
                }
                break;
        }

        if(cursor != null){
            cursor.setNotificationUri(base.getContentResolver(), uri);
        }

        return cursor;
    }

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike bulkInsert, this single insert runs outside an explicit transaction.
        return insert(getDbHelper().getWritableDatabase(), uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        try {
            BaseDbHelper helper = getDbHelper();
            return helper.getWritableDatabase().update("known_ads", values, selection, selectionArgs);
        } catch (SQLiteDatabaseLockedException e) {
            return 0;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            BaseDbHelper helper = getDbHelper();
            return helper.getWritableDatabase().delete("known_ads", selection, selectionArgs);
        } catch (SQLiteDatabaseLockedException e) {
        } catch (SQLiteFullException e){
            // On a full disk, base.vacuum runs and delete reports 0 without retrying.
            base.vacuum();
        }
        return 0;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int match = sURLMatcher.match(uri);
        int count = 0;
        switch (match) {
            case KNOWN_AD:
                if (values != null) {
                    SQLiteDatabase database = getDbHelper().getWritableDatabase();
                    // All rows commit together, and count includes only rows that got a new id;
                    // for example, 5 values with 2 already stored give 3.
                    database.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            Uri insert = insert(database, uri, value);
                            if(insert != null) {
                                count++;
                            }
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                break;
        }

        return count;
    }

    public Uri insert(SQLiteDatabase database, Uri uri, ContentValues values) {
        long id;
        if (values != null) {
            try {
                // CONFLICT_IGNORE skips a conflicting row without throwing, and no positive id
                // comes back, so the method returns null for it; null values also give null.
                id = database.insertWithOnConflict("known_ads", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            } catch (SQLiteDatabaseLockedException e) {
                return null;
            }

            if (id > 0) {
                return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).
                        authority("com.brisatia.googleplay.craig.freever.provider.KnownAdsContentProvider").
                        appendPath("know_ad_item").
                        appendPath(String.valueOf(id)).
                        build();
            }
        }

        return null;
    }

}
