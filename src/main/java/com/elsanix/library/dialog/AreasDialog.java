/*
 * Shows the locations under one location link as a multi-choice list and lets the user toggle each
 * one as a favorite, writing every toggle straight to the favorites provider. Two cursor loaders
 * feed one adapter: one supplies the locations, the other the favorite rows the adapter checks
 * against. A callback on the shared two-action notifier records each row's favorite state once
 * both loads have finished. Done keeps the changes, while Cancel walks the rows and writes back
 * any state that differs from that record.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialAreasAdapter;
import com.elsanix.library.common.LocationHelper;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.model.Location;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;

import java.util.HashMap;

public final class AreasDialog extends BaseDialog implements LoaderManager.LoaderCallbacks<Cursor>
{

    // Private constants
    private static final String EXTRA_LOCATION_LINK = "EXTRA_LOCATION_LINK";

    // Loader identifiers
    protected static final int LOCATIONS_LOADER = 1;
    /**
     * Loader ids that onCreateLoader, onLoadFinished and onLoaderReset switch on; a load reaches
     * the adapter only if its id matches one of their cases.
     */
    protected static final int FAVORITE_LOCATIONS_LOADER = 2;

    // Private fields
    private MaterialAreasAdapter locationsAdapter;
    /**
     * Favorite state of each location id when both loads first completed; revertFavoriteChanges
     * leaves alone any id that is absent from this map.
     */
    private HashMap<Integer, Boolean> savedState = new HashMap<>();

    private String locationLink;

    /**
     * Tracks the two loads: completeAction1 belongs to the locations loader and completeAction2 to
     * the favorites loader, and action() is called after either one.
     */
    private TwoActionsNotifier twoActionsNotifier = new TwoActionsNotifier();

    /**
     * Use this factory method to create a new instance of this dialog
     */
    public static AreasDialog newInstance(String locationLink)
    {
        AreasDialog dialog = new AreasDialog();
        // The link travels in the arguments bundle, so onCreateDialog can read it back, including
        // when the fragment is recreated.
        Bundle extras = new Bundle();
        extras.putString(EXTRA_LOCATION_LINK, locationLink);
        dialog.setArguments(extras);
        return dialog;
    }

    public TwoActionsNotifier getTwoActionsNotifier()
    {
        return twoActionsNotifier;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Restore extras
        Bundle extras = getArguments();

        // Precondition: the dialog is built through newInstance; otherwise getArguments() returns
        // null here.
        locationLink = extras.getString(EXTRA_LOCATION_LINK);

        // Remember the initial favorite states once both loaders have finished
        getTwoActionsNotifier().addCallback(new Runnable()
        {
            @Override
            public void run()
            {
                // Removing the callback first keeps the baseline from the first time both loads
                // complete, so a later load cannot overwrite it with states the user has already
                // toggled.
                getTwoActionsNotifier().removeCallback(this);

                int count = getLocationsAdapter().getCount();
                for (int i = 0; i < count; i++)
                {
                    Object obj = getLocationsAdapter().getItem(i);
                    if (obj instanceof Location)
                    {
                        Location ls = (Location) obj;
                        // Baseline keyed by location id; revertFavoriteChanges compares every row
                        // against this map.
                        getSavedState().put(ls.getId(), getLocationsAdapter().isFavorite(ls));
                    }
                }
            }
        });

        // initLoader reuses an existing loader with the same id, so a recreated dialog keeps its
        // loaders instead of starting new ones.
        getLoaderManager().initLoader(LOCATIONS_LOADER, null, this);
        getLoaderManager().initLoader(FAVORITE_LOCATIONS_LOADER, null, this);

        FragmentActivity activity = getActivity();
        // Created with a null cursor; rows appear once the locations loader swaps its cursor in.
        locationsAdapter = new MaterialAreasAdapter(activity, null, true);
        AlertDialog result = new AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_areas_title)
            .setAdapter(locationsAdapter, (dialog, which) -> {

            })
            .setPositiveButton(
                R.string.common_done,
                (dialog, id) -> {
                    // Done keeps every toggle already written to the provider; nothing is undone
                    // on this path.
                    LocationHelper.locationsAddedInflux();
                    dialog.dismiss();
                }
            )
            .setNegativeButton(
                R.string.common_cancel,
                (dialog, id) -> revertFavoriteChanges(dialog, id)
            ).create();
        // Rows must not take focus so that taps reach the list's item click listener, and multiple
        // choice lets several rows show as checked at once.
        result.getListView().setItemsCanFocus(false);
        result.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // A tap writes the opposite of the row's current favorite state to the provider, so a
        // favorite row is unfavorited and the reverse; only Location items react.
        result.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Object locationObj = getLocationsAdapter().getItem(position);
                if (locationObj instanceof Location)
                {
                    Location locationSubarea = (Location) locationObj;
                    if (getLocationsAdapter().isFavorite(locationSubarea))
                        ContentProvidersHelper.flocations().unfavorite(locationSubarea);
                    else
                        ContentProvidersHelper.flocations().favorite(locationSubarea);
                }
            }
        });
        return result;
    }

    private MaterialAreasAdapter getLocationsAdapter()
    {
        return locationsAdapter;
    }

    private HashMap<Integer, Boolean> getSavedState()
    {
        return savedState;
    }

    private void revertFavoriteChanges(DialogInterface dialog, int id)
    {
        LocationHelper.locationsAddedInflux();

        int count = getLocationsAdapter().getCount();
        for (int i = 0; i < count; i++)
        {
            Object obj = getLocationsAdapter().getItem(i);
            if (obj instanceof Location)
            {
                Location ls = (Location) obj;
                // A null baseline means the row was not present when both loads first finished, so
                // its current state is kept as is.
                Boolean oldState = getSavedState().get(ls.getId());
                if (oldState == null)
                    continue;
                boolean newState = getLocationsAdapter().isFavorite(ls);

                // Example: baseline true and now false means oldState is true, so favorite(ls)
                // restores it; baseline false and now true leads to unfavorite(ls).
                if (newState != oldState)
                {
                    if (!oldState)
                        ContentProvidersHelper.flocations().unfavorite(ls);
                    else
                    {
                        ContentProvidersHelper.flocations().favorite(ls);
                        // favorite() of the whole-area row also restores its subareas, the rows after it.
                        if (ls.getAreaType() == Location.AreaType.SUBAREAS)
                            break;
                    }
                }
            }
        }
        // The dialog is dismissed after the loop even when no row changed.
        dialog.dismiss();
    }

    private String getLocationLink()
    {
        return locationLink;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loadedId, Bundle extras)
    {
        // The locations query passes the link as its only selection argument; String.valueOf turns
        // a null link into the text "null".
        switch (loadedId)
        {
            case LOCATIONS_LOADER:
                return new CursorLoader(
                    getActivity(),
                    Contract.Location.contentUri,
                    null,
                    "SELECT SUBAREAS WHERE LINK = %s",
                    new String[]{String.valueOf(getLocationLink())},
                    null);

            // Selects the favorite rows whose marked column equals "1".
            case FAVORITE_LOCATIONS_LOADER:
                return new CursorLoader(
                    getActivity(),
                    Contract.FavoriteLocation.contentUri,
                    null,
                    "marked = ?",
                    new String[]{String.valueOf("1")},
                    null);

            // An unknown id gets no loader.
            default:
                return null;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        switch (loader.getId())
        {
            // Drops the adapter's reference to the old cursor when that loader resets; the null
            // check covers a reset that arrives before the adapter is built.
            case LOCATIONS_LOADER:
            {
                CursorAdapter adapter = getLocationsAdapter();
                if (adapter != null)
                    adapter.swapCursor(null);
                break;
            }
            case FAVORITE_LOCATIONS_LOADER:
            {
                MaterialAreasAdapter adapter = getLocationsAdapter();
                if (adapter != null)
                    adapter.swapFavorites(null);
                break;
            }
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        // Each load hands its cursor to the adapter, marks its own half done and then calls
        // action(), so the baseline callback runs after whichever of the two loads finishes last.
        switch (loader.getId())
        {
            case LOCATIONS_LOADER:
                getLocationsAdapter().swapCursor(data);
                getTwoActionsNotifier().completeAction1();
                getTwoActionsNotifier().action();
                break;

            case FAVORITE_LOCATIONS_LOADER:
                getLocationsAdapter().swapFavorites(data);
                getTwoActionsNotifier().completeAction2();
                getTwoActionsNotifier().action();
                break;
        }
    }

}
