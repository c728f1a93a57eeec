/*
 * Serves the favorite_locations table through a content provider, using the database helper and
 * content resolver held by base, so base must be set before any call. Two selection strings get
 * special treatment: select-all is rebuilt as a MatrixCursor with an auto-location item, a header
 * and a count of marked subareas for each location, and "marked = ? +actual" is regrouped so that
 * marked subareas replace their parent location. When a plain query returns nothing and
 * auto-location mode is on, a single auto-location row or an empty cursor is returned instead. If
 * insert hits a constraint violation, it updates the row with the same link and reads that row's
 * id back through query.
 */
package com.elsanix.library.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.R;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.BaseDbHelper;
import com.elsanix.library.model.AutoLocation;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.HashSet;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class FavoriteLocationsContentProvider extends BaseLocationsContentProvider {

    private static final String TAG = FavoriteLocationsContentProvider.class.getSimpleName();

    /**
     * Match codes; the fast variant differs only in that autoLocation reads once instead of
     * polling.
     */
    private static final int FAST_CONTENT_LOCATION = 1;
    private static final int CONTENT_LOCATION = 0;

    private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // The "*" authority lets any authority match, so only the path picks the code, and any
        // other path yields NO_MATCH.
        sURLMatcher.addURI("*", "favorite_location", CONTENT_LOCATION);
        sURLMatcher.addURI("*", "favorite_location_fast", FAST_CONTENT_LOCATION);
    }

    /**
     * Assigned in FavoriteLocationsContentProvider_.onCreate; every query, write and change
     * notification goes through it.
     */
    protected ContentProviderBase base;

    /**
     * Only read here, by getAutoLocation, which casts it to Location; this class never assigns it.
     */
    @AFieldAccessor(vvalue = R.string.field_autolocation)
    private Object location;

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Read once per query; it decides both the auto-location item in the select-all view and
        // the fallback for an empty result.
        boolean autoLocationEnabled = Prefs.i().p().autoLocationModeEnabled().get();
        int match = sURLMatcher.match(uri);
        boolean fast = false;
        Cursor locationsCursor = null;
        boolean mixedSelection = false;
        switch (match) {
            // No break: the fast code runs the same branch with fast set to true.
            case FAST_CONTENT_LOCATION:
                fast = true;
            case CONTENT_LOCATION:
                // "+actual" asks for locations combined with their marked subareas
                if(TextUtils.equals(selection, "marked = ? +actual")) {
                    // The suffix is stripped so SQLite gets a valid clause, and the flag sends the
                    // raw rows through processFavoriteLocations after the switch.
                    mixedSelection = true;
                    selection = "marked = ?";
                }

                boolean selectAll = TextUtils.equals(selection, Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS);
                if (selectAll) {
                    // The caller's selection args are replaced, so select-all means every row
                    // whose area_type is not SUBAREA.
                    selection = "area_type != ?";
                    selectionArgs = new String[] {
                            Location.AreaType.SUBAREA.toString()
                    };
                }

                // The caller's projection is ignored; the columns are always
                // Contract.FavoriteLocation.COLUMNS.
                locationsCursor = getDbHelper().getReadableDatabase().
                        query("favorite_locations", Contract.FavoriteLocation.COLUMNS, selection, selectionArgs, null, null, sortOrder);

                if (selectAll) {
                    // Counts are keyed by parent id; for example, two marked subareas with parent
                    // 7 give {7=2}, so location 7 is shown with a count of 2.
                    HashMap<Integer, Integer> selectedSubareasCounts = buildSelectedSubareasCountMap(sortOrder);

                    MatrixCursor cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);

                    // The auto-location item is always the first row, even when the mode is off;
                    // it only gets a name when the mode is on.
                    AutoLocation autoLocation = new AutoLocation();
                    {
                        String autoLocationName = null;
                        if (autoLocationEnabled) {
                            // Can block for up to about five seconds unless fast is set.
                            Location location = autoLocation(fast);
                            if (location != null) {
                                autoLocationName = location.getName();
                            } else {
                                autoLocationName = ResourcesManager.getInstance().getString(R.string.common_unidentified);
                            }
                        }

                        if (!TextUtils.isEmpty(autoLocationName)) {
                            autoLocationName = String.format(ResourcesManager.getInstance().getString(R.string.common_template_material_autolocation), autoLocationName);
                            autoLocation.setName(autoLocationName);
                        }
                    }

                    joinItemFav(cursor, autoLocation);

                    if(locationsCursor.getCount() > 0){
                        // The header is added only when at least one non-subarea location follows
                        // it.
                        joinItemFav(cursor, new LocationHeader(0, ResourcesManager.getInstance().getString(R.string.common_locations)));
                    }

                    locationsCursor.moveToFirst();
                    while (!locationsCursor.isAfterLast()) {
                        Location location = Location.fromCursor(locationsCursor);
                        int id = location.getId();
                        // Locations with no marked subareas are absent from the map and get 0.
                        int count = selectedSubareasCounts.containsKey(id) ? selectedSubareasCounts.get(id) : 0;
                        location.setSelectedSubareasCount(count);
                        joinItemFav(cursor, location);
                        locationsCursor.moveToNext();
                    }

                    cursor.setNotificationUri(base.getContentResolver(), uri);

                    // Every row has already been copied into the MatrixCursor, so the database
                    // cursor can be closed before returning.
                    if (!locationsCursor.isClosed()) {
                        locationsCursor.close();
                    }

                    return cursor;
                }
                // Only select-all returns inside the switch; other selections continue below with
                // the database cursor.
                break;
        }

        if (mixedSelection) {
            locationsCursor = processFavoriteLocations(locationsCursor, uri);
        }

        // locationsCursor is still null for an unmatched URI, which ends in the final return of
        // null.
        if (locationsCursor != null) {
            int count = locationsCursor.getCount();
            // The empty result is replaced by one auto-location row if a location arrived in time,
            // or else by an empty cursor with the extended columns.
            if (count == 0 && autoLocationEnabled) {
                if (!locationsCursor.isClosed()) {
                    locationsCursor.close();
                }

                Location location = autoLocation(fast);
                if (location != null) {
                    MatrixCursor cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);
                    joinItemFav(cursor, location);
                    cursor.setNotificationUri(base.getContentResolver(), uri);
                    return cursor;
                } else {
                    return buildStubCursor(uri);
                }
            } else {
                locationsCursor.setNotificationUri(base.getContentResolver(), uri);
                return locationsCursor;
            }
        }

        return null;
    }

    private Location autoLocation(boolean fast) {
        // When location services are reported as off, the wait is skipped entirely.
        if ("off".equalsIgnoreCase(LocationHelper.getLocationEnabledServices())) {
            return null;
        }

        long startTime = System.currentTimeMillis();

        // Wait up to 5 seconds for the auto location to arrive
        while (true) {
            Location location = getAutoLocation();
            // Polls every 250 ms, so there are at most about 20 sleeps; polling stops early when a
            // location appears, when fast is set, or when the auto-location receiver is not
            // listening.
            if (location != null || System.currentTimeMillis() - startTime >= 5000) {
                return location;
            } else if (fast) {
                return location;
            } else if (!CraigslistApplication.AUTO_LOCATION_RECEIVER.listening()) {
                return location;
            } else {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and only in debug builds; the loop keeps
                    // polling until a stop condition holds.
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, e);
                    }
                }
            }
        }
    }

    private Location getAutoLocation() {
        return (Location) location;
    }

    private Cursor buildStubCursor(Uri uri) {
        MatrixCursor cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);
        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    /**
     * Counts marked SUBAREA rows for each parent id, and sortOrder changes only the read order.
     * For example, marked subareas with parents 3, 3 and 9 give {3=2, 9=1}.
     */
    private HashMap<Integer, Integer> buildSelectedSubareasCountMap(String sortOrder) {
        Cursor cursor = getDbHelper().getReadableDatabase().
                query("favorite_locations", Contract.FavoriteLocation.COLUMNS,
                        "area_type = ? AND marked = ?",
                        new String[] {
                                Location.AreaType.SUBAREA.toString(),
                                "1"
                        }, null, null, sortOrder);

        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            Location location = Location.fromCursor(cursor);
            int id = location.getParentId();

            int count = 0;
            if(map.containsKey(id)){
                count = map.get(id);
            }

            map.put(location.getParentId(), count + 1);
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        return map;
    }

    /**
     * First pass: locations with no marked subareas and rows of other types are copied in cursor
     * order, subareas are grouped by parent, and every location id is remembered. Second pass:
     * each group whose parent location was in the result is appended, and groups without such a
     * parent are dropped. Example: location 3 with subareas 10 and 11, plus location 5 with none,
     * gives 5, then 10 and 11 in HashSet order.
     */
    private Cursor processFavoriteLocations(Cursor locationsCursor, Uri uri) {
        MatrixCursor cursor = new MatrixCursor(Contract.FavoriteLocation.EX_COLUMNS);
        HashSet<Integer> selectedLocationsIds = new HashSet<Integer>();

        // The counts come from a separate query over all marked subareas, not from
        // locationsCursor.
        HashMap<Integer, Integer> selectedSubareasCounts = buildSelectedSubareasCountMap(null);

        HashMap<Integer, HashSet<Location>> subareaMap = new HashMap<Integer, HashSet<Location>>();

        for (locationsCursor.moveToFirst(); !locationsCursor.isAfterLast(); locationsCursor.moveToNext()) {
            Location location = Location.fromCursor(locationsCursor);
            int id = location.getId();
            int count = selectedSubareasCounts.containsKey(id) ? selectedSubareasCounts.get(id) : 0;
            location.setSelectedSubareasCount(count);

            switch (location.getAreaType()) {
                case LOCATION:
                    if (location.getSelectedSubareasCount() == 0) {
                        joinItemFav(cursor, location);
                    }
                    selectedLocationsIds.add(location.getId());
                    break;

                case SUBAREA:
                    int parentId = location.getParentId();
                    if (subareaMap.containsKey(parentId)) {
                        subareaMap.get(parentId).add(location);
                    } else {
                        HashSet<Location> subareas = new HashSet<Location>();
                        subareas.add(location);
                        subareaMap.put(parentId, subareas);
                    }

                    break;

                default:
                    joinItemFav(cursor, location);
                    break;
            }
        }

        if(!locationsCursor.isClosed()){
            locationsCursor.close();
        }

        for (int id : selectedLocationsIds) {
            if (subareaMap.containsKey(id)) {
                HashSet<Location> subareas = subareaMap.get(id);
                for (Location subarea : subareas) {
                    joinItemFav(cursor, subarea);
                }
            }
        }

        cursor.setNotificationUri(base.getContentResolver(), uri);
        return cursor;
    }

    protected BaseDbHelper getDbHelper() {
        return base.getDbHelper();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        BaseDbHelper helper = getDbHelper();
        // The URI is not matched, so the caller's selection applies to the whole
        // favorite_locations table.
        return helper.getReadableDatabase().update("favorite_locations", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        BaseDbHelper helper = getDbHelper();
        // As with update, there is no URI check and no change notification.
        return helper.getWritableDatabase().delete("favorite_locations", selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        BaseDbHelper helper = getDbHelper();
        long id = 0;
        try {
            // CONFLICT_ROLLBACK makes a uniqueness violation throw SQLiteConstraintException,
            // which leads to the update-by-link path below.
            id = helper.getWritableDatabase().insertWithOnConflict("favorite_locations", null, values, SQLiteDatabase.CONFLICT_ROLLBACK);
            // This runs after the row is written and throws if area_type is absent or is not an
            // AreaType name; only the constraint exception is caught.
            Location.AreaType areaType = Location.AreaType.valueOf(values.getAsString("area_type"));
            {
                String link = values.getAsString("link");
                // Subareas are passed to LocationHelper with the new id, and other types go to the
                // analytics locationsAdded call.
                if (areaType == Location.AreaType.SUBAREA) {
                    LocationHelper.locationInserted(id, link);
                } else {
                    Influx.INSTANCE.locationsAdded(link);
                }
            }
            Logger.d(TAG, "Inserted (id = " + id + ") " + areaType);
        } catch (SQLiteConstraintException e) {
            // Reset so that a failed lookup ends with a null result.
            id = 0;
            String link = values.getAsString("link");
            // Without a link the existing row cannot be found, so the insert returns null.
            if (!TextUtils.isEmpty(link)) {
                String selection = "link = ?";
                String[] selectionArgs = new String[] { link + "" };
                update(uri, values, selection, selectionArgs);
                // Reads the row back through this provider's own query, using the insert's URI, to
                // get its _id.
                Cursor cursor = query(uri, Contract.FavoriteLocation.COLUMNS, selection, selectionArgs, null);
                if (cursor != null && cursor.getCount() > 0) {
                    try {
                        cursor.moveToFirst();
                        int colIndex = cursor.getColumnIndex("_id");
                        if (colIndex >= 0) {
                            id = cursor.getLong(colIndex);
                            Logger.d(TAG, "Updated (id = " + id + ")");
                            {
                                Boolean marked = values.getAsBoolean("marked");
                                // LocationHelper is told about the update only when the values
                                // carry a marked flag.
                                if (marked != null) {
                                    LocationHelper.locationUpdated(id, marked);
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }

        // A positive id, whether new or found, becomes a content URI ending in location/<id> under
        // a fixed authority; otherwise null is returned.
        if (id > 0) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).
                    authority("com.brisatia.googleplay.craig.freever.provider.LocationsContentProvider").
                    appendPath("location").
                    appendPath(String.valueOf(id)).
                    build();
        }

        return null;
    }

    public void onFileObserverEvent(Object arg, Integer event, String path, String name) {
        // Only names containing locations_tree reach the switch, and its single case changes no
        // state.
        if(name != null && name.contains("locations_tree")) {
            switch (event) {
                case FileObserver.MODIFY:
                    break;
            }
        }
    }
}
