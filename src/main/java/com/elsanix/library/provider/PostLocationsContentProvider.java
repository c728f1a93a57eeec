/*
 * Serves the marked rows of the favorite_locations table as post locations. When none are marked
 * and the auto-location preference is on, it returns a single in-memory row built from the
 * automatically supplied location instead. Reads need base to be set first, because both
 * getDbHelper and the notification URI go through it. Writes are not supported: insert, update and
 * delete do nothing and return null or zero.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class PostLocationsContentProvider extends BaseLocationsContentProvider {
    private static final String TAG = PostLocationsContentProvider.class.getSimpleName();

    private static final int CONTENT_LOCATION = 0;
    /**
     * Any authority matches, so only the path decides: post_location maps to CONTENT_LOCATION and
     * every other path gives NO_MATCH.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURLMatcher.addURI("*", "post_location", CONTENT_LOCATION);
    }

    protected ContentProviderBase base;

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        boolean isAutoLocationEnabled = Prefs.i().p()
                .autoLocationModeEnabled().get();
        Cursor cursor;

        switch (sURLMatcher.match(uri)) {
            case CONTENT_LOCATION:
                // The caller's projection and selection are ignored, and the fixed column set with
                // the marked = 1 filter always applies; only sortOrder is passed through.
                cursor = getDbHelper().getReadableDatabase()
                        .query("favorite_locations", Contract.PostLocation.COLUMNS,
                                "marked = ?", new String[]{"1"},
                                null, null, sortOrder);
                break;
            default:
                cursor = null;
        }

        if (cursor != null) {
            // Example: with no marked rows and auto mode on, the empty table cursor is closed and
            // replaced. With auto mode off, the empty cursor itself is returned.
            if (cursor.getCount() == 0 && isAutoLocationEnabled) {
                cursor.close();
                Location location = getAutoLocation();
                if (location != null) {
                    // The fallback uses the extended column set, filled by joinItemFav from the
                    // location, and is tied to the request URI so that observers of that URI are
                    // notified.
                    MatrixCursor matrixCursor = new MatrixCursor(Contract.PostLocation.EX_COLUMNS);
                    joinItemFav(matrixCursor, location);
                    matrixCursor.setNotificationUri(base.getContentResolver(), uri);
                    return matrixCursor;
                } else {
                    return buildStubCursor(uri);
                }
            } else {
                return cursor;
            }
        } else {
            return null;
        }
    }

    /**
     * An empty cursor with the extended columns, returned when auto mode is on but no location is
     * available.
     */
    private Cursor buildStubCursor(Uri uri) {
        MatrixCursor cursor = new MatrixCursor(Contract.PostLocation.EX_COLUMNS);
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    // Value is supplied at read time by FieldAccessorAspect.
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    /**
     * The cast throws ClassCastException if the supplied value is not a Location; a null value
     * passes through and leads to the stub cursor.
     */
    private Location getAutoLocation() {
        return (Location) location;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
