/*
 * Reads and writes favourite-location rows through the content resolver on two provider URIs, and
 * keeps related app state in step with them. favorite and unfavorite mark or unmark a location,
 * and, depending on its area type, its children or its parent, all through insertOrUpdate. delete
 * removes a location's children and then the location itself by link. After a change, most paths
 * set the changed flag, notify observers of the location URIs, and may turn auto-location mode on
 * through enableAutoLocationIfNeeded once no non-subarea rows remain. They then push the new
 * locations count as a user attribute, while auto unmarks stored marked rows and can start
 * location listening.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import bolts.Task;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.OptionsHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.common.SearchFieldsStateAccessor;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StringArrayHelper;
import com.velvetro.utils.common.helpers.string.UrlHelper;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class FavoriteLocationsContentProviderProxy {

    /**
     * Link of the auto-location row; countOfAllLocations leaves rows with this link out of its
     * total.
     */
    static String AUTO_LOCATION_LINK = "location://auto";

    /**
     * Only marked rows whose type column is 0 are collected, and every one of them that is not a
     * subarea is unmarked in place. Observers are notified when at least one row changed, or when
     * notify forces it; with no marked rows, nothing is notified even if notify is true.
     */
    @ABackground
    public void auto(boolean detect, boolean notify) {

        List<Location> locations = new ArrayList<>();
        try {
            Cursor cursor = getContentResolver().query(
                    Contract.FavoriteLocation.contentUri,
                    null,
                    "marked = ?",
                    new String[]{"1"},
                    null);
            // The cursor is closed in finally, so it is released even when reading a row throws.
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int type = CursorHelper.intFromCursor(cursor, "type");
                    if (type == 0) {
                        locations.add(Location.fromCursor(cursor));
                    }
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                throw e;
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // updateIfExists returns the number of rows it updated, so count stays 0 when no
            // stored non-subarea row shares a collected location's link.
            if (locations.size() > 0) {
                int count = 0;
                for (Location location : locations) {
                    if (location.getAreaType() != Location.AreaType.SUBAREA) {
                        // update only if already exists, unmarking it
                        count+=updateIfExists(location, false);
                    }
                }
                if(count > 0 || notify) {
                    setFavoriteLocationsChanged(true);
                    LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
                    LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
                }
            }

            if (detect) {
                startListenLocation();
            }
            // The attribute is refreshed whether or not anything was unmarked, so it always
            // reflects the current marked count.
            updateUserAttr("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));

        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Called after a location is marked by the user: auto-location mode is switched off, and both
     * user attributes are sent together in one map.
     */
    private void clearAutoLocationFlag() {
        Prefs.i().p().autoLocationModeEnabled().put(false);
        Map<String, String> attrs = new HashMap<>();
        boolean autoLocation = false;
        attrs.put("is_autolocation", String.valueOf(autoLocation));
        attrs.put("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
        updateUserAttrs(attrs);
    }

    /**
     * count() runs in the calling thread; the result is stored in the runnable's state before it
     * is posted to the bolts UI-thread executor, so run() can read it there. A null runnable means
     * the count is computed and dropped.
     */
    @ABackground
    public void count(StateRunnable<Integer> runnable) {
        int result = count();
        if (runnable != null) {
            runnable.setState(result);
            Task.UI_THREAD_EXECUTOR.execute(runnable);
        }
    }

    /**
     * Parents are gathered in a set so that a parent shared by several deleted subareas is checked
     * only once. A parent is removed only after all selected rows have been deleted, and only when
     * queryLocation reports that no selected subareas remain under it.
     */
    @ABackground
    public void deleteAllSelectedFavoriteLocations() {
        Location[] selectedLocations = ContentProvidersHelper.flocations().get();
        if (selectedLocations != null) {
            HashSet<Integer> parents = new HashSet<>();
            // delete(location) also removes the rows of this location's own children, so later
            // entries may already be gone by the time they are reached.
            for (Location location : selectedLocations) {
                if (location.getAreaType() == Location.AreaType.SUBAREA) {
                    parents.add(location.getParentId());
                }
                delete(location);
            }
            for (int parent : parents) {
                Location selectedLocation = ContentProvidersHelper.locations().queryLocation(parent);
                if (selectedLocation != null && selectedLocation.getSelectedSubareasCount() == 0) {
                    delete(selectedLocation);
                }
            }
        }
    }

    /**
     * Anything that is not a Location is ignored. For a subarea, the parent id is kept before
     * deleting, and the parent is then deleted too if it has no selected subareas left.
     */
    @ABackground
    public void deleteLocation(Object locationObject) {
        if(locationObject instanceof Location) {
            Integer parent = null;
            Location location = (Location) locationObject;
            if(location.getAreaType() == Location.AreaType.SUBAREA) {
                parent = location.getParentId();
            }
            delete(location);

            if(parent != null) {
                Location selectedLocation = ContentProvidersHelper.locations().queryLocation(parent.intValue());
                if(selectedLocation != null && selectedLocation.getSelectedSubareasCount() == 0) {
                    delete(selectedLocation);
                }
            }
        }
    }

    /**
     * Children are deleted before the location itself. enableAutoLocationIfNeeded runs before the
     * preference is read below, so the accessibility announcement sees the mode it may have just
     * switched on.
     */
    @ABackground
    public void delete(Location location) {
        if (location == null) return;

        Location[] subareas = ContentProvidersHelper.locations().queryLocations(location.getId());

        if (subareas != null) {
            for (Location subarea : subareas) {
                deleteSingle(subarea);
            }
        }

        deleteSingle(location);
        setFavoriteLocationsChanged(true);

        enableAutoLocationIfNeeded();

        LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.contentUri, null);
        LocalLoaderManager.notifyContentResolver(Contract.FavoriteLocation.fastContentUri, null);
        updateUserAttr("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));

        if (Prefs.i().p().autoLocationModeEnabled().get()) {
            // announce that the current location is now selected
            VoiceAccessibilityManager.getInstance().sendEvent(R.string.accessibility_event_location_current_selected);
        }
    }

    /**
     * Returns false as soon as any non-subarea row exists, leaving the mode untouched. Otherwise
     * it returns true, even when a location permission is missing on API 23+ and nothing is
     * changed; unfavorite uses that true to send another notification.
     */
    private boolean enableAutoLocationIfNeeded() {
        boolean locationsEmpty;
        Cursor cursor = null;

        try {
            cursor = getContentResolver().query(
                    Contract.FavoriteLocation.contentUri,
                    null,
                    "area_type != ?",
                    new String[]{Location.AreaType.SUBAREA.toString()},
                    null);

            locationsEmpty = cursor.getCount() <= 0;
            if (!locationsEmpty) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean fineLocationPermissionGranted = PermissionManager.getInstance().isPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
                boolean coarseLocationPermissionGranted = PermissionManager.getInstance().isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION");

                // skip turning auto location on unless both location permissions are granted
                if (!fineLocationPermissionGranted || !coarseLocationPermissionGranted) {
                    return true;
                }
            }

            // The mode is on unless the enabled-services helper reports "off". In that case the
            // disabled-services dialog is shown and the preference is stored as false.
            boolean autoLocation = !"off".equals(LocationHelper.getLocationEnabledServices());
            if (!autoLocation) {
                DialogsManager.showLocationServicesDisabledDialog();
            }
            Prefs.i().p().autoLocationModeEnabled().put(autoLocation);
            Map<String, String> attrs = new HashMap<>();
            attrs.put("is_autolocation", String.valueOf(autoLocation));
            attrs.put("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
            updateUserAttrs(attrs);
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return true;
    }

    /**
     * A null location is ignored. SUBAREAS is saved as a plain LOCATION row, and STATE marks each
     * child. Any other type is saved itself, and a marked SUBAREA also marks its parent.
     */
    @ABackground
    public void favorite(Location location) {

        if (location == null) return;

        Uri uri;
        int count = 0;
        // For SUBAREAS, children that already have a row are rewritten as unmarked, and count
        // records how many of these writes returned a URI.
        if (location.getAreaType() == Location.AreaType.SUBAREAS) {
            // if user chooses subareas - mark area instead subareas
            normalizeLocation(location);
            // normalizeLocation changes the caller's object before it is stored, so the row gets
            // area_type LOCATION.
            uri = insertOrUpdate(location);
            Location[] locations = ContentProvidersHelper.locations().queryLocations(location.getId());
            if (locations != null) {
                for (Location loc : locations) {
                    if (loc != null) {
                        if (queryLocation(loc.getLink()) != null) { // update only if already exists, unmarked
                            count += insertOrUpdate(loc, false) != null ? 1 : 0;
                        }
                    }
                }
            }
            // The flag is cleared and observers notified when the area insert or at least one
            // child write returned a URI.
            if (uri != null || count > 0) {
                clearAutoLocationFlag();
                notifyFavoriteLocationsProvider();
            }
        } else if (location.getAreaType() == Location.AreaType.STATE) {
            // mark every location of the state
            Location[] locations = ContentProvidersHelper.locations().queryLocations(location.getId());
            if (locations != null) {
                for (Location loc : locations) {
                    insertOrUpdate(loc);
                }
            }
            // Unlike the other branches, the STATE branch clears the flag and notifies even when
            // there are no children to mark.
            clearAutoLocationFlag();
            notifyFavoriteLocationsProvider();
        } else {
            uri = insertOrUpdate(location);
            // A null URI from the insert skips marking the parent, clearing the flag and
            // notifying.
            if (uri != null) {

                if (location.getAreaType() == Location.AreaType.SUBAREA) {
                    // mark the parent area as well
                    insertOrUpdate(ContentProvidersHelper.locations().queryLocation(location.getParentId()), true);
                }
                clearAutoLocationFlag();
                notifyFavoriteLocationsProvider();
            }
        }
        updateUserAttr("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
    }

    /**
     * Changes the passed object in place; every other area type is left as it is.
     */
    private void normalizeLocation(Location location) {
        if (location.getAreaType() == Location.AreaType.SUBAREAS) {
            location.setAreaType(Location.AreaType.LOCATION);
        }
    }

    /**
     * The same marked = 1 selection is sent for the standard and the fast URI, so observers of
     * both are told.
     */
    private void notifyFavoriteLocationsProvider() {
        notifyFavoriteLocationsProvider(Contract.FavoriteLocation.contentUri, null, "marked = ?",
                new StringsArray(new String[]{"1"}), null);
        notifyFavoriteLocationsProvider(Contract.FavoriteLocation.fastContentUri, null, "marked = ?",
                new StringsArray(new String[]{"1"}), null);
    }

    /**
     * The body uses only uri from its arguments; projection, selection, selectionArgs and
     * sortOrder are not read here.
     */
    @APitStop(vvalue = R.string.pitstop_execute_for_cl_content_source)
    public void notifyFavoriteLocationsProvider(Uri uri, StringsArray projection, String selection,
                                                StringsArray selectionArgs, String sortOrder) {
        // The locations lists (the selected areas' count, the favourite locations page) are told on the locations uri,
        // the loaders of the favourite locations (the ads lists' areas) on the uri handed; the ads lists left meanwhile
        // search the areas again when they come back.
        setFavoriteLocationsChanged(true);
        LocalLoaderManager.notifyContentResolver(Contract.Location.contentUri, null);
        LocalLoaderManager.notifyContentResolver(uri, null);
    }

    /**
     * A null location is ignored. A STATE unmarks each of its children and always notifies. Any
     * other type is normalized, unmarked, and notifies only when the write returned a URI.
     */
    @ABackground
    public void unfavorite(Location location) {
        if (location == null) return;

        if (location.getAreaType() == Location.AreaType.STATE) {
            // unmark every location of the state
            Location[] locations = ContentProvidersHelper.locations().queryLocations(location.getId());
            if (locations != null) {
                for (Location loc : locations) {
                    insertOrUpdate(loc, false);
                }
            }
            notifyFavoriteLocationsProvider();
        } else {
            normalizeLocation(location);
            Uri uri = insertOrUpdate(location, false);

            if (uri != null) {
                notifyFavoriteLocationsProvider();
            }
        }

        // The location's nearby options are normalized and then compared, by equals, with the
        // nearbyArea values of the search state.
        List nearby = new ArrayList();
        if(location.getNearby() != null) {
            nearby.addAll(Arrays.asList(OptionsHelper.normalizeOptions(location.getNearby())));
        }
        if(nearby.size() > 0) {
            List nearbyArea = STATE_ACCESSOR.read("nearbyArea");

            if (nearbyArea != null) {
                boolean nearbyUpdated = false;
                List copy = new ArrayList(nearbyArea);
                // The loop walks backwards so that copy.remove(i) does not shift entries still to
                // be visited. For example, with nearbyArea [A, B, C] and nearby [B, C], C is
                // removed at i = 2 and B at i = 1, while A is kept at i = 0. The copy is left as
                // [A], so searchNearby is not cleared.
                for (int i = copy.size() - 1; i >= 0; i--) {
                    if (nearby.contains(copy.get(i))) {
                        removeSearchFieldValue("nearbyArea", (JSONValue)copy.get(i));
                        copy.remove(i);
                        nearbyUpdated = true;
                    }
                }

                // The state snapshot is taken only when at least one nearby value was removed,
                // after the removal notifications were sent.
                if(nearbyUpdated) {
                    if(copy.size() == 0) {
                        clearSearchFieldValues("searchNearby");
                    }

                    tempStateFromLocations = STATE_ACCESSOR.get().clone();
                }
            }
        }

        // A true result means no non-subarea rows remain, and observers are notified again.
        if(enableAutoLocationIfNeeded()) {
            notifyFavoriteLocationsProvider();
        }
        updateUserAttr("locations_count", String.valueOf(ContentProvidersHelper.flocations().count()));
    }

    // snapshot of the search state taken after nearby areas were removed on unfavorite
    @AFieldAccessor(vvalue = R.string.field_temp_state_from_locations)
    private Object tempStateFromLocations;

    /**
     * Declared Object and written only through setFavoriteLocationsChanged.
     */
    @AFieldAccessor(vvalue = R.string.field_is_favorite_locations_changed)
    private Object favoriteLocationsChanged;

    /**
     * Both short forms always ask auto to start location listening.
     */
    public void auto() {
        auto(true, false);
    }

    public void auto(boolean notify) {
        auto(true, notify);
    }

    // the notification itself is sent by the aspect bound to @ANotify
    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void clearSearchFieldValues(String fieldName) {
    }

    @ANotify(vvalue = R.string.receiver_search_fields_state_replacer)
    public void removeSearchFieldValue(String fieldName, JSONValue value) {

    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttr(String name, String value) {
    }

    @ANotify(vvalue = R.string.receiver_user_attr_update)
    private void updateUserAttrs(Map<String, String> attrs) {
    }

    @ANotify(vvalue = R.string.receiver_autolocation)
    public void startListenLocation() {
        if (VelvetroApplication.DEBUG) Logger.d(TAG, "startListenLocation");
    }

    ///////// //////////////////////////////////////////////////////////////////////////////////////
    // getters //////////////////////////////////////////////////////////////////////////////////////

    public boolean isFavoriteLocationsChanged() {
        return (Boolean) favoriteLocationsChanged;
    }

    public void setFavoriteLocationsChanged(Object favoriteLocationsChanged) {
        this.favoriteLocationsChanged = favoriteLocationsChanged;

        if (VelvetroApplication.DEBUG) Logger.d(TAG, "setFavoriteLocationsChanged(" + favoriteLocationsChanged + ")");
    }

    /**
     * Checks each stored location's link against prefixes. It splits the link with UrlHelper,
     * splits parts[1] on dots, and looks up "/" + first segment + ".", so a first segment "abc"
     * becomes "/abc.". onMatchFound is called once per matching location, and validate gets the
     * array length as the total selected. With no stored array, the result is false and the
     * matcher is never called.
     */
    public boolean hasFavoriteLocationFrom(String[] prefixes, FavoriteLocationsMatcher matcher) {
        Location[] locations = get();
        if (locations != null) {
            for (Location location : locations) {
                if (location != null) {
                    String link = location.getLink();
                    if (link != null) {
                        String[] parts = UrlHelper.splitUrlNoOpt(link);
                        String[] domain = parts[1] != null ? parts[1].split("\\.") : null;
                        if (domain != null && domain.length > 0) {
                            String domainPrefix = domain[0];
                            if (!TextUtils.isEmpty(domainPrefix)) {
                                try {
                                    if (StringArrayHelper.stringArrayHasItem(prefixes, "/" + domainPrefix + ".")) {
                                        matcher.onMatchFound();
                                    }
                                } catch (IllegalArgumentException e) {
                                    String item = "/" + domainPrefix + ".";
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Locations: ");
                                    if (prefixes != null) {
                                        boolean found = false;
                                        for (String prefix : prefixes) {
                                            if (!TextUtils.isEmpty(prefix) && TextUtils.equals(prefix, item)) {
                                                found = true;
                                            }
                                            sb.append(prefix + " ");
                                        }
                                        return found;
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                }
            }

            return matcher.validate(locations.length);
        }

        return false;
    }

    /**
     * Callback used by hasFavoriteLocationFrom: one call per matching location, then a final
     * verdict given the total.
     */
    public interface FavoriteLocationsMatcher {
        void onMatchFound();
        boolean validate(int totalSelected);
    }

    /**
     * Marks by default, so callers that omit the flag always select the location.
     */
    public Uri insertOrUpdate(Location location) {
        return insertOrUpdate(location, true);
    }

    /**
     * A null location writes nothing and returns null. Otherwise the row is written through
     * insert, whatever its prior state, and its URI is returned. The marked total is counted after
     * the write, so analytics gets the count as stored. The label falls back from the URL to the
     * link when the URL is empty.
     */
    public Uri insertOrUpdate(Location location, boolean mark) {
        Uri uri = null;
        if (location != null) {
            ContentValues values = new ContentValues();
            values.put("loc_index", location.getId());
            values.put("area_type", location.getAreaType().name());
            values.put("link", location.getLink());
            values.put("marked", mark);
            values.put("object", location.marshall());

            uri = getContentResolver().insert(
                    Contract.FavoriteLocation.contentUri,
                    values);

            int totalLocations = count();
            String locationLabel = location.getUrl();
            if(TextUtils.isEmpty(locationLabel)) {
                locationLabel = location.getLink();
            }
            if(mark) {
                AllAnalyticsServices.getInstance().locationSelected(locationLabel, totalLocations);
            } else {
                AllAnalyticsServices.getInstance().locationUnselected(locationLabel, totalLocations);
            }
        }

        return uri;
    }

    /**
     * Returns the number of rows updated. Subarea rows are excluded by the selection, and a null
     * location returns 0.
     */
    private int updateIfExists(Location location, boolean marked) {
        int result = 0;
        if (location != null) {
            // update only an existing non-subarea row with the same link, never insert
            ContentValues values = new ContentValues();
            values.put("loc_index", location.getId());
            values.put("area_type", location.getAreaType().name());
            values.put("link", location.getLink());
            values.put("marked", marked);
            values.put("object", location.marshall());
            result = getContentResolver().update(
                    Contract.FavoriteLocation.contentUri,
                    values,
                    "area_type != ? AND link = ?",
                    new String[]{Location.AreaType.SUBAREA.toString(), location.getLink()});
        }

        return result;
    }

    /**
     * Only the first row with type 0 is returned, or null when there is none. String.valueOf turns
     * a null link into the text "null", so a null link matches only a row whose link is literally
     * "null".
     */
    public Location queryLocation(String link) {
        Cursor cursor = null;
        Location result = null;
        try {
            cursor = getContentResolver().query(
                    Contract.FavoriteLocation.contentUri,
                    null,
                    "LINK = ?",
                    new String[]{String.valueOf(link)},
                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int type = CursorHelper.intFromCursor(cursor, "type");
                    if (type == 0) {
                        result = Location.fromCursor(cursor);
                        break;
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * The array is sized to the cursor's full row count but filled only with rows of type 0, so
     * any other rows leave null entries at the end; callers such as hasFavoriteLocationFrom skip
     * null entries. A null cursor returns null rather than an empty array.
     */
    public synchronized Location[] get() {
        Cursor cursor = getContentResolver().query(
                Contract.FavoriteLocation.contentUri,
                null,
                "marked = ? +actual",
                new String[]{"1"},
                null);

        Location[] result = null;
        if (cursor != null) {
            result = new Location[cursor.getCount()];
            int count = 0;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int type = CursorHelper.intFromCursor(cursor, "type");
                if (type == 0) {
                    result[count] = Location.fromCursor(cursor);
                    count++;
                }
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Counts rows whether marked or not, excluding the auto-location link. Any exception is logged
     * and 0 is returned.
     */
    public synchronized int countOfAllLocations() {
        Cursor cursor = null;
        int result = 0;
        try {
            cursor = getContentResolver().query(
                    Contract.FavoriteLocation.contentUri,
                    Contract.FavoriteLocation.EX_COLUMNS,
                    "LINK != ?",
                    new String[]{AUTO_LOCATION_LINK},
                    null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } catch (Exception e) {
            Logger.d(FavoriteLocationsContentProviderProxy.class.getSimpleName(), "Exception = " + e);
            if (VelvetroApplication.DEBUG)
                Logger.e(FavoriteLocationsContentProviderProxy.class.getSimpleName(), null, e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts marked rows of every type, unlike get(), which keeps only type 0. Failures are logged
     * only in debug builds and give 0.
     */
    public synchronized int count() {
        Cursor cursor = null;
        int result = 0;
        try {
            cursor = getContentResolver().query(
                    Contract.FavoriteLocation.contentUri,
                    null,
                    "marked = ? +actual",
                    new String[]{"1"},
                    null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG)
                Logger.e(FavoriteLocationsContentProviderProxy.class.getSimpleName(), null, e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Rows are removed by link from both the standard and the fast URI, so location must not be
     * null.
     */
    public void deleteSingle(Location location) {
        getContentResolver().delete(
                Contract.FavoriteLocation.contentUri,
                "link = ?",
                new String[]{location.getLink()});

        getContentResolver().delete(
                Contract.FavoriteLocation.fastContentUri,
                "link = ?",
                new String[]{location.getLink()});
    }

    private static final String TAG = FavoriteLocationsContentProviderProxy.class.getSimpleName();
    private Location[] cached;
    /**
     * Shared by all instances; unfavorite reads nearbyArea through it and snapshots the whole
     * state from it.
     */
    private static final SearchFieldsStateAccessor STATE_ACCESSOR = new SearchFieldsStateAccessor();
}
