/*
 * Reads and writes the ads table in the app database through a helper taken from the shared base.
 * query left-joins read_ads, so each ad carries its read state. A URI whose path is a page name
 * filters the rows to that page. Inserts ignore conflicting rows; bulkInsert runs them all in one
 * transaction and counts the rows it added. Update and delete pass the caller's where clause to
 * the ads table whatever the URI.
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
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.elsanix.library.db.BaseDbHelper;
import com.velvetro.utils.common.helpers.Logger;

public class AdsContentProvider extends ContentProvider {

    private static final String TAG = AdsContentProvider.class.getSimpleName();

    private static final int CONTENT_AD = 0;
    private static final int CONTENT_AD_BY_TAG = 1;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The path "ad" matches CONTENT_AD; any other single segment is treated as a page tag.
        sURLMatcher.addURI("com.brisatia.googleplay.craig.freever.provider.AdsContentProvider", "ad", CONTENT_AD);
        sURLMatcher.addURI("com.brisatia.googleplay.craig.freever.provider.AdsContentProvider", "*", CONTENT_AD_BY_TAG);
    }

    protected ContentProviderBase base;

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {

        Cursor v = null;

        SQLiteDatabase db = null;

        switch (sURLMatcher.match(uri)) {
            case CONTENT_AD: {
                break;
            }
            case CONTENT_AD_BY_TAG: {
                // For example, .../AdsContentProvider/search sets where to "ads.page_name = ?"
                // with ["search"], replacing whatever the caller passed. An empty tag keeps the
                // caller's selection.
                String tag = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(tag)) {
                    where = "ads.page_name = ?";
                    whereArgs = new String[] {
                            tag
                    };
                }
                break;
            }
            // Unrecognized URI
            default: {
                // Unknown URIs return null, not an empty cursor.
                return null;
            }
        }

        try {
            if (db == null) {
                db = getDbHelper().getReadableDatabase();
            }
            // Opens the database object in "read" mode, since no writes need to be done.

            // Ads joined with their read state
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // The LEFT JOIN keeps ads with no read_ads row; their read_ads columns come back null.
            builder.setTables("ads LEFT JOIN read_ads ON ads.ad_id = read_ads._id");
            // Strict mode makes the builder check the selection before it runs the query.
            builder.setStrict(true);

            // A null projection returns all columns of both joined tables.
            v = builder.query(
                    db, null, where, whereArgs, null, null, sortOrder
            );

        } catch (SQLiteDatabaseLockedException locked) {
        }

        // The notification URI is set only on a real cursor.
        if (v != null) {
            v.setNotificationUri(base.getContentResolver(), uri);
        }

        return v;
    }
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int added = 0;

        // Both ad URIs insert into the same table. For any other URI nothing is inserted, and
        // every value is logged as skipped.
        switch (sURLMatcher.match(uri)) {
            case CONTENT_AD:
            case CONTENT_AD_BY_TAG:
                if (values != null) {
                    SQLiteDatabase db = getDbHelper().getWritableDatabase();
                    // One transaction for the whole batch. If an insert throws, the finally ends
                    // the transaction without it being marked successful, so the batch is rolled
                    // back.
                    db.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            // A row ignored because of a conflict gives null and is not counted.
                            // For example, 10 values with 3 conflicting ones give Added: 7 and
                            // Skipped: 3.
                            if (insert(db, uri, value) != null) {
                                added++;
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
        }

        if (values != null) {
            Logger.d(TAG, "Skipped in total: " + (values.length - added) + ", Added: " + added);
        }

        return added;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        SQLiteDatabase db = getDbHelper().getWritableDatabase();

        return insert(db, uri, values);
    }

    /**
     * Takes the database from the caller so that bulkInsert can run every row inside its own
     * transaction. A null values argument inserts nothing and returns null.
     */
    public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }

        try {
            // CONFLICT_IGNORE makes a conflicting row return -1 instead of throwing, which is why
            // only a positive id counts as inserted.
            long id = db.insertWithOnConflict("ads", null, values, SQLiteDatabase.CONFLICT_IGNORE);

            if (id > 0) {
                // Creates a URI with the ad path and the new row ID appended to it.
                return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("com.brisatia.googleplay.craig.freever.provider.AdsContentProvider")

                        .appendPath("ad")
                        .appendPath(String.valueOf(id))
                        .build();
            }
        } catch (SQLiteDatabaseLockedException locked) {
            throw locked;
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {

        try {
            SQLiteDatabase db = getDbHelper().getWritableDatabase();

            return db.delete("ads", where, whereArgs);
        } catch (SQLiteDatabaseLockedException locked) {
            throw locked;
        } catch (SQLiteFullException full) {
            // When the database is full, the base is vacuumed and 0 is reported as the number of
            // deleted rows.
            base.vacuum();
        }

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {

        try {
            SQLiteDatabase db = getDbHelper().getWritableDatabase();

            // Returns the number of rows changed; the URI is not used to narrow the update.
            return db.update("ads", values, where, whereArgs);
        } catch (SQLiteDatabaseLockedException locked) {
            throw locked;
        }
    }
}
