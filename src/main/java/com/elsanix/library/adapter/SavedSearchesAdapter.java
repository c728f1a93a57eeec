/*
 * Lists saved searches from a database cursor through BaseCursorAdapter, passing each
 * constructor's arguments straight to the base class. newView builds a SavedSearchView, and
 * bindView fills it with a Search made from the cursor's current row. getItem(int) moves the
 * cursor to that position before it converts the row.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.Search;
import com.elsanix.library.view.SavedSearchView;
import com.elsanix.library.view.SavedSearchView_;

public final class SavedSearchesAdapter extends BaseCursorAdapter {

    public SavedSearchesAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public SavedSearchesAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    public SavedSearchesAdapter(Context context, Cursor c) {
        super(context, c);
    }

	@Override
    public Search getItem(int position) {
		Cursor cursor = getCursor();
		if (cursor != null) {
			// This moves the adapter's shared cursor, so it changes the row that other readers of
			// the same cursor see.
			cursor.moveToPosition(position);
		}
		return getItem(cursor);
	}

	private Search getItem(Cursor cursor) {
		return Search.fromCursor(cursor);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Search item = getItem(cursor);
		SavedSearchView savedSearchView = (SavedSearchView)view;
		savedSearchView.setData(item);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Builds the view with the adapter's own context, not the context parameter; filling it is
		// left to bindView.
		return SavedSearchView_.build(getContext());
	}
}
