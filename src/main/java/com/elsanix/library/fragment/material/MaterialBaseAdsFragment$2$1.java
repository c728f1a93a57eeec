/*
 * Runnable that parses a favourite-locations cursor into ad links and free-stuff links on the
 * owning fragment and then starts a search-filter load with argument 0. Whether or not parsing
 * succeeds, it finally makes this cursor the fragment's favoriteLocationsCursor. All fragment
 * fields are touched on whichever thread calls run.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;

import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class MaterialBaseAdsFragment$2$1 implements Runnable {
    final Cursor data;
    final MaterialBaseAdsFragment$2 this$0;

    MaterialBaseAdsFragment$2$1(MaterialBaseAdsFragment$2 materialBaseAdsFragment$2, Cursor cursor) {
        this.this$0 = materialBaseAdsFragment$2;
        this.data = cursor;
    }

    @Override
    public void run() {
        try {
            // A null or already closed cursor skips parsing and the link updates, but it still
            // reaches the finally block and is stored.
            if (this.data != null && !this.data.isClosed()) {
                MaterialBaseAdsFragment.LocationsLinks links = this.this$0.this$0.parseLocationsLinks(this.data);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(FavoriteLocationsLocalLoader.TAG, "Load ads");
                }
                this.this$0.this$0.setLinks(links.linksAds);
                this.this$0.this$0.setFreeStuffLinks(links.linksFreeAds);
                this.this$0.this$0.loadSearchFilters(0);
            }
        } finally {
            // Runs even when parsing throws. The previous cursor and the new one go to
            // closeCursorIfNeeded before the new one replaces the field, so the fragment keeps one
            // current cursor.
            BaseLocalLoader.closeCursorIfNeeded(this.this$0.this$0.favoriteLocationsCursor, this.data);
            this.this$0.this$0.favoriteLocationsCursor = this.data;
        }
    }
}
