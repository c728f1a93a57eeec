package com.elsanix.library.fragment.material;

import android.database.Cursor;

import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Runs on the shared thread pool executor, submitted from onLoadFinishedNow; the fragment keeps
 * its future to tell whether it has finished.
 */
class MaterialBaseAdsFragment$3$1 implements Runnable {
    final MaterialBaseAdsFragment$3 this$0;
    private final Cursor data;


    MaterialBaseAdsFragment$3$1(MaterialBaseAdsFragment$3 materialBaseAdsFragment$3, Cursor data) {
        this.this$0 = materialBaseAdsFragment$3;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            // A null or closed cursor skips parsing, but the finally block still records it.
            if (data != null && !data.isClosed()) {
                MaterialBaseAdsFragment.LocationsLinks links = this.this$0.fragment.parseLocationsLinks(data);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(FavoriteLocationsLocalLoader.TAG, "Load ads");
                }
                this.this$0.fragment.setLinks(links.linksAds);
                this.this$0.fragment.setFreeStuffLinks(links.linksFreeAds);
                this.this$0.fragment.loadSearchFilters(0);
            }
        } finally {
            // The old cursor must go to closeCursorIfNeeded before the field is replaced, or its
            // reference is lost.
            BaseLocalLoader.closeCursorIfNeeded(this.this$0.fragment.favoriteLocationsCursor, data);
            this.this$0.fragment.favoriteLocationsCursor = data;
        }
    }
}
