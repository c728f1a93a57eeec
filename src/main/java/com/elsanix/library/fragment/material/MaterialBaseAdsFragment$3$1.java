/*
 * Runnable that the favourite-locations loader callback submits to a thread pool. It parses the
 * cursor into links on the pool thread. It then posts one task to the main looper, and that task
 * applies the links, starts a search-filter load with argument 0 and swaps in the cursor as
 * favoriteLocationsCursor. Because the post is made from finally, the cursor swap happens even
 * when parsing fails.
 */
package com.elsanix.library.fragment.material;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.loaders.local.FavoriteLocationsLocalLoader;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class MaterialBaseAdsFragment$3$1 implements Runnable {
    final MaterialBaseAdsFragment$3 this$0;
    private final Cursor data;


    MaterialBaseAdsFragment$3$1(MaterialBaseAdsFragment$3 materialBaseAdsFragment$3, Cursor data) {
        this.this$0 = materialBaseAdsFragment$3;
        this.data = data;
    }

    @Override
    public void run() {
        // Stays null when the cursor is null, closed, or parsing throws. The posted task treats
        // null as nothing to apply.
        MaterialBaseAdsFragment.LocationsLinks parsed = null;
        try {
            if (data != null && !data.isClosed()) {
                parsed = this.this$0.fragment.parseLocationsLinks(data);
                if (VelvetroApplication.DEBUG) {
                    Logger.d(FavoriteLocationsLocalLoader.TAG, "Load ads");
                }
            }
        } finally {
            // Copied to a final local so that the anonymous Runnable can capture it. If parsing
            // threw, the exception still leaves run after this post is queued.
            final MaterialBaseAdsFragment.LocationsLinks links = parsed;
            // Fragment state is updated on the main thread only.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Links and the filter load are applied only when parsing produced a result.
                    if (links != null) {
                        this$0.fragment.setLinks(links.linksAds);
                        this$0.fragment.setFreeStuffLinks(links.linksFreeAds);
                        this$0.fragment.loadSearchFilters(0);
                    }
                    // Runs for every posted task, with or without links. The old cursor is handed
                    // to closeCursorIfNeeded before this one is stored.
                    BaseLocalLoader.closeCursorIfNeeded(this$0.fragment.favoriteLocationsCursor, data);
                    this$0.fragment.favoriteLocationsCursor = data;
                }
            });
        }
    }
}
