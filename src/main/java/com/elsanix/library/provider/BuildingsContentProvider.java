/*
 * Serves the "buildings" array of the maps buildings JSON file as a read-only cursor for URIs
 * whose path is "building". The parsed array is cached between queries. onFileObserverEvent sets
 * the update flag when the observed file is written, moved in or deleted, and getBuildings then
 * discards the cache and reparses on the next query. Write and move events also notify the
 * buildings content URI so clients can query again.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Building;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.util.HashMap;

import org.json.simple.JSONArray;

/**
 * Buildings synthetic content provider. Operates over the "buildings" array of the maps buildings file.
 * Notifies clients upon buildings change
 *
 * @see Contract
 */
@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class BuildingsContentProvider extends ContentProvider {

    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = BuildingsContentProvider.class.getSimpleName();
    /**
     * Adding with authority "*" matches any authority, so only the path decides the match.
     */
    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * File names outside this array are ignored by onFileObserverEvent.
     */
    private final String[] observableFileNames = {Constants.MAP_BUILDINGS};
    private Building[] buildings;
    /**
     * Set by file events and read by getBuildings, which clears the cache whenever it is true.
     */
    private boolean update;
    protected ContentProviderBase base;

    // constants
    private static final int CONTENT_BUILDING = 0;

    static {
        sURLMatcher.addURI("*", "building", CONTENT_BUILDING);
    }

    public BuildingsContentProvider() {
    }

    /**
     * Returns the cached array unless it was never loaded or update is set. A missing JSON object
     * passes null to Building.parse.
     */
    private Building[] getBuildings() {
        if (update) {
            buildings = null;
        }
        if (buildings == null) {
            // load buildings data
            final HashMap<String, Object> jsonObj = ContentProviderBase.loadJsonObj(
                    getContext(),
                    Constants.MAP_BUILDINGS);
            final JSONArray buildingsJson = (jsonObj != null) ? (JSONArray) jsonObj.get("buildings") : null;
            buildings = Building.parse(buildingsJson);
        }
        return buildings;
    }

    private void joinItem(MatrixCursor cursor, Building building) {
        // The row id is the count before the row is added, so rows are numbered 0, 1, 2 in array
        // order.
        cursor.newRow().add(cursor.getCount())
                .add(building.marshall());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public void onFileObserverEvent(Object fileObserver, Integer event, String observableFilePath, String file) {
        if (!StringArrayHelper.stringArrayHasItem(observableFileNames, file)) {
            return;
        }
        // Other event types leave the cache and clients untouched.
        switch (event) {
            case FileObserver.MOVED_TO:
            case FileObserver.CLOSE_WRITE:
                if (VelvetroApplication.DEBUG) {
                    Logger.d("DataMapsFileObserver", observableFilePath + " has changed");
                }
                // Setting the flag before notifying lets a client that queries on notification get
                // freshly parsed data.
                update = true;
                LocalLoaderManager.notifyContentResolver(
                        Contract.Building.contentUri,
                        null);
                break;
            case FileObserver.DELETE:
                // Reload on next query without notifying clients
                update = true;
                break;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null, while update and delete report zero rows.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * base must be set before any query, because the notification URI is registered through its
     * content resolver.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor always has the Contract columns; an unmatched URI or a null array leaves it
        // empty.
        final MatrixCursor cursor = new MatrixCursor(Contract.Building.COLUMNS);
        switch (sURLMatcher.match(uri)) {
            case CONTENT_BUILDING:
                final Building[] buildings = getBuildings();
                if (buildings != null) {
                    for (Building building : buildings) {
                        joinItem(cursor, building);
                    }
                }
                break;
        }
        //noinspection ConstantConditions
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

}
