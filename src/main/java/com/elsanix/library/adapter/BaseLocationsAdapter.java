/*
 * Shows a list of locations whose rows carry a type column. Type 0 and 2 rows become Location
 * objects and type 1 rows become LocationHeader objects, and each type gets its view from the
 * subclass's views factory. swapFavorites turns a favorites cursor into two sorted arrays of its
 * type-0 locations, one ordered by id and one by parent id. isFavorite binary-searches both
 * arrays, together with the auto-location preference, to decide whether a row is marked as
 * favorite.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.LocationHeader;
import com.velvetro.aspects.annotations.AFieldAccessor;

import java.util.Arrays;
import java.util.Comparator;

@SuppressWarnings("ConstantConditions")
public abstract class BaseLocationsAdapter extends BaseCursorAdapter {

	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;

    /**
     * Owned by the adapter: replaced and closed only through swapFavorites.
     */
    private Cursor favoritesCursor;
    /**
     * Favorite locations sorted with ID_COMPARATOR; null when no favorites cursor is set.
     */
    private Location[] favoritesById;
    /**
     * The same favorite locations sorted by parent id, for finding a favorite child of a given
     * location.
     */
    private Location[] favoritesByParentId;

    public BaseLocationsAdapter(Context context, Cursor c) {
        super(context, c);
    }
    
    public BaseLocationsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public BaseLocationsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Checks run in order. The auto-location entry follows the auto-location preference, and the
     * current auto location is not marked while that mode is on. Continents, observeable states
     * and subareas with selected subareas are never marked. Subareas and plain locations match
     * only by id, while any other type also counts when a favorite has it as parent.
     */
    public boolean isFavorite(Location location) {
    	if(location == null) {
    		return false;
    	}
    	
    	if(location.getId() == R.string.id_locations_auto) {
    		return Prefs.i().p().autoLocationModeEnabled().get();
    	}

    	if(location.equals(getAutoLocation()) && Prefs.i().p().autoLocationModeEnabled().get()) {
    		return false;
    	}
    	
    	if(location.getAreaType() == Location.AreaType.CONTINENT || (location.getAreaType() == Location.AreaType.STATE && location.observeable())) {
            return false;
        }
    	
    	boolean byId = isFavoriteById(location);

        if (location.getAreaType() == Location.AreaType.SUBAREAS && location.getSelectedSubareasCount() > 0) {
            return false;
        }

    	if (location.getAreaType() == Location.AreaType.SUBAREAS || location.getAreaType() == Location.AreaType.LOCATION) {
    		return byId;
    	}
    	
    	return byId || isFavoriteByParentId(location);
    }
    
    /**
     * Arrays.binarySearch passes array elements as lhs and the searched location as rhs, so this
     * finds a favorite whose parent id equals the location's ref id, or its id when the ref id is
     * negative.
     */
    private boolean isFavoriteByParentId(Location location) {
		return (getFavoritesByParentId() != null && Arrays.binarySearch(getFavoritesByParentId(), location, PARENT_ID_SEARCH_COMPARATOR) >= 0);
	}

    private boolean isFavoriteById(Location location) {
        return getFavoritesById() != null && Arrays.binarySearch(getFavoritesById(), location, ID_COMPARATOR) >= 0;
    }
    
    private Location[] getFavoritesById() {
		return favoritesById;
	}

	private void setFavoritesById(Location[] favoritesById) {
		this.favoritesById = favoritesById;
	}

	private Location[] getFavoritesByParentId() {
		return favoritesByParentId;
	}

	private void setFavoritesByParentId(Location[] favoritesByParentId) {
		this.favoritesByParentId = favoritesByParentId;
	}

	/**
	 * Row type decides the model: 0 and 2 give a Location, 1 a LocationHeader; other types or a
	 * non-cursor item give null.
	 */
	@Override
    public Object getItem(int position) {
        Object baseCursor = super.getItem(position);

        if(baseCursor != null && baseCursor instanceof Cursor) {
            Cursor cursor = (Cursor) baseCursor;

        	int itemViewType = getItemViewType(position);

            switch (itemViewType) {
				case 0:
				case 2: {

					return Location.fromCursor(cursor);
				}
				case 1: {

					return LocationHeader.fromCursor(cursor);
				}
			}
        }

        return null;
    }
    
    /**
     * Reads the type column of the cursor's current row through CursorHelper.
     */
    protected int getItemViewType(Cursor cursor) {
    	return CursorHelper.intFromCursor(cursor, "type");
    }

	@Override
	public int getViewTypeCount() {
		return 3;
	}
    
    /**
     * Falls back to type 0 when the base item is not a cursor.
     */
    @Override
    public int getItemViewType(int position) {
    	Object baseCursor = super.getItem(position);

        if(baseCursor != null && baseCursor instanceof Cursor) {
        	return getItemViewType((Cursor)baseCursor);
        }
        
    	return 0;
    }

	public abstract ViewsFactory getViewsFactory();

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return newView(context, getItemViewType(cursor), parent);
	}

	public View newView(Context context, int itemViewType, ViewGroup parent) {
		return getViewsFactory().newView(context, itemViewType, parent);
	}
	
	public void swapFavorites(Cursor newFavoritesCursor) {
        Cursor oldCursor = favoritesCursor;
        if(oldCursor != newFavoritesCursor && oldCursor != null && !oldCursor.isClosed()) {
        	favoritesCursor.close();
        }
        favoritesCursor = newFavoritesCursor;

        // Arrays are sized to the whole cursor and trimmed afterwards to the number of type-0
        // rows, since other rows are skipped.
        if(newFavoritesCursor != null) {

        	int idx = 0;
            Location[] filter = new Location[newFavoritesCursor.getCount()];
            Location[] fav_filter = new Location[filter.length];

            for (newFavoritesCursor.moveToFirst(); !newFavoritesCursor.isAfterLast(); newFavoritesCursor.moveToNext()) {

            	int itemViewType = getItemViewType(newFavoritesCursor);

                if(itemViewType == 0) {
                    Location location = Location.fromCursor(newFavoritesCursor);

                    filter[idx] = fav_filter[idx] = location;

                    idx++;
                }
            }

            filter = Arrays.copyOf(filter, idx);
            fav_filter = Arrays.copyOf(fav_filter, idx);

            // Both arrays hold the same Location objects in different orders; each order matches
            // the comparator used to search it.
            Arrays.sort(filter, ID_COMPARATOR);
            Arrays.sort(fav_filter, PARENT_ID_SORT_COMPARATOR);

            setFavoritesById(filter);
            setFavoritesByParentId(fav_filter);
            notifyDataSetChanged();
        } else {
        	// Without a favorites cursor nothing is favorite by id or parent, and the list is
        	// invalidated rather than just changed.
        	setFavoritesById(null);
        	setFavoritesByParentId(null);
        	notifyDataSetInvalidated();
        }
    }

	private static final Comparator<Location> ID_COMPARATOR = new Comparator<Location>() {

		@Override
		public int compare(Location lhs, Location rhs) {
			return lhs.getId() == rhs.getId() ? 0 : lhs.getId() >  rhs.getId() ? 1 : -1;
		}
	};

	private static final Comparator<Location> PARENT_ID_SEARCH_COMPARATOR = new Comparator<Location>() {

		@Override
		public int compare(Location lhs, Location rhs) {

			// The ref id takes precedence when it is zero or more.
			int searchId = rhs.getRefId() >= 0 ? rhs.getRefId() : rhs.getId();

			return lhs.getParentId() == searchId ? 0 : lhs.getParentId() >  searchId ? 1 : -1;
		}
	};


	private static final Comparator<Location> PARENT_ID_SORT_COMPARATOR = new Comparator<Location>() {

		@Override
		public int compare(Location lhs, Location rhs) {
			return lhs.getParentId() == rhs.getParentId() ? 0 : lhs.getParentId() >  rhs.getParentId() ? 1 : -1;
		}
	};


	// the read of this field is intercepted by FieldAccessorAspect
	private Location getAutoLocation() {
		return (Location) location;
	}
}
