/*
 * Shows a list of areas from a cursor, each with a name and a checkbox that reflects whether the
 * area is a favorite; header rows hide both views. getItem turns each row into a Location or a
 * LocationHeader according to the row's "type" column. swapFavorites reads a second cursor of
 * favorites into two sorted arrays, one ordered by id and one by parent id. isFavorite then
 * binary-searches those arrays and picks one of the lookups by the area's type.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.adapter.BaseCursorAdapter;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.db.CursorHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.Location.AreaType;
import com.elsanix.library.model.LocationHeader;
import com.elsanix.library.view.PatchedTextView;
import com.elsanix.library.view.UnpressableCheckBox;

import java.util.Arrays;
import java.util.Comparator;

public final class MaterialAreasAdapter extends BaseCursorAdapter {

    /**
     * Compares ids directly rather than by subtraction, which could overflow when the ids lie far
     * apart.
     */
    private static final Comparator<Location> ID_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(final Location left, final Location right) {
            return left.getId() == right.getId() ? 0 : left.getId() > right.getId() ? 1 : -1;
        }
    };
    /**
     * Orders the favorites by parent id; this must match the left side of
     * PARENT_ID_SEARCH_COMPARATOR, or the binary search would miss matches.
     */
    private static final Comparator<Location> PARENT_ID_SORT_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(final Location left, final Location right) {
            return left.getParentId() == right.getParentId() ? 0 : left.getParentId() > right.getParentId() ? 1 : -1;
        }
    };
    /**
     * Arrays.binarySearch passes the stored favorite as left and the searched key as right. A key
     * with refId -1 and id 7 therefore matches any favorite whose parentId is 7, while a key with
     * refId 12 matches parentId 12.
     */
    private static final Comparator<Location> PARENT_ID_SEARCH_COMPARATOR = new Comparator<Location>() {

        @Override
        public int compare(final Location left, final Location right) {
            final int rightId = right.getRefId() >= 0 ? right.getRefId() : right.getId();
            return left.getParentId() == rightId ? 0 : left.getParentId() > rightId ? 1 : -1;
        }
    };
    // fields
    private Location[] favoritesById;
    private Location[] favoritesByParentId;

    public MaterialAreasAdapter(final Context context, final Cursor cursor) {
	super(context, cursor);
    }

    public MaterialAreasAdapter(final Context context, final Cursor cursor, final boolean autoRequery) {
	super(context, cursor, autoRequery);
    }

    public MaterialAreasAdapter(final Context context, final Cursor cursor, final int flags) {
	super(context, cursor, flags);
    }

    /**
     * Reads the item view type from the row's "type" column.
     * @return Int value of item view type.
     */
    protected int getItemViewType(final Cursor cursor) {
	return CursorHelper.intFromCursor(cursor, "type");
    }

    private Location[] getFavoritesById() {
	return favoritesById;
    }

    private Location[] getFavoritesByParentId() {
	return favoritesByParentId;
    }

    private boolean isFavoriteById(final Location location) {
	// Returns false while no favorites are loaded; otherwise the key is found when some favorite
	// has the same id.
	return getFavoritesById() == null ? false : Arrays.binarySearch(getFavoritesById(), location, ID_COMPARATOR) >= 0 ? true : false;
    }

    private boolean isFavoriteByParentId(final Location location) {
	// True when some favorite is a child of this location, judged by the key's refId, or by its id
	// when refId is negative.
	return getFavoritesByParentId() == null ? false : Arrays.binarySearch(getFavoritesByParentId(), location, PARENT_ID_SEARCH_COMPARATOR) >= 0 ? true
		: false;
    }

    private void setFavoritesById(final Location[] favoritesById) {
	this.favoritesById = favoritesById;
    }

    private void setFavoritesByParentId(final Location[] favoritesByParentId) {
	this.favoritesByParentId = favoritesByParentId;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
	// Reusing holder.
	ViewHolder holder;
	// Views built by newView already carry a holder; the fallback covers any view handed in
	// without one.
	Object tag = view.getTag();
	if (tag instanceof ViewHolder) {
	    holder = (ViewHolder) tag;
	} else {
	    holder = new ViewHolder(view);
	    view.setTag(holder);
	}
	// Binding area name and status.
	Location location = null;
	// getItem ignores the cursor argument and rebuilds the model from the row at the cursor's
	// current position.
	Object object = getItem(cursor.getPosition());
	if (object instanceof Location) {
	    location = (Location) object;
	    holder.areaName.setText(location.getName());
	    holder.areaCheckbox.setChecked(isFavorite(location));
	} else if (object instanceof LocationHeader) {
	    holder.areaCheckbox.setVisibility(View.GONE);
	    holder.areaName.setVisibility(View.GONE);
	}
    }

    @Override
    public Object getItem(final int position) {
	Object item = null;
	Object object = super.getItem(position);
	if (object instanceof Cursor) {
	    Cursor cursor = (Cursor) object;
	    // Types 0 and 2 both become Location and type 1 becomes LocationHeader; any other value
	    // leaves the item null, so bindView changes nothing.
	    switch (getItemViewType(position)) {
	    case 0:
	    case 2:
		item = Location.fromCursor(cursor);
		break;
	    case 1:
		item = LocationHeader.fromCursor(cursor);
	    }
	}
	return item;
    }

    @Override
    public int getItemViewType(final int position) {
	int viewType = 0;
	Object item = super.getItem(position);
	if (item != null && item instanceof Cursor) {
	    Cursor cursor = (Cursor) item;
	    viewType = getItemViewType(cursor);
	}
	return viewType;
    }

    @Override
    public int getViewTypeCount() {
	// Must cover every value of the "type" column, here 0, 1 and 2, for view recycling to keep the
	// layouts apart.
	return 3;
    }

    public boolean isFavorite(final Location location) {
	if (location == null) {
	    return false;
	} else if (location.getId() == R.string.id_locations_auto) {
	    return Prefs.i().p().autoLocationModeEnabled().get().booleanValue();
	} else if (location.getAreaType() == AreaType.CONTINENT || (location.getAreaType() == AreaType.STATE && location.observeable())) {
	    return false;
	} else {
	    boolean favoriteById = isFavoriteById(location);
	    if (location.getAreaType() == AreaType.SUBAREAS) {
		// A subareas entry counts as a favorite only by its own id, and only while none of its
		// subareas is selected.
		return location.getSelectedSubareasCount() <= 0 ? favoriteById : false;
	    } else if (location.getAreaType() == AreaType.LOCATION) {
		return favoriteById;
	    } else {
		// Any other area type is checked when it is a favorite itself or is the parent of a
		// favorite.
		return favoriteById ? true : isFavoriteByParentId(location);
	    }
	}
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
	View view = LayoutInflater.from(context).inflate(R.layout.view_material_area, parent, false);
	view.setTag(new ViewHolder(view));
	return view;
    }

    /**
     * Passing null clears both arrays, so every lookup returns false, and invalidates the data
     * set. The given cursor is moved to its end.
     */
    public void swapFavorites(final Cursor items) {
	if (items != null) {
	    int size = items.getCount();
	    Location[] locationsById = new Location[size];
	    Location[] locationsByParentId = new Location[size];
	    items.moveToFirst();
	    int i = 0;
	    while (!items.isAfterLast()) {
		int itemViewType = getItemViewType(items);
		// Only type 0 rows are kept as favorites, so i counts the kept rows and may stay below
		// size.
		if (itemViewType == 0) {
		    locationsById[i] = locationsByParentId[i] = Location.fromCursor(items);
		    i++;
		}
		items.moveToNext();
	    }
	    // Drop the unused slots left by skipped rows so sorting and searching never see nulls.
	    locationsById = Arrays.copyOf(locationsById, i);
	    locationsByParentId = Arrays.copyOf(locationsByParentId, i);
	    // Both arrays hold the same Location objects, each sorted for its own search comparator.
	    Arrays.sort(locationsById, ID_COMPARATOR);
	    Arrays.sort(locationsByParentId, PARENT_ID_SORT_COMPARATOR);
	    setFavoritesById(locationsById);
	    setFavoritesByParentId(locationsByParentId);
	    notifyDataSetChanged();
	} else {
	    setFavoritesById(null);
	    setFavoritesByParentId(null);
	    notifyDataSetInvalidated();
	}
    }

    /**
     * Holds the two child views so that binding avoids repeated findViewById calls.
     */
    public static final class ViewHolder {

	public UnpressableCheckBox areaCheckbox;
	public PatchedTextView areaName;

	public ViewHolder(final View view) {
	    areaCheckbox = (UnpressableCheckBox) view.findViewById(R.id.area_checkbox);
	    areaName = (PatchedTextView) view.findViewById(R.id.area_name);
	}
    }
}
