package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.activity.AppLauncher;
import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.db.DbHelper_;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.model.Ad;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Sharing: the drawer's "share this app" offers a text with the app's link (built in the
 * background and shared from the front activity; no short-link key is set, so the long link
 * stays), and an ad's share button offers the ad's link with the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverTest {

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sharesTheAppLink() throws InterruptedException {
        Intent chooser = AppLauncher.selectDrawerItem(R.id.nav_share_app);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = "https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + link));
    }

    @Test
    public void sharesAFavoriteAdWithItsLink() throws InterruptedException {
        AppLauncher.createProviders();
        ActivityController<MaterialMainActivity_> main = Robolectric.buildActivity(MaterialMainActivity_.class).setup();
        MaterialMainActivity_ activity = main.get();
        String link = "https://sfbay.craigslist.org/sfc/bik/d/red-bike/7001.html";
        Ad ad = new Gson().fromJson("{\"posting_id\":\"7001\",\"title\":\"Red bike\",\"link\":\"" + link + "\"}", Ad.class);
        ContentValues favorite = new ContentValues();
        favorite.put("posting_id", "7001");
        favorite.put("timestamp", 1L);
        favorite.put("updated_timestamp", 1L);
        favorite.put("object", ad.marshall());
        SQLiteDatabase db = DbHelper_.getInstance_(activity).getWritableDatabase();
        db.insert("favorite_ads", null, favorite);
        View share = null;
        try {
            BrowseSession.tapDrawerItem(activity, R.id.nav_favorites);
            for (long end = System.currentTimeMillis() + 20000; share == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                share = shown(activity.getWindow().getDecorView(), R.id.ad_inline_share);
            }
            share.performClick();
        } finally {
            // the database's helper is a singleton that outlives the test; the main screen ends, as the user leaving
            // it, so that the next test's is the only one (two share the drawer's receiver)
            db.delete("favorite_ads", null, null);
            main.pause().stop().destroy();
        }

        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
