/*
 * Binds a cursor of categories to spinner rows: newView builds a fresh SpinnerCategoryView_ for
 * each row, and bindView fills it with a Category read from the cursor's current row.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.Category;
import com.elsanix.library.view.SpinnerCategoryView_;

public final class SpinnerCategoriesAdapter extends BaseCursorAdapter {

    public SpinnerCategoriesAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public SpinnerCategoriesAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }

    public SpinnerCategoriesAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    @Override
    public Category getItem(int position) {
        // Only a Cursor from the base class is turned into a Category; any other value gives null.
        Object item = super.getItem(position);
        if (item != null && item instanceof Cursor) {
            return Category.fromCursor((Cursor) item);
        }
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((SpinnerCategoryView_) view).setData(Category.fromCursor(cursor));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Builds from the adapter's own context rather than the one passed in.
        return SpinnerCategoryView_.build(getContext());
    }

}
