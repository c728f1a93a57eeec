/*
 * Binds ad rows through a views factory supplied by subclasses. newView picks the view type from
 * the cursor and asks the factory for a view. bindView turns the cursor row into an Ad, swaps in
 * any loaded copy kept by the base adapter, and passes position, view and ad to the subclass's
 * bindView.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.model.Ad;

public abstract class AdsAdapter extends BaseAdsAdapter {

    public abstract ViewsFactory getViewsFactory();

    public abstract void bindView(int position, View view, Ad data);

    public AdsAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public AdsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public AdsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Treats the cursor's current row index as the list position; a null cursor gives
     * IGNORE_ITEM_VIEW_TYPE.
     */
    protected int getItemViewType(Cursor cursor) {
        return cursor != null ? super.getItemViewType(cursor.getPosition()) : IGNORE_ITEM_VIEW_TYPE;
    }

    public View newView(Context context, int itemViewType, ViewGroup parent) {
        return getViewsFactory().newView(context, itemViewType, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Ad data = Ad.fromCursor(cursor);

        data = exchangeAd(data);

        bindView(cursor != null ? cursor.getPosition() : -1, view, data);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, getItemViewType(cursor), parent);
    }
}
