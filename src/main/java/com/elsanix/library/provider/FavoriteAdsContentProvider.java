/*
 * Exposes the favorite_ads SQLite table through ContentProvider. query reads the table only for
 * URIs with the path favorite_ad, while insert, update and delete act on the table whatever URI
 * they receive. Every database call goes through base's helper, so base must be assigned first,
 * which the subclass's onCreate does. Inserts replace conflicting rows and return a content URI
 * that ends in the new row id.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.elsanix.library.db.BaseDbHelper;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public class FavoriteAdsContentProvider extends ContentProvider {

    private static final String TAG = FavoriteAdsContentProvider.class.getSimpleName();

    private static final int CONTENT_FAVORITE_AD = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any authority matches; only the favorite_ad path maps to CONTENT_FAVORITE_AD.
        sURLMatcher.addURI("*", "favorite_ad", CONTENT_FAVORITE_AD);
    }

    protected ContentProviderBase base;

    public boolean onCreate() {
        return true;
    }

    /**
     * Asks base for the helper on every call, so base must already be set.
     */
    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    /**
     * Passes selection, arguments and sortOrder through to SQLite but always returns
     * Contract.FavoriteAd.COLUMNS; it returns null for an unmatched URI or when the database
     * cannot be opened.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            switch (sURLMatcher.match(uri)) {
                case CONTENT_FAVORITE_AD:
                    cursor = getDbHelper().getReadableDatabase().query(
                            "favorite_ads",
                            Contract.FavoriteAd.COLUMNS,
                            selection, selectionArgs, null, null,
                            sortOrder);
                    break;
                default:
                    break;
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "Can't get cursor", e);
            }
        }
        // Only a real cursor gets the notification URI, so callers must handle null.
        if (cursor != null) {
            cursor.setNotificationUri(base.getContentResolver(), uri);
        }
        return cursor;
    }

    public Uri insert(Uri uri, ContentValues values) {
        // With CONFLICT_REPLACE, a row that clashes on a unique constraint is removed before the
        // new one is inserted; the call returns the new rowid, or -1 on error.
        long id = getDbHelper().getWritableDatabase().insertWithOnConflict("favorite_ads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id > 0)
            return new Uri.Builder()
                    .scheme("content")
                    .authority("com.brisatia.googleplay.craig.freever.provider.FavoriteAdsContentProvider")
                    .appendPath("favorite_ad")
                    .appendPath(String.valueOf(id))
                    .build();
        else
            return null;
    }

    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return getDbHelper().getWritableDatabase().update(
                "favorite_ads", values, selection, selectionArgs);
    }

    /**
     * A null selection deletes every row; the count of removed rows is returned.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getDbHelper().getWritableDatabase().delete(
                "favorite_ads", selection, selectionArgs);
    }

    public String getType(Uri uri) {
        return null;
    }
}
