/*
 * Reads URL patterns through the platform content resolver: one query on the url patterns content
 * URI, with the first row turned into a Parcel and rebuilt as UrlPatterns.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Parcel;

import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.UrlPatterns;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class UrlPatternsContentProviderProxy {

    /**
     * The resolver comes from the shared SystemManager instance; the method is protected, so a
     * subclass may override it.
     */
    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * The site's URL formats from the url patterns provider, or null when it has none.
     */
    public UrlPatterns query() {
        UrlPatterns result = null;
        Cursor c = null;
        try {
            c = getContentResolver().query(Contract.UrlPatterns.contentUri, null, null, null, null);
            // A null cursor or one with no rows leaves result null; only the first row is ever
            // read.
            if (c != null && c.moveToFirst()) {
                Parcel parcel = BaseEntity.parcelFromCursor(c);
                if (parcel != null) {
                    result = UrlPatterns.CREATOR.createFromParcel(parcel);
                    // The parcel is recycled once createFromParcel has read from it.
                    parcel.recycle();
                }
            }
        } finally {
            // The finally block closes the cursor even when building the object throws.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }
}
