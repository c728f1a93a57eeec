package com.elsanix.library.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.elsanix.library.R;
import com.elsanix.library.fragment.material.BrowseSession;
import com.elsanix.library.fragment.material.MaterialBaseAdsFragment;
import com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment;
import com.elsanix.library.view.SearchViewEx;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search field's suggestions, as the search view asks for them (the searchable configuration's provider, the
 * typed text as the selection's argument) and hands a picked one to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsContentProviderTest {
    private static final String SF_BAY = "http://127.0.0.1/sfbay";
    private static final String LOS_ANGELES = "http://127.0.0.1/losangeles";

    @Test
    public void aQuerySearchedOnTheAdsListIsOfferedAsARecentSearchAndPickingItSearchesAgain() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            MaterialBaseAdsFragment ads = session.openAds("bia", SF_BAY, LOS_ANGELES);
            session.await("the ads of both areas", () -> BrowseSession.rows(ads).size() == 4);
            Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "cruiser");
            session.deliver(search);
            session.await("the beach cruiser alone", () -> BrowseSession.rows(ads).size() == 1);

            String[] picked = new String[1];
            // the recent searches come first, before the site's suggestions
            session.await("the recent search", () -> (picked[0] = suggestion("cru", data -> data.endsWith("recent"))) != null);
            assertEquals("bia/query%3Dcruiser%26type%3Drecent", picked[0]);

            // an empty query lists every ad again, and is no recent search
            session.deliver(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, ""));
            session.await("the ads of both areas again", () -> BrowseSession.rows(ads).size() == 4);
            session.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(picked[0])));
            session.await("the beach cruiser again", () -> BrowseSession.rows(ads).size() == 1);
            assertTrue(BrowseSession.rows(ads).get(0).contains("Beach Cruiser Bike"));
            assertEquals("cruiser", BrowseSession.find(ads.getView(), SearchViewEx.class, view -> true).getQuery().toString());
        }
    }

    @Test
    public void anAreaPickedAmongTheLocationsPagesSuggestionsBecomesAFavourite() throws Exception {
        try (BrowseSession session = new BrowseSession()) {
            session.favoriteAreas(SF_BAY);
            BrowseSession.tapDrawerItem(session.main, R.id.nav_locations);
            session.awaitPage(MaterialFavoriteLocationsFragment.class);

            // the header row ("id/-1") is no area
            String area = suggestion("Los", data -> data.startsWith("id/") && !data.equals("id/-1"));
            session.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(area)));
            session.await("two favourite areas", () -> ContentProvidersHelper.flocations().count() == 2);
            assertEquals(LOS_ANGELES, ContentProvidersHelper.flocations().queryLocation(LOS_ANGELES).getLink());
        }
    }

    /**
     * The intent data of the first row that passes the test, as the search view makes it (the row's data, "/", its encoded data id), asked for
     * off the main thread as the view's filter asks.
     */
    private static String suggestion(String typed, Predicate<String> which) {
        String[] data = new String[1];
        Thread filter = new Thread(() -> {
            try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                    Contract.AutoCompleteLocation.contentUri, null, " ?", new String[]{typed}, null)) {
                while (rows != null && rows.moveToNext() && data[0] == null) {
                    String row = rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)) + "/"
                            + Uri.encode(rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
                    data[0] = which.test(row) ? row : null;
                }
            }
        });
        filter.start();
        try {
            filter.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return data[0];
    }
}
