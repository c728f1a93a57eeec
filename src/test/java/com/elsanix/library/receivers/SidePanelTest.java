package com.elsanix.library.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.widget.ListView;

import com.elsanix.library.R;
import com.elsanix.library.activity.material.MaterialMainActivity_;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.provider.SuggestionsContentProvider;
import com.elsanix.library.provider.SuggestionsContentProvider_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page's "clear recent searches" empties the recent searches that the search box
 * keeps in the app's suggestions provider.
 */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

    private static long recentSearches(Context context) {
        if (!context.getDatabasePath("suggestions.db").exists()) {
            return 0;
        }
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
        activity.drawerItemSelected(activity, PageType.settings, Boolean.FALSE);
        ListView settings = null;
        for (long end = System.currentTimeMillis() + 5000; (settings == null || settings.getAdapter() == null
                || recentSearches(activity) == 0) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            settings = activity.findViewById(R.id.settingsListView);
        }
        assertEquals(1, recentSearches(activity));

        for (int i = 0; i < settings.getAdapter().getCount(); i++) {
            if (((DrawerItem) settings.getItemAtPosition(i)).getId() == R.string.id_drawer_clear_recent_searches) {
                settings.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, recentSearches(activity));
    }
}
