/*
 * Supplies default ManageableFragment behaviour: activate does nothing, deactivate returns a new
 * empty Bundle, and notify answers only the find-view action, returning null otherwise. It keeps
 * the view passed to onViewCreated for view(), holds a Bundle through the deactivateBundle setter
 * and getter, and sets adapters only on a non-null list.
 */
package com.elsanix.library.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.view.material.EmptyRecyclerView;

public abstract class BaseManageableFragment extends BaseFragment implements ManageableFragment {
    /**
     * Null until onViewCreated runs.
     */
    private View view;
    /**
     * Null until deactivateBundle(Bundle) is called; deactivateBundle() returns it unchanged.
     */
    private android.os.Bundle deactivateBundle;

    @Override
    public void activate(android.os.Bundle argument, Object... objects) {
        // do nothing
    }

    @Override
    public android.os.Bundle deactivate() {
        return new android.os.Bundle();
    }

    public android.os.Bundle deactivateBundle() {
        return deactivateBundle;
    }

    @Override
    public Object notify(android.os.Bundle notify) {
        // Null tells callers and subclasses the action was not handled.
        Object result = null;

        int actionId = extractAction(notify);
        switch (actionId) {
            case Constants.ACTION_FIND_VIEW_BY_ID:
                int viewId = notify.getInt("EXTRA_ID", 0);
                // A missing EXTRA_ID reads as 0, and 0 or a negative id gives a null result.
                if (viewId > 0) {
                    result = findViewById(viewId);
                }
                break;
        }

        return result;
    }

    @Override
    public void onViewCreated(View newView, android.os.Bundle savedState) {
        super.onViewCreated(newView, savedState);

        view = newView;
    }

    protected void performSafeCursorSwap(ListView listView, ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View view() {
        return view;
    }

    public void deactivateBundle(android.os.Bundle deactivateBundle) {
        this.deactivateBundle = deactivateBundle;
    }

    protected void performSafeCursorSwap(EmptyRecyclerView listView, RecyclerView.Adapter<?> adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }
}
