/*
 * Shows rows from a content provider in a SwipeListView through a CursorLoader: subclasses give
 * the page id and content URI, and may give projection, selection, arguments and sort order.
 * onCreateView inflates the layout and attaches a UniversalListAdapter with no cursor;
 * onViewCreated then calls onInitViews, which starts the loader when a URI exists and wires the
 * listeners, and onLoadFinished and onLoaderReset swap cursors in and out. Tapping a row or its
 * front view calls onItemSelected, while tapping the back view flags deletion and closes the row
 * so that onClosed calls onItemRemoved. notify handles back, animation-end, error, restored and
 * page-id actions and passes unhandled ones to the base class.
 */
package com.elsanix.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.elsanix.library.R;
import com.elsanix.library.adapter.UniversalListAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.model.PageNoFoundErrorMeta;
import com.elsanix.library.model.UniversalListItem;
import com.fortysevendeg.swipelistview.SwipeListView;
import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;

public abstract class BaseUniversalListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = BaseUniversalListFragment.class.getSimpleName();

    /**
     * Loader id passed to initLoader and checked in both loader callbacks; results from other ids
     * are ignored.
     */
    protected static final int DATA_LOADER = 1;
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable backgroundBarDrawable;
    private UniversalListAdapter universalListAdapter;
    private SwipeListView listView;
    /**
     * Compared with getActivity() in showRequestFailedDialog to decide whether the dialog may
     * appear.
     */
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;
    private View contentView;

    /**
     * The two onAttach overloads test Compatibility.atLeastM23() in opposite ways, so this runs
     * from only one of them.
     */
    private void onAttachAction() {
        setupActionBar();
    }

    private Drawable getBackgroundBarDrawable() {
        return backgroundBarDrawable;
    }

    public abstract int getPageId();

    public abstract Uri getContentUri();

    /**
     * Each query hook returns null by default; for a ContentResolver query that means all columns,
     * no row filter and the provider's default order.
     */
    public String[] getProjection() {
        return null;
    }

    public String getSelection() {
        return null;
    }

    public String[] getSelectionArgs() {
        return null;
    }

    public String getSortingOrder() {
        return null;
    }

    private void setUniversalListAdapter(UniversalListAdapter universalListAdapter) {
        this.universalListAdapter = universalListAdapter;
    }

    protected SwipeListView getListView() {
        return listView;
    }

    protected UniversalListAdapter getUniversalListAdapter() {
        return universalListAdapter;
    }

    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        // The notification itself is sent by the annotation's aspect
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object notify(Bundle bundle) {
        // Null marks the action as unhandled so the base class gets it at the end.
        Object result = null;

        switch (extractAction(bundle)) {
            case Constants.ACTION_GO_BACK:
                // Activate the default fragment here.
                if (isAdded()) {
                    showMainCategoriesPage();
                }
                // True is returned even when the fragment is not added, so the base class is never
                // asked.
                result = true;
                break;
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }

                // False, unlike null, stops the bundle from reaching the base class.
                result = false;
                break;
            case Constants.ACTION_ERROR:
                if (isAdded()) {
                    // The meta is read only when its key is present.
                    Parcelable meta = bundle.containsKey("EXTRA_PARCELABLE_META") ? bundle.<Parcelable> getParcelable("EXTRA_PARCELABLE_META") : null;
                    String message = bundle.getString("EXTRA_MESSAGE");

                    // The failure dialog is shown only when the bundle carries no meta; with a
                    // meta nothing is shown.
                    if (meta != null) {
                        if (meta instanceof PageNoFoundErrorMeta) {
                        }
                    } else {
                        showRequestFailedDialog(message);
                    }
                }
                // Result stays null here, so the bundle also goes to super.notify; the same holds
                // for ACTION_RESTORED.
                break;
            case Constants.ACTION_RESTORED:
                if (isAdded()) {
                    setupActionBar();
                }
                break;
            case Constants.ACTION_PAGE_ID:
                // The page id is boxed to a non-null Integer, so the base class is not asked.
                result = getPageId();
                break;
        }

        // Pass all other actions on to the base class
        if (result == null) {
            result = super.notify(bundle);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle arguments) {
        // The loader id and arguments are ignored; the query comes entirely from the subclass
        // hooks.
        return new CursorLoader(getActivity(), getContentUri(), getProjection(), getSelection(), getSelectionArgs(), getSortingOrder());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies a view it is returned as is, and listView and the adapter
        // are not set here.
        if(contentView==null) {
            contentView = inflater.inflate(R.layout.fragment_universal_list, container, false);
            listView = (SwipeListView) contentView.findViewById(R.id.universal_list);

            // Starts without a cursor; rows appear once onLoadFinished swaps one in.
            UniversalListAdapter adapter = new UniversalListAdapter(getActivity(), null);

            setUniversalListAdapter(adapter);

            getListView().setAdapter(adapter);
        }

        return contentView;
    }

    protected void onInitViews() {

        // Runs before the loader starts and before the listeners are set.
        hideSearchActionBar();

        Uri data_uri = getContentUri();
        // Without a URI no loader starts and the adapter keeps no cursor.
        if(data_uri!=null) {
            getLoaderManager().initLoader(DATA_LOADER, null, this);
        }

        SwipeListView listView = getListView();
        if (listView != null) {
            listView.setSwipeListViewListener(new BaseSwipeListViewListener() {
                // Links onClickBackView to onClosed; the listener holds one flag shared by every
                // row.
                private boolean willDelete;

                private boolean isWillDelete() {
                    return willDelete;
                }

                private void setWillDelete(boolean willDelete) {
                    this.willDelete = willDelete;
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onOpened(int position, boolean toRight) {
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClosed(int position, boolean fromRight) {
                    // Only a close started by a back-view tap removes the item; other closes find
                    // the flag false.
                    if (isWillDelete()) {
                        setWillDelete(false);

                        // Swipe positions include header rows, so the header count is subtracted;
                        // with one header, position 3 maps to adapter item 2.
                        Object item = getUniversalListAdapter().getItem(position - getListView().getHeaderViewsCount());
                        if (item instanceof UniversalListItem) {
                            onItemRemoved((UniversalListItem) item);
                        }
                    }
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onListChanged() {
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onMove(int position, float x) {
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onStartOpen(int position, int action, boolean right) {
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onStartClose(int position, boolean right) {
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClickFrontView(int position) {

                    Object item = getUniversalListAdapter().getItem(position - getListView().getHeaderViewsCount());
                    if (item instanceof UniversalListItem) {
                        onItemSelected((UniversalListItem) item);
                    }
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClickBackView(int position) {
                    // The flag is set before closeAnimate so onClosed sees it when the row
                    // finishes closing.
                    setWillDelete(true);
                    getListView().closeAnimate(position);
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onDismiss(int[] reverseSortedPositions) {
                }
            });

            // Screen width minus 100 dp; if the screen is 1080 px wide and dpiToPixels(100f)
            // returns 300, the offset is 780 px.
            listView.setOffsetLeft(ScreenSizeManager.getInstance().screenSize().getWidth() - ResourcesManager.getInstance().dpiToPixels(100f));

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> view_adapter, View view, int position, long id) {

                    // The item comes from the row view's tag rather than the adapter position;
                    // rows tagged otherwise are ignored.
                    Object tag = view.getTag();
                    if (tag instanceof UniversalListItem) {
                        onItemSelected((UniversalListItem) tag);
                    }
                }
            });

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base class has stored the view.
        onInitViews();
    }

    @ANotify(vvalue = R.string.receiver_default_actionbar_header)
    public void setDefaultTitle(int titleId) {
        // The notification itself is sent by the annotation's aspect
    }

    @AMainThread
    protected void setupActionBar() {
        // Subclasses return false from enableActionBar to skip this.
        if (enableActionBar()) {
            setupActionBar(getPageId());
        }
    }

    protected void showRequestFailedDialog(String message) {
        if (isAdded()) {
            // Shown only when this fragment's activity is the front one
            if (getFrontActivity() == getActivity()) {
                // The progress dialog is dismissed before the failure dialog is shown.
                DialogsManager.dismissProgressDialog();
                DialogsManager.showRequestFailedWithotRetryDialog(message);
            }
        }
    }

    protected boolean enableActionBar() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
        case DATA_LOADER:
            getUniversalListAdapter().swapCursor(data);
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == DATA_LOADER) {
            // Swapping in null clears the rows when the loader's cursor is reset.
            getUniversalListAdapter().swapCursor(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    private static Activity getFrontActivity() {
        // Casts the stored object; a null value stays null and then never equals an attached
        // activity.
        return (Activity) frontActivity;
    }

    public abstract void onItemSelected(UniversalListItem item);

    public abstract void onItemRemoved(UniversalListItem item);
}
