/*
 * Runs a side navigation drawer whose list is filled from the drawer-items content provider
 * through a CursorLoader. The host must call setup with the DrawerLayout before the drawer actions
 * do anything. The list and adapter are set up when onInitViews runs after view creation. A row
 * click, or the restore in onCreate, goes through selectItem, which records the position, checks
 * the row, closes the drawer and, once the adapter exists, passes the adapter's item to the
 * registered listener.
 */
package com.elsanix.library.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.adapter.DrawerAdapter;
import com.elsanix.library.analytics.Influx;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.provider.Contract;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * A pointer to the current callbacks instance.
     */
    private NavigationDrawerListener navigationDrawerListener;

    protected DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    protected View mFragmentContainerView;

    /**
     * Defaults to the first row; onCreate replaces it when saved state is present.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;

    private DrawerAdapter drawerItemsAdapter;

    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * The only loader id the callbacks below handle; onCreateLoader returns null for any other id.
     */
    protected static final int DRAWER_ITEMS_LOADER = 1;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so this fragment receives onOptionsItemSelected for the home button.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when the key is absent, so the first row is selected. The adapter is
        // only created later in onInitViews, so the selectItem call below records the position
        // without notifying the listener.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case DRAWER_ITEMS_LOADER:
                // Returns a new CursorLoader
                return new CursorLoader(
                        getActivity(),
                        // Table to query
                        Contract.DrawerItem.contentUri,
                        // Projection to return
                        null,
                        // No selection clause
                        null,
                        // No selection arguments
                        null,
                        // Default sort order
                        null);
            default:
                // An invalid id was passed in
                return null;
        }
    }

    protected void onInitViews() {
        // Starts or reattaches the drawer-items loader. Its cursor reaches the adapter in
        // onLoadFinished, which skips it while the adapter is still null.
        getLoaderManager().initLoader(DRAWER_ITEMS_LOADER, null, this);

        if (mDrawerListView != null) {
            mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectItem(position);
                }
            });


            // Re-checks the current position, including one restored in onCreate, before the
            // adapter is attached.
            mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);

            // The adapter starts without a cursor; onLoadFinished swaps the loaded cursor in.
            setDrawerItemsAdapter(new DrawerAdapter(getActivity(), null, true));
            mDrawerListView.setAdapter(getDrawerItemsAdapter());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case DRAWER_ITEMS_LOADER:
                if (getDrawerItemsAdapter() != null) {
                    // Drops the adapter's reference to the cursor the loader is about to make
                    // unavailable.
                    getDrawerItemsAdapter().swapCursor(null);
                }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button toggles the start-side drawer. This requires setup to have set
        // mDrawerLayout.
        if (itemId == android.R.id.home) {
            if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // The list is looked up before the base call because the subclass runs onInitViews
            // right after this method returns, and that code needs the list.
            mDrawerListView = (ListView) view.findViewById(R.id.navigation_drawer_list);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The steps run in order: remember the position, check the row, close the drawer, notify the
     * listener. Each step is skipped when its object is missing, so calling this before setup or
     * before the views exist only records the position.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (navigationDrawerListener != null && getDrawerItemsAdapter() != null) {
            navigationDrawerListener.onNavigationDrawerItemSelected(getDrawerItemsAdapter().getItem(position), position);
        }
    }

    public void openDrawer(){
        if (mDrawerLayout != null && mFragmentContainerView != null){
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    public void closeDrawer(){
        if (mDrawerLayout != null && mFragmentContainerView != null){
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    public boolean isDrawerOpen(){
        // False when setup has not supplied a layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void setNavigationDrawerListener(NavigationDrawerListener listener) {
        navigationDrawerListener = listener;
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setup(int fragmentId, DrawerLayout drawerLayout) {
        // mFragmentContainerView is the drawer panel found by fragmentId inside drawerLayout.
        // drawerLayout must be non-null, since the shadow call below uses it without a check.
        mFragmentContainerView = drawerLayout != null ? drawerLayout.findViewById(fragmentId) : null;
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer
        // opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // Each time the drawer finishes opening, settingsAppeared is reported to the analytics
        // singleton.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Influx.INSTANCE.settingsAppeared();
            }
        });
    }

    private DrawerAdapter getDrawerItemsAdapter() {
        return drawerItemsAdapter;
    }

    private void setDrawerItemsAdapter(DrawerAdapter drawerItemsAdapter) {
        this.drawerItemsAdapter = drawerItemsAdapter;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the drawer-items loader is routed; a result that arrives before onInitViews has
        // created the adapter is skipped.
        switch (loader.getId()) {
            case DRAWER_ITEMS_LOADER:
                if (getDrawerItemsAdapter() != null) {
                    getDrawerItemsAdapter().swapCursor(data);
                }
        }
    }

    /**
     * Callbacks interface notified of navigation drawer selections.
     */
    public interface NavigationDrawerListener {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(DrawerItem item, int position);
    }
}
