/*
 * Records posting ids of seen ads together with an insertion time in the known-ads table, and
 * prunes entries older than 48 hours. add bulk-inserts one row per usable posting id, and truncate
 * deletes rows by their timestamp.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;

import com.elsanix.library.model.Ad;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.SystemManager;

import java.util.ArrayList;

public final class KnownAdsContentProviderProxy {

    protected ContentResolver getContentResolver() {
        return SystemManager.getInstance().getContentResolver();
    }

    /**
     * Returns the count that bulkInsert reports, or 0 for a null or empty array. For example,
     * "123" is stored as 123L, while "abc" throws in parseLong and is skipped; it is logged only
     * in DEBUG.
     */
    public int add(Ad[] ads) {
        if(ads == null || ads.length == 0) {
            return 0;
        }
        final ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
        for (Ad ad : ads) {
            final ContentValues values = new ContentValues();
            final String postingId = ad.getPostingId();
            if(TextUtils.isEmpty(postingId)) {
                continue;
            }
            try {  // Is it a numeric value?
                values.put("timestamp", System.currentTimeMillis());
                values.put("posting_id", Long.parseLong(postingId));
                // A values object joins the list only after parsing succeeds, so a failed parse
                // leaves behind no row with only a timestamp.
                valuesList.add(values);
            } catch (Exception e) {
                if(VelvetroApplication.DEBUG) {
                    Logger.e(TAG, null, e);
                }
            }

        }
        // In the BulkInsert ContentResolver you must pass an array of contentValues
        final ContentResolver contentResolver = getContentResolver();
        // If every ad was skipped, an empty array is still passed to bulkInsert.
        return contentResolver.bulkInsert(Contract.KnownAd.contentUri, valuesList.toArray(new ContentValues[valuesList.size()]));
    }

    @ABackground
    public void truncate() {
        long now = System.currentTimeMillis();
        // The cutoff is 48 hours back: 1000*60*60*48 = 172,800,000 ms, which fits in an int. Rows
        // written before then are deleted.
        long cutoff = now - 1000 * 60 * 60 * 48; // 48 hours
        final ContentResolver contentResolver = getContentResolver();
        final int rows = contentResolver.delete(
                Contract.KnownAd.contentUri,
                "timestamp < ?",
                new String[]{String.valueOf(cutoff)}
        );
        // This log is not gated by DEBUG, unlike the error logging in add.
        Logger.d(TAG, rows + " know posting ids were deleted");
    }

    private static final String TAG = KnownAdsContentProviderProxy.class.getSimpleName();

}
