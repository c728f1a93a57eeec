/*
 * Stores reply templates in the reply_templates table. Queries return the fixed template columns
 * for reply_template URIs, and insert, update and delete write the table directly without checking
 * the URI. If the database cannot be opened, query returns null and logs the error only in debug
 * builds. base supplies the database helper and content resolver and has to be set before any
 * call.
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

public class ReplyTemplatesContentProvider extends ContentProvider {
    private static final String TAG = ReplyTemplatesContentProvider.class.getSimpleName();

    private static final int CONTENT_REPLY_TEMPLATE = 0;
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "reply_template",
                CONTENT_REPLY_TEMPLATE);
    }

    protected ContentProviderBase base;

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Starts as null, so an unmatched URI and an open failure both end in a null result.
        Cursor cursor = null;

        try {
            switch (sURLMatcher.match(uri)) {
                case CONTENT_REPLY_TEMPLATE:
                    // The caller's projection is ignored in favour of the fixed column set;
                    // selection, arguments and sort order pass through.
                    cursor = getDbHelper().getReadableDatabase()
                            .query("reply_templates",
                                    Contract.ReplyTemplate.COLUMNS, selection, selectionArgs,
                                    null, null, sortOrder);
                    break;
                default:
                    break;
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "Can't get cursor", e);
            }
        }

        if (cursor != null) {
            cursor.setNotificationUri(base.getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // FAIL stops the insert on a constraint conflict without replacing the existing row; only
        // a positive row id produces a URI.
        long id = getDbHelper().getWritableDatabase()
                .insertWithOnConflict("reply_templates", null, values,
                        SQLiteDatabase.CONFLICT_FAIL);
        if (id > 0) {
            return (new Uri.Builder()).scheme("content")
                    .authority("com.brisatia.googleplay.craig.freever.provider.ReplyTemplatesContentProvider")
                    .appendPath("reply_template")
                    .appendPath(String.valueOf(id)).build();
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; a null selection deletes every template.
        return getDbHelper().getWritableDatabase()
                .delete("reply_templates", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Returns the number of rows changed; the URI is not used.
        return getDbHelper().getWritableDatabase()
                .update("reply_templates", values, selection, selectionArgs);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

}
