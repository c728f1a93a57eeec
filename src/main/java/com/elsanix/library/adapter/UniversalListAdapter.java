/*
 * Renders a cursor-backed list whose rows differ in kind, taking each row's kind from the ordinal
 * of its UniversalListItem type. That ordinal picks the view class newView builds and decides
 * through isEnabled whether the row can be clicked. bindView then dispatches on the view's class
 * to fill it with the parsed item. swapCursor records the row count for getItemsCount, and
 * setCapitalize changes how plain item rows are bound.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.view.UniversalListButtonItemView;
import com.elsanix.library.view.UniversalListButtonItemView_;
import com.elsanix.library.view.UniversalListGapItemView_;
import com.elsanix.library.view.UniversalListHeaderItemView;
import com.elsanix.library.view.UniversalListHeaderItemView_;
import com.elsanix.library.view.UniversalListItemView;
import com.elsanix.library.view.UniversalListItemView_;
import com.elsanix.library.view.UniversalSwipeableListItemView;
import com.elsanix.library.view.UniversalSwipeableListItemView_;

public class UniversalListAdapter extends BaseCursorAdapter {

    /**
     * These values are compared with the type ordinals that getItemViewType returns, so each must
     * equal the ordinal of the matching UniversalListItemType constant.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_SWIPEABLE_ITEM = 2;
    public static final int VIEW_TYPE_ITEM_WITH_ARROW = 3;
    public static final int VIEW_TYPE_SWIPEABLE_ITEM_WITH_ARROW = 4;
    public static final int VIEW_TYPE_BUTTON = 5;
    public static final int VIEW_TYPE_GAP = 6;
    public static final int VIEW_TYPE_HTML_ITEM = 7;
    
    protected boolean capitalize;
    /**
     * Row count of the last non-null cursor passed to swapCursor; swapping in null keeps the
     * previous value.
     */
    private int count;

    public UniversalListAdapter(Context context, Cursor c) {
        super(context, c);

    }

    public UniversalListAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public UniversalListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled per position, which is how header and gap
        // rows become unclickable.
        return false;
    }

    @Override
    public UniversalListItem getItem(int position) {
        Object item = super.getItem(position);
        if (item != null && item instanceof Cursor) {
            return UniversalListItem.fromCursor((Cursor) item);
        } else {
            return null;
        }
    }

    public int getItemsCount() {
        return count;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant, so every ordinal from getItemViewType stays below this
        // count.
        return UniversalListItem.UniversalListItemType.values().length;
    }

    @Override
    public boolean isEnabled(int position) {
        int type = getItemViewType(position);
        return type != VIEW_TYPE_HEADER && type != VIEW_TYPE_GAP;
    }

    protected int getItemViewType(final Cursor c) {
        UniversalListItem item = UniversalListItem.fromCursor(c);
        // A row that cannot be parsed into an item is treated as a plain ITEM row.
        return item != null ? item.getUniversalListItemType().ordinal() : UniversalListItem.UniversalListItemType.ITEM.ordinal();
    }

    @Override
    public int getItemViewType(int position) {

        int type;

        Object item = super.getItem(position);
        if (item != null && item instanceof Cursor) {
            type = getItemViewType((Cursor) item);
        } else {
            // Positions that do not yield a Cursor also fall back to ITEM.
            type = UniversalListItem.UniversalListItemType.ITEM.ordinal();
        }

        return type;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor != null) {
            // Counted before the base class takes the cursor; a null cursor leaves count
            // unchanged.
            count = newCursor.getCount();
        }

        return super.swapCursor(newCursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        View view = null;

        // The type comes from the row's cursor, not a position; an ordinal with no case below
        // leaves the view null.
        int type = getItemViewType(cursor);

        switch (type) {
            case VIEW_TYPE_HEADER:
                view = UniversalListHeaderItemView_.build(getContext());
                break;
            case VIEW_TYPE_ITEM:
            case VIEW_TYPE_ITEM_WITH_ARROW:
            // Arrow and HTML rows share the plain item view; only swipeable kinds get the
            // swipeable view.
            case VIEW_TYPE_HTML_ITEM:
                view = UniversalListItemView_.build(getContext());
                break;
            case VIEW_TYPE_SWIPEABLE_ITEM:
            case VIEW_TYPE_SWIPEABLE_ITEM_WITH_ARROW:
                view = UniversalSwipeableListItemView_.build(getContext());
                break;
            case VIEW_TYPE_BUTTON:
                view = UniversalListButtonItemView_.build(getContext());
                break;
            case VIEW_TYPE_GAP:
                view = UniversalListGapItemView_.build(getContext());
                break;
        }

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Dividers are switched on at every bind, so a recycled view always shows one.
        if (view instanceof ViewWithDivider) {
            ((ViewWithDivider) view).setDividerEnabled(true);
        }

        UniversalListItem item = UniversalListItem.fromCursor(cursor);
        // The first matching class wins, so swipeable views are checked before plain item views.
        // Only plain item views receive the capitalize flag, and a view matching none of these
        // classes gets no data.
        if (view instanceof UniversalListHeaderItemView) {
            ((UniversalListHeaderItemView) view).setData(item);
        } else if (view instanceof UniversalSwipeableListItemView) {
            ((UniversalSwipeableListItemView) view).setData(item);
        } else if (view instanceof UniversalListItemView) {
            ((UniversalListItemView) view).setData(item, this.capitalize);
        } else if(view instanceof UniversalListButtonItemView) {
            ((UniversalListButtonItemView) view).setData(item);
        }
    }


    /**
     * Takes effect for rows bound after the call.
     */
    public void setCapitalize(boolean capitalize) {
        this.capitalize = capitalize;
    }

}
