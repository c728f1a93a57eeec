/*
 * Serves location autocomplete suggestions as an in-memory MatrixCursor, and only for the
 * favorite-locations page. A query first searches locations by the text in the URI's last path
 * segment. If that search finds nothing, it falls back to the locations closest to the injected
 * current location, or else to the device's coordinates. The closest-location result is cached on
 * the provider instance and recomputed only when its reference point changes. Each list gets a
 * header row, then one row per location or subarea. Writes and getType do nothing, so the provider
 * is read-only.
 */
package com.elsanix.library.provider;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.manager.ConnectivityManager;
import com.elsanix.library.manager.ConnectivityManager_;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.ResourcesManager;

public final class AutoCompleteLocationsContentProvider extends BaseContentProvider {
	
	private static final String TAG = AutoCompleteLocationsContentProvider.class.getSimpleName();
	
	/**
	 * The single match code, shared by the bare suggestion path and the path with a trailing query
	 * segment.
	 */
	private static final int CONTENT_LOCATION = 0;
	
	private static final UriMatcher sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	static {
		sURLMatcher.addURI("com.brisatia.googleplay.craig.freever.provider.AutoCompleteLocationsContentProvider", SearchManager.SUGGEST_URI_PATH_QUERY, CONTENT_LOCATION);
		sURLMatcher.addURI("com.brisatia.googleplay.craig.freever.provider.AutoCompleteLocationsContentProvider", SearchManager.SUGGEST_URI_PATH_QUERY + "/*", CONTENT_LOCATION);
	}

	// Values of these fields are supplied by FieldAccessorAspect on read
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;
	
	@AFieldAccessor(vvalue = R.string.field_page_id)
	private Object pageId;
	
	/**
	 * Cache keys and result for the closest-location fallback, kept across queries on this
	 * provider instance.
	 */
	private Location lastLocation;
	
	private Location[] closestLocations;
	
	private Double lastLng;
	
	private Double lastLat;
	
	/**
	 * Adds a header row with id -1 and the resource text, so it fills the same four columns as a
	 * location row but never carries a real location id.
	 */
	private void joinItem(MatrixCursor cursor, int resId) {
		cursor.newRow()
			.add(-1)
			.add(ResourcesManager.getInstance().getString(resId))
			.add("id")
			.add("-1");
	}
	
	/**
	 * Trims spaces from the name and appends the parent's name in parentheses when a parent id is
	 * set and found, e.g. "Queens" with parent "New York" gives "Queens (New York)". The text is
	 * then passed through HtmlHelper.fromHtml.
	 */
	private void joinItem(MatrixCursor cursor, Location l) {
		String name = StringTrimmer.trim(l.getName(), " ");
		int pid = l.getParentId();
		String parent = "";
		if(pid != 0) {
			Location p = ContentProvidersHelper.locations().queryLocation(pid);
			if(p != null) {
				parent = " (" + p.getName() + ")";
			}
		}
		cursor.newRow()
			.add(l.getId())
			.add("" + HtmlHelper.fromHtml(name + parent)) 
			.add("id")
			.add("" + l.getId());
	}

	/**
	 * Insert, delete, update and getType are no-ops, so clients can only query.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(Contract.AutoCompleteLocation.COLUMNS);

		// A pageId that is an Integer for any other page gets an empty cursor; a pageId that is
		// not an Integer, such as null, lets the query run.
		if(pageId instanceof Integer && ((Integer) pageId).intValue() != R.string.page_material_favorite_locations) {
			return cursor;
		}
		
		switch (sURLMatcher.match(uri)) {
		case CONTENT_LOCATION:
			
			// The typed search text is taken from the last path segment.
			String lastPath = uri.getLastPathSegment();
			Location[] locations = ContentProvidersHelper.locations().queryLocations(lastPath);

			// A null search result adds no rows; a non-empty one gets the suggestions header; an
			// empty one switches to the closest-location fallback.
			if(locations != null) {
				if(locations.length > 0) {
					joinItem(cursor, R.string.common_suggestions);
				}
				else {
					Location cur = (Location) location;
					if(cur != null) {
						// Recomputes only when the location differs by equals, so repeated queries
						// from the same place reuse closestLocations.
						if(!cur.equals(lastLocation)) {
							lastLocation = cur;
							closestLocations = ContentProvidersHelper.locations().closestLocations(cur);
						}
					}
					else {
						ConnectivityManager conn = ConnectivityManager_.getInstance_(CraigslistApplication_.getInstance());
						if(conn != null) {
							Double curlng = conn.getLongitude();
							Double curlat = conn.getLatitude();
							if(curlng != null && curlat != null) {
								// On the first call lastLng is null, so equals is false and the
								// lookup runs; after that it reruns only when either coordinate
								// changes.
								if(!curlng.equals(lastLng) || !curlat.equals(lastLat)) {
									lastLng = curlng;
									lastLat = curlat;
									closestLocations = ContentProvidersHelper.locations().closestLocations(curlat, curlng);
								}
							}
						}
					}
					// If neither source yields a reference point, any earlier cached result, or
					// null, is shown.
					locations = closestLocations;
					if(locations != null && locations.length > 0) {
						joinItem(cursor, R.string.common_closest);
					}
				}
			}

			if(locations != null) {
				for(Location l : locations) {
					// Only LOCATION and SUBAREA entries become rows; other area types are skipped
					// even though the header was already added.
					if(l.getAreaType() == Location.AreaType.LOCATION || l.getAreaType() == Location.AreaType.SUBAREA) {
						joinItem(cursor, l);
					}
				}
			}
			
			break;
		}
		cursor.setNotificationUri(getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
