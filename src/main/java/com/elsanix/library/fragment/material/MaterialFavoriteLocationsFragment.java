package com.elsanix.library.fragment.material;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialFavoriteLocationsAdapter;
import com.elsanix.library.common.AdapterNotificationHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.NotifyType;
import com.elsanix.library.common.RecyclerSwipeHelper;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.interfaces.DeleteListItemHelper;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.extra.material.ToolbarUpIndicatorProducer;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;

import java.util.ArrayList;
import java.util.Map;

/**
 * The areas the ads are searched in. The list holds the automatic location switch and every
 * stored location, checked when it is a favourite; tapping a row adds or removes it (the adapter
 * does that), and a stored area's row swiped away deletes it. New areas are found with the search
 * field: its suggestions come from the locations, and picking one makes it a favourite (the main
 * activity does that).
 */
@AFragmentPage(vvalue = R.string.page_material_favorite_locations)
@AReceiver(vvalue = R.string.receiver_fragment_favorite_locations)
public class MaterialFavoriteLocationsFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor>, DeleteListItemHelper {

    protected static final int LOCATIONS_LOADER = 1;
    protected static final int FAVORITE_LOCATIONS_LOADER = 2;

    protected InputMethodManager inputMethodManager;
    protected Button addLocationButton;
    protected EmptyRecyclerView listView;
    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;
    protected SearchViewEx searchViewEx;
    protected View favoriteLocationsToolbarCard;
    protected Toolbar favoriteLocationsToolbar;
    protected Toolbar favoriteLocationsToolbarBlue;

    private MaterialFavoriteLocationsAdapter adapter;

    /**
     * The favourite locations proxy tells of its changes on the locations uri, so both lists are
     * loaded again from there.
     */
    private final ContentObserver locationsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            if (isAdded()) {
                reload(LOCATIONS_LOADER);
                reload(FAVORITE_LOCATIONS_LOADER);
            }
        }
    };

    protected void onInitViews() {
        hideSearchActionBar();
        getToolbarNotifier().action();
        favoriteLocationsToolbar.setNavigationOnClickListener(view -> showPageBack());

        searchViewEx.applySearchableInfo(getActivity());
        searchViewEx.setQueryHint(getSafeString(R.string.view_search_add_location_hint));
        addLocationButton.setOnClickListener(view -> {
            searchViewEx.setIconified(false);
            searchViewEx.requestFocus();
            inputMethodManager.showSoftInput(searchViewEx.findFocus(), InputMethodManager.SHOW_IMPLICIT);
        });

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MaterialFavoriteLocationsAdapter(getActivity(), null);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        new RecyclerSwipeHelper(getActivity()).createItemTouchHelperSwipe(ItemTouchHelper.LEFT, this).attachToRecyclerView(listView);

        getLoaderManager().initLoader(LOCATIONS_LOADER, null, this);
        getLoaderManager().initLoader(FAVORITE_LOCATIONS_LOADER, null, this);
        getContentResolver().registerContentObserver(Contract.Location.contentUri, false, locationsObserver);
    }

    @Override
    public void onDestroyView() {
        getContentResolver().unregisterContentObserver(locationsObserver);
        super.onDestroyView();
    }

    @Override
    public Toolbar getToolbar() {
        if (favoriteLocationsToolbar != null) {
            favoriteLocationsToolbar.setNavigationIcon(ToolbarUpIndicatorProducer.backArrow(favoriteLocationsToolbar));
        }
        return favoriteLocationsToolbar;
    }

    // The page shows its own search field, so the activity's search bar is hidden.
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
    }

    /** A stored area's row swiped away: the area leaves the stored locations. */
    @Override
    public void deleteItem(int index) {
        ContentProvidersHelper.flocations().deleteLocation(adapter.getCursorAdapter().getItem(index));
    }

    private void reload(int loaderId) {
        Loader<Cursor> loader = getLoaderManager().getLoader(loaderId);
        if (loader != null) {
            loader.onContentChanged();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOCATIONS_LOADER:
                return new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri, null,
                        Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS, null, null);
            case FAVORITE_LOCATIONS_LOADER:
                return new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri, null,
                        Contract.FavoriteLocation.SELECT_FAVORITE_LOCATIONS, new String[]{"1"}, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOCATIONS_LOADER:
                // the rows removed or inserted are told as such (a swiped row leaves the list)
                Map<NotifyType, ArrayList<Integer>> changes = AdapterNotificationHelper.notifyAdapter(adapter.getCursorAdapter().getCursor(), data);
                adapter.swapCursor(data);
                for (Map.Entry<NotifyType, ArrayList<Integer>> change : changes.entrySet()) {
                    adapter.handleAction(change.getKey(), change.getValue().toArray(new Integer[0]));
                }
                break;
            case FAVORITE_LOCATIONS_LOADER:
                adapter.swapFavorites(data);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (adapter != null) {
            if (loader.getId() == LOCATIONS_LOADER) {
                adapter.swapCursor(null);
            } else {
                adapter.swapFavorites(null);
            }
        }
    }

    @Override
    public Object notify(Bundle data) {
        switch (extractAction(data)) {
            case Constants.ACTION_GO_BACK:
                showPageBack();
                return true;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_favorite_locations;
            case Constants.ACTION_LOCATION_PERMISSION_GRANTED:
                // the location permission that the near me switch asked for is granted: near me goes on
                adapter.autoLocationModeChanged(true);
                return true;
        }
        return super.notify(data);
    }

    /**
     * Back leads to the categories page as it was left, as from the ad page opened there: its tabs come back with their
     * state and load again (the areas may have changed).
     */
    protected void showPageBack() {
        if (inputMethodManager != null && searchViewEx != null) {
            inputMethodManager.hideSoftInputFromWindow(searchViewEx.getWindowToken(), 0);
        }
        showCategoriesPageBack();
    }

    @AFragmentsTransition(animationIn = R.animator.push_show, animationOut = R.animator.push_hide, page = R.string.page_material_categories,
            restoreState = true, target = R.id.activity_frame, uniquePage = true)
    public Bundle showCategoriesPageBack() {
        return null;
    }
}
