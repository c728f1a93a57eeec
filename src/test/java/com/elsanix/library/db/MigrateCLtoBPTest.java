/*
 * Inserts one favorite ad into the site database, sends the migrate broadcast and polls the other
 * database until the ad appears or twenty seconds pass. Each poll sleeps 50 ms, lets the main
 * looper run queued work, then counts matching rows. Both tables are emptied afterwards, whatever
 * the outcome.
 */
package com.elsanix.library.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.Ad;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's "migrate" broadcast of the content-source switch copies the favorite ads of
 * the site's database into the other source's database, their times whole.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateCLtoBPTest {

    @Test
    public void migrateCopiesTheFavoriteAds() throws InterruptedException {
        AppLauncher.createProviders();
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        ContentValues favorite = new ContentValues();
        favorite.put("posting_id", "7001");
        // a time in milliseconds, as the app stores it
        favorite.put("timestamp", 1700000000000L);
        favorite.put("updated_timestamp", 1L);
        // The object column holds the marshalled Ad, built from JSON that sets only posting_id, to
        // match the row's posting_id 7001.
        favorite.put("object", new Gson().fromJson("{\"posting_id\":\"7001\"}", Ad.class).marshall());
        SQLiteDatabase site = DbHelper_.getInstance_(activity).getWritableDatabase();
        SQLiteDatabase other = BackpageDbHelper_.getInstance_(activity).getWritableDatabase();
        site.insert("favorite_ads", null, favorite);
        try {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(Constants.INTENT_ACTION_MIGRATE_CL_BP));
            long copied = 0;
            // The deadline is computed once, at the start plus 20000 ms; the loop ends as soon as
            // a row is found or that time passes.
            for (long end = System.currentTimeMillis() + 20000; copied == 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                // Runs the work queued on the main looper, which would not run otherwise while the
                // test thread loops.
                shadowOf(Looper.getMainLooper()).idle();
                copied = DatabaseUtils.queryNumEntries(other, "favorite_ads", "posting_id = ?", new String[]{"7001"});
            }
            assertEquals(1, copied);
            // Reading the value back as text shows the long was copied whole: 1700000000000, not a
            // value cut to seconds such as 1700000000.
            assertEquals("1700000000000", DatabaseUtils.stringForQuery(other, "SELECT timestamp FROM favorite_ads WHERE posting_id = ?", new String[]{"7001"}));
        } finally {
            // the databases' helpers are singletons that outlive the test
            site.delete("favorite_ads", null, null);
            other.delete("favorite_ads", null, null);
        }
    }
}
