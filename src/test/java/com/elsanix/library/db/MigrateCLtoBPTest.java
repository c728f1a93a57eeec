package com.elsanix.library.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's "migrate" broadcast of the content-source switch copies the favorite ads of
 * the site's database into the other source's database.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateCLtoBPTest {

    @Test
    public void migrateCopiesTheFavoriteAds() throws InterruptedException {
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        ContentValues favorite = new ContentValues();
        favorite.put("posting_id", "7001");
        favorite.put("timestamp", 1L);
        favorite.put("updated_timestamp", 1L);
        favorite.put("object", "{}");
        DbHelper_.getInstance_(activity).getWritableDatabase().insert("favorite_ads", null, favorite);

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Constants.INTENT_ACTION_MIGRATE_CL_BP));
        long copied = 0;
        for (long end = System.currentTimeMillis() + 5000; copied == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            copied = DatabaseUtils.queryNumEntries(BackpageDbHelper_.getInstance_(activity).getReadableDatabase(),
                    "favorite_ads", "posting_id = ?", new String[]{"7001"});
        }
        assertEquals(1, copied);
    }
}
