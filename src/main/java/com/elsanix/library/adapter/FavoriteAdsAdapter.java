/*
 * Base for cursor adapters of favorite ads that hands view creation to a ViewsFactory supplied by
 * subclasses, which also bind each row. The cursor form of newView works out the row's view type
 * and passes it to that factory; every row reports type 0 unless a subclass overrides
 * getItemViewType(Cursor).
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;

public abstract class FavoriteAdsAdapter extends BaseAdsAdapter {

  public FavoriteAdsAdapter(Context context, Cursor c) {
    super(context, c);
  }

  public FavoriteAdsAdapter(Context context, Cursor c, int flags) {
    super(context, c, flags);
  }

  public FavoriteAdsAdapter(Context context, Cursor c, boolean autoRequery) {
    super(context, c, autoRequery);
  }

  protected int getItemViewType(Cursor cursor) {
    return 0;
  }

  abstract public ViewsFactory getViewsFactory();

  @Override
  public abstract void bindView(View view, Context context, Cursor cursor);

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
    return newView(context, getItemViewType(cursor), viewGroup);
  }

  /**
   * Creates a view for an explicit type and is called by the cursor overload; getViewsFactory is
   * called again for every new view.
   */
  public View newView(Context context, int viewType, ViewGroup viewGroup) {
    return getViewsFactory().newView(context, viewType, viewGroup);
  }

}
