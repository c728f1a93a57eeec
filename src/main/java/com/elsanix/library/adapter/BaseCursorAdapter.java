/*
 * Cursor adapter that also keeps the Context passed to each constructor in its own field, exposed
 * to subclasses through getContext and replaceable with setContext.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class BaseCursorAdapter extends CursorAdapter {

	public BaseCursorAdapter(Context context, Cursor c) {
		super(context, c);
		setContext(context);
	}
	
	public BaseCursorAdapter(Context context, Cursor c, boolean autoRequery) {
		super(context, c, autoRequery);
		setContext(context);
	}

	public BaseCursorAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
		setContext(context);
	}

    protected Context getContext() {
        return context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    private Context context;
}
