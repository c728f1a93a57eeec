package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.common.SidePanelDelegate;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.provider.SuggestionsContentProvider;
import com.elsanix.library.provider.SuggestionsContentProvider_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings' "clear recent searches" empties the recent searches that the search box keeps in
 * the app's suggestions provider.
 */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

    private static long recentSearches(Context context) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("suggestions.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "suggestions");
        } finally {
            db.close();
        }
    }

    @Test
    public void clearRecentSearchesEmptiesThem() throws Exception {
        MaterialMainActivity_ activity = Robolectric.buildActivity(MaterialMainActivity_.class).setup().get();
        String authority = activity.getPackageManager()
                .getProviderInfo(new ComponentName(activity, SuggestionsContentProvider_.class), 0).authority;
        new SearchRecentSuggestions(activity, authority, SuggestionsContentProvider.DATABASE_MODE_QUERIES)
                .saveRecentQuery("bike", null);
        for (long end = System.currentTimeMillis() + 5000; recentSearches(activity) == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertEquals(1, recentSearches(activity));

        new SidePanelDelegate().onNavigationDrawerItemSelected(
                new DrawerItem.Builder().id(R.string.id_drawer_clear_recent_searches).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, recentSearches(activity));
    }
}
