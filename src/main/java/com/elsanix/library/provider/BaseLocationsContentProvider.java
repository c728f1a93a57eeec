/*
 * Appends rows describing locations and location headers to a MatrixCursor, for subclasses to
 * build query results from. The plain joinItem methods add five values per row: id, name or text,
 * a type flag (0 for a location, 1 for a header), link, and marshalled data. The joinItemFav
 * methods add seven values: id twice, area type, item type, link, a boolean, and marshalled data.
 * A null location or header adds no row.
 */
package com.elsanix.library.provider;

import android.content.ContentProvider;
import android.database.MatrixCursor;

import com.elsanix.library.model.AutoLocation;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;

/**
 * A basic location synthetic content provider.
 */
public abstract class BaseLocationsContentProvider extends ContentProvider {

	/**
	 * Header rows use type 1 and a null link so they fit the same five-value layout as location
	 * rows.
	 */
	public static void joinItem(MatrixCursor cursor, LocationHeader header) {
		if(header != null){
            cursor.newRow().add(header.getId())
                    .add(header.getText())
                    .add(1)
                    .add(null)
                    .add(header.marshall());
		}
	}

	/**
	 * Auto locations get item type 2; as the more specific overload, this one is chosen over the
	 * Location overload for AutoLocation arguments.
	 */
	protected static void joinItemFav(MatrixCursor cursor, AutoLocation location) {
        joinItemFav(cursor, location, 2);
	}

    protected static void joinItemFav(MatrixCursor cursor, Location location) {
        joinItemFav(cursor, location, 0);
    }

	/**
	 * The sixth value is true for every location row, while header rows from the LocationHeader
	 * overload put false there.
	 */
	private static void joinItemFav(MatrixCursor cursor, Location location, int itemType) {
		if(location != null){
            cursor.newRow().add(location.getId())
									.add(location.getId())
									.add(location.getAreaType().toString())
									.add(itemType)
									.add(location.getLink())
									.add(true)
									.add(location.marshall());
		}
	}

	protected static void joinItem(MatrixCursor cursor, Location location) {
		if(location != null){
            cursor.newRow().add(location.getId())
									.add(location.getName())
                                    .add(0)
									.add(location.getLink())
									.add(location.marshall());
		}
	}

	/**
	 * Header favourite rows take the LOCATION area type, item type 1 and a null link.
	 */
	public static void joinItemFav(MatrixCursor cursor, LocationHeader header) {
		if(header != null){
            cursor.newRow().add(header.getId())
									.add(header.getId())
									.add(Location.AreaType.LOCATION.toString())
									.add(1)
									.add(null)
									.add(false)
									.add(header.marshall());
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

}
