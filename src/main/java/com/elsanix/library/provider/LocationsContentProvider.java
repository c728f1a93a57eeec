/*
 * Serves location rows through a read-only content provider. query matches the single "location"
 * path, reads a repository kept per thread, and turns one of a fixed set of selection strings plus
 * its arguments into rows of a MatrixCursor. Sublocation lookups go through joinSubLocations,
 * which may put headers and a whole-city entry, carrying a count of selected subareas, in front of
 * the list. onFileObserverEvent notifies the location URI when a locations tree file is written or
 * moved in, and clearCache empties the cached repositories; insert, update and delete change
 * nothing.
 */
package com.elsanix.library.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;
import android.view.Gravity;

import com.elsanix.library.R;
import com.elsanix.library.db.BaseLocationsRepository;
import com.elsanix.library.db.LocationsRepository;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.HashMap;
import java.util.List;

@AReceiver(vvalue = R.string.receiver_data_maps_update)
public class LocationsContentProvider extends BaseLocationsContentProvider {
    private final static String TAG = LocationsContentProvider.class.getSimpleName();
    private final static int CONTENT_LOCATION = 0;
    private final static UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any authority matches; only the path "location" maps to CONTENT_LOCATION, and every
        // other URI falls through query's switch and yields an empty cursor.
        sURLMatcher.addURI("*", "location", CONTENT_LOCATION);
    }

    /**
     * Guards both the lookup-or-create in getLocationsRepository and the walk over the map in
     * clearCache, so within this class a repository is not added while the values are being
     * iterated.
     */
    private final Object locationsRepositoryLock;
    // one repository instance per thread, keyed by thread name
    private HashMap<String, BaseLocationsRepository> locationsRepositoryInstances;

    /**
     * Assigned by the subclass's onCreate; repository creation and the notification step in query
     * both read it, so it must be set before the first query.
     */
    protected ContentProviderBase base;

    public LocationsContentProvider() {
        locationsRepositoryLock = new Object();
        locationsRepositoryInstances = new HashMap<>();
    }

    /**
     * Returns the repository cached under the calling thread's name, building one from base on the
     * first call from that name; two threads with the same name get the same instance.
     */
    private BaseLocationsRepository getLocationsRepository() {
        synchronized (locationsRepositoryLock) {
            String threadName = Thread.currentThread().getName();

            BaseLocationsRepository locationsRepository = locationsRepositoryInstances.get(threadName);

            if (locationsRepository == null) {
                Logger.d(TAG, "Create instance of LocationsRepository (" + "Thread name: " + threadName + ")");
                locationsRepository = LocationsRepository.Companion.build(base);

                locationsRepositoryInstances.put(threadName, locationsRepository);
            }
            return locationsRepository;
        }
    }

    /**
     * Appends sublocations in list order; an empty list adds nothing. Only the first element's
     * type is checked: when it is SUBAREA, three rows come first, a centered uppercase header, the
     * parent recast as SUBAREAS, and a second header.
     */
    private void joinSubLocations(MatrixCursor mc, Location parentLocation, List<Location> subLocations) {
        if (subLocations.size() > 0) {
            if (subLocations.get(0).getAreaType() == Location.AreaType.SUBAREA) {
                LocationHeader header = new LocationHeader(0, ResourcesManager.getInstance().getString(
                        R.string.fragment_locations_choose_whole_city));
                header.setUppercase(true);
                header.setGravity(Gravity.CENTER);
                joinItem(mc, header);

                // The whole-city row is built from the parent, typed SUBAREAS and given the number
                // of these subareas that are already selected.
                Location allSubareasLocation = parentLocation.clone();
                allSubareasLocation.setAreaType(Location.AreaType.SUBAREAS);
                Location[] selectedSubareas = ContentProvidersHelper.flocations().get();
                int selectedAreasCount = 0;
                if (selectedSubareas != null) {
                    // Counts matching id pairs: with sublocations 5, 6, 7 and selected 6, 7, 9 the
                    // count is 2; a selected id listed twice counts twice. A null selection leaves
                    // the count at 0.
                    for (Location area : subLocations) {
                        for (Location selectedArea : selectedSubareas) {
                            if (selectedArea.getId() ==  area.getId()) {
                                selectedAreasCount++;
                            }
                        }
                    }
                }
                allSubareasLocation.setSelectedSubareasCount(selectedAreasCount);
                joinItem(mc, allSubareasLocation);

                LocationHeader chooseOneSubareaHeader = new LocationHeader(0, ResourcesManager.getInstance().getString(
                        R.string.fragment_locations_select_one_or_more_areas));
                chooseOneSubareaHeader.setUppercase(true);
                chooseOneSubareaHeader.setGravity(Gravity.CENTER);
                joinItem(mc, chooseOneSubareaHeader);
            }
            for (Location subLocation : subLocations) {
                joinItem(mc, subLocation);
            }
        }
    }

    /**
     * Clears the repositories of every thread. The callback is run by the notifying aspect, not
     * here.
     */
    public void clearCache(final Object message, final Runnable callback) {
        synchronized (locationsRepositoryLock) {
            for (BaseLocationsRepository locationsRepository : locationsRepositoryInstances.values()) {
                if (locationsRepository != null) {
                    locationsRepository.clearCache();
                }
            }
        }
    }

    /**
     * Only file names containing "locations_tree" together with CLOSE_WRITE or MOVED_TO lead to a
     * change notification; other events are ignored, and no repository cache is cleared here.
     */
    public void onFileObserverEvent(Object message, Integer event, String path, String fileName) {
        if (fileName != null && fileName.contains("locations_tree")) {
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                case FileObserver.MOVED_TO:
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("DataMapsFileObserver", path + " has changed");
                    }

                    LocalLoaderManager.notifyContentResolver(Contract.Location.contentUri, null);
                    break;
            }
        }
    }

    /**
     * Selection strings are compared exactly and the %s in them is never filled; values come from
     * selectionArgs. Missing or empty selectionArgs and an unknown selection return null instead
     * of a cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        BaseLocationsRepository locationsRepo = getLocationsRepository();

        String threadName = Thread.currentThread().getName();
        Logger.d(TAG, "Read from LocationsRepository (" + "Thread name: " + threadName + ")");

        MatrixCursor mc = new MatrixCursor(Contract.Location.COLUMNS);
        switch (sURLMatcher.match(uri)) {
            case CONTENT_LOCATION:
                if (selectionArgs == null || selectionArgs.length == 0) return null;

                if (TextUtils.equals(selection, "SELECT AREA WHERE ID = %s")) {
                    // Only selectionArgs[0] is read here; the length check above guarantees it
                    // exists.
                    int areaId = SimpleTypeParser.tryParseInt(selectionArgs[0]);

                    Location area = locationsRepo.locationById(areaId);
                    joinItem(mc, area);
                } else if (TextUtils.equals(selection, "SELECT AREA WHERE COORDINATES = %s")) {
                    // Coordinate selections need latitude then longitude; with fewer than two
                    // arguments the cursor comes back empty.
                    if (selectionArgs.length >= 2) {
                        double lat = SimpleTypeParser.tryParseDouble(selectionArgs[0]);
                        double lon = SimpleTypeParser.tryParseDouble(selectionArgs[1]);
                        Location area = locationsRepo.locationByCoordinates(lat, lon);

                        joinItem(mc, area);
                    }
                } else if (TextUtils.equals(selection, "SELECT AREAS WHERE COORDINATES = %s")) {
                    if (selectionArgs.length >= 2) {
                        double lat = SimpleTypeParser.tryParseDouble(selectionArgs[0]);
                        double lon = SimpleTypeParser.tryParseDouble(selectionArgs[1]);
                        List<Location> areas = locationsRepo.closestLocations(lat, lon);

                        if (areas != null) {
                            for (Location area : areas) {
                                joinItem(mc, area);
                            }
                        }
                    }
                } else if (TextUtils.equals(selection, "SELECT SUBAREAS WHERE ID = %s")) {
                    // The parent is looked up first because the whole-city row is built from it;
                    // with no parent the cursor stays empty even if sublocations exist.
                    int areaId = SimpleTypeParser.tryParseInt(selectionArgs[0]);
                    Location parentLocation = locationsRepo.locationById(areaId);
                    if (parentLocation != null) {
                        List<Location> areas = locationsRepo.subLocationsById(areaId);

                        if (areas != null) {
                            joinSubLocations(mc, parentLocation, areas);
                        }
                    }
                } else if (TextUtils.equals(selection, "SELECT SUBAREAS WHERE LINK = %s")) {

                    String link = selectionArgs[0];
                    Location parentLocation = locationsRepo.locationByLink(link);
                    if (parentLocation != null) {
                        List<Location> areas = locationsRepo.subLocationsByLink(link);

                        if (areas != null) {
                            joinSubLocations(mc, parentLocation, areas);
                        }
                    }
                } else if (TextUtils.equals(selection, "SELECT AREAS WHERE NAME = %s")) {
                    List<Location> areas = locationsRepo.locationsByName(selectionArgs[0]);

                    if (areas != null) {
                        for (Location area : areas) {
                            joinItem(mc, area);
                        }
                    }
                }
                else if (TextUtils.equals(selection, "SELECT AREA WHERE LINK = %s")) {
                    Location area = locationsRepo.locationByLink(selectionArgs[0]);
                    joinItem(mc, area);
                } else {
                    return null;
                }
                break;
        }

        // Registers the cursor on the queried URI so a change notification for that URI reaches
        // whoever holds it.
        mc.setNotificationUri(base.getContentResolver(), uri);
        return mc;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are not supported: insert returns null, and update and delete report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
}
