package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.interfaces.ViewsFactory;
import com.elsanix.library.view.material.MaterialFavoriteAdView_;

/**
 * Every row of the favourite ads list is a favourite ad view.
 */
public final class MaterialFavoriteAdsViewsFactory implements ViewsFactory {

    @Override
    public View newView(Context context, int viewType, ViewGroup parent) {
        return MaterialFavoriteAdView_.build(context);
    }
}
