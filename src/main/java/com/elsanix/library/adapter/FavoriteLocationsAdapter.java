/*
 * Abstract cursor adapter for favorite locations that leaves both the ViewsFactory and row binding
 * to subclasses, and passes each constructor's cursor and flags straight to BaseLocationsAdapter.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.elsanix.library.interfaces.ViewsFactory;

public abstract class FavoriteLocationsAdapter extends BaseLocationsAdapter {

  private ViewsFactory viewsFactory;

  public FavoriteLocationsAdapter(Context context, Cursor c) {
    super(context, c);
  }

  public FavoriteLocationsAdapter(Context context, Cursor c, int flags) {
    super(context, c, flags);
  }

  public FavoriteLocationsAdapter(Context context, Cursor c,
                                  boolean autoRequery) {
    super(context, c, autoRequery);
  }

  /**
   * Declared abstract again so that each subclass must supply its own factory.
   */
  @Override
  abstract public ViewsFactory getViewsFactory();

  @Override
  public abstract void bindView(View view, Context context, Cursor cursor);

}
