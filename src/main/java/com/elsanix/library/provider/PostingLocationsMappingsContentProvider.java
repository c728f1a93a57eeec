/*
 * Exposes the posting_locations_mappings table as a read-write provider. Queries pass the caller's
 * projection, selection and sort straight to the database and are registered for change
 * notification, while insert, update and delete work on the table directly. Only query checks the
 * URI path; the write methods act on the table whatever URI they receive. The database helper and
 * content resolver come from base, which must be set before any call.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.elsanix.library.R;
import com.elsanix.library.db.BaseDbHelper;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class PostingLocationsMappingsContentProvider extends ContentProvider {
    private static final String TAG = PostingLocationsMappingsContentProvider.class.getSimpleName();

    private static final int CONTENT_LOCATION = 0;
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the mapping path matches, under any authority.
        sURLMatcher.addURI("*", "mapping", CONTENT_LOCATION);
    }

    protected ContentProviderBase base;


    public PostingLocationsMappingsContentProvider() {
    }

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor cursor;

        switch (sURLMatcher.match(uri)) {
            case CONTENT_LOCATION:
                cursor = getDbHelper().getReadableDatabase()
                        .query("posting_locations_mappings", projection, selection,
                                selectionArgs, null, null, sortOrder);
                break;
            default:
                cursor = null;
        }

        if (cursor != null) {
            cursor.setNotificationUri(base.getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Returns the number of rows changed; a null selection updates every row of the table.
        return getDbHelper().getWritableDatabase()
                .update("posting_locations_mappings", values, selection, selectionArgs);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // REPLACE deletes any row that conflicts on a unique constraint and then inserts the new
        // values, so re-inserting an existing mapping overwrites it.
        long id = getDbHelper().getWritableDatabase()
                .insertWithOnConflict("posting_locations_mappings", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
        // A non-positive id, which includes the -1 failure result, yields null instead of a URI.
        if (id > 0) {
            return (new Uri.Builder()).scheme("content")
                    .authority("com.brisatia.googleplay.craig.freever.provider.PostingLocationsMappingsContentProvider")
                    .appendPath("mapping")
                    .appendPath(String.valueOf(id)).build();
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // Returns the deleted row count; a null selection removes every row.
        return getDbHelper().getWritableDatabase()
                .delete("posting_locations_mappings", selection, selectionArgs);
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
