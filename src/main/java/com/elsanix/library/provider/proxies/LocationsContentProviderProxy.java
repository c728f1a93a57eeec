/*
 * Reads location records from the app's location content provider and turns them into arrays,
 * single locations and display strings. Every query goes through getContentResolver, walks the
 * returned cursor, keeps only rows whose type column is 0, and closes the cursor in a finally
 * block. breadcrumbs climbs parent links one query at a time and prints the chain root first.
 * queryUsLocations gathers the grandchildren of the row named US or United States and reduces each
 * one to a link string.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.elsanix.library.common.Constants;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationGeocodingInfo;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.helpers.string.StringTrimmer;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class LocationsContentProviderProxy {
	/**
	 * Shared zero-length result that queryUsLocationsInternal returns when no matching country row
	 * is found, so callers get an empty array rather than null.
	 */
	private static final Location[] EMPTY_LOCATIONS_ARRAY = new Location[] { };
	
	/**
	 * Maps each location to its URL, falling back to its link when the URL is empty. The result
	 * has the same length as the input, so a null element stays null at its index. Null input
	 * yields the shared empty strings array.
	 */
	private String[] convertLocationsToStrArr(Location[] locations) {
		if (locations != null) {
			String[] result = new String[locations.length];
			
			for (int i = 0; i < locations.length; i++) {
				// Get URL of the location
				String url = (locations[i] != null) ? locations[i].getUrl() : null;
				if (TextUtils.isEmpty(url)) {
					// If location doesn't have URL, then just get a link
					url = (locations[i] != null) ? locations[i].getLink() : null;
				}
				result[i] = url;
				
				Link link = new Link(result[i]);
				if (link.hasHost()) {
					String host = link.getHost();
					if (!TextUtils.isEmpty(host)) {
						String trimSuffix;
						int pos = host.indexOf("craigslist");
						// When the host contains one of two known site names after its first
						// character, the entry becomes a slash plus the host text before that
						// name. For example, if the host is "boston." followed by the site name,
						// pos is 7 and the entry becomes "/boston." with the dot kept. A match at
						// position 0 is left as the plain URL, since nothing precedes the name.
						if (pos > 0) {
							// keep only the part of the host before the site name
							trimSuffix = "/" + host.substring(0, pos);
							result[i] = trimSuffix;
						} else {
							pos = host.indexOf("backpage");
							if (pos > 0) {
								trimSuffix = "/" + host.substring(0, pos);
								result[i] = trimSuffix;
							}
						}
					}
				}
			}
			return result;
		}
		return Constants.EMPTY_STRINGS_ARRAY;
	}

	/**
	 * Resolver used by every query in this class, taken from the SystemManager singleton.
	 */
	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
	
	/**
	 * Returns null for a null location or a parent id of 0 or less, which is what ends the walk in
	 * breadcrumbs. Otherwise it builds a location from the first row found for the parent id, or
	 * returns null if there is none.
	 */
	private Location parent(Location location) {
		if (location == null || location.getParentId() <= 0) {
			return null;
		}
		
		Location parent = null;
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT AREA WHERE ID = %s",
				new String[] { String.valueOf(location.getParentId()), },
				null
			);
			
			if (cursor != null && cursor.moveToFirst()) {
				parent = Location.fromCursor(cursor);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		
		return parent;
	}
	
	/**
	 * Collects the type-0 rows returned for the given id but leaves out the row whose id equals
	 * locationId, so a location is not listed among its own children. An empty or null cursor
	 * yields an empty array.
	 */
	public Location[] queryLocations(int locationId) {
		List<Location> areas = new ArrayList<Location>();
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT SUBAREAS WHERE ID = %s",
				new String[] { String.valueOf(locationId), },
				null
			);
			
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						Location area = Location.fromCursor(cursor);
						if (area.getId() != locationId) {
							areas.add(area);
						}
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
		
		return areas.toArray(new Location[areas.size()]);
	}
	
	/**
	 * Unlike the id variant, keeps every non-null type-0 row, including one that matches the
	 * parent itself, and passes "asc" as the sort order.
	 */
	public Location[] queryLocations(String parentUrl) {
		List<Location> areas = new ArrayList<Location>();
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT AREAS WHERE NAME = %s",
				new String[] { parentUrl, },
				"asc"
			);
			
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						Location location = Location.fromCursor(cursor);
						if (location != null) {
							areas.add(location);
						}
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
		
		return areas.toArray(new Location[areas.size()]);
	}

	/**
	 * Returns the first type-0 row for the id, stopping at the break, or null when no such row
	 * exists.
	 */
	public Location queryLocation(int locationId) {
		Location location = null;
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT AREA WHERE ID = %s",
				new String[] { String.valueOf(locationId), },
				null
			);
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int type = CursorHelper.intFromCursor(cursor, "type");
				if (type == 0) {
					location = Location.fromCursor(cursor);
					break;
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
		
		return location;
	}
	
	/**
	 * Same first-type-0-row rule as the id lookup, matched on link; String.valueOf turns a null
	 * name into the text "null".
	 */
	public Location queryLocation(String name) {
		Location location = null;
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT AREA WHERE LINK = %s",
				new String[] { String.valueOf(name), },
				null
			);
			
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						location = Location.fromCursor(cursor);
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
		
		return location;
	}
	
	/**
	 * Each string is the reduced link form produced by convertLocationsToStrArr; the result is
	 * empty when no US row is found.
	 */
	public String[] queryUsLocations() {
		return convertLocationsToStrArr(queryUsLocationsInternal());
	}
	
	/**
	 * Leaves null and empty strings unchanged, so it never calls toUpperCase on null.
	 */
	private String upperCase(String str) {
		return !TextUtils.isEmpty(str) ? str.toUpperCase() : str;
	}
	
	public String breadcrumbs(Location location) {
		return breadcrumbs(location, true);
	}
	
	/**
	 * Builds a path root first: the stack is filled from the given location upward, so popping
	 * yields the root first. Only the first non-empty name is upper-cased and followed by ": ",
	 * and later names get " / ". For example, Los Angeles under California under us gives "US:
	 * California / Los Angeles / ". With trim set, trimRight is applied for the trailing " / " and
	 * then for ": ".
	 */
	public String breadcrumbs(Location location, boolean trim) {
		if (location == null) {
			return null;
		}
		
		Stack<Location> parents = new Stack<Location>();
		parents.push(location);
		
		// Each pass costs one provider query, and the loop ends only when parent returns null. It
		// therefore depends on the parent chain reaching a location whose parent id is not
		// positive.
		while (true) {
			location = parent(location);
			if (location == null) {
				break;
			}
			parents.push(location);
		}
		
		StringBuilder sb = new StringBuilder();
		
		boolean firstVisit = true;
		int count = parents.size();
		while (count > 0) {
			location = parents.pop();
			count--;
			
			String name = location.getName();
			if (!TextUtils.isEmpty(name)) {
				if (firstVisit) {
					firstVisit = false;
					sb.append(upperCase(name) + ": ");
				} else {
					sb.append(name + " / ");
				}
			}
		}

		String result = sb.toString();
		if (trim) {
			result = StringTrimmer.trimRight(result, " / ");
			result = StringTrimmer.trimRight(result, ": ");
		}
		return result;
	}
	
	/**
	 * Returns null, not an empty array, when the location or its geocoding info is missing.
	 */
	public Location[] closestLocations(Location location) {
		if (location == null) {
			return null;
		}
		
		LocationGeocodingInfo geocodingInfo = location.getGeocodingInfo();
		if (geocodingInfo == null) {
			return null;
		}
		
		return closestLocations(
			Double.valueOf(geocodingInfo.getLat()),
			Double.valueOf(geocodingInfo.getLng())
		);
	}
	
	/**
	 * Both coordinates are passed as two selection arguments in lat, lng order. Rows come back
	 * under the "asc" sort argument, and rows that are not type 0 or that build to null are
	 * skipped.
	 */
	public Location[] closestLocations(Double lat, Double lng) {
		if (lat == null || lng == null) {
			return null;
		}
		
		List<Location> areas = new ArrayList<Location>();
		
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT AREAS WHERE COORDINATES = %s",
				new String[] { String.valueOf(lat), String.valueOf(lng), },
				"asc"
			);
			
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						Location location = null;
						location = Location.fromCursor(cursor);
						if (location != null) {
							areas.add(location);
						}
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
		
		return areas.toArray(new Location[areas.size()]);
	}
	
	/**
	 * Scans the rows for one named exactly US or United States, then flattens two levels below it.
	 * For each child of that country it appends that child's own children, so the result holds the
	 * grandchildren rather than the direct children. It returns at the first matching row, and the
	 * finally block still closes the outer cursor on that early return.
	 */
	private Location[] queryUsLocationsInternal() {
		Cursor cursor = null;

		try {
			// noinspection ConstantConditions
			cursor = getContentResolver().query(
				Contract.Location.contentUri,
				null,
				"SELECT SUBAREAS WHERE ID = %s",
				new String[] { String.valueOf(""), },
				null
			);

			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int type = CursorHelper.intFromCursor(cursor, "type");
					if (type == 0) {
						Location location = Location.fromCursor(cursor);
						if (location != null && (TextUtils.equals(location.getName(), "US") || TextUtils.equals(location.getName(), "United States"))) {
							Location[] sublocations = queryLocations(location.getId());
							List<Location> states = new ArrayList<Location>();
							for (Location state : sublocations) {
								Location[] cities = queryLocations(state.getId());
								for (Location city : cities) {
									states.add(city);
								}
							}
							return states.toArray(new Location[states.size()]);
						}		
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
		return EMPTY_LOCATIONS_ARRAY;
	}
}
