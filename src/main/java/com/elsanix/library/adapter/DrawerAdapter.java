/*
 * Adapts a cursor of drawer rows into list views, choosing a simple view or a switcher view for
 * each row from its drawer item type. Each row becomes a DrawerItem through DrawerItem.fromCursor.
 * The enum ordinal of the item type is used as the view type, so newView and bindView both work
 * out the type from the cursor's current position and must agree on it.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.view.DrawerItemSimpleView;
import com.elsanix.library.view.DrawerItemSimpleView_;
import com.elsanix.library.view.DrawerItemSwitcherView;
import com.elsanix.library.view.DrawerItemSwitcherView_;

public final class DrawerAdapter extends BaseCursorAdapter {

    public DrawerAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public DrawerAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    public DrawerAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }


    @Override
    public DrawerItem getItem(int position) {
        Object obj = super.getItem(position);
        // The base class result is used only when it is a Cursor, which is then read into a
        // DrawerItem; any other result gives null instead of an item.
        return obj instanceof Cursor ? DrawerItem.fromCursor((Cursor) obj) : null;
    }

    /**
     * Turns the cursor's current row back into its enum type by reading the position and reusing
     * the int view type, so an ordinal n gives values()[n].
     */
    private DrawerItem.DrawerItemType getItemViewType(Cursor cursor) {
        int position = cursor.getPosition();
        return DrawerItem.DrawerItemType.values()[getItemViewType(position)];
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        switch (getItemViewType(cursor)) {
            case SIMPLE:
                DrawerItemSimpleView simpleView = (DrawerItemSimpleView) view;
                simpleView.setData(DrawerItem.fromCursor(cursor));
                break;
            case SWITCHER:
                DrawerItemSwitcherView switcherView = (DrawerItemSwitcherView) view;
                switcherView.setData(DrawerItem.fromCursor(cursor));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the row's DrawerItemType, which keeps it within the
        // range set by getViewTypeCount.
        return getItem(position).getDrawerItemType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per enum constant, matching the ordinals that getItemViewType
        // returns.
        return DrawerItem.DrawerItemType.values().length;
    }

    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        switch (getItemViewType(c)) {
            case SIMPLE:
                return DrawerItemSimpleView_.build(getContext());
            case SWITCHER:
                return DrawerItemSwitcherView_.build(getContext());
        }
        return null;
    }
}
