package com.elsanix.library.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.model.Building;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ConfigValuesHelper;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.model.SearchFieldsState;
import com.elsanix.library.model.extra.SearchFieldFinder;
import com.elsanix.library.provider.proxies.AdsContentProviderProxy;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy;
import com.elsanix.library.provider.proxies.UrlPatternsContentProviderProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Each content provider (registered by the manifest) answers its own URIs from the shipped data or
 * from its table. Parked in src/test/pending until CraigslistApplication_, Prefs and
 * LocalLoaderManager (start) are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Ends the agents calls that this test's application left waiting for a client id (no agents stand-in runs
     * here): they would hold the app's background pool for the rest of the test run. A waiting call looks at the
     * break once a second, and a new wait clears it, so it is given for a little over a second.
     */
    @After
    public void endTheAgentsWaits() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            LLAgentsClient.getInstance().breakCalls();
            Thread.sleep(100);
        }
    }

    /** The Room providers run off the main thread, as their loaders do. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private Cursor query(android.net.Uri uri, String selection, String... args) {
        return resolver.query(uri, null, selection, args, null);
    }

    @Test
    public void locationsAndCategoriesOfTheShippedDatabase() throws Exception {
        Location sfbay = offMain(() -> {
            try (Cursor c = query(Contract.Location.contentUri, "SELECT AREA WHERE LINK = %s", "http://127.0.0.1/sfbay")) {
                return Location.fromCursor(c);
            }
        });
        assertEquals("http://127.0.0.1/sfbay", sfbay.getLink());
        // the nearest area to a point in Los Angeles
        assertEquals("http://127.0.0.1/losangeles", offMain(() -> {
            try (Cursor c = query(Contract.Location.contentUri, "SELECT AREA WHERE COORDINATES = %s", "34.05", "-118.25")) {
                return Location.fromCursor(c).getLink();
            }
        }));
        // the areas of the area's state
        assertEquals(2, (int) offMain(() -> {
            try (Cursor c = query(Contract.Location.contentUri, "SELECT SUBAREAS WHERE ID = %s", String.valueOf(sfbay.getParentId()))) {
                return c.getCount();
            }
        }));

        Category top = offMain(() -> {
            try (Cursor c = query(Contract.Category.contentUri, "SELECT TOP BY HREF", "bia")) {
                return Category.fromCursor(c);
            }
        });
        assertEquals("sss", top.getAbbr());
    }

    @Test
    public void tablesInsertQueryAndDelete() {
        ContentValues template = new ContentValues();
        template.put("timestamp", 1L);
        template.put("name", "thanks");
        template.put("template_body", "is it still available?");
        assertNotNull(resolver.insert(Contract.ReplyTemplate.contentUri, template));
        try (Cursor c = resolver.query(Contract.ReplyTemplate.contentUri, null, "name = ?", new String[]{"thanks"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("is it still available?", ReplyTemplate.fromCursor(c).getBody());
        }
        assertEquals(1, resolver.delete(Contract.ReplyTemplate.contentUri, "name = ?", new String[]{"thanks"}));

        ContentValues known = new ContentValues();
        known.put("posting_id", "1001");
        known.put("timestamp", 5L);
        resolver.insert(Contract.KnownAd.contentUri, known);
        // a known posting is counted once
        resolver.insert(Contract.KnownAd.contentUri, known);
        try (Cursor c = resolver.query(Contract.KnownAd.contentUri, null, "posting_id = ?", new String[]{"1001"}, null)) {
            assertEquals(1, c.getCount());
        }

        ContentValues favorite = new ContentValues();
        favorite.put("posting_id", "1002");
        favorite.put("timestamp", 1L);
        resolver.insert(Contract.FavoriteAd.contentUri, favorite);
        try (Cursor c = resolver.query(Contract.FavoriteAd.contentUri, null, "posting_id = ?", new String[]{"1002"}, null)) {
            assertEquals(1, c.getCount());
        }
        assertEquals(1, resolver.delete(Contract.FavoriteAd.contentUri, "posting_id = ?", new String[]{"1002"}));
    }

    @Test
    public void favoriteLocationsSavedSearchesAndReadAdsAsTheirProxiesKeepThem() throws Exception {
        Location sfbay = offMain(() -> {
            try (Cursor c = query(Contract.Location.contentUri, "SELECT AREA WHERE LINK = %s", "http://127.0.0.1/sfbay")) {
                return Location.fromCursor(c);
            }
        });
        // the tables live as long as the test run's database helpers: counts are taken against what was there
        FavoriteLocationsContentProviderProxy favorites = ContentProvidersHelper.flocations();
        int marked = favorites.count();
        int all = favorites.countOfAllLocations();
        favorites.insertOrUpdate(sfbay);
        assertEquals(marked + 1, favorites.count());
        // the link is unique: inserting it again updates its row
        favorites.insertOrUpdate(sfbay, false);
        assertEquals(marked, favorites.count());
        assertEquals(all + 1, favorites.countOfAllLocations());
        favorites.deleteSingle(sfbay);
        assertEquals(all, favorites.countOfAllLocations());

        SavedSearchesContentProviderProxy searches = ContentProvidersHelper.savedSearches();
        ContentValues search = new ContentValues();
        search.put("timestamp", 1L);
        search.put("name", "bikes");
        search.put("query", "bike");
        search.put("href", "bia");
        search.put("badge_value", 0);
        search.put("object", new SearchFieldsState().marshall());
        search.put("agent_id", 7);
        int agents = offMain(searches::agentsCount);
        String id = String.valueOf(ContentUris.parseId(resolver.insert(Contract.SavedSearch.contentUri, search)));
        // the saved searches are read with their category's name, from the categories' Room database
        assertEquals("bike", offMain(() -> searches.byId(Integer.parseInt(id))).getQuery());
        assertEquals(agents + 1, (int) offMain(searches::agentsCount));
        search.put("query", "road bike");
        assertEquals(1, resolver.update(Contract.SavedSearch.contentUri, search, "_id = ?", new String[]{id}));
        assertEquals("road bike", offMain(() -> searches.byId(Integer.parseInt(id))).getQuery());
        assertEquals(1, resolver.delete(Contract.SavedSearch.contentUri, "_id = ?", new String[]{id}));
        assertNull(offMain(() -> searches.byId(Integer.parseInt(id))));

        AdsContentProviderProxy ads = ContentProvidersHelper.ads();
        assertTrue(offMain(() -> {
            ads.read("1001");
            return ads.isRead("1001");
        }));
        assertFalse(ads.isRead("1002"));
    }

    @Test
    public void dataMapsOfTheShippedAssets() {
        try (Cursor c = query(Contract.ConfigValue.contentUri, "amazonMMBUpdateTimeout")) {
            assertEquals(20, ConfigValuesHelper.amazonMMBUpdateTimeout(c));
        }
        try (Cursor c = query(Contract.ConfigValue.contentUri, "inReviewGoogleVersionCode")) {
            assertFalse(ConfigValuesHelper.inReview(c));
        }

        assertEquals("http://127.0.0.1/login", new UrlPatternsContentProviderProxy().query().getCCConstantURLLogin());

        try (Cursor c = query(Contract.Building.contentUri, null)) {
            assertTrue(c.moveToFirst());
            android.os.Parcel parcel = android.os.Parcel.obtain();
            byte[] blob = c.getBlob(c.getColumnIndex("object"));
            parcel.unmarshall(blob, 0, blob.length);
            parcel.setDataPosition(0);
            assertEquals("main", Building.CREATOR.createFromParcel(parcel).getName());
        }

        // the common filter and the category's own, merged
        try (Cursor c = query(Contract.SearchFilter.contentUri, Contract.SearchFilter.SELECT_FILTER_BY_HREF, "hhh")) {
            SearchField[] fields = SearchFields.fromCursor(c).getFields("hhh");
            assertEquals("query", SearchFieldFinder.find(fields, SearchField.QUERY).getName());
            assertNotNull(SearchFieldFinder.findByName(fields, "min_price"));
        }

        try (Cursor c = resolver.query(Contract.DrawerItem.contentUri, null, null, null, null)) {
            assertTrue(c.getCount() >= 4);
        }
    }
}
