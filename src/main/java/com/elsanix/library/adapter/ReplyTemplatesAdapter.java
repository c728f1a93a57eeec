/*
 * Lists stored reply templates from a database cursor through BaseCursorAdapter. newView builds a
 * ReplyTemplateView, and bindView fills it with a ReplyTemplate made from the cursor's current
 * row. getItem(int) first moves the cursor to that position and then converts the row the same
 * way.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.view.ReplyTemplateView;
import com.elsanix.library.view.ReplyTemplateView_;

public class ReplyTemplatesAdapter extends BaseCursorAdapter {

	public ReplyTemplatesAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
	}

	public ReplyTemplatesAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
    public ReplyTemplate getItem(int position) {
		Cursor cursor = getCursor();
		if (cursor != null) {
			// This moves the adapter's shared cursor, so it changes the row that other readers of
			// the same cursor see.
			cursor.moveToPosition(position);
		}
		return getItem(cursor);
	}

	private ReplyTemplate getItem(Cursor cursor) {
		return ReplyTemplate.fromCursor(cursor);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ReplyTemplate item = getItem(cursor);
		ReplyTemplateView replyTemplateView = (ReplyTemplateView)view;
		replyTemplateView.setData(item);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Builds the view with the adapter's own context, not the context parameter; filling it is
		// left to bindView.
		return ReplyTemplateView_.build(getContext());
	}
}
