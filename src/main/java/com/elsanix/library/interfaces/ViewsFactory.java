package com.elsanix.library.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the row view of an adapter for a view type.
 */
public interface ViewsFactory {

    View newView(Context context, int viewType, ViewGroup parent);
}
