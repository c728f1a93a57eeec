/*
 * Saves a ListView's scroll state (its own saved state, the first visible position and the pixel
 * top of the first child) into a Bundle and later puts it back. restoreListViewState(Bundle) and
 * restoreListViewState(int) only load pending values into fields. The no-argument
 * restoreListViewState applies them and checks what the list then shows; on a mismatch it counts
 * an attempt and calls postponedRestoreListViewState, which calls it again. A pending restore ends
 * when the list matches, when the attempt count passes 10, or after cancelListViewStateRestoring.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;

/**
 * This class is a base for all listview fragments.
 * This class should be used for managing listviews and adapter contents.
 */
public abstract class BaseListFragment extends BaseManageableFragment {
    public static final String EXTRA_LIST_VIEW_STATE = "EXTRA_LIST_VIEW_STATE";
    public static final String EXTRA_LIST_VIEW_POSITION = "EXTRA_LIST_VIEW_POSITION";
    public static final String EXTRA_LIST_VIEW_ITEM_POSITION = "EXTRA_LIST_VIEW_ITEM_POSITION";

    /**
     * Marker compared by identity: a pending state equal to it means scroll to a position without
     * applying saved ListView state.
     */
    private static final Bundle EMPTY_BUNDLE = new Bundle();

    /**
     * Null means nothing is waiting to be restored.
     */
    private Parcelable listViewState;

    private int listViewPosition;
    /**
     * Pixel top of the first visible row; it is negative when that row is partly scrolled off,
     * e.g. -40.
     */
    private int listViewItemPosition;

    /**
     * Goes back to zero only through resetRestoreAtempts.
     */
    private int restoreListViewStateAttempts;
    private boolean cancelListViewStateRestoring;

    protected void cancelListViewStateRestoring() {
        cancelListViewStateRestoring = true;
    }

    protected abstract ListView getListView();

    protected boolean isCancelListViewStateRestoring() {
        return cancelListViewStateRestoring;
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreListViewState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveListViewState(outState);
        super.onSaveInstanceState(outState);
    }

    protected void performSafeCursorSwap(ListAdapter adapter) {
        ListView listView = getListView();
        performSafeCursorSwap(listView, adapter);
    }

    @ABackground(delay = 100)
    public void postponedRestoreListViewState() {
        restoreListViewState();
    }

    protected void resetRestoreAtempts() {
        restoreListViewStateAttempts = 0;
    }

    /**
     * For example, restoreListViewState(25) followed by restoreListViewState() scrolls row 25 to
     * the top edge with offset 0.
     */
    protected void restoreListViewState(int position) {
        listViewPosition = position;
        listViewItemPosition = 0;

        listViewState = EMPTY_BUNDLE;
    }

    protected void saveListViewState(Bundle outState) {
        ListView view = getListView();
        saveListViewState(view, outState);
    }

    /**
     * A null view writes nothing, so a later read falls back to position 0, offset 0 and no state.
     */
    protected static void saveListViewState(ListView view, Bundle outState) {
        if (view != null) {
            outState.putParcelable(EXTRA_LIST_VIEW_STATE, view.onSaveInstanceState());

            outState.putInt(EXTRA_LIST_VIEW_POSITION, view.getFirstVisiblePosition());

            View item = view.getChildAt(0);
            outState.putInt(EXTRA_LIST_VIEW_ITEM_POSITION, item != null ? item.getTop() : 0);
        }
    }

    /**
     * Re-sets the adapter the list already holds.
     */
    protected void performSafeCursorSwap(ListView listView) {
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            performSafeCursorSwap(listView, adapter);
        }
    }

    protected void restoreListViewState(Bundle savedInstanceState) {
        // A missing key leaves the state null, which makes restoreListViewState() do nothing.
        listViewState = savedInstanceState.containsKey(EXTRA_LIST_VIEW_STATE) ? savedInstanceState.<Parcelable>getParcelable(EXTRA_LIST_VIEW_STATE) : null;
        listViewPosition = savedInstanceState.getInt(EXTRA_LIST_VIEW_POSITION, 0);
        listViewItemPosition = savedInstanceState.getInt(EXTRA_LIST_VIEW_ITEM_POSITION, 0);
    }

    @AMainThread
    public void restoreListViewState() {
        ListView listView = getListView();
        if (listView != null) {
            // The count is checked before it is raised, so the list is tried at most 11 times; the
            // call that finds 11 drops the pending state.
            if (isCancelListViewStateRestoring() || restoreListViewStateAttempts > 10) {
                listViewState = null;
            }

            if (listViewState != null) {
                if (listViewState != EMPTY_BUNDLE) {
                    listView.onRestoreInstanceState(listViewState);
                }

                // The position and offset are applied after any restored ListView state, so they
                // win.
                listView.setSelectionFromTop(listViewPosition, listViewItemPosition);

                // Reads what the list shows now; before layout these can differ from the request,
                // which triggers a retry.
                View firstChild = listView.getChildAt(0);
                int firstChildPosition = listView.getFirstVisiblePosition();
                int firstChildTop = firstChild != null ? firstChild.getTop() : 0;

                // Retry later until the list really shows the requested position
                if (listViewPosition == firstChildPosition && listViewItemPosition == firstChildTop) {
                    listViewState = null;
                } else {
                    restoreListViewStateAttempts++;

                    postponedRestoreListViewState();
                }
            }
        }
    }
}
